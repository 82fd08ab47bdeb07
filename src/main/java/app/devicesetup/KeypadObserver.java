/*
 * Reacts to two LiveData streams of the keypad fragment, chosen by mode. Mode 0 feeds a list into
 * the shortcut adapter. Any other mode treats the value as a loading flag that shows or dismisses
 * the fragment's loading dialog.
 */
package app.devicesetup;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import app.ui.common.LoadingDialogFactory;

import com.zennolia.projectx.ui.home.SelectKeypadFragment;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

public final class KeypadObserver implements Observer {
    public final int mode;
    public final SelectKeypadFragment fragment;

    public KeypadObserver(SelectKeypadFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object p) {
        int mode = this.mode;
        final SelectKeypadFragment f = this.fragment;
        switch (mode) {
            case 0:
                f.shortcutAdapter.submitList((List) p);
                return;
            default:
                // Shows the loading dialog while loading and hides it afterwards.
                Boolean loading = (Boolean) p;
                f.getClass();

                if(loading)
                {
                    Dialog dialog = f.dialog;
                    boolean isShowing = false;

                    if(dialog != null) {
                        isShowing = dialog.isShowing();
                    }
                    // A new dialog is made only when none is showing, so repeated true values
                    // don't stack dialogs. The new dialog replaces the field. A true value while a
                    // dialog is already showing does nothing.
                    if(!isShowing)
                    {
                        f.dialog = LoadingDialogFactory.createLoadingDialog(f.requireContext());
                        return;
                    }
                }

                if(!loading) {
                    AlertDialog dialog = f.dialog;
                    if(dialog != null) dialog.dismiss();
                }
        }
    }
}
