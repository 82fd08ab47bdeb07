// Stand-in for firebase-encoders-proto's ProtoEnum (Firebase is not served).
package protobuf.encode;
public interface ProtoEnum {
    int getNumber();
}
