/*
 * Checks the six keypad digits typed into the fragment against the selected device's address
 * bytes. On a match it asks the fragment's view model to connect and closes the dialog. On any
 * mismatch it shows the error text.
 */
package app.devicesetup;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zennolia.projectx.ui.home.BroadcastListAdapter;
import com.zennolia.projectx.ui.home.SelectKeypadFragment;

import java.util.Arrays;

public final class KeypadClickListener implements View.OnClickListener {
    public final BroadcastListAdapter.BroadcastItem device;
    public final AlertDialog dialog;
    public final TextView errorText;
    public final SelectKeypadFragment fragment;

    public KeypadClickListener(SelectKeypadFragment fragment, BroadcastListAdapter.BroadcastItem device, AlertDialog dialog, TextView errorText) {
        this.fragment = fragment;
        this.device = device;
        this.dialog = dialog;
        this.errorText = errorText;
    }

    @Override
    public void onClick(View v) {
        // The digits are joined in order and turned into bytes with the platform default charset.
        // Six empty fields give an empty array, which goes straight to the error.
        byte[] passwordBytes = (fragment.digit1.getText().toString() + fragment.digit2.getText() + fragment.digit3.getText() + fragment.digit4.getText() + fragment.digit5.getText() + fragment.digit6.getText()).getBytes();

        if (passwordBytes.length != 0) {
            // The stored code has the high bit of its first byte set.
            passwordBytes[0] |= 1 << 7;

            // The arrays are compared through their string forms, so the length and every byte
            // must match. Typing 123456 gives [-79, 50, 51, 52, 53, 54], since 49 | 128 is 177,
            // which is -79 as a signed byte.
            if (Arrays.toString(device.address).equals(Arrays.toString(passwordBytes))) {
                fragment.getViewModel().connect(device, device.address);
                dialog.dismiss();
                return;
            }
        }

        errorText.setVisibility(View.VISIBLE);
    }
}
