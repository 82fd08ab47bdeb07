/*
 * An RxJava consumer for a ChannelStepViewModel whose kind picks the reaction: kind 0 marks
 * loading, and any other kind posts the Throwable's message as an event.
 */
package app.ui.support;

import com.zennolia.projectx.ui.ghost_box.add_step.ChannelStepViewModel;

public final class AddStepStateConsumer implements io.reactivex.rxjava3.functions.Consumer {

    public final int kind;
    public final ChannelStepViewModel viewModel;

    public AddStepStateConsumer(ChannelStepViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        Object obj2;
        switch (kind) {
            case 0:
                obj2 = Boolean.TRUE;
                // Kind 0 ignores the emitted item and only sets isLoading to true.
                viewModel.isLoading.setValue((Boolean) obj2);
                return;
            default:
                viewModel.messageEvent.post(((Throwable) obj).getMessage());
                return;
        }
    }
}
