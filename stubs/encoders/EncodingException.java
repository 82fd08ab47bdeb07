// Stand-in for firebase-encoders' EncodingException (Firebase is not served).
package encoders;

public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
