/*
 * A visitor that writes one speed into each light item, choosing the field by whether the item has
 * a scan pattern, and reports true only on an actual change.
 */
package com.zennolia.projectx.manager;

import app.model.LedChannel;
import app.model.ZalveVioState;
import lighting.LightMode;

public final class SpeedSetter implements LedStateManager.ItemVisitor {
    public final int speed;

    public SpeedSetter(int speed) {
        this.speed = speed;
    }

    @Override
    public final boolean visitChannel(LedChannel ledChannel) {
        return false;
    }

    @Override
    public final boolean visitItem(ZalveVioState zalveVioState) {
        LightMode scanMode = zalveVioState.altPattern;
        int speed = this.speed;
        // With no altPattern the plain speed is set; once ModeSetter has stored an effect mode in
        // altPattern, altSpeed receives it instead. e.g. altPattern null, speed 5 and a new speed
        // of 8 sets speed to 8 and returns true.
        if (scanMode == null) {
            if (zalveVioState.speed != speed) {
                zalveVioState.speed = speed;
                return true;
            }
        } else if (zalveVioState.altSpeed != speed) {
            zalveVioState.altSpeed = speed;
            return true;
        }
        return false;
    }
}
