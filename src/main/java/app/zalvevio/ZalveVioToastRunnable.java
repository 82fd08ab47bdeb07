/*
 * Rx Action that shows a toast using the camera view model's application. Kind 0 shows the
 * stop-recording text, and every other kind shows the event-recording text.
 */
package app.zalvevio;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.rock_light.CameraViewModel;

import app.util.Toasts;
import io.reactivex.rxjava3.functions.Action;

public final class ZalveVioToastRunnable implements Action {
    public final int kind;
    public final CameraViewModel viewModel;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // run() takes no input, so the text depends only on the kind set at construction.
                Toasts.make(this.viewModel.getApplication(), R.string.msg_stop_recording).show();
                return;
            default:
                Toasts.make(this.viewModel.getApplication(), R.string.msg_event_recording).show();
                return;
        }
    }

    public ZalveVioToastRunnable(CameraViewModel cameraViewModel, int i) {
        this.kind = i;
        this.viewModel = cameraViewModel;
    }
}
