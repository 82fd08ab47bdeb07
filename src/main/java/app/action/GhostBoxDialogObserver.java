/*
 * Handles LiveData emissions for a GhostBoxFragment in one of two ways, chosen by the
 * constructor's kind. Kind 0 takes a Boolean and switches the app bar's up indicator between a
 * close icon and resource 0. Any other kind takes a DeviceState and maps three of its ordinals to
 * actions: dismissing the fragment's bluetoothDialog, asking whether to continue with an empty
 * password, or warning either about a password error or about a share being turned off, depending
 * on the view model's autoReconnect flag. All other states do nothing.
 */
package app.action;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.ghost_box.GhostBoxFragment;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel;

import app.ui.common.ImmersiveDialogBuilder;
import app.ui.observers.DialogDismissClickListener;

public final class GhostBoxDialogObserver implements Observer {

    // 0: app bar close icon, otherwise: device state dialogs
    public final int kind;
    /**
     * Every branch reaches the inflater, the context and the view model through this fragment, so
     * it must be attached whenever the observer fires.
     */
    public final GhostBoxFragment fragment;

    public GhostBoxDialogObserver(GhostBoxFragment ghostBoxFragment, int i) {
        this.kind = i;
        this.fragment = ghostBoxFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // A null Boolean would throw NullPointerException when unboxed.
                Boolean bool = (Boolean) obj;
                this.fragment.getActionBarHelper().setHomeAsUpIndicator(bool.booleanValue() ? R.drawable.appbar_img_close : 0);
                return;
            default:
                DeviceState deviceState = (DeviceState) obj;
                GhostBoxFragment ghostBoxFragment = this.fragment;
                // A null DeviceState throws here; ordinals other than 4, 5 and 6 fall through to
                // the return with no effect.
                int ordinal = deviceState.ordinal();
                if (ordinal != 4) {
                    if (ordinal != 5) {
                        if (ordinal == 6) {
                            androidx.appcompat.app.AlertDialog dialog;
                            // Boolean.TRUE.equals treats an unset (null) autoReconnect as false,
                            // so the notice dialog is chosen in that case.
                            if (Boolean.TRUE.equals(ghostBoxFragment.getViewModel().autoReconnect.getValue())) {
                                View inflate = ghostBoxFragment.getLayoutInflater().inflate(R.layout.dialog_custom_2_button, null);
                                ImmersiveDialogBuilder immersiveDialogBuilder = new ImmersiveDialogBuilder(ghostBoxFragment.requireContext());
                                immersiveDialogBuilder.setView(inflate);
                                // not cancelable
                                immersiveDialogBuilder.setCancelable(false);
                                // Uses create rather than show, so the buttons are wired before
                                // the dialog appears at the end of this branch.
                                dialog = immersiveDialogBuilder.create();
                                TextView textView = (TextView) inflate.findViewById(R.id.txt_title);
                                // 0 is View.VISIBLE.
                                textView.setVisibility(0);
                                textView.setText(R.string.label_password_error_upper);
                                ((TextView) inflate.findViewById(R.id.txt_content)).setText(R.string.msg_delete_device_remind);
                                Button button = (Button) inflate.findViewById(R.id.btn_left);
                                button.setText(ghostBoxFragment.getString(R.string.label_delete_upper));
                                // The delete button runs action 9 of FragmentActionListener, while
                                // the wait button gets a separate DialogDismissClickListener.
                                button.setOnClickListener(new FragmentActionListener(9, ghostBoxFragment, dialog));
                                Button button2 = (Button) inflate.findViewById(R.id.btn_right);
                                button2.setText(R.string.label_wait_upper);
                                button2.setOnClickListener(new DialogDismissClickListener(dialog, 1));
                            } else {
                                View inflate2 = ghostBoxFragment.getLayoutInflater().inflate(R.layout.dialog_notice, null);
                                ImmersiveDialogBuilder immersiveDialogBuilder2 = new ImmersiveDialogBuilder(ghostBoxFragment.requireContext());
                                immersiveDialogBuilder2.setView(inflate2);
                                // not cancelable
                                immersiveDialogBuilder2.setCancelable(false);
                                dialog = immersiveDialogBuilder2.create();
                                TextView textView3 = (TextView) inflate2.findViewById(R.id.txt_message);
                                ((ImageView) inflate2.findViewById(R.id.img_close)).setOnClickListener(new DismissClickListener(dialog, 0));
                                textView3.setText(ghostBoxFragment.getString(R.string.msg_owner_turn_off_share_device));
                            }
                            // Shows whichever of the two dialogs was built above.
                            dialog.show();
                        }
                    } else {
                        View inflate3 = ghostBoxFragment.getLayoutInflater().inflate(R.layout.dialog_custom_2_button, null);
                        ImmersiveDialogBuilder immersiveDialogBuilder3 = new ImmersiveDialogBuilder(ghostBoxFragment.requireContext());
                        immersiveDialogBuilder3.setView(inflate3);
                        // not cancelable
                        immersiveDialogBuilder3.setCancelable(false);
                        // Kept only in this local variable, not in a fragment field, so a later
                        // state cannot dismiss it the way ordinal 4 dismisses bluetoothDialog.
                        androidx.appcompat.app.AlertDialog emptyPasswordDialog = immersiveDialogBuilder3.create();
                        TextView textView4 = (TextView) inflate3.findViewById(R.id.txt_title);
                        textView4.setVisibility(0);
                        textView4.setText(R.string.label_password_is_empty_upper);
                        ((TextView) inflate3.findViewById(R.id.txt_content)).setText(R.string.msg_continue_using_remind);
                        Button button3 = (Button) inflate3.findViewById(R.id.btn_left);
                        button3.setText(ghostBoxFragment.getString(R.string.label_no_upper));
                        button3.setOnClickListener(new DismissClickListener(emptyPasswordDialog, 0));
                        Button button4 = (Button) inflate3.findViewById(R.id.btn_right);
                        button4.setText(ghostBoxFragment.getString(R.string.label_yes_upper));
                        // The yes button passes action 0 to FragmentActionListener; the no button
                        // only gets a DismissClickListener.
                        button4.setOnClickListener(new FragmentActionListener(0, ghostBoxFragment, emptyPasswordDialog));
                        emptyPasswordDialog.show();
                    }
                } else {
                    // Ordinal 4 closes the synchronization dialog the fragment stored, if one is
                    // showing; a null or already hidden dialog is left alone.
                    Dialog shownDialog = ghostBoxFragment.bluetoothDialog;
                    if (shownDialog != null && shownDialog.isShowing()) {
                        ghostBoxFragment.bluetoothDialog.dismiss();
                    }
                }
                return;
        }
    }
}
