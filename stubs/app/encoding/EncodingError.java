// Stand-in for Firebase encoders' EncodingException (Firebase is not served).
package app.encoding;
public final class EncodingError extends RuntimeException {
    public EncodingError(String message) {
        super(message);
    }
}
