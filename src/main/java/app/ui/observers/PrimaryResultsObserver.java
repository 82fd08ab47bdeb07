/*
 * One observer class serves two LiveData streams of the add-device search fragment, and kind
 * chooses the behaviour. Kind 0 feeds each emitted list to stagedAdapter. Any other kind reads
 * each emission as a device state, and on disconnection it opens a blocking dialog whose confirm
 * button is handled by ConfirmActionClickListener with code 0.
 */
package app.ui.observers;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.lifecycle.Observer;

import app.ui.ScreenSize;
import app.ui.common.ImmersiveDialogBuilder;
import app.sensors.ViewScaler;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.add_device.AddDeviceSearchFragment;

import java.util.List;

public final class PrimaryResultsObserver implements Observer {
    // 0: device list updates; any other value: keypad connection state
    public final int kind;
    public final AddDeviceSearchFragment fragment;

    public PrimaryResultsObserver(AddDeviceSearchFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        int localKind = this.kind;
        AddDeviceSearchFragment localFragment = this.fragment;
        // Kind is fixed at construction, so each instance must observe the matching stream. For
        // example, a list arriving under kind 1 only fails the state comparison and is ignored.
        switch (localKind) {
            case 0:
                List list = (List) o;
                localFragment.stagedAdapter.submitList(list);
                return;
            default:
                // This is a reference comparison, so only the STATE_DISCONNECTED constant opens
                // the dialog and every other state passes silently.
                if (o == DeviceState.STATE_DISCONNECTED) {
                    Context context = localFragment.requireContext();
                    androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new ImmersiveDialogBuilder(context);
                    // Because the dialog cannot be cancelled, it closes only through the confirm
                    // button below.
                    dialogBuilder.setCancelable(false);
                    dialogBuilder.setTitle(R.string.label_keypad_disconnected);
                    dialogBuilder.setMessage(R.string.msg_keypad_disconnected);
                    dialogBuilder.setPositiveButton(localFragment.getString(R.string.label_confirm_upper), new ConfirmActionClickListener(localFragment, 0));
                    dialogBuilder.show();
                }
                return;
        }
    }
}
