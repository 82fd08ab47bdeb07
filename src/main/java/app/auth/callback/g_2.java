/*
 * Starts a provider sign-in. It first reports g3.h_2.b() through k and builds the provider for
 * providerId, then takes one of two sign-in paths, each with success and failure listeners built
 * around this object and the provider.
 */
package app.auth.callback;

import android.app.Application;

import com.google.firebase.auth.FirebaseAuth;

import g7.z_2;

public final class g_2 extends m_2 {
    public g_2(Application application) {
        super(application);
    }

    @Override
    public final void m(FirebaseAuth auth, i3.c_2 activity, String providerId) {
        k(g3.h_2.b());
        g3.c_2 parameters = activity.S();
        z_2 provider = n(providerId, auth);
        // A null parameters value skips the n3.a_2.a check and always takes the direct auth.e
        // path.
        if (parameters != null && n3.a_2.a(auth, parameters)) {
            activity.R();
            n3.a_2.b().c(parameters).e(activity, provider).addOnSuccessListener(new SuccessListener(this, provider))
                    .addOnFailureListener(new TaskCallback(this, 0));
            return;
        }
        activity.R();
        auth.e(activity, provider).addOnSuccessListener(new CredentialResultHandler(this, false, provider))
                .addOnFailureListener(new TaskCallbackDispatcher(0, this, provider));
    }
}
