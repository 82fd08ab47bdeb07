// Stand-in for FirebaseUI's EmailLinkSignInHandler (FirebaseUI is not served).
package r3;
import android.app.Application;

public class f_2 extends app.viewmodel.ResultSink {
    public f_2(Application application) {
        super(application);
    }
}
