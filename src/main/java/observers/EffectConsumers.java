/*
 * Keeps the scan effect screen in step with the light. Each request's current state is read, and
 * when the running mode is a scan effect it becomes both the previous mode and the shown mode.
 */
package observers;

import com.zennolia.projectx.ui.rock_light.ZalveVioEffectViewModel;

import app.model.ZalveVioState;
import io.reactivex.rxjava3.functions.Consumer;
import lighting.LightMode;
import relation.KeyRequest;

/**
 * Kind 4: light row for the scan effect screen; an effect mode running on the light is shown as
 * selected.
 */
public final class EffectConsumers implements Consumer {
    public final ZalveVioEffectViewModel viewModel;
    public final int kind;

    public EffectConsumers(ZalveVioEffectViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        ZalveVioState state = ((KeyRequest) obj).getCurrentState();
        // A pending altPattern wins over the stored pattern, as ModeMapper does.
        LightMode mode = state.altPattern != null ? state.altPattern : state.pattern;
        // Non-scan modes leave the screen's selection unchanged rather than clearing it.
        if (mode.isEffectMode()) {
            viewModel.previousMode = mode;
            viewModel.mode.setValue(mode);
        }
    }
}
