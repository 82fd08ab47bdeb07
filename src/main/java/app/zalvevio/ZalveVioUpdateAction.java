/*
 * Acknowledges that the rock light power-switch request has completed, and does nothing more.
 */
package app.zalvevio;

import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel2;

import io.reactivex.rxjava3.functions.Action;

/**
 * Completion lambda (kind 2) of the rock light screen's power switch (app.ui.observers.ChangeObserver):
 * the zones were switched; the groups' new state comes back through the rock light's status flow,
 * so nothing is left to do here.
 */
public final class ZalveVioUpdateAction implements Action {
    public final ZalveVioViewModel2 viewModel;
    public final int kind;

    /**
     * The action keeps a strong reference to the view model for as long as a subscription holds
     * it.
     */
    public ZalveVioUpdateAction(ZalveVioViewModel2 viewModel, int kind) {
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
