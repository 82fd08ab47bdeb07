/*
 * Observes two kinds of LiveData for ZalveVioFragment, and the mode fixed at construction picks
 * the behaviour. Mode 0 takes a Boolean and swaps the action bar up indicator. Any other mode
 * takes a DeviceState and, for two of its ordinals, builds a non-cancelable dialog from a layout,
 * wires its buttons to listeners that hold that dialog, and shows it. Other states do nothing. The
 * fragment must be attached, since requireContext and getLayoutInflater are called each time a
 * dialog is built.
 */
package app.zalvevio;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.action.DismissClickListener;
import app.action.DismissDialogClickListener;
import app.action.FragmentActionListener;
import app.ui.common.ImmersiveDialogBuilder;
import dialogs.DialogPositiveListener;
import app.ui.observers.DialogDismissClickListener;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.rock_light.ZalveVioFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel2;

public final class ZalveVioDialogObserver2
    implements Observer
{

    /**
     * mode selects the onChanged branch for the object's whole life, so one instance serves one
     * kind of LiveData.
     */
    public ZalveVioDialogObserver2(ZalveVioFragment rocklightfragment, int i)
    {
        mode = i;
        fragment = rocklightfragment;
    }

    @Override
    public void onChanged(Object obj)
    {
        switch(mode)
        {
        case 0:
        {
            Boolean flag = (Boolean)obj;
            // true shows the close icon. false passes 0, which restores the default up icon.
            fragment.getActionBarHelper().setHomeAsUpIndicator(flag.booleanValue() ? R.drawable.appbar_img_close : 0);
            return;
        }
        default:
        {
            DeviceState devicestate = (DeviceState)obj;
            // The branch keys on ordinal, so reordering the DeviceState constants would change
            // which dialog appears.
            int ordinal = devicestate.ordinal();
            if(ordinal != 5)
            {
                if(ordinal == 6)
                {
                    AlertDialog dialog;
                    // Boolean.TRUE.equals treats a null value of bound as false, so an unset value
                    // leads to the notice dialog.
                    if(Boolean.TRUE.equals(fragment.getViewModel().bound.getValue()))
                    {
                        View view = fragment.getLayoutInflater().inflate(R.layout.dialog_custom_2_button, null);
                        ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(fragment.requireContext());
                        builder.setView(view);
                        // With setCancelable(false), back press and outside taps do not close the
                        // dialog; only the button or icon listeners attached below can act on it.
                        builder.setCancelable(false);
                        // The dialog is created before the buttons are wired so its reference can
                        // be handed to each listener.
                        dialog = builder.create();
                        TextView title = (TextView)view.findViewById(R.id.txt_title);
                        // 0 is View.VISIBLE, so the title view is shown for this dialog.
                        title.setVisibility(0);
                        title.setText(R.string.label_password_error_upper);
                        ((TextView)view.findViewById(R.id.txt_content)).setText(R.string.msg_delete_device_remind);
                        Button leftButton = (Button)view.findViewById(R.id.btn_left);
                        leftButton.setText(fragment.getString(R.string.label_delete_upper));
                        leftButton.setOnClickListener(new DialogPositiveListener(6, fragment, dialog));
                        Button rightButton = (Button)view.findViewById(R.id.btn_right);
                        rightButton.setText(R.string.label_wait_upper);
                        rightButton.setOnClickListener(new DialogDismissClickListener(dialog, 5));
                    } else
                    {
                        View view = fragment.getLayoutInflater().inflate(R.layout.dialog_notice, null);
                        ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(fragment.requireContext());
                        builder.setView(view);
                        builder.setCancelable(false);
                        dialog = builder.create();
                        TextView message = (TextView)view.findViewById(R.id.txt_message);
                        ((ImageView)view.findViewById(R.id.img_close)).setOnClickListener(new DismissDialogClickListener(dialog, 5));
                        message.setText(fragment.getString(R.string.msg_owner_turn_off_share_rock_light));
                    }
                    // Both branches assign dialog before this point, so whichever dialog was built
                    // is shown exactly once.
                    dialog.show();
                }
            } else
            {
                // Ordinal 5 builds the two-button dialog with the password-is-empty title, using
                // the same non-cancelable setup as above.
                View view = fragment.getLayoutInflater().inflate(R.layout.dialog_custom_2_button, null);
                ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(fragment.requireContext());
                builder.setView(view);
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                TextView title = (TextView)view.findViewById(R.id.txt_title);
                title.setVisibility(0);
                title.setText(R.string.label_password_is_empty_upper);
                ((TextView)view.findViewById(R.id.txt_content)).setText(R.string.msg_continue_using_remind);
                Button leftButton = (Button)view.findViewById(R.id.btn_left);
                leftButton.setText(fragment.getString(R.string.label_no_upper));
                leftButton.setOnClickListener(new DismissClickListener(dialog, 8));
                Button rightButton = (Button)view.findViewById(R.id.btn_right);
                rightButton.setText(fragment.getString(R.string.label_yes_upper));
                // The right button's listener receives both the fragment and the dialog, while the
                // left one receives only the dialog.
                rightButton.setOnClickListener(new FragmentActionListener(5, fragment, dialog));
                dialog.show();
            }
            // Ordinals other than 5 and 6 reach here with no change to the UI.
            return;
        }
        }
    }

    public final int mode;
    public final ZalveVioFragment fragment;
}
