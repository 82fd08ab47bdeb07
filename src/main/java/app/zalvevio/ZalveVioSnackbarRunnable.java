/*
 * An RxJava Action that shows a toast with msg_start_recording each time it runs, using the view
 * model's Application as the context. Both variant branches are identical, so the variant never
 * changes what is shown.
 */
package app.zalvevio;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel;

import io.reactivex.rxjava3.functions.Action;
import app.util.Toasts;

public final class ZalveVioSnackbarRunnable implements Action {
    // Selects which of the shared callbacks this instance runs.
    public final int variant;
    public final ZalveVioViewModel viewModel;

    public ZalveVioSnackbarRunnable(ZalveVioViewModel viewModel, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                Toasts.make(viewModel.getApplication(), R.string.msg_start_recording).show();
                return;
            default:
                Toasts.make(viewModel.getApplication(), R.string.msg_start_recording).show();
                return;
        }
    }
}
