/*
 * Handles one stream result in one of two ways chosen by branch: 0 reads the keypad's colorR value
 * as a timeout and publishes the matching option index into initialValue, while any other branch
 * posts the Throwable's message to messageEvent.
 */
package app.menu;

import io.reactivex.rxjava3.functions.Consumer;

import androidx.lifecycle.MutableLiveData;

import app.model.KeyPad;
import com.zennolia.projectx.ui.ghost_box.menu.MenuEngineOffTimeoutViewModel;

public final class MenuDelayConsumer implements Consumer {
    public final int branch;
    public final MenuEngineOffTimeoutViewModel viewModel;

    public MenuDelayConsumer(final MenuEngineOffTimeoutViewModel viewModel, final int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(final Object o) {
        switch (branch) {
            case 0: {
                KeyPad keyPad = (KeyPad) o;
                int timeout = keyPad.colorR;
                MutableLiveData<Integer> timeoutOption = viewModel.initialValue;
                // Map the stored timeout to the index of its option; unknown values select the last one
                int index;
                // Only exact matches pick a specific option; for example 1 gives 0 and 60 gives 2,
                // while 45 or 0 fall through to index 3.
                if (timeout == 1) {
                    index = 0;
                } else if (timeout == 30) {
                    index = 1;
                } else if (timeout == 60) {
                    index = 2;
                } else {
                    index = 3;
                }
                timeoutOption.setValue(index);
                return;
            }
            default:
                viewModel.messageEvent.post(((Throwable) o).getMessage());
                return;
        }
    }
}
