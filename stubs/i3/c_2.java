// Stand-in for FirebaseUI's HelperActivityBase (FirebaseUI is not served): an activity of the sign-in flow.
package i3;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;

public abstract class c_2 extends AppCompatActivity {
    /** The flow parameters, from the intent. */
    public g3.c_2 flowParameters;

    /** getFlowParams */
    public g3.c_2 S() {
        return flowParameters;
    }

    /** getAuth */
    public FirebaseAuth R() {
        // Ignores the flow's app name and always uses the default instance.
        return FirebaseAuth.getInstance();
    }
}
