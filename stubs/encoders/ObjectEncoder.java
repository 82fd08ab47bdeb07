// Stand-in for firebase-encoders' ObjectEncoder (Firebase is not served).
package encoders;

import java.io.IOException;

public interface ObjectEncoder<T> {
    void encode(T value, ObjectEncoderContext context) throws IOException;
}
