/*
 * When run, nulls the view model's timerObserver field, the only state it touches; it keeps a
 * reference to the view model until then.
 */
package zalvevio;

import com.zennolia.projectx.ui.rock_light.ZalveVioPlayViewModel;

import io.reactivex.rxjava3.functions.Action;

/**
 * Runs when the idle timer ends or is cancelled, so the next updateIdleTimer may start a new one.
 */
public final class ZalveVioPlayAction implements Action {
    public final ZalveVioPlayViewModel viewModel;

    public ZalveVioPlayAction(ZalveVioPlayViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        viewModel.timerObserver = null;
    }
}
