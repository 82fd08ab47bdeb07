// Stand-in for FirebaseUI's GenericIdpSignInHandler (FirebaseUI is not served): signs in with an
package app.auth.callback;
// OAuth provider through FirebaseAuth (the run's account) and publishes the outcome.
import android.app.Application;

import com.google.firebase.auth.FirebaseAuth;

import app.auth.AuthUser;
import g7.z_2;

public class m_2 extends ProviderLinkHandler {
    /** The last result (loading, the IdpResponse, or the failure). */
    public g3.h_2 result;

    public m_2(Application application) {
        super(application);
    }

    /** startSignIn */
    public void m(FirebaseAuth auth, i3.c_2 activity, String providerId) {
        k(g3.h_2.b());
        auth.e(activity, n(providerId, auth)).addOnSuccessListener(new CredentialResultHandler(this, false, n(providerId, auth)))
                .addOnFailureListener(new TaskCallbackDispatcher(0, this, n(providerId, auth)));
    }

    /** setResult */
    public void k(g3.h_2 result) {
        this.result = result;
    }

    /** buildOAuthProvider */
    public z_2 n(String providerId, FirebaseAuth auth) {
        // This ignores auth and sets no scopes or custom parameters; FirebaseUI builds the
        // provider from both.
        return new z_2(providerId);
    }

    /** handleSuccess */
    public void o(boolean useEmulator, String providerId, AuthUser user, g7.d_2 credential, boolean isNewUser) {
        k(g3.h_2.c(new f3.j_2(providerId, user == null ? null : user.email, null)));
    }
}
