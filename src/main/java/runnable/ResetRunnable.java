/*
 * Runnable that performs one deferred action chosen by kind, casting target and arg to the types
 * that kind needs.
 */
package runnable;

import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.ui.rock_light.ZalveVioFullScreenFragment;

/**
 * Runnable group (kind, target, arg); kind selects the action.
 */
public final class ResetRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ResetRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // ZalveVioFullScreenFragment's pending action: stop listening to the camera it was
            // registered with.
            case 7: {
                ZalveVioFullScreenFragment fragment = (ZalveVioFullScreenFragment) this.target;
                CameraDevice cameraDevice = (CameraDevice) this.arg;
                // Removes the fragment from the camera's listener collection, so it stops
                // receiving that camera's callbacks; arg must be the same camera the fragment was
                // added to.
                cameraDevice.listeners.remove(fragment);
                return;
            }
            default:
                // Any other kind throws, so a runnable built with an unsupported kind fails when
                // it runs.
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
