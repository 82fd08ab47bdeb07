/*
 * Opens the system Wi-Fi settings screen from a fragment dialog, then closes the dialog.
 */
package headlight;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zennolia.projectx.ui.head_light.HeadLightFragment;

/**
 * Kind 0: the Wi-Fi settings button of HeadLightFragment's dialogs opens the system Wi-Fi settings
 * through the fragment's launcher (its result turns on reconnecting) and closes the dialog.
 */
public final class WifiSettingsClickListener implements View.OnClickListener {
    public final HeadLightFragment fragment;
    public final AlertDialog dialog;
    public final int kind;

    public WifiSettingsClickListener(HeadLightFragment fragment, AlertDialog dialog, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The intent goes through the fragment's launcher rather than startActivity, so the
        // fragment sees the return from settings.
        fragment.permissionLauncher.launch(new Intent("android.settings.WIFI_SETTINGS"));
        // The dialog is dismissed right after launch, so it is gone when the user comes back.
        dialog.dismiss();
    }
}
