/*
 * Runs as an Action. It shows the stop-recording toast only if wasRecording is set, then passes
 * the target view model and a new gallery direction to b0_2.a. Kind 0 casts the target to
 * HeadLightViewModel2 and builds a HeadLightToWcGalleryAction from deviceIndex, deviceUid and
 * lastSsid. Any other kind casts the target to CameraViewModel and builds an
 * ActionZalveVioToWcGallery from deviceType, deviceName and deviceId. Both directions get false as
 * the last argument, and a target of the other type throws ClassCastException.
 */
package app.headlight;

import androidx.activity.b0_2;

import app.zalvevio.ActionZalveVioToWcGallery;

import app.util.Toasts;

import app.viewmodel.AppViewModel;

import com.zennolia.projectx.R;

import com.zennolia.projectx.ui.head_light.HeadLightViewModel2;

import com.zennolia.projectx.ui.rock_light.CameraViewModel;

import java.text.SimpleDateFormat;

import io.reactivex.rxjava3.functions.Action;

public final class ZalveVioStopNavigator implements Action {
    public final int kind;
    public final boolean wasRecording;
    public final AppViewModel target;

    public ZalveVioStopNavigator(AppViewModel appViewModel, boolean z, int i) {
        this.kind = i;
        this.target = appViewModel;
        this.wasRecording = z;
    }

    @Override
    public final void run() {
        boolean z = this.wasRecording;
        AppViewModel appViewModel = this.target;
        // Holds the third direction argument in each branch: lastSsid for kind 0, deviceId
        // otherwise.
        String deviceId;
        switch (this.kind) {
            case 0:
                HeadLightViewModel2 headLightViewModel2 = (HeadLightViewModel2) appViewModel;
                // The toast is shown before the direction is built, so it appears even if building
                // the direction throws.
                if (z) {
                    Toasts.makeText(headLightViewModel2.getApplication(), R.string.msg_stop_recording).show();
                }
                int i = headLightViewModel2.deviceIndex;
                deviceId = headLightViewModel2.lastSsid;
                b0_2.a(headLightViewModel2, new HeadLightToWcGalleryAction(i, headLightViewModel2.deviceUid, deviceId, false));
                return;
            default:
                CameraViewModel cameraViewModel = (CameraViewModel) appViewModel;
                // This branch checks the same flag with the same toast as kind 0; only the view
                // model type and the fields it reads differ.
                if (z) {
                    Toasts.makeText(cameraViewModel.getApplication(), R.string.msg_stop_recording).show();
                }
                int i2 = cameraViewModel.deviceType;
                String str = cameraViewModel.deviceName;
                deviceId = cameraViewModel.deviceId;
                b0_2.a(cameraViewModel, new ActionZalveVioToWcGallery(i2, str, deviceId, false));
                return;
        }
    }
}
