// Stand-in for FirebaseUI's SocialProviderResponseHandler (FirebaseUI is not served).
package s3;
import android.app.Application;

import com.google.firebase.auth.FirebaseAuth;

public class b_2 extends a_2 {
    public g3.c_2 b;
    public FirebaseAuth e = FirebaseAuth.getInstance();
    public g3.h_2 result;

    public b_2(Application application) {
        super(application);
    }

    /** setResult */
    public void k(g3.h_2 result) {
        // Only this field is set; FirebaseUI's setResult sets the operation LiveData instead.
        this.result = result;
    }
}
