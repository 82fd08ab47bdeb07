/*
 * Handles the subscribe and error events of an RxJava chain for a NameStepViewModel, with the kind
 * fixed at construction selecting which.
 */
package app.ui.support;

import com.zennolia.projectx.ui.ghost_box.add_step.NameStepViewModel;

/**
 * CLASS: StatusCallback.java
 * Type: Listener
 * DESC: Marks a NameStepViewModel as loading or posts an error message to it
 */
public final class StatusCallback implements io.reactivex.rxjava3.functions.Consumer {

    public final NameStepViewModel viewModel;
    public final int kind;

    public StatusCallback(NameStepViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                // Kind 0 receives the Disposable of the starting subscription and ignores it, only
                // setting isLoading to true.
                io.reactivex.rxjava3.disposables.Disposable subscription = (io.reactivex.rxjava3.disposables.Disposable) obj;
                viewModel.isLoading.setValue(Boolean.TRUE);
                return;
            default:
                Throwable th = (Throwable) obj;
                // getMessage may return null, and in that case null is what gets posted.
                viewModel.messageEvent.post(th.getMessage());
                return;
        }
    }
}
