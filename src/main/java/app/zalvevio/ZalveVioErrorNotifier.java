/*
 * An RxJava error consumer that posts each Throwable's message to ModeViewModel.messageEvent. Both
 * branches of the variant switch do the same thing, so the variant never changes the result. A
 * Throwable without a message posts null.
 */
package app.zalvevio;

import com.zennolia.projectx.ui.rock_light.ModeViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class ZalveVioErrorNotifier implements Consumer<Throwable> {
    // Selects which of the shared callbacks this instance runs.
    public final int variant;
    public final ModeViewModel viewModel;

    public ZalveVioErrorNotifier(ModeViewModel viewModel, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
    }

    @Override
    public final void accept(Throwable it) {
        switch (variant) {
            case 0:
                viewModel.messageEvent.post(it.getMessage());
                return;
            default:
                viewModel.messageEvent.post(it.getMessage());
                return;
        }
    }
}
