/*
 * Handles lifecycle Observer callbacks for the camera fragment, with kind choosing the behaviour.
 * Kind 0 treats each value as a connection status and opens or dismisses the fragment's wifi
 * loading dialog. Any other kind treats the value as a message and shows it in a short Snackbar.
 * One class serves several observers, so the kind given to the constructor must match the type the
 * observed source emits, or the cast fails.
 */
package app.zalvevio;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.zennolia.projectx.ui.rock_light.ZalveVioCamFragment;

import app.ui.common.LoadingDialogFactory;

import connection.ConnectionManager;

public final class ZalveVioObserver implements Observer {

    @Override public final void onChanged(final Object t) {
        switch (kind) {
            case 0: {
                ConnectionManager.ConnectionStatus status = (ConnectionManager.ConnectionStatus) t;
                ZalveVioCamFragment fragment = this.fragment;

                // Ordinal 0 dismisses a dialog that is showing, and ordinal 2 creates one unless
                // one is already showing; any other ordinal leaves the dialog as it is.
                switch (status.ordinal()) {
                    case 0:
                        if (fragment.wifiDialog != null && fragment.wifiDialog.isShowing()) {
                            fragment.wifiDialog.dismiss();
                        }

                        return;
                    case 2:
                        if (fragment.wifiDialog == null || !fragment.wifiDialog.isShowing()) {
                            // The new dialog is stored on the fragment so that a later ordinal-0
                            // status can find and dismiss it.
                            fragment.wifiDialog = LoadingDialogFactory.createLoadingDialog(fragment.requireContext());

                            return;
                        }

                        return;
                    default:
                }
                return;
            }
            default: {
                String msg = (String) t;
                // requireView throws if the fragment has no view when the message arrives.
                Snackbar snackbar = Snackbar.make(fragment.requireView(), msg, Snackbar.LENGTH_SHORT);
                snackbar.show();
            }
        }
    }

    public ZalveVioObserver(
        ZalveVioCamFragment fragment,
        int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final int kind;

    public final ZalveVioCamFragment fragment;

}
