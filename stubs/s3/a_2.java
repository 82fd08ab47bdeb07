// Stand-in for FirebaseUI's SignInViewModelBase with a pending credential (FirebaseUI is not served).
package s3;
import android.app.Application;

public class a_2 extends app.viewmodel.ResultSink {
    /** The pending credential to link after sign-in, or null. */
    public g7.d_2 l;

    public a_2(Application application) {
        super(application);
    }
}
