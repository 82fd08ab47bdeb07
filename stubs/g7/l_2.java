// Stand-in for Firebase Auth's FirebaseAuthInvalidUserException (Firebase is not served).
package g7;
public class l_2 extends j_2 {
    public l_2(String errorCode, String message) {
        super(errorCode, message);
    }
}
