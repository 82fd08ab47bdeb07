// Stand-in for FirebaseUI's SignInViewModelBase (FirebaseUI is not served).
package signin;
import android.app.Application;

import authentication.AuthCredential;

public abstract class SignInHandlerBase extends app.viewmodel.ResultSink {
    public SignInHandlerBase(Application application) {
        super(application);
    }

    /** The credential to continue with. */
    public abstract void handleCredential(AuthCredential credential);
}
