// Stand-in for firebase-encoders' ValueEncoder (Firebase is not served).
package encoders;

import java.io.IOException;

public interface ValueEncoder<T> {
    void encode(T value, ValueEncoderContext context) throws IOException;
}
