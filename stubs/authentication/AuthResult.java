// Stand-in for Firebase Auth's AuthResult (Firebase is not served): the signed-in user.
package authentication;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AuthResult {
    public final User user;

    public AuthResult(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

    /** FirebaseUser */
    public static final class User {
        public final String uid;

        public User(String uid) {
            this.uid = uid;
        }

        /** linkWithCredential: linking succeeds and gives the same user. */
        public Task<AuthResult> linkWithCredential(AuthCredential credential) {
            // Always succeeds at once, whereas Firebase Auth can fail a link.
            return Tasks.forResult(new AuthResult(this));
        }
    }
}
