/*
 * A LiveData observer for ZalveVioFragment with three roles chosen by variant. Variant 0 moves the
 * pager to page 0 for true and page 1 for false. Variant 1 passes the current state's name to the
 * pager adapter, but only while the view model's cameraReady flag is true. Any other variant
 * ignores the value and shows a one-button dialog with the msg_camera_is_ota text.
 */
package app.zalvevio;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.rock_light.ZalveVioFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel2;

import app.databinding.ZalveVioFragmentBinding;
import relation.KeyRequest;
import app.ui.common.ImmersiveDialogBuilder;
import app.ui.observers.DialogDismissClickListener;

import java.util.Objects;

public final class ZalveVioFragmentObserver2 implements Observer {
    // Selects which of the shared callbacks this instance runs.
    public final int variant;
    public final ZalveVioFragment fragment;

    public ZalveVioFragmentObserver2(ZalveVioFragment fragment, int variant){
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (variant) {
            case 0:
                {
                    Boolean bool = (Boolean) o;
                    // The false argument turns off smooth scrolling, so the page changes at once
                    // without animation.
                    this.fragment.getBinding().pager.setCurrentItem(bool ? 0 : 1, false);
                    return;
                }
            case 1:
                {
                    KeyRequest request = (KeyRequest) o;
                    Boolean value = this.fragment.getViewModel().cameraReady.getValue();
                    // cameraReady must hold a value, since null throws here. When it is false the
                    // name update is dropped, not deferred.
                    Objects.requireNonNull(value);
                    if (value) {
                        this.fragment.pagerAdapter.setCurrentName(request.getCurrentState().name);
                    }
                    return;
                }
            default:
                {
                    // Inflated without a parent, so the layout root gets no parent-dependent
                    // layout params.
                    View view = this.fragment.getLayoutInflater().inflate(R.layout.dialog_custom_1_button, null);
                    ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(this.fragment.requireContext());
                    builder.setView(view);
                    // Back presses and outside taps do not close this dialog; the OK button, given
                    // the dialog through DialogDismissClickListener, is the control it offers.
                    builder.setCancelable(false);
                    // The dialog is created before the button is wired so that the listener can be
                    // handed the dialog instance.
                    AlertDialog dialog = builder.create();
                    ((TextView) view.findViewById(R.id.txt_content)).setText(R.string.msg_camera_is_ota);
                    Button button = (Button) view.findViewById(R.id.btn_mid);
                    button.setText(this.fragment.getString(R.string.label_ok_upper));
                    button.setOnClickListener(new DialogDismissClickListener(dialog, 6));
                    dialog.show();
                    return;
                }
        }
    }

}
