// Stand-in for FirebaseUI's view model base (FirebaseUI is not served): the flow's auth, parameters
// and the operation state.
package q3;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.auth.FirebaseAuth;

public abstract class b_2<T> extends AndroidViewModel {
    /** The flow parameters. */
    public g3.c_2 b;
    /** The auth instance. */
    public FirebaseAuth e;
    /** The operation state. */
    public final MutableLiveData<g3.h_2<T>> g = new MutableLiveData<>();

    public b_2(Application application) {
        super(application);
    }

    /** setResult */
    public final void k(g3.h_2<T> result) {
        g.setValue(result);
    }

    @SuppressWarnings("unchecked")
    /** handleSuccess: the sign-in ended with this response. */
    public void handleSuccess(f3.j_2 response, g7.e_2 result) {
        k((g3.h_2<T>) g3.h_2.c(response));
    }
}
