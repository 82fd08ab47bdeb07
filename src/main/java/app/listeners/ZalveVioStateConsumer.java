/*
 * Copies a light state read from the device into the rock light edit view model, or reports a
 * failure, depending on caseId. Case 0 writes the three function flags and, for each matching
 * ColorSettings entry, its effect, brightness, level, color and mode. Any other case posts the
 * Throwable's message through messageEvent.
 */
package app.listeners;

import androidx.lifecycle.LiveData;

import io.reactivex.rxjava3.functions.Consumer;
import app.model.LightState;

import com.zennolia.projectx.model.ZalveVioColorMode;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioEditViewModel;

import java.util.List;
import java.util.Objects;

public final class ZalveVioStateConsumer implements Consumer {
    public final int caseId;
    public final ZalveVioEditViewModel target;

    public ZalveVioStateConsumer(ZalveVioEditViewModel target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        int caseId = this.caseId;
        ZalveVioEditViewModel viewModel = this.target;
        switch (caseId) {
            case 0:
                LightState lightState = (LightState) obj;
                LiveData colorItems = viewModel.colorItems;
                List items0 = (List) colorItems.getValue();
                // colorItems must hold a non-null list with at least three entries, or this
                // throws. Slot 0 takes the unsuffixed fields, slot 1 those ending in 2, and slot 2
                // those ending in 3. The exceptions are brightness and level, which come from
                // brightness1/speed1, brightness2/speed2 and brightness3/speed3.
                Objects.requireNonNull(items0);
                ZalveVioEditViewModel.ColorSettings colorSettings0 = (ZalveVioEditViewModel.ColorSettings) items0.get(0);
                List items1 = (List) colorItems.getValue();
                Objects.requireNonNull(items1);
                ZalveVioEditViewModel.ColorSettings colorSettings1 = (ZalveVioEditViewModel.ColorSettings) items1.get(1);
                List items2 = (List) colorItems.getValue();
                Objects.requireNonNull(items2);
                ZalveVioEditViewModel.ColorSettings colorSettings2 = (ZalveVioEditViewModel.ColorSettings) items2.get(2);
                // Each enabled flag is the inverse of the matching disabled flag.
                viewModel.isWhiteEnabled.setValue(Boolean.valueOf(!lightState.mode1Disabled));
                colorSettings0.effect.setValue(lightState.pattern);
                // Brightness and level are stored one lower than the device value. For example,
                // brightness1 1 becomes 0 and speed1 5 becomes 4.
                colorSettings0.brightness.setValue(Integer.valueOf(lightState.brightness1 - 1));
                // Same one-lower shift as brightness, with no range check, so a speed1 of 0 is
                // stored as -1.
                colorSettings0.level.setValue(Integer.valueOf(lightState.speed1 - 1));
                colorSettings0.color.setValue(lightState.color);
                // White outranks amber, and color is the fallback: whiteMode1 and amberMode1 both
                // true give WHITE_MODE, both false give COLOR_MODE.
                if (lightState.whiteMode1) {
                    colorSettings0.mode.setValue(ZalveVioColorMode.WHITE_MODE);
                } else if (lightState.amberMode1) {
                    colorSettings0.mode.setValue(ZalveVioColorMode.AMBER_MODE);
                } else {
                    colorSettings0.mode.setValue(ZalveVioColorMode.COLOR_MODE);
                }
                // Slot 1 repeats the slot 0 steps with the fields ending in 2, after the amber
                // flag is set.
                viewModel.isAmberEnabled.setValue(Boolean.valueOf(true ^ lightState.mode2Disabled));
                colorSettings1.effect.setValue(lightState.pattern2);
                colorSettings1.brightness.setValue(Integer.valueOf(lightState.brightness2 - 1));
                colorSettings1.level.setValue(Integer.valueOf(lightState.speed2 - 1));
                colorSettings1.color.setValue(lightState.color2);
                if (lightState.whiteMode2) {
                    colorSettings1.mode.setValue(ZalveVioColorMode.WHITE_MODE);
                } else if (lightState.amberMode2) {
                    colorSettings1.mode.setValue(ZalveVioColorMode.AMBER_MODE);
                } else {
                    colorSettings1.mode.setValue(ZalveVioColorMode.COLOR_MODE);
                }
                // Slot 2 repeats them with the fields ending in 3, after the color flag is set.
                viewModel.isColorEnabled.setValue(Boolean.valueOf(true ^ lightState.mode3Disabled));
                colorSettings2.effect.setValue(lightState.pattern3);
                colorSettings2.brightness.setValue(Integer.valueOf(lightState.brightness3 - 1));
                colorSettings2.level.setValue(Integer.valueOf(lightState.speed3 - 1));
                colorSettings2.color.setValue(lightState.color3);
                if (lightState.whiteMode3) {
                    colorSettings2.mode.setValue(ZalveVioColorMode.WHITE_MODE);
                    return;
                } else if (lightState.amberMode3) {
                    colorSettings2.mode.setValue(ZalveVioColorMode.AMBER_MODE);
                    return;
                } else {
                    colorSettings2.mode.setValue(ZalveVioColorMode.COLOR_MODE);
                    return;
                }
            // Error path of the same subscription: only the message reaches the screen, and a null
            // message is posted as null.
            default:
                viewModel.messageEvent.post(((Throwable) obj).getMessage());
                return;
        }
    }
}
