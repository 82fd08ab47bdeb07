package app.menu;

import app.model.KeyPad;
import com.zennolia.projectx.ui.ghost_box.menu.MenuButtonNumberViewModel;
import ya.b_2;

public final class MenuButtonNumberConsumer implements b_2 {
    public final int branch;
    public final MenuButtonNumberViewModel viewModel;

    public MenuButtonNumberConsumer(final MenuButtonNumberViewModel viewModel, final int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
    }

    @Override
    public final void b(final Object o) {
        // branch decides what o holds: 0 expects a KeyPad, any other value expects a Throwable. A
        // mismatched object throws ClassCastException.
        switch (branch) {
            case 0:
                viewModel.buttonNumber.setValue(((KeyPad) o).buttonNumber);
                return;
            default:
                // getMessage may return null, and that null is then posted.
                viewModel.errorMessage.post(((Throwable) o).getMessage());
                return;
        }
    }
}
