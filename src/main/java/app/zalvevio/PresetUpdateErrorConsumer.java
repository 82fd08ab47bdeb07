/*
 * Posts a failed preset operation's message on one of two view models, chosen by kind.
 */
package app.zalvevio;

import com.zennolia.projectx.ui.rock_light.ZalveVioEditPresetViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioSelectPresetViewModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error lambdas of the preset screens (app.action.ViewClickDispatcher): the failure's message goes
 * to the screen's messageEvent. Kind 1: renaming a preset failed (ZalveVioEditPresetViewModel);
 * kind 0: applying a preset failed (ZalveVioSelectPresetViewModel).
 */
public final class PresetUpdateErrorConsumer implements Consumer {
    public final Object viewModel;
    public final int kind;

    public PresetUpdateErrorConsumer(Object viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void accept(Object t) {
        // getMessage returns null for an exception that has no message, and that null is posted as
        // it is.
        String message = ((Throwable) t).getMessage();
        // Kind 0 means the select-preset view model, and every other value is treated as the
        // edit-preset one. viewModel must match that class or the cast throws.
        if (kind == 0) {
            ((ZalveVioSelectPresetViewModel) viewModel).messageEvent.post(message);
        } else {
            ((ZalveVioEditPresetViewModel) viewModel).messageEvent.post(message);
        }
    }
}
