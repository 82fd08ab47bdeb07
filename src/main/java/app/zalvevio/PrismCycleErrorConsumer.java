/*
 * Forwards a failure's message to one view model's message event. kind is stored but never read.
 */
package app.zalvevio;

import com.zennolia.projectx.ui.rock_light.ZalveVioModeViewModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error lambda of the prism / cycle screen (app.action.ViewClickDispatcher case 10, kind 1): saving
 * the pattern to the rock light failed; the message goes to the screen's messageEvent.
 */
public final class PrismCycleErrorConsumer implements Consumer {
    public final ZalveVioModeViewModel viewModel;
    public final int kind;

    public PrismCycleErrorConsumer(ZalveVioModeViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void accept(Object t) {
        // The argument must be a Throwable, and a null message is posted as it is.
        viewModel.messageEvent.post(((Throwable) t).getMessage());
    }
}
