/*
 * Reports a failed ghost box stream by posting the Throwable's message to the GhostBoxViewModel's
 * messageEvent.
 */
package ghostbox;

import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error consumers of the ghost box screen. Kind 0: a key tap failed; the message is shown.
 */
public final class ViewModelCallback implements Consumer {
    public final GhostBoxViewModel viewModel;
    public final int kind;

    public ViewModelCallback(GhostBoxViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        // The cast assumes a Throwable, so this consumer belongs only in an error slot; kind does
        // not change the behaviour.
        viewModel.messageEvent.post(((Throwable) value).getMessage());
    }
}
