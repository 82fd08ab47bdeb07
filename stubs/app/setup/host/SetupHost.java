// Stand-in for FirebaseUI's phone-verification host view model (FirebaseUI is not served): receives the step's result.
package app.setup.host;
import android.app.Application;

import app.result.StatusResult;

public class SetupHost extends app.viewmodel.ResultSink {
    public SetupHost(Application application) {
        super(application);
    }

    public void onResult(StatusResult result) {
        publish(result);
    }
}
