// Stand-in for firebase-encoders-proto's default fallback encoder (Firebase is not served): an
package defaults;
// object with no registered encoder cannot be encoded.
import java.io.IOException;

import encoders.EncodingException;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

public final class FallbackEncoder implements ObjectEncoder<Object> {
    public final int kind;

    public FallbackEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public void encode(Object value, ObjectEncoderContext context) throws IOException {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
