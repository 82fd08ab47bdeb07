/*
 * Pushes updates into an IconStepViewModel when used as an RxJava Consumer. Variant 0 ignores the
 * emitted item and switches the model into edit mode; any other variant copies fields of an
 * emitted LightState into the model's holders.
 */
package app.ui.support;

import io.reactivex.rxjava3.functions.Consumer;
import com.zennolia.projectx.ui.ghost_box.add_step.IconStepViewModel;
import app.model.LightState;

public final class StepStateConsumer implements Consumer {
    // Selects which update accept() performs.
    public final int variant;
    public final IconStepViewModel viewModel;

    public StepStateConsumer(IconStepViewModel iconStepViewModel, int variant) {
        this.variant = variant;
        this.viewModel = iconStepViewModel;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                this.viewModel.isEditMode.setValue(Boolean.TRUE);
                return;
            default:
                LightState lightState = (LightState) obj;
                this.viewModel.hasIcon.setValue(lightState.icon.toggleable);
                // Each disabled flag is inverted, so mode1Disabled false sets showProgress true.
                this.viewModel.showProgress.setValue(Boolean.valueOf(!lightState.mode1Disabled));
                this.viewModel.isLit.setValue(Boolean.valueOf(!lightState.mode2Disabled));
                this.viewModel.isPowered.setValue(Boolean.valueOf(!lightState.mode3Disabled));
                // The three counts are shifted down by one, so a speed2 of 3 sets selectedIndex 2.
                this.viewModel.selectedIndex.setValue(Integer.valueOf(lightState.speed2 - 1));
                this.viewModel.maxRows.setValue(Integer.valueOf(lightState.speed3 - 1));
                this.viewModel.columnCount.setValue(Integer.valueOf(lightState.brightness3 - 1));
                return;
        }
    }
}
