// Stand-in (not served): Firebase Auth. There is no auth backend: the account a sign-in ends with is
// the one the run gives (runAccount, set by a test or the runner); signing in or out changes the
// current user and tells the auth state listeners on the main thread.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import app.auth.AuthUser;
import app.auth.ProviderInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class FirebaseAuth {
    /** The account the run signs in with (uid, email, name); null: every sign-in is cancelled. */
    public static volatile AuthUser runAccount;

    private static FirebaseAuth instance;

    /** The current user, null when signed out. */
    public volatile AuthUser f;
    /** The auth state listeners. */
    public final List<a_2> d = new CopyOnWriteArrayList<>();
    /** The id-token refresher (none: tokens do not expire here). */
    public app.auth.token.TokenRefresher u;
    /** Runs the listener notifications (the main thread). */
    public final Executor x;

    private FirebaseAuth() {
        Handler main = new Handler(Looper.getMainLooper());
        x = main::post;
    }

    /**
     * Creates the only instance on first call, with no app; Firebase takes it from the default
     * FirebaseApp and throws when none is initialized.
     */
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** AuthStateListener: called with the auth object after each change of the current user. */
    public interface a_2 {
        void a(FirebaseAuth auth);
    }

    /**
     * Signs the run's account in through providerId. Returns the signed-in user, or null when the
     * run gives no account.
     */
    public AuthUser signIn(String providerId) {
        AuthUser account = runAccount;
        if (account == null) {
            return null;
        }
        AuthUser user = new AuthUser(account.uid, account.email, account.displayName);
        user.providers.add(new ProviderInfo(providerId));
        f = user;
        notifyListeners();
        return user;
    }

    public void signOut() {
        f = null;
        notifyListeners();
    }

    public AuthUser getCurrentUser() {
        return f;
    }

    private void notifyListeners() {
        for (a_2 listener : d) {
            x.execute(new c_2(this, listener));
        }
    }

    /** signOut (internal form). */
    public void m() {
        signOut();
    }

    /** startActivityForSignInWithProvider: signs the run's account in through the provider. */
    public com.google.android.gms.tasks.Task<g7.e_2> e(android.app.Activity activity, g7.z_2 provider) {
        // Finishes at once with the run's account and opens no web flow, unlike Firebase.
        AuthUser user = signIn(provider.m());
        if (user == null) {
            return com.google.android.gms.tasks.Tasks.forException(new g7.j_2("ERROR_WEB_CONTEXT_CANCELED", "The sign-in was cancelled."));
        }
        return com.google.android.gms.tasks.Tasks.forResult(new g7.e_2(user, false));
    }
}
