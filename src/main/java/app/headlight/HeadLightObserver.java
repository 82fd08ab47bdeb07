/*
 * Reacts to LiveData changes for HeadLightFullScreenFragment. Type 0 shows or hides the fragment's
 * loading dialog according to the connection status. Any other type opens the fragment's Wi-Fi
 * dialog, whatever value arrives. The dialog reference lives on the fragment and is shared across
 * calls.
 */
package app.headlight;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import connection.ConnectionManager;
import app.ui.common.LoadingDialogFactory;

import com.zennolia.projectx.ui.head_light.HeadLightFullScreenFragment;

public final class HeadLightObserver implements Observer {
    // Selects which of the bundled observers runs.
    public final int type;
    public final HeadLightFullScreenFragment fragment;

    public HeadLightObserver(HeadLightFullScreenFragment headLightFullScreenFragment, int i2) {
        this.type = i2;
        this.fragment = headLightFullScreenFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HeadLightFullScreenFragment headLightFullScreenFragment = this.fragment;
        switch (this.type) {
            case 0:
                {
                    ConnectionManager.ConnectionStatus connectionStatus = (ConnectionManager.ConnectionStatus) obj;
                    headLightFullScreenFragment.getClass();
                    // Only ordinals 0 and 2 act: 0 dismisses a showing dialog, and 2 creates a
                    // loading dialog unless one is already showing. Every other status leaves the
                    // dialog alone, so these checks depend on the enum's declaration order.
                    int ordinal = connectionStatus.ordinal();
                    if (ordinal == 0) {
                        Dialog dialog = headLightFullScreenFragment.alertDialog;
                        if (dialog != null && dialog.isShowing()) {
                            headLightFullScreenFragment.alertDialog.dismiss();
                        }
                    } else if (ordinal == 2 && (headLightFullScreenFragment.alertDialog == null || !headLightFullScreenFragment.alertDialog.isShowing())) {
                        // The new dialog replaces the stored reference, so the next status 0
                        // dismisses this one.
                        headLightFullScreenFragment.alertDialog = LoadingDialogFactory.createLoadingDialog(headLightFullScreenFragment.requireContext());
                    }
                    return;
                }
            default:
                {
                    headLightFullScreenFragment.showWifiDialog();
                    return;
                }
        }
    }
}
