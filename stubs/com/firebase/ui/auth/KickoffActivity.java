// Stand-in (not served): FirebaseUI-Auth's sign-in flow. It shows nothing: it signs the run's
// account (FirebaseAuth.runAccount) in through the first requested provider and finishes with
// RESULT_OK and the IdpResponse, or with RESULT_CANCELED and an error when the run gives no account.
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;

import app.auth.AuthUser;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;

public final class KickoffActivity extends Activity {
    public static final String EXTRA_PROVIDERS = "extra_providers";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> providers = getIntent().getStringArrayListExtra(EXTRA_PROVIDERS);
        String providerId = providers == null || providers.isEmpty() ? null : providers.get(0);
        // Unlike FirebaseUI, which shows provider screens, this signs in directly through the
        // first listed provider without UI.
        AuthUser user = providerId == null ? null : FirebaseAuth.getInstance().signIn(providerId);
        if (user != null) {
            setResult(RESULT_OK, new f3.j_2(providerId, user.email, null).toIntent());
        } else {
            setResult(RESULT_CANCELED, new f3.j_2(null, null, new f3.h_2(0, "no account to sign in with")).toIntent());
        }
        finish();
    }
}
