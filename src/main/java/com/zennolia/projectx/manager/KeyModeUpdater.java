/*
 * Visitor for LedStateManager that sets each item's color to the given RgbColor and returns true
 * only when the color changed; channels are left alone and return false.
 */
package com.zennolia.projectx.manager;

import app.model.LedChannel;
import app.model.ZalveVioState;
import lighting.RgbColor;

public final class KeyModeUpdater implements LedStateManager.ItemVisitor {
    public final RgbColor mode;

    public KeyModeUpdater(RgbColor mode) {
        this.mode = mode;
    }

    @Override
    public final boolean visitChannel(LedChannel channel) {
        return false;
    }

    @Override
    public final boolean visitItem(ZalveVioState item) {
        if (item.color != mode) {
            item.color = mode;
            return true;
        }
        return false;
    }
}
