/*
 * Runs as an Action. It sets the view model's mediaType to CaptureMode.PHOTO, then shows the
 * stop-recording toast only when wasRecording is set.
 */
package app.headlight;

import app.camera.task.CaptureMode;

import app.util.Toasts;

import com.zennolia.projectx.R;

import com.zennolia.projectx.ui.head_light.HeadLightViewModel;

import io.reactivex.rxjava3.functions.Action;

public final class PhotoModeSwitcher implements Action {
    public final boolean wasRecording;
    public final HeadLightViewModel viewModel;

    public PhotoModeSwitcher(HeadLightViewModel headLightViewModel, boolean z) {
        this.viewModel = headLightViewModel;
        this.wasRecording = z;
    }

    @Override
    public final void run() {
        CaptureMode captureMode = CaptureMode.PHOTO;
        HeadLightViewModel headLightViewModel = this.viewModel;
        // The mode changes on every run, whether or not a recording was running. The toast is the
        // only part that depends on wasRecording.
        headLightViewModel.mediaType = captureMode;
        if (this.wasRecording) {
            Toasts.makeText(headLightViewModel.getApplication(), R.string.msg_stop_recording).show();
        }
    }
}
