/*
 * A LiveData observer for ZalveVioFragment. Variant 0 shows the Bluetooth-disabled dialog whatever
 * the value. Any other variant reacts to a ConnectionManager.ConnectionStatus by managing the
 * fragment's shared dialog field. Ordinal 0 dismisses a dialog that is showing, ordinal 2 creates
 * a loading dialog when none is showing, and every other status is ignored.
 */
package app.zalvevio;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.zennolia.projectx.ui.rock_light.ZalveVioFragment;

import app.ui.common.LoadingDialogFactory;

import connection.ConnectionManager;

public final class ZalveVioDialogObserver implements Observer {
    // Selects which of the shared callbacks this instance runs.
    public final int variant;
    public final ZalveVioFragment fragment;

    public ZalveVioDialogObserver(ZalveVioFragment fragment, int variant){
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (variant) {
            case 0:
                {
                    this.fragment.showBluetoothDisabledDialog();
                    return;
                }
            default:
                {
                    ConnectionManager.ConnectionStatus state = (ConnectionManager.ConnectionStatus) o;
                    // Switching on ordinal ties these cases to the declaration order of
                    // ConnectionStatus; reordering its constants changes which branch runs.
                    switch (state.ordinal()) {
                        case 0:
                            {
                                Dialog dialog = this.fragment.dialog;
                                if (dialog != null && dialog.isShowing()) {
                                    this.fragment.dialog.dismiss();
                                }
                                return;
                            }
                        case 2:
                            {
                                Dialog dialog = this.fragment.dialog;
                                if (dialog == null || !dialog.isShowing()) {
                                    // The new dialog is stored in the shared field, so a later
                                    // ordinal-0 update dismisses it. The isShowing check keeps a
                                    // second one from being created while one is up.
                                    this.fragment.dialog = LoadingDialogFactory.createLoadingDialog(this.fragment.requireContext());
                                }
                                return;
                            }
                        default:
                            return;
                    }
                }
        }
    }

}
