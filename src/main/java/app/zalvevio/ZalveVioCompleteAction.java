/*
 * Acknowledges that a light-screen switch request has completed, and does nothing more.
 */
package app.zalvevio;

import com.zennolia.projectx.ui.rock_light.ZalveVioPlayViewModel;

import io.reactivex.rxjava3.functions.Action;

/**
 * Completion lambdas of the light screen's switch buttons (app.databinding.ZalveVioBinding3):
 * kind 3 after the primary option (the power row switches through setEnabled). The new state reaches the
 * screen through the view model's rock light flow (ZalveVioInfo in the database), so nothing is
 * left to do here.
 */
public final class ZalveVioCompleteAction implements Action {
    public final ZalveVioPlayViewModel viewModel;
    public final int kind;

    /**
     * The action keeps a strong reference to the view model for as long as a subscription holds
     * it.
     */
    public ZalveVioCompleteAction(ZalveVioPlayViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    /**
     * Only the completion signal reaches this method; the request's errors are handled elsewhere.
     */
    @Override
    public final void run() {
    }
}
