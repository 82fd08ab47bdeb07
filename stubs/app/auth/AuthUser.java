// Stand-in (not served): Firebase Auth's signed-in user (FirebaseUser), under the name the app's code
// uses; only the members called.
package app.auth;

import java.util.ArrayList;
import java.util.List;

public final class AuthUser {
    public final String uid;
    public final String email;
    public final String displayName;
    /** One entry per provider the user signed in with (the last one decides the login type). */
    public final List<ProviderInfo> providers = new ArrayList<>();

    public AuthUser(String uid, String email, String displayName) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
    }

    public List<ProviderInfo> getProviders() {
        return providers;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** linkWithCredential: the provider is added to this user. */
    public com.google.android.gms.tasks.Task<g7.e_2> K(g7.d_2 credential) {
        // This always succeeds; Firebase's linkWithCredential can fail, e.g. when the credential
        // is already linked to another account.
        providers.add(new ProviderInfo(credential.a));
        return com.google.android.gms.tasks.Tasks.forResult(new g7.e_2(this, false));
    }
}
