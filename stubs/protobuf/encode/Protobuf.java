// Stand-in for firebase-encoders-proto's @Protobuf (Firebase is not served): a field's tag.
package protobuf.encode;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Protobuf {
    int tag();
}
