// Stand-in for firebase-encoders-proto's AtProtobuf.ProtobufImpl (Firebase is not served).
package protobuf.encode;
import java.lang.annotation.Annotation;

/**
 * Equality and hashing stay those of Object here, whereas the library's ProtobufImpl compares and
 * hashes by its element values, as the Annotation contract asks.
 */
public final class ProtobufImpl implements Protobuf {
    public final int tag;

    public ProtobufImpl(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Protobuf.class;
    }
}
