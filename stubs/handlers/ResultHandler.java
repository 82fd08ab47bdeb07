// Stand-in for FirebaseUI's sign-in handler base as the Smart Lock code names it (FirebaseUI is not served).
package handlers;
import android.app.Application;

import app.result.StatusResult;
import authentication.AuthResult;
import authui.SignInResponse;

public class ResultHandler extends app.viewmodel.ResultSink {
    public ResultHandler(Application application) {
        super(application);
    }

    /** handleSuccess: the response is published. */
    public void handleSuccess(SignInResponse response, AuthResult result) {
        publish(StatusResult.forSuccess(response));
    }
}
