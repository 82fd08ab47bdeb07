// Stand-in for Firebase Auth's FirebaseAuthUserCollisionException (Firebase is not served).
package app.identity;
public class AccountConflictException extends AuthException {
    public final String email;
    public final LoginCredential credential;

    public AccountConflictException(String errorCode, String message, String email, LoginCredential credential) {
        super(errorCode, message);
        this.email = email;
        this.credential = credential;
    }
}
