/*
 * Click listener that chooses its action by kind: 9 launches the Wi-Fi settings intent through a
 * ZalveVioCamFragment's launcher, 10 navigates a ZalveVioColorFragment up, and any other kind
 * throws.
 */
package l3;

import android.view.View;

import android.content.Intent;
import android.provider.Settings;

import com.zennolia.projectx.ui.rock_light.ZalveVioCamFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioColorFragment;

/**
 * Click listener lambda group. Case 10: the colour screen's button closes the screen (the picked
 * colour was already sent while touching the wheel). Case 9: the camera panel's Wi-Fi button opens
 * the system Wi-Fi settings; the fragment reconnects when it returns.
 */
public final class b_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // target is cast inside each case, so the kind must match the fragment type passed as
        // target, or the click throws ClassCastException.
        switch (kind) {
            case 9:
                ((ZalveVioCamFragment) target).wifiSettingsLauncher.launch(new Intent(Settings.ACTION_WIFI_SETTINGS));
                return;
            case 10:
                ((ZalveVioColorFragment) target).navigateUp();
                return;
            default:
                // An unknown kind fails on the first click rather than at construction.
                throw new IllegalStateException("unknown l3.b_2 kind " + kind);
        }
    }
}
