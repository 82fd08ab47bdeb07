// Stand-in for Firebase Auth's FirebaseAuthException (Firebase is not served): an error code.
package app.identity;
public class AuthException extends RuntimeException {
    public final String errorCode;

    public AuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
