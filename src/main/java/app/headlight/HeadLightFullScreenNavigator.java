/*
 * Runs as an Action. It shows the stop-recording toast only when wasRecording is set, then passes
 * the view model and a new gallery direction built from the view model's fields to b0_2.a.
 */
package app.headlight;

import androidx.activity.b0_2;

import app.util.Toasts;

import com.zennolia.projectx.R;

import com.zennolia.projectx.ui.head_light.HeadLightViewModel;

import io.reactivex.rxjava3.functions.Action;

public final class HeadLightFullScreenNavigator implements Action {
    public final boolean wasRecording;
    public final HeadLightViewModel viewModel;

    public HeadLightFullScreenNavigator(HeadLightViewModel headLightViewModel, boolean z) {
        this.viewModel = headLightViewModel;
        this.wasRecording = z;
    }

    @Override
    public final void run() {
        HeadLightViewModel headLightViewModel = this.viewModel;
        if (this.wasRecording) {
            Toasts.makeText(headLightViewModel.getApplication(), R.string.msg_stop_recording).show();
        }
        int i = headLightViewModel.index;
        String str = headLightViewModel.lastSerial;
        // index becomes vehicleId, label becomes cameraAddress and lastSerial becomes cameraSsid,
        // with isMobile false. A null label throws IllegalArgumentException in the direction's
        // constructor.
        b0_2.a(headLightViewModel, new ActionHeadLightFullScreenToWcGallery(i, headLightViewModel.label, str, false));
    }
}
