/*
 * Activity result callback whose behaviour is chosen by kind. Only kind 15 is handled, and it
 * restarts the permission request on a StartupActivity target.
 */
package app.auth.callback;

import androidx.activity.result.ActivityResultCallback;

import com.zennolia.projectx.ui.StartupActivity;

/**
 * Callback group; {@code kind} selects which behaviour runs against {@code target}.
 */
public final class IndexedCallback implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    public IndexedCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            // Back from the app's settings page: ask for the permissions again, so the grants made
            // there are checked by the same permission callback.
            case 15: {
                StartupActivity startupActivity = (StartupActivity) target;
                // result is not read, so the request runs again whether or not anything changed.
                // target must be the StartupActivity whose permissionLauncher is registered.
                startupActivity.permissionLauncher.launch(StartupActivity.requestablePermissions);
                return;
            }
            default:
                // Any other kind throws only when a result arrives, not when the callback is
                // built.
                throw new IllegalStateException("Unknown callback kind " + kind);
        }
    }
}
