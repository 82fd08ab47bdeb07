/*
 * Handles one stream result by branch: 0 reads the keypad's maxBrightness as a delay and publishes
 * an option index into initialValue; any other branch posts the Throwable's message to
 * messageEvent.
 */
package app.menu;

import io.reactivex.rxjava3.functions.Consumer;

import app.model.KeyPad;
import com.zennolia.projectx.ui.ghost_box.menu.MenuDimmerForKeypadViewModel;

public final class MenuTimeoutConsumer implements Consumer {
    public final int branch;
    public final MenuDimmerForKeypadViewModel viewModel;

    public MenuTimeoutConsumer(final MenuDimmerForKeypadViewModel viewModel, final int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(final Object o) {
        switch (branch) {
            case 0: {
                KeyPad keyPad = (KeyPad) o;
                int delay = keyPad.maxBrightness;
                // Map the stored delay to the index of its option
                viewModel.initialValue.setValue(delay >= 0 && delay < 60 ? 0 : delay >= 60 && delay < 180 ? 1 : 2);
                return;
            }
            default:
                viewModel.messageEvent.post(((Throwable) o).getMessage());
                return;
        }
    }
}
