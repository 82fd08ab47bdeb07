// Stand-in for firebase-encoders' ValueEncoderContext (Firebase is not served).
package encoders;

import java.io.IOException;

public interface ValueEncoderContext {
    /**
     * Only string and boolean forms here.
     */
    ValueEncoderContext add(String value) throws IOException;

    ValueEncoderContext add(boolean value) throws IOException;
}
