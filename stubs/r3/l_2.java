// Stand-in for FirebaseUI's PhoneProviderResponseHandler (FirebaseUI is not served).
package r3;
import android.app.Application;

public class l_2 extends app.viewmodel.ResultSink {
    public g3.h_2 result;

    public l_2(Application application) {
        super(application);
    }

    /** setResult */
    public void k(g3.h_2 result) {
        // Only stored in this field; FirebaseUI's setResult posts to an observed LiveData.
        this.result = result;
    }
}
