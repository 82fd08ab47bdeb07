// Stand-in for FirebaseUI's AuthViewModelBase (FirebaseUI is not served): publishes the flow's result.
package app.viewmodel;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.result.StatusResult;

public class ResultSink extends AndroidViewModel {
    public final MutableLiveData<StatusResult> results = new MutableLiveData<>();

    public ResultSink(Application application) {
        super(application);
    }

    /** setResult */
    public void publish(StatusResult result) {
        results.setValue(result);
    }
}
