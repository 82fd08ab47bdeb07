/*
 * Wraps a ProgramStepViewModel as an RxJava consumer whose kind picks the reaction: kind 0 copies
 * a LightState's two timings into the view model, and any other kind posts a Throwable's message
 * as an event.
 */
package app.ui.support;

import com.zennolia.projectx.ui.ghost_box.add_step.ProgramStepViewModel;

import app.model.LightState;

public final class AddStepProgressConsumer implements io.reactivex.rxjava3.functions.Consumer {

    public final int kind;
    public final ProgramStepViewModel viewModel;

    public AddStepProgressConsumer(ProgramStepViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                LightState lightState = (LightState) obj;
                // Both stored values are one less than their source, so a fadeTime of 5 sets
                // channelLimit to 4.
                viewModel.channelLimit.setValue(lightState.fadeTime - 1);
                viewModel.channelCount.setValue(lightState.holdTime - 1);
                return;
            default:
                viewModel.messageEvent.post(((Throwable) obj).getMessage());
                return;
        }
    }
}
