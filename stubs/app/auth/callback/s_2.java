// Stand-in for FirebaseUI's GenericIdpAnonymousUpgradeLinkingHandler (FirebaseUI is not served).
package app.auth.callback;
import android.app.Application;

public class s_2 extends m_2 {
    public s_2(Application application) {
        super(application);
    }
}
