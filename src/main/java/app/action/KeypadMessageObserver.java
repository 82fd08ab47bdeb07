/*
 * Observes values for a VirtualKeypadFragment, with kind choosing their meaning. Kind 0 takes a
 * Boolean that sets the action bar's up indicator to a close icon or to 0. Every other kind takes
 * a message String and shows it in a one-button, non-cancelable dialog under an attention title.
 */
package app.action;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadFragment;

import app.ui.common.ImmersiveDialogBuilder;

public final class KeypadMessageObserver implements Observer {
    public final int kind;
    public final VirtualKeypadFragment fragment;

    public KeypadMessageObserver(
            VirtualKeypadFragment fragment, int kind
    ) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                // A null Boolean throws NullPointerException when unboxed, so kind 0 cannot accept
                // null.
                Boolean showClose = (Boolean) object;
                this.fragment.getActionBarHelper().setHomeAsUpIndicator(showClose.booleanValue() ? R.drawable.appbar_img_close : 0);
                return;
            }
            default: {
                String message = (String) object;
                VirtualKeypadFragment virtualKeypadFragment = this.fragment;
                View view = virtualKeypadFragment.getLayoutInflater().inflate(R.layout.dialog_custom_1_button, null);
                ImmersiveDialogBuilder immersiveDialogBuilder = new ImmersiveDialogBuilder(virtualKeypadFragment.requireContext());
                immersiveDialogBuilder.setView(view);
                immersiveDialogBuilder.setCancelable(false);
                androidx.appcompat.app.AlertDialog dialog = immersiveDialogBuilder.create();
                TextView textView = (TextView) view.findViewById(R.id.txt_title);
                // 0 is View.VISIBLE; the title view is made visible before its text is set.
                textView.setVisibility(0);
                textView.setText(R.string.label_attention);
                ((TextView) view.findViewById(R.id.txt_content)).setText(message);
                Button button = (Button) view.findViewById(R.id.btn_mid);
                button.setText(virtualKeypadFragment.getString(R.string.label_confirm_upper));
                // The dialog is only created above and shown below, after its text and listener
                // are in place; DismissDialogClickListener receives the dialog and 1.
                button.setOnClickListener(new DismissDialogClickListener(dialog, 1));
                dialog.show();
                return;
            }
        }
    }
}
