/*
 * Handles one stream result in one of two ways chosen by branch: with 0 it casts the item to
 * KeyPad and publishes its layout into keyPadLayout; with any other value it treats the item as a
 * Throwable and posts its message.
 */
package app.menu;

import io.reactivex.rxjava3.functions.Consumer;

import app.model.KeyPad;
import com.zennolia.projectx.ui.ghost_box.menu.MenuButtonNumberViewModel;

public final class MenuButtonNumberConsumer implements Consumer {
    public final int branch;
    public final MenuButtonNumberViewModel viewModel;

    public MenuButtonNumberConsumer(final MenuButtonNumberViewModel viewModel, final int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(final Object o) {
        switch (branch) {
            case 0:
                viewModel.keyPadLayout.setValue(((KeyPad) o).layout);
                return;
            default:
                viewModel.messageEvent.post(((Throwable) o).getMessage());
                return;
        }
    }
}
