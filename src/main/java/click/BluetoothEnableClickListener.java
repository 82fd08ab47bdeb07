/*
 * A click handler that launches the system request to turn Bluetooth on through the ghost box
 * fragment's enableBluetoothLauncher, then dismisses the dialog that showed the prompt.
 */
package click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zennolia.projectx.ui.ghost_box.GhostBoxFragment;

/**
 * Click listeners of the Bluetooth prompts. Kind 2 (ghost box screen, "enable"): asks the system to
 * turn Bluetooth on, then closes the prompt.
 */
public final class BluetoothEnableClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object dialog;

    public BluetoothEnableClickListener(int kind, Object target, Object dialog) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
    }

    /**
     * The launch happens before the dismiss, and the outcome is not handled here. target must be a
     * GhostBoxFragment and dialog an AlertDialog, or the casts throw.
     */
    @Override
    public final void onClick(View view) {
        ((GhostBoxFragment) target).enableBluetoothLauncher.launch(new android.content.Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"));
        ((AlertDialog) dialog).dismiss();
    }
}
