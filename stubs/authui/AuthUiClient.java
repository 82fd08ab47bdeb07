// Stand-in for FirebaseUI's AuthUI as the sign-out code names it (FirebaseUI is not served): it
package authui;
// signs out through the AuthUI stand-in f3.e_2.
import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.util.Set;

public final class AuthUiClient {
    /** SUPPORTED_PROVIDERS */
    public static final Set<String> PROVIDERS = f3.e_2.c;

    public final f3.e_2 ui;

    private AuthUiClient(f3.e_2 ui) {
        this.ui = ui;
    }

    public static AuthUiClient getInstance(x6.e_2 app) {
        return new AuthUiClient(f3.e_2.b(app));
    }

    public Task<Void> signOut(Context context) {
        return ui.signOut(context);
    }
}
