/*
 * An RxJava error consumer that posts each Throwable's message to ZalveVioViewModel2.messageEvent.
 * Both branches of the variant switch do the same thing, so the variant never changes the outcome.
 * A Throwable without a message posts null.
 */
package app.zalvevio;

import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel2;

import io.reactivex.rxjava3.functions.Consumer;

public final class ZalveVioErrorDisplay implements Consumer<Throwable> {
    // Selects which of the shared callbacks this instance runs.
    public final int variant;
    public final ZalveVioViewModel2 viewModel;

    public ZalveVioErrorDisplay(ZalveVioViewModel2 viewModel, int variant)
    {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Throwable it){
        switch (variant) {
            case 0:
                viewModel.messageEvent.post(it.getMessage());
                return;
            default:
                viewModel.messageEvent.post(it.getMessage());
                return;
        }
    }

}
