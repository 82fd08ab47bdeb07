/*
 * Keeps the fragment attached to whichever camera the observed LiveData holds. Each change first
 * runs the stored pendingAction. A camera then gets a new pendingAction bound to it and the
 * fragment as its listener. A null camera instead clears the pendingAction and calls
 * runWhenPrepared(null, true) on the video view. Any kind but 0 ignores the value and shows the
 * Wi-Fi dialog.
 */
package headlight;

import androidx.fragment.app.z0_2;
import androidx.lifecycle.Observer;

import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.ui.head_light.HeadLightFragment;

/**
 * HeadLightFragment's observers. Kind 0 follows the current camera: a new camera first runs the
 * pending action of the previous one, then the fragment listens to it (the new pending action
 * stops that); no camera runs and clears the pending action and releases the video view. Kind 1
 * (Wi-Fi is off) shows the Wi-Fi dialog.
 */
public final class HeadLightDeviceObserver implements Observer {
    public final HeadLightFragment fragment;
    public final int kind;

    public HeadLightDeviceObserver(HeadLightFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        if (kind != 0) {
            fragment.showWifiDialog();
            return;
        }
        CameraDevice camera = (CameraDevice) value;
        z0_2 pending = fragment.pendingAction;
        if (camera != null) {
            if (pending != null) {
                pending.run();
            }
            fragment.pendingAction = new z0_2(6, fragment, camera);
            camera.addListener(fragment);
        } else if (pending != null) {
            pending.run();
            fragment.pendingAction = null;
            fragment.getBinding().videoView.runWhenPrepared(null, true);
        }
    }
}
