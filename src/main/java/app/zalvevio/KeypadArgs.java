/*
 * Sends values from a reactive stream to a view model. Kinds 0 and 1 treat the value as a
 * Throwable and pass it to handleError. Any other kind formats the value as a Long with
 * DATE_FORMAT and stores the text in errorMessage.
 */
package app.zalvevio;

import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class KeypadArgs implements Consumer {
    public final int kind;
    public final ZalveVioViewModel viewModel;

    public KeypadArgs(ZalveVioViewModel zalveVioViewModel, int kind) {
        this.kind = kind;
        this.viewModel = zalveVioViewModel;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            default: {
                // The cast needs a Long; any other value type throws ClassCastException here.
                this.viewModel.errorMessage.setValue(ZalveVioViewModel.DATE_FORMAT.format((Long) object));
                return;
            }
            case 1: {
                this.viewModel.handleError((Throwable) object);
                return;
            }
            // Kind 0 leaves the switch and reaches the same handleError call as kind 1.
            case 0:
        }
        this.viewModel.handleError((Throwable) object);
    }
}
