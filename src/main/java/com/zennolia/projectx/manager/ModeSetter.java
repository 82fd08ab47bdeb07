/*
 * A visitor that applies one LightMode to each light item, routing it by kind of mode, and reports
 * true only when the item's value changed.
 */
package com.zennolia.projectx.manager;

import app.model.LedChannel;
import app.model.ZalveVioState;
import lighting.LightMode;

public final class ModeSetter implements LedStateManager.ItemVisitor {
    public final LightMode mode;

    public ModeSetter(LightMode mode) {
        this.mode = mode;
    }

    @Override
    public final boolean visitChannel(LedChannel ledChannel) {
        return false;
    }

    @Override
    public final boolean visitItem(ZalveVioState zalveVioState) {
        LightMode mode = this.mode;
        // Effect modes go to altPattern (exported as scanMode by KeyPadJsonExporter) and any other
        // mode goes to pattern, so setting one leaves the other as it was.
        if (mode.isEffectMode()) {
            if (zalveVioState.altPattern != mode) {
                zalveVioState.altPattern = mode;
                return true;
            }
        } else if (zalveVioState.pattern != mode) {
            zalveVioState.pattern = mode;
            return true;
        }
        return false;
    }
}
