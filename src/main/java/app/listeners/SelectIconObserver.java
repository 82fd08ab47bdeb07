/*
 * Handles two LiveData streams for the icon selection fragment, picked by a case number. Case 0
 * hands icon lists to the fragment's adapter. Any other case watches the device state and, on
 * disconnect, opens a keypad-disconnected dialog.
 */
package app.listeners;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.sensors.ViewScaler;
import app.ui.ScreenSize;
import app.ui.common.ImmersiveDialogBuilder;
import app.ui.listeners.DialogActionClickListener;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioSelectIconFragment;

import java.util.List;

public final class SelectIconObserver implements Observer {
    /**
     * 0 selects the icon-list branch; every other value selects the disconnect branch.
     */
    public final int caseId;
    public final ZalveVioSelectIconFragment fragment;

    public SelectIconObserver(ZalveVioSelectIconFragment zalveVioSelectIconFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = zalveVioSelectIconFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object next) {
        int caseId = this.caseId;
        ZalveVioSelectIconFragment zalveVioSelectIconFragment = this.fragment;
        switch (caseId) {
            case 0:
                List list = (List) next;
                // The fragment's iconAdapter must be set before the first list arrives.
                zalveVioSelectIconFragment.iconAdapter.submitList(list);
                return;
            default:
                // Only STATE_DISCONNECTED opens the dialog; any other state returns without
                // action.
                if (next != DeviceState.STATE_DISCONNECTED) {
                    zalveVioSelectIconFragment.getClass();
                    return;
                }
                Context context = zalveVioSelectIconFragment.requireContext();
                int theme = ImmersiveDialogBuilder.resolveDialogTheme(context, ImmersiveDialogBuilder.resolveDialogTheme(context, 0));
                Context themedContext = new ContextThemeWrapper(context, theme);
                LayoutInflater inflater = (LayoutInflater) themedContext.getSystemService("layout_inflater");
                ScreenSize screenSize = ScreenSize.getInstance(themedContext);
                new ViewScaler(themedContext, screenSize.width, screenSize.height, screenSize.density);
                ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(themedContext);
                // Not cancelable, so the confirm button is the only way out of the dialog.
                builder.setCancelable(false);
                builder.setTitle(R.string.label_keypad_disconnected);
                builder.setMessage(R.string.msg_keypad_disconnected);
                // The button is handled by DialogActionClickListener, given the fragment and case
                // 14.
                builder.setPositiveButton(zalveVioSelectIconFragment.getString(R.string.label_confirm_upper), new DialogActionClickListener(zalveVioSelectIconFragment, 14));
                builder.show();
                return;
        }
    }
}
