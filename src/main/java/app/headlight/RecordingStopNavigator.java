package app.headlight;

import androidx.activity.b0_2;

import app.zalvevio.ActionZalveVioFullScreenToWcGallery;

import app.util.Toasts;

import app.viewmodel.AppViewModel;

import com.zennolia.projectx.R;

import com.zennolia.projectx.ui.head_light.HeadLightViewModel;

import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel;

import java.text.SimpleDateFormat;

import io.reactivex.rxjava3.functions.Action;

/**
 * Runnable that shows the stop-recording toast only when a recording was running, then navigates.
 * Kind 0 expects a HeadLightViewModel and goes to the setting category list. Any other kind
 * expects a ZalveVioViewModel and goes to its gallery. A target of the wrong type throws
 * ClassCastException.
 */
public final class RecordingStopNavigator implements Action {
    public final int kind;
    public final boolean wasRecording;
    public final AppViewModel target;

    public RecordingStopNavigator(AppViewModel appViewModel, boolean z, int i) {
        this.kind = i;
        this.target = appViewModel;
        this.wasRecording = z;
    }

    @Override
    public final void run() {
        boolean z = this.wasRecording;
        AppViewModel appViewModel = this.target;
        String deviceId;
        switch (this.kind) {
            case 0:
                HeadLightViewModel headLightViewModel = (HeadLightViewModel) appViewModel;
                if (z) {
                    Toasts.makeText(headLightViewModel.getApplication(), R.string.msg_stop_recording).show();
                }
                int i = headLightViewModel.index;
                deviceId = headLightViewModel.lastSerial;
                // label becomes cameraAddress, which the directions reject with
                // IllegalArgumentException if it is null.
                b0_2.a(headLightViewModel, new ActionHeadLightFullScreenToWcSettingCategoryList(i, headLightViewModel.label, deviceId));
                return;
            default:
                ZalveVioViewModel zalveVioViewModel = (ZalveVioViewModel) appViewModel;
                if (z) {
                    Toasts.makeText(zalveVioViewModel.getApplication(), R.string.msg_stop_recording).show();
                }
                int i2 = zalveVioViewModel.deviceType;
                String str = zalveVioViewModel.deviceName;
                deviceId = zalveVioViewModel.deviceId;
                // isMobile is always false on this path.
                b0_2.a(zalveVioViewModel, new ActionZalveVioFullScreenToWcGallery(i2, str, deviceId, false));
                return;
        }
    }
}
