/*
 * Acknowledges that the light screen's secondary-option request has completed, and does nothing
 * more.
 */
package app.zalvevio;

import com.zennolia.projectx.ui.rock_light.ZalveVioPlayViewModel;

import io.reactivex.rxjava3.functions.Action;

/**
 * Completion lambda (kind 0) of the light screen's secondary option (app.databinding.ZalveVioBinding3).
 * The new state reaches the screen through the view model's rock light flow, so nothing is left
 * to do here.
 */
public final class ZalveVioResultAction implements Action {
    public final ZalveVioPlayViewModel viewModel;
    public final int kind;

    /**
     * The action keeps a strong reference to the view model for as long as a subscription holds
     * it.
     */
    public ZalveVioResultAction(ZalveVioPlayViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    /**
     * Only the completion signal reaches this method, and neither stored field is read.
     */
    @Override
    public final void run() {
    }
}
