// Stand-in for FirebaseUI's phone number check step (FirebaseUI is not served): receives the step's result.
package app.setup.step;
import android.app.Application;

import app.result.StatusResult;

public class SetupStep extends app.viewmodel.ResultSink {
    public SetupStep(Application application) {
        super(application);
    }

    public void onResult(StatusResult result) {
        publish(result);
    }
}
