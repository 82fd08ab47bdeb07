/*
 * An RxJava error consumer for ZalveVioViewModel. Variant 0 passes the Throwable to handleError,
 * while any other variant only posts its message to messageEvent. The variant chosen at
 * construction therefore decides whether the view model's own error handling runs.
 */
package app.zalvevio;

import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class ZalveVioStatusHandler implements Consumer<Throwable> {
    // Selects which of the shared callbacks this instance runs.
    public final int variant;
    public final ZalveVioViewModel viewModel;

    public ZalveVioStatusHandler(ZalveVioViewModel viewModel, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
    }

    @Override
    public final void accept(Throwable it) {
        switch (variant) {
            case 0:
                viewModel.handleError(it);
                return;
            default:
                viewModel.messageEvent.post(it.getMessage());
                return;
        }
    }
}
