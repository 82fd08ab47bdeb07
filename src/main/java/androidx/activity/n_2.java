/*
 * Runs one deferred callback chosen by kind, and the kind fixes what target must be: a context for
 * profile writing, a fragment to continue or close, a dialog to dismiss, or a device row to focus.
 * Any kind without its own case is treated as a fragment to close.
 */
package androidx.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.profileinstaller.ProfileInstaller;

import com.zennolia.projectx.ui.home.HomeDeviceAdapter;

import app.ui.BaseFragment;

/**
 * Runnable group: kind picks the callback and what target is.
 */
public final class n_2 implements Runnable {
    public final int kind;
    public final Object target;

    public n_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Writes the app's baseline profile; run on its own short-lived thread.
            case 2:
                ProfileInstaller.writeProfile((Context) this.target);
                return;
            // TriggerDeviceFragment's save and continue: the child's settings are applied, on to
            // the key's channel or icon.
            case 11:
                ((com.zennolia.projectx.ui.ghost_box.TriggerDeviceFragment) this.target).getViewModel().continueSettings();
                return;
            // Dismisses the replace dialog the ghost box screen keeps.
            case 10:
                ((AlertDialog) this.target).dismiss();
                return;
            // Posted after the rename field is filled: focuses it with the cursor at the end and
            // opens the keyboard.
            case 14: {
                HomeDeviceAdapter.DeviceViewHolder holder = (HomeDeviceAdapter.DeviceViewHolder) this.target;
                EditText editText = holder.binding.nameEdit;
                // Focus comes first so that the selection and the keyboard apply to a focused
                // field; a selection at the text length puts the cursor after the last character.
                editText.requestFocus();
                editText.setSelection(editText.getText().length());
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The system service can be null, and then the field is focused but no keyboard is
                // requested.
                if (imm != null) {
                    // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may
                    // decline.
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
                return;
            }
            // 12 EditFunctionFragment (saved),
            // 15 ZalveVioScanFragment (sent), 16 ZalveVioSelectIconFragment (saved),
            // 17 WCSettingOptionListFragment (option set): close the screen.
            default:
                ((BaseFragment) this.target).navigateUp();
                return;
        }
    }
}
