package app.headlight;

import com.zennolia.projectx.ui.head_light.HeadLightViewModel;

import ya.b_2;

/**
 * Passes the received Throwable to the view model's handleError. Both kinds do the same, so kind
 * does not change the outcome.
 */
public final class HeadLightFailureConsumer implements b_2 {
    public final int kind;
    public final HeadLightViewModel viewModel;

    public HeadLightFailureConsumer(HeadLightViewModel headLightViewModel, int i) {
        this.kind = i;
        this.viewModel = headLightViewModel;
    }

    @Override
    public final void b(Object obj) {
        switch (this.kind) {
            case 0:
                this.viewModel.handleError((Throwable) obj);
                return;
            default:
                this.viewModel.handleError((Throwable) obj);
                return;
        }
    }
}
