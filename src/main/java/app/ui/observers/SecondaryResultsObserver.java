/*
 * This observer mirrors the primary one for the nearby-device stream, with kind again choosing the
 * behaviour. Kind 0 submits each emitted list to nearbyAdapter. Any other kind treats emissions as
 * device state and, on disconnection, shows a non-cancelable dialog whose confirm button is
 * handled by DialogActionClickListener with code 1.
 */
package app.ui.observers;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.lifecycle.Observer;

import app.ui.ScreenSize;
import app.ui.common.ImmersiveDialogBuilder;
import app.sensors.ViewScaler;
import app.ui.listeners.DialogActionClickListener;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.add_device.AddDeviceSearchFragment;

import java.util.List;

public final class SecondaryResultsObserver implements Observer {
    // 0: device list updates; any other value: keypad connection state
    public final int kind;
    public final AddDeviceSearchFragment fragment;

    public SecondaryResultsObserver(AddDeviceSearchFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        int localKind = this.kind;
        AddDeviceSearchFragment localFragment = this.fragment;
        // Kind is set once in the constructor. An instance built with a nonzero kind but attached
        // to a list stream only compares lists against a state and does nothing.
        switch (localKind) {
            case 0:
                List list = (List) o;
                localFragment.nearbyAdapter.submitList(list);
                return;
            default:
                // The identity check against the enum constant means only disconnection reacts;
                // connected or intermediate states leave the screen unchanged.
                if (o == DeviceState.STATE_DISCONNECTED) {
                    Context context = localFragment.requireContext();
                    androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new ImmersiveDialogBuilder(context);
                    // Without a cancel path, the user has to press confirm, which routes the
                    // choice through the listener with code 1.
                    dialogBuilder.setCancelable(false);
                    dialogBuilder.setTitle(R.string.label_keypad_disconnected);
                    dialogBuilder.setMessage(R.string.msg_keypad_disconnected);
                    dialogBuilder.setPositiveButton(localFragment.getString(R.string.label_confirm_upper), new DialogActionClickListener(localFragment, 1));
                    dialogBuilder.show();
                }
                return;
        }
    }
}
