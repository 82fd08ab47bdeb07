// Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException (Firebase is not served).
package authentication;
public final class InvalidCredentialsException extends Exception {
    public InvalidCredentialsException(String message) {
        super(message);
    }
}
