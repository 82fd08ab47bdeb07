/*
 * A consumer that copies a stored key's light state back into the two seek-bar values of the
 * low-voltage step.
 */
package functions;

import com.zennolia.projectx.ui.ghost_box.add_step.ChannelStepViewModel;

import app.model.LightState;

/**
 * Lambda group of the low-voltage step. Kind 20: a stored key (LightState) fills the two seek bars,
 * inverting what the save sends through ChildUpdateTask (green = level + 100, blue = (timeout + 2) * 6).
 */
public final class UiVirtualFunction implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final Object target;

    public UiVirtualFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        ChannelStepViewModel viewModel = (ChannelStepViewModel) target;
        LightState state = (LightState) obj;
        // Example: green 112 gives a limit of 12.
        viewModel.channelLimit.setValue(state.green - 100);
        // Integer division: blue 30 gives 3, and blue 32 also gives 3, since the remainder is
        // dropped.
        viewModel.channelCount.setValue(state.blue / 6 - 2);
    }
}
