/*
 * An RxJava error consumer that hands every Throwable to ZalveVioViewModel.handleError. All three
 * variant branches are identical, so instances built with different variants behave alike. accept
 * does no filtering or null check of its own.
 */
package app.zalvevio;

import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class ZalveVioErrorHandler3 implements Consumer<Throwable> {
    // Selects which of the shared callbacks this instance runs.
    public final int variant;
    public final ZalveVioViewModel viewModel;

    public ZalveVioErrorHandler3(ZalveVioViewModel viewModel, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
    }

    @Override
    public final void accept(Throwable it) {
        switch (variant) {
            case 0:
                viewModel.handleError(it);
                return;
            case 1:
                viewModel.handleError(it);
                return;
            default:
                viewModel.handleError(it);
                return;
        }
    }
}
