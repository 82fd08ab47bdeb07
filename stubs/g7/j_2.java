// Stand-in for Firebase Auth's FirebaseAuthException (Firebase is not served): field a is the error code.
package g7;
public class j_2 extends app.identity.AuthException {
    /** getErrorCode */
    public final String a;

    public j_2(String errorCode, String message) {
        super(errorCode, message);
        this.a = errorCode;
    }
}
