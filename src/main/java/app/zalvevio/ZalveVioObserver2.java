/*
 * LiveData observer for the camera fragment, with kind choosing its job. Kind 0 reacts to
 * CameraDevice values, and any other kind opens the Wi-Fi dialog, whatever the value. For a
 * non-null camera, it runs the fragment's current pendingAction, replaces it with one built from
 * the fragment and the camera, and registers the fragment as a camera listener. For null, it runs
 * and clears pendingAction.
 */
package app.zalvevio;

import androidx.lifecycle.Observer;

import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.ui.rock_light.ZalveVioCamFragment;

import app.databinding.ZalveVioCamBinding;

public final class ZalveVioObserver2 implements Observer {

    public final int kind;
    public final ZalveVioCamFragment fragment;

    public ZalveVioObserver2(ZalveVioCamFragment zalveVioCamFragment, int i) {
        this.kind = i;
        this.fragment = zalveVioCamFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                CameraDevice camera = (CameraDevice) obj;
                if (camera != null) {
                    // Release the previously attached camera before attaching the new one.
                    androidx.fragment.app.z0_2 cleanup = fragment.pendingAction;
                    if (cleanup != null) {
                        cleanup.run();
                    }
                    // pendingAction is set before addListener, so the next emission, a camera or
                    // null, will run it.
                    fragment.pendingAction = new androidx.fragment.app.z0_2(8, fragment, camera);
                    camera.addListener(fragment);
                } else {
                    androidx.fragment.app.z0_2 cleanup = fragment.pendingAction;
                    // With no pending action, a null value changes neither the field nor the
                    // camera view.
                    if (cleanup != null) {
                        cleanup.run();
                        fragment.pendingAction = null;
                        // Called only after a pending action has run, passing null and true to the
                        // camera view.
                        fragment.getBinding().cameraView.runWhenPrepared(null, true);
                    }
                }
                break;
            }
            default:
                fragment.showWifiDialog();
                break;
        }
    }
}
