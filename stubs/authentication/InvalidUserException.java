// Stand-in for Firebase Auth's FirebaseAuthInvalidUserException (Firebase is not served).
package authentication;
public final class InvalidUserException extends Exception {
    public InvalidUserException(String message) {
        super(message);
    }
}
