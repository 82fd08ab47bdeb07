// Stand-in (not served): FirebaseUI-Auth's AuthUI (shrunk f3.e_2): provider configs, the sign-in
// intent builder (its intent opens the stand-in KickoffActivity) and sign out.
package f3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.firebase.ui.auth.KickoffActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class e_2 {
    /** The providers with a built-in flow. */
    public static final Set<String> c = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "google.com", "facebook.com", "twitter.com", "github.com", "password", "phone", "anonymous", "emailLink")));
    /** The providers signed in through the generic OAuth flow. */
    public static final Set<String> d = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "microsoft.com", "yahoo.com", "apple.com", "twitter.com", "github.com")));

    private static e_2 instance;

    /** The Firebase app. */
    public final x6.e_2 a;

    private e_2(x6.e_2 app) {
        this.a = app;
    }

    /** getInstance(app) */
    public static synchronized e_2 b(x6.e_2 app) {
        // One instance for all apps: later calls with another app get the first; AuthUI keeps one
        // per app.
        if (instance == null) {
            instance = new e_2(app);
        }
        return instance;
    }

    public Task<Void> signOut(Context context) {
        // Only signs out of Firebase Auth; AuthUI also signs out of the identity providers and
        // clears saved credentials.
        FirebaseAuth.getInstance().signOut();
        return Tasks.forResult(null);
    }

    /**
     * delete: deletes the signed-in user's account and signs out; fails when nobody is signed in
     * (a guest has no account).
     */
    public Task<Void> delete(Context context) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        if (auth.getCurrentUser() == null) {
            return Tasks.forException(new g7.j_2("ERROR_NO_CURRENT_USER", "No currently signed-in user."));
        }
        // Only signs out and leaves the account; AuthUI deletes the user from Firebase Auth.
        auth.signOut();
        return Tasks.forResult(null);
    }

    /** IdpConfig: one provider and its parameters. */
    public static final class b_2 {
        public final String a;
        public final Bundle b;

        public b_2(String providerId, Bundle params) {
            this.a = providerId;
            this.b = params;
        }

        /** GoogleBuilder */
        public static final class c_2 {
            public b_2 a() {
                return new b_2("google.com", new Bundle());
            }
        }
    }

    /** AuthIntentBuilder */
    public abstract class a_2 {
        public final List<b_2> a = new ArrayList<>();
        /** enableCredentials */
        public boolean d = true;
        /** enableHints */
        public boolean e = true;

        /** setAvailableProviders */
        public a_2 b(List<b_2> providers) {
            a.clear();
            a.addAll(providers);
            return this;
        }

        /** build */
        public Intent a() {
            ArrayList<String> providerIds = new ArrayList<>();
            for (b_2 config : a) {
                providerIds.add(config.a);
            }
            return new Intent(e_2.this.a.a, KickoffActivity.class)
                    .putStringArrayListExtra(KickoffActivity.EXTRA_PROVIDERS, providerIds);
        }
    }

    /** SignInIntentBuilder */
    public final class c_2 extends a_2 {
    }
}
