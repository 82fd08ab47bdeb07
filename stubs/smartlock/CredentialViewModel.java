// Stand-in for FirebaseUI's Smart Lock credential view model (FirebaseUI is not served).
package smartlock;
import android.app.Application;

public class CredentialViewModel extends app.viewmodel.ResultSink {
    public boolean finished;

    public CredentialViewModel(Application application) {
        super(application);
    }

    /** The credential flow ends. */
    public void finish() {
        finished = true;
    }
}
