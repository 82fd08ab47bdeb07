// Stand-in for Firebase Auth's FirebaseAuthUserCollisionException (Firebase is not served): the
package g7;
// colliding email and the credential that was not linked.
public class p_2 extends app.identity.AccountConflictException {
    /** getUpdatedCredential */
    public final d_2 b;
    /** getEmail */
    public final String c;

    public p_2(String errorCode, String message, String email, d_2 credential) {
        super(errorCode, message, email, credential);
        this.b = credential;
        this.c = email;
    }
}
