/*
 * An RxJava Action that calls resetStates on ZalveVioViewModel2 each time it runs. Its two variant
 * branches are identical, so the variant passed in never changes the outcome.
 */
package app.zalvevio;

import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel2;

import io.reactivex.rxjava3.functions.Action;

public final class ZalveVioRefreshRunnable implements Action {
    // Selects which of the shared callbacks this instance runs.
    public final int variant;
    public final ZalveVioViewModel2 viewModel;

    public ZalveVioRefreshRunnable(ZalveVioViewModel2 viewModel, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                this.viewModel.resetStates();
                return;
            default:
                this.viewModel.resetStates();
                return;
        }
    }

}
