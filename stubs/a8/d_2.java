// Stand-in for Firebase encoders' DataEncoder (Firebase is not served): writes an object as JSON text.
package a8;
import java.io.IOException;
import java.io.Writer;

public interface d_2 {
    /** encode */
    void a(Object value, Writer writer) throws IOException;
}
