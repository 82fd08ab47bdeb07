/*
 * Passes each Throwable it receives to the view model's handleError. Kind 0 and every other kind
 * make the same call, so kind has no effect.
 */
package app.headlight;

import com.zennolia.projectx.ui.head_light.HeadLightViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class HeadLightThrowableConsumer implements Consumer {
    public final int kind;
    public final HeadLightViewModel viewModel;

    public HeadLightThrowableConsumer(HeadLightViewModel headLightViewModel, int i) {
        this.kind = i;
        this.viewModel = headLightViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // An item that is not a Throwable throws ClassCastException here.
                this.viewModel.handleError((Throwable) obj);
                return;
            default:
                this.viewModel.handleError((Throwable) obj);
                return;
        }
    }
}
