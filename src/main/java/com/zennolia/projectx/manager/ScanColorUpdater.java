/*
 * Visitor that sets the scan colour held in each visited light state and leaves LED channels as
 * they are.
 */
package com.zennolia.projectx.manager;

import app.model.LedChannel;
import app.model.ZalveVioState;
import lighting.RgbColor;

public final class ScanColorUpdater implements LedStateManager.ItemVisitor {
    public final RgbColor color;

    public ScanColorUpdater(final RgbColor color) {
        this.color = color;
    }

    @Override
    public boolean visitChannel(final LedChannel channel) {
        return false;
    }

    @Override
    public boolean visitItem(final ZalveVioState state) {
        // Compares by reference, and returns true only when the state's colour object was
        // replaced.
        if(state.color == this.color) {
            return false;
        } else {
            state.color = this.color;
            return true;
        }
    }
}
