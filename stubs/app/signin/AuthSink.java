// Stand-in for FirebaseUI's SignInKickstarter / sign-in view model base (FirebaseUI is not served).
package app.signin;
import android.app.Application;

import app.identity.SignInOutcome;
import app.result.StatusResult;
import app.state.SignInRequest;
import app.viewmodel.ResultSink;

public class AuthSink extends ResultSink {
    public AuthSink(Application application) {
        super(application);
    }

    /** handleSuccess: the sign-in finished for the response. */
    public void handleSuccess(SignInRequest request, SignInOutcome outcome) {
        publish(StatusResult.forSuccess(request));
    }
}
