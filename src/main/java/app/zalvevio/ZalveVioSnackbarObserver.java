/*
 * A LiveData observer for ZalveVioFragment with three roles picked by variant. Variant 0 asks the
 * fragment to show its need-connect dialog. Variant 1 shows the posted String in a short Snackbar
 * on the fragment's view. Any other variant shows a one-button dialog with the
 * msg_camera_is_preparing text. Variant 0 and the default branch ignore the value.
 */
package app.zalvevio;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.rock_light.ZalveVioFragment;

import app.action.DismissDialogClickListener;
import app.ui.common.ImmersiveDialogBuilder;

public final class ZalveVioSnackbarObserver implements Observer {
    // Selects which of the shared callbacks this instance runs.
    public final int variant;
    public final ZalveVioFragment fragment;

    public ZalveVioSnackbarObserver(ZalveVioFragment fragment, int variant){
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (variant) {
            case 0:
                {
                    this.fragment.showNeedConnectDialog();
                    return;
                }
            case 1:
                {
                    String message = (String) o;
                    // requireView throws IllegalStateException when the fragment's view is not
                    // created, so this branch needs the view to exist when a message arrives.
                    Snackbar.make(this.fragment.requireView(), message, Snackbar.LENGTH_SHORT).show();
                    return;
                }
            default:
                {
                    View view = this.fragment.getLayoutInflater().inflate(R.layout.dialog_custom_1_button, null);
                    ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(this.fragment.requireContext());
                    builder.setView(view);
                    // Back presses and outside taps do not close this dialog; the OK button, given
                    // the dialog through DialogDismissClickListener, is the control it offers.
                    builder.setCancelable(false);
                    // The dialog is built before the button is wired so that the listener can be
                    // handed the dialog instance.
                    AlertDialog dialog = builder.create();
                    ((TextView) view.findViewById(R.id.txt_content)).setText(R.string.msg_camera_is_preparing);
                    Button button = (Button) view.findViewById(R.id.btn_mid);
                    button.setText(this.fragment.getString(R.string.label_ok_upper));
                    button.setOnClickListener(new DismissDialogClickListener(dialog, 6));
                    dialog.show();
                    return;
                }
        }
    }
}
