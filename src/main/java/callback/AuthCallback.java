/*
 * Posts an error's message to a view model that it reaches through a connection listener.
 */
package callback;

import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel;

/**
 * Lambda group of error consumers on the ghost box screen. Kind 17: the command sent to a ghost
 * box child after it connected failed; its message is shown on the keypad screen.
 */
public final class AuthCallback implements io.reactivex.rxjava3.functions.Consumer {
    public final Object target;
    public final int kind;

    public AuthCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // target must be a GhostBoxConnectionListener and the argument a Throwable. kind is not
        // read, so every instance behaves the same way.
        GhostBoxViewModel viewModel = ((GhostBoxViewModel.GhostBoxConnectionListener) target).viewModel;
        viewModel.messageEvent.post(((Throwable) obj).getMessage());
    }
}
