/*
 * RxJava error consumer that posts the failure's message to the child device view model's
 * errorMessage; both kinds do the same thing.
 */
package app.action;

import com.zennolia.projectx.ui.ghost_box.ChildDeviceViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorMessageConsumer implements Consumer {
    public final int kind;
    public final ChildDeviceViewModel viewModel;

    public ErrorMessageConsumer(ChildDeviceViewModel viewModel, int ordinal) {
        this.kind = ordinal;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0: {
                // The cast requires a Throwable, so any other value fails with ClassCastException.
                // A Throwable without a message posts null.
                Throwable throwable = (Throwable)object;
                this.viewModel.errorMessage.post(throwable.getMessage());
                return;
            }
            default: {
                Throwable throwable = (Throwable)object;
                this.viewModel.errorMessage.post(throwable.getMessage());
            }
        }
    }
}
