/*
 * Rx Consumer that turns an error into a user message. accept casts its argument to Throwable and
 * posts getMessage() to the play view model's messageEvent. The view model and a kind number are
 * fixed at construction, and kind selects the switch branch.
 */
package app.zalvevio;

import com.zennolia.projectx.ui.rock_light.ZalveVioPlayViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class ZalveVioErrorConsumer implements Consumer {

    public final int kind;
    public final ZalveVioPlayViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Throwable.getMessage() may be null, in which case null is what gets posted.
                this.viewModel.messageEvent.post(((Throwable) obj).getMessage());
                break;
            default:
                this.viewModel.messageEvent.post(((Throwable) obj).getMessage());
                break;
        }
    }

    public ZalveVioErrorConsumer(ZalveVioPlayViewModel zalveVioPlayViewModel, int i) {
        this.kind = i;
        this.viewModel = zalveVioPlayViewModel;
    }
}
