// Stand-in for FirebaseUI's WelcomeBackIdpPrompt handler (FirebaseUI is not served).
package t3;
import android.app.Application;

public class a_2 extends app.viewmodel.ResultSink {
    public g3.h_2 result;
    public g7.d_2 pendingCredential;

    public a_2(Application application) {
        super(application);
    }

    /** setResult */
    public void k(g3.h_2 result) {
        this.result = result;
    }

    /** The collision's credential to link after the user signs in again. */
    public void l(g7.d_2 credential) {
        pendingCredential = credential;
    }
}
