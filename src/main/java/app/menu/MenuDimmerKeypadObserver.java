/*
 * Reacts to two kinds of observed values, chosen by branch: with 0 it shows the value, cast to
 * String, in a short Snackbar on the fragment's view; with any other branch it watches a device
 * state and raises a dialog only when that state is STATE_DISCONNECTED.
 */
package app.menu;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.ui.common.ImmersiveDialogBuilder;
import app.ui.listeners.DialogActionClickListener;
import com.google.android.material.snackbar.Snackbar;
import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.ghost_box.menu.MenuDimmerForKeypadFragment;

public final class MenuDimmerKeypadObserver implements Observer {
    public final int branch;
    public final MenuDimmerForKeypadFragment fragment;

    public MenuDimmerKeypadObserver(final MenuDimmerForKeypadFragment fragment, final int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        switch (branch) {
            case 0:
                // requireView throws IllegalStateException if the fragment has no view at that
                // moment.
                Snackbar.make(fragment.requireView(), (String) o, Snackbar.LENGTH_SHORT).show();
                return;
            default:
                // Tell the user the keypad was disconnected with a non-cancelable dialog
                if (o == DeviceState.STATE_DISCONNECTED) {
                    Context context = fragment.requireContext();
                    ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(context);
                    builder.setCancelable(false);
                    builder.setTitle(R.string.label_keypad_disconnected);
                    builder.setMessage(R.string.msg_keypad_disconnected);
                    builder.setPositiveButton(fragment.getString(R.string.label_confirm_upper), new DialogActionClickListener(fragment, 7));
                    builder.show();
                }
                return;
        }
    }
}
