/*
 * Runs as an RxJava Action that shows a toast through the view model's Application context. Type 0
 * shows the photo-capture message, and any other type shows the start-recording message.
 */
package app.headlight;

import io.reactivex.rxjava3.functions.Action;

import androidx.lifecycle.AndroidViewModel;

import app.util.Toasts;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.head_light.HeadLightViewModel2;

public final class HeadLightToastRunnable implements Action {
    // Selects which toast is shown.
    public final int type;
    public final HeadLightViewModel2 viewModel;

    public HeadLightToastRunnable(HeadLightViewModel2 headLightViewModel2, int i2) {
        this.type = i2;
        this.viewModel = headLightViewModel2;
    }

    @Override
    public final void run() {
        // Only getApplication is needed, so the view model is held as its AndroidViewModel
        // supertype; the Application context lets the toast appear without a reference to any
        // screen.
        AndroidViewModel androidViewModel = this.viewModel;
        switch (this.type) {
            case 0:
                Toasts.make(androidViewModel.getApplication(), R.string.msg_capture_photo).show();
                return;
            default:
                Toasts.make(androidViewModel.getApplication(), R.string.msg_start_recording).show();
                return;
        }
    }
}
