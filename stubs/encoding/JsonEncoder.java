// Stand-in for Firebase encoders' DataEncoder (Firebase is not served): writes an object as JSON text.
package encoding;
import java.io.IOException;
import java.io.Writer;

public interface JsonEncoder {
    void encode(Object value, Writer writer) throws IOException;
}
