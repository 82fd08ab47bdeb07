// Stand-in for firebase-encoders-proto's LengthCountingOutputStream (Firebase is not served): counts bytes only.
package protobuf.encode;
import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public long count;

    @Override
    public void write(int b) {
        count++;
    }

    @Override
    public void write(byte[] bytes) {
        count += bytes.length;
    }

    @Override
    public void write(byte[] bytes, int offset, int length) {
        count += length;
    }
}
