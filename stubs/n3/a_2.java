// Stand-in for FirebaseUI's AuthOperationManager (FirebaseUI is not served): there are no anonymous users here.
package n3;
import com.google.firebase.auth.FirebaseAuth;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    /** canUpgradeAnonymous */
    public static boolean a(FirebaseAuth auth, g3.c_2 parameters) {
        return false;
    }

    /** getInstance */
    public static a_2 b() {
        return INSTANCE;
    }

    /** getScratchAuth */
    public FirebaseAuth c(g3.c_2 parameters) {
        // Returns the default auth, not a separate scratch app's auth.
        return FirebaseAuth.getInstance();
    }
}
