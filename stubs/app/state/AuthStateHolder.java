// Stand-in for Firebase Auth's sign-out continuation owner (Firebase is not served): holds the auth object.
package app.state;
import com.google.firebase.auth.FirebaseAuth;

public final class AuthStateHolder {
    public final FirebaseAuth auth;

    public AuthStateHolder(FirebaseAuth auth) {
        this.auth = auth;
    }
}
