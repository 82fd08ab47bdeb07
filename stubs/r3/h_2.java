// Stand-in for FirebaseUI's EmailProviderResponseHandler (FirebaseUI is not served).
package r3;
import android.app.Application;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;

public class h_2 extends app.viewmodel.ResultSink {
    /** The flow parameters. */
    public g3.c_2 b;
    /** The auth object. */
    public FirebaseAuth e = FirebaseAuth.getInstance();
    /** The last result. */
    public g3.h_2 result;

    public h_2(Application application) {
        super(application);
    }

    /** setResult */
    public void k(g3.h_2 result) {
        // Only this field changes; FirebaseUI's setResult sets the operation LiveData, which
        // notifies the screens observing it.
        this.result = result;
    }

    /** handleMergeFailure */
    public void l(g7.d_2 credential) {
        k(g3.h_2.a(new f3.h_2(5, "Account merge needed for " + credential.a)));
    }

    /** StartWelcomeBackFlow: the email belongs to another provider. */
    public final class a_2 implements OnSuccessListener<String> {
        public final String email;

        public a_2(String email) {
            this.email = email;
        }

        @Override
        public void onSuccess(String providerId) {
            k(g3.h_2.a(new f3.h_2(3, "Welcome back via " + providerId + " for " + email)));
        }
    }
}
