/*
 * Handles the positive button of prompts shown by several fragments. kind decides which fragment
 * class fragment is cast to and which system screen opens, either Wi-Fi settings or the Bluetooth
 * enable request. That screen is launched through the fragment's own result launcher. Every
 * handled kind dismisses the dialog first, so it is already gone when the system screen appears or
 * if a cast or launch throws.
 */
package buttons;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zennolia.projectx.ui.rock_light.ZalveVioFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioCamFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioFullScreenFragment;

/**
 * Button listener of the two-button prompts: each kind closes its dialog and then does the
 * prompt's action for the fragment it was made for.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final Object fragment;
    /**
     * The dialog is held only so it can be dismissed on click.
     */
    public final AlertDialog dialog;

    public DialogButtonListener(int kind, Object fragment, AlertDialog dialog) {
        this.kind = kind;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // The cases are matched by value, so their out-of-order listing has no effect.
            case 2: {
                // "Wi-Fi setting" of the camera panel: as kind 6, for ZalveVioCamFragment.
                dialog.dismiss();
                ((ZalveVioCamFragment) fragment).wifiSettingsLauncher.launch(new Intent(Settings.ACTION_WIFI_SETTINGS));
                return;
            }
            case 1: {
                // AddDeviceSearchFragment's "Enable Bluetooth": the system prompt's answer comes
                // back to the fragment's launcher callback.
                dialog.dismiss();
                ((com.zennolia.projectx.ui.add_device.AddDeviceSearchFragment) fragment).bluetoothEnableLauncher.launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                return;
            }
            case 4: {
                // SelectWifiDeviceFragment's "Wi-Fi setting": opens the system Wi-Fi settings;
                // the fragment's launcher callback rescans when it returns.
                dialog.dismiss();
                ((com.zennolia.projectx.ui.home.SelectWifiDeviceFragment) fragment).settingsLauncher.launch(new Intent(Settings.ACTION_WIFI_SETTINGS));
                return;
            }
            case 5: {
                // "Enable Bluetooth": the system prompt's answer comes back to the fragment's
                // launcher callback.
                dialog.dismiss();
                ((ZalveVioFragment) fragment).enableBluetoothLauncher.launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                return;
            }
            case 6: {
                // "Wi-Fi setting": opens the system Wi-Fi settings; the fragment reconnects when
                // it returns.
                dialog.dismiss();
                ((ZalveVioFullScreenFragment) fragment).permissionLauncher.launch(new Intent(Settings.ACTION_WIFI_SETTINGS));
                return;
            }
            default:
                // Kind 3, or any other unlisted value, throws at click time and leaves the dialog
                // open.
                throw new IllegalStateException("unknown DialogButtonListener kind " + kind);
        }
    }
}
