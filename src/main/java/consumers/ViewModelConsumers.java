/*
 * Dispatches Rx callbacks of the rock light screens by kind. accept either updates the mode screen
 * from a device row (kind 4) or posts an error message to the edit-preset screen. test posts an
 * error message to the effect or mode screen and reports it as matched.
 */
package consumers;

import com.zennolia.projectx.ui.rock_light.ZalveVioEditPresetViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioEffectViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioModeViewModel;

import app.model.ZalveVioState;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;
import lighting.LightMode;
import relation.KeyRequest;

/**
 * Callbacks of the rock light mode screens. Kind 4: light row for the prism / cycle screen; kind
 * 5: preset lookup failed; kind 6 / 7: the effect / cycle send queue failed (the error is shown
 * and the queue task ends).
 */
public final class ViewModelConsumers implements Consumer, Predicate {
    public final Object viewModel;
    public final int kind;

    public ViewModelConsumers(Object viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 4: {
                ZalveVioModeViewModel vm = (ZalveVioModeViewModel) viewModel;
                ZalveVioState state = ((KeyRequest) obj).getCurrentState();
                // An alternate pattern, when set, wins over the base pattern.
                LightMode mode = state.altPattern != null ? state.altPattern : state.pattern;
                // Only a prism or cycle mode is shown as selected here; the last one is kept so the
                // screen can step from it.
                if (mode.isCycleMode()) {
                    vm.previousMode = mode;
                    vm.mode.setValue(mode);
                }
                return;
            }
            // Every kind other than 4 takes this error path and casts viewModel to the edit-preset
            // view model.
            default: {
                ZalveVioEditPresetViewModel vm = (ZalveVioEditPresetViewModel) viewModel;
                vm.messageEvent.post(((Throwable) obj).getMessage());
                return;
            }
        }
    }

    @Override
    public final boolean test(Object obj) {
        String message = ((Throwable) obj).getMessage();
        // Kind 6 goes to the effect view model; any other kind, 7 included, goes to the mode view
        // model.
        if (kind == 6) {
            ((ZalveVioEffectViewModel) viewModel).messageEvent.post(message);
        } else {
            ((ZalveVioModeViewModel) viewModel).messageEvent.post(message);
        }
        // True for every error, once its message has been posted.
        return true;
    }
}
