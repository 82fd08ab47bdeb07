/*
 * Listens for system UI visibility changes on MainActivity and calls its configureWindow whenever
 * bit 4 of the new visibility is clear.
 */
package app.ui.listeners;

import android.view.View;

import com.zennolia.projectx.ui.MainActivity;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

    public final MainActivity activity;

    public SystemUiVisibilityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // Reconfigure the window once the fullscreen flag has been cleared
        if ((visibility & 4) == 0) {
            // Only bit 4 is tested. For example, visibility 4 or 6 skips this call, while 0 or 2
            // runs it.
            this.activity.configureWindow();
        }
    }
}
