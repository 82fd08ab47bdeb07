// Stand-in for FirebaseUI's ProviderUtils (FirebaseUI is not served): the sign-in methods of an email
package n3;
// are the providers of the current user when the email is theirs.
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

import app.auth.AuthUser;
import app.auth.ProviderInfo;

public final class e_2 {
    /** fetchSortedProviders */
    public static Task<List<String>> a(FirebaseAuth auth, g3.c_2 parameters, String email) {
        List<String> methods = new ArrayList<>();
        AuthUser user = auth.getCurrentUser();
        // A null email, or one that is not the current user's, gives an empty list, and no server
        // lookup is made.
        if (user != null && email != null && email.equals(user.email)) {
            for (ProviderInfo info : user.providers) {
                methods.add(info.providerId);
            }
        }
        return Tasks.forResult(methods);
    }
}
