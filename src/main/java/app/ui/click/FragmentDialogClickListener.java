/*
 * Handles a dialog's confirm button for a fragment. It asks the fragment's view model to send its
 * channel command and then closes the dialog.
 */
package app.ui.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zennolia.projectx.ui.ghost_box.GhostBoxChannelViewModel;
import com.zennolia.projectx.ui.ghost_box.SelectChannelFragment;

/**
 * Click lambda group (kind, fragment, dialog) for a dialog's confirm button. Kind 3: the
 * select-channel screen's "replace the paired device?" dialog (app.ui.click2.ClickDispatcher
 * case 2) — OK sends the channel command, then closes the dialog (Cancel only closes it).
 */
public final class FragmentDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object fragment;
    public final AlertDialog dialog;

    public FragmentDialogClickListener(int kind, Object fragment, AlertDialog dialog) {
        this.kind = kind;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // kind is not consulted, so every instance takes this branch. fragment must be a
            // SelectChannelFragment or the cast throws.
            default: {
                SelectChannelFragment selectChannelFragment = (SelectChannelFragment) fragment;
                selectChannelFragment.getViewModel().sendChannelCommand();
                // The dialog is dismissed only after the command call returns; if that call
                // throws, the dialog stays open.
                dialog.dismiss();
                return;
            }
        }
    }
}
