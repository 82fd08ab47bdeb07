/*
 * Handles LiveData emissions for a GhostBoxFragment in one of two ways, chosen by the
 * constructor's kind. Kind 0 takes a Boolean and shows the keypad synchronization dialog,
 * replacing any dialog held in the fragment's bluetoothDialog field and storing the new one there
 * so that other observers can dismiss it. It also reads and updates the view model's lastIndex, so
 * the first-time wording appears only once. Any other kind takes a message string and shows it in
 * a single-button attention dialog.
 */
package app.action;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.ghost_box.GhostBoxFragment;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel;

import app.ui.click.ClickHandler;
import app.ui.click2.ActionClickListener;
import app.ui.common.ImmersiveDialogBuilder;

public final class GhostBoxSyncObserver implements Observer {

    // 0: synchronization dialog, otherwise: attention message dialog
    public final int kind;
    public final GhostBoxFragment fragment;

    public GhostBoxSyncObserver(GhostBoxFragment ghostBoxFragment, int i) {
        this.kind = i;
        this.fragment = ghostBoxFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        GhostBoxFragment ghostBoxFragment = this.fragment;
        switch (i) {
            case 0:
                // Controls only whether the close icon is shown.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Dialog dialog = ghostBoxFragment.bluetoothDialog;
                // Dismissed before the field is overwritten, so an earlier dialog does not stay on
                // screen with no reference left to it.
                if (dialog != null && dialog.isShowing()) {
                    ghostBoxFragment.bluetoothDialog.dismiss();
                }
                // Read before inflating; the write at the end of this branch makes later emissions
                // skip the first-time setup.
                int lastIndex = ghostBoxFragment.getViewModel().lastIndex;
                View inflate = ghostBoxFragment.getLayoutInflater().inflate(R.layout.dialog_synchronization, null);
                ImmersiveDialogBuilder immersiveDialogBuilder = new ImmersiveDialogBuilder(ghostBoxFragment.requireContext());
                immersiveDialogBuilder.setView(inflate);
                // not cancelable
                immersiveDialogBuilder.setCancelable(false);
                // Stored so that a DeviceState emission with ordinal 4 can dismiss this dialog.
                ghostBoxFragment.bluetoothDialog = immersiveDialogBuilder.show();
                TextView textView = (TextView) inflate.findViewById(R.id.txt_sync_info);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.img_sync);
                ImageView imageView2 = (ImageView) inflate.findViewById(R.id.img_close);
                imageView2.setOnClickListener(new ClickHandler(ghostBoxFragment, 2));
                if (!booleanValue) {
                    // 8 is View.GONE, so the hidden close icon also takes no space.
                    imageView2.setVisibility(8);
                }
                Button button = (Button) inflate.findViewById(R.id.btn_sync_from_application);
                button.setOnClickListener(new ViewClickDispatcher(ghostBoxFragment, 0));
                ((Button) inflate.findViewById(R.id.btn_sync_from_keypad)).setOnClickListener(new ActionClickListener(ghostBoxFragment, 2));
                // Example: on the first emission lastIndex is 0, so the application button reads
                // reset and the sync image shows; lastIndex then becomes 1, and later emissions
                // keep the layout's own text.
                if (lastIndex == 0) {
                    button.setText(R.string.label_reset_upper);
                    textView.setText(R.string.msg_keypad_sync_info_1st);
                    imageView.setVisibility(0);
                    ghostBoxFragment.getViewModel().lastIndex = 1;
                }
                return;
            default:
                // Shown as the dialog body exactly as emitted; the title is always the fixed
                // attention label.
                String message = (String) obj;
                View inflate2 = ghostBoxFragment.getLayoutInflater().inflate(R.layout.dialog_custom_1_button, null);
                ImmersiveDialogBuilder immersiveDialogBuilder2 = new ImmersiveDialogBuilder(ghostBoxFragment.requireContext());
                immersiveDialogBuilder2.setView(inflate2);
                // not cancelable
                immersiveDialogBuilder2.setCancelable(false);
                androidx.appcompat.app.AlertDialog attentionDialog = immersiveDialogBuilder2.create();
                TextView textView2 = (TextView) inflate2.findViewById(R.id.txt_title);
                textView2.setVisibility(0);
                textView2.setText(R.string.label_attention);
                ((TextView) inflate2.findViewById(R.id.txt_content)).setText(message);
                Button button2 = (Button) inflate2.findViewById(R.id.btn_mid);
                button2.setText(ghostBoxFragment.getString(R.string.label_confirm_upper));
                button2.setOnClickListener(new DismissClickListener(attentionDialog, 0));
                attentionDialog.show();
                return;
        }
    }
}
