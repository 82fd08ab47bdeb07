/*
 * Behaviour depends on kind. Kind 0 passes a Throwable to the view model's handleError. Any other
 * kind reads the item as a Long, formats it with HeadLightViewModel.DATE_FORMAT and sets the
 * resulting text on errorMessage.
 */
package app.headlight;

import com.zennolia.projectx.ui.head_light.HeadLightViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class HeadLightElapsedTimeConsumer implements Consumer {
    public final int kind;
    public final HeadLightViewModel viewModel;

    public HeadLightElapsedTimeConsumer(HeadLightViewModel headLightViewModel, int i) {
        this.kind = i;
        this.viewModel = headLightViewModel;
    }

    @Override
    public final void accept(Object obj) {
        Long l;
        switch (this.kind) {
            case 0:
                this.viewModel.handleError((Throwable) obj);
                return;
            default:
                HeadLightViewModel headLightViewModel = this.viewModel;
                // For a non-zero kind, an item that is not a Long throws ClassCastException here.
                l = (Long) obj;
                headLightViewModel.errorMessage.setValue(HeadLightViewModel.DATE_FORMAT.format(l));
                return;
        }
    }
}
