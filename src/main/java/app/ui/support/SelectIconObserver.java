/*
 * A LiveData observer for SelectIconFragment whose kind picks the reaction. Kind 0 hands each
 * emitted list to the fragment's icon adapter. Any other kind watches device state and shows a
 * dialog on disconnection.
 */
package app.ui.support;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.lifecycle.Observer;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.ghost_box.add_step.SelectIconFragment;

import java.util.List;

import app.ui.common.ImmersiveDialogBuilder;
import app.ui.listeners.ConfirmDialogClickListener;

public final class SelectIconObserver implements Observer {

    public final int kind;
    public final SelectIconFragment fragment;

    public SelectIconObserver(SelectIconFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                fragment.iconAdapter.submitList((List) obj);
                return;
            default:
                SelectIconFragment selectIconFragment = fragment;
                // Compared by reference, so only the STATE_DISCONNECTED constant triggers the
                // dialog and every other state is ignored.
                if (obj == DeviceState.STATE_DISCONNECTED) {
                    Context context = selectIconFragment.requireContext();
                    androidx.appcompat.app.AlertDialog.Builder builder = new ImmersiveDialogBuilder(context);
                    // The dialog is not cancelable, so back presses and outside taps leave it
                    // open. The only way out is the confirm button, handled by
                    // ConfirmDialogClickListener with kind 3.
                    builder.setCancelable(false);
                    builder.setTitle(R.string.label_keypad_disconnected);
                    builder.setMessage(R.string.msg_keypad_disconnected);
                    builder.setPositiveButton(selectIconFragment.getString(R.string.label_confirm_upper), new ConfirmDialogClickListener(selectIconFragment, 3));
                    builder.show();
                }
                return;
        }
    }
}
