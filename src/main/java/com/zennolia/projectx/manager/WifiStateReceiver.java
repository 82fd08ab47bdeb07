/*
 * Publishes whether Wi-Fi is on to owner.wifiEnabled on each broadcast it receives.
 */
package com.zennolia.projectx.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class WifiStateReceiver extends BroadcastReceiver {
    public final WifiConnector owner;

    public WifiStateReceiver(WifiConnector owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only a wifi_state of 3 maps to true. A missing extra falls back to 1 and so gives false.
        boolean enabled = intent.getIntExtra("wifi_state", 1) == 3;
        owner.wifiEnabled.postValue(enabled);
    }
}
