/*
 * Handles the confirming click of a key deletion dialog. The captured kind picks which fragment's
 * view model gets the captured key, and the dialog closes afterwards. The key and dialog are bound
 * when the dialog is built, so the click acts on that key even if the list has changed since.
 */
package app.action;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zennolia.projectx.ui.ghost_box.GhostBoxFragment;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel2;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadFragment;

import app.model.LightState;

/**
 * Click lambda group (kind, fragment, key, dialog): the DELETE button of the "delete this key?"
 * check dialog (GhostBoxChangeObserver / KeypadLayoutObserver, shown on deleteCheckEvent). Kind 1
 * the ghost box screen (GhostBoxViewModel.removeKey), kind 2 the virtual keypad
 * (GhostBoxViewModel2.sendDeviceCommand, the key's delete command); then the dialog closes.
 */
public final class KeyDeleteClickListener implements View.OnClickListener {
    public final int kind;
    public final Object fragment;
    public final LightState key;
    public final AlertDialog dialog;

    public KeyDeleteClickListener(int kind, Object fragment, LightState key, AlertDialog dialog) {
        this.kind = kind;
        this.fragment = fragment;
        this.key = key;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only kind 1 casts to GhostBoxFragment. Every other kind takes the VirtualKeypadFragment
        // cast, so fragment must match its kind or the cast throws ClassCastException.
        switch (kind) {
            case 1:
                ((GhostBoxFragment) fragment).getViewModel().removeKey(key);
                break;
            default:
                ((VirtualKeypadFragment) fragment).getViewModel().sendDeviceCommand(key);
        }
        // Dismissal comes after the view model call in both branches, so if that call throws, the
        // dialog stays open.
        dialog.dismiss();
    }
}
