/*
 * Reports a failure through the view model, with the path chosen by kind. Kinds 0 to 3 all pass
 * the Throwable to handleError. Any other kind posts only the Throwable's message to messageEvent.
 */
package app.headlight;

import com.zennolia.projectx.ui.head_light.HeadLightViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class HeadLightErrorLogger implements Consumer {
    public final int kind;
    public final HeadLightViewModel viewModel;

    public HeadLightErrorLogger(HeadLightViewModel headLightViewModel, int i) {
        this.kind = i;
        this.viewModel = headLightViewModel;
    }

    @Override
    public final void accept(Object obj) {
        Throwable error;
        // Kinds 0 to 3 differ only in which case label matches, and each makes the same call, so
        // editing one branch leaves the others unchanged.
        switch (this.kind) {
            case 0:
                HeadLightViewModel headLightViewModel = this.viewModel;
                error = (Throwable) obj;
                headLightViewModel.handleError(error);
                return;
            case 1:
                HeadLightViewModel headLightViewModel2 = this.viewModel;
                error = (Throwable) obj;
                headLightViewModel2.handleError(error);
                return;
            case 2:
                HeadLightViewModel headLightViewModel3 = this.viewModel;
                error = (Throwable) obj;
                headLightViewModel3.handleError(error);
                return;
            case 3:
                HeadLightViewModel headLightViewModel4 = this.viewModel;
                error = (Throwable) obj;
                headLightViewModel4.handleError(error);
                return;
            default:
                // getMessage can return null, and that null is posted as is.
                error = (Throwable) obj;
                this.viewModel.messageEvent.post(error.getMessage());
                return;
        }
    }
}
