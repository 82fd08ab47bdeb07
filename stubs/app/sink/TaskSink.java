// Stand-in for FirebaseUI's CheckEmailHandler (FirebaseUI is not served).
package app.sink;
import android.app.Application;

import app.viewmodel.ResultSink;

public class TaskSink extends ResultSink {
    public TaskSink(Application application) {
        super(application);
    }
}
