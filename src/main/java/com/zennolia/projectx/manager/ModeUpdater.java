package com.zennolia.projectx.manager;

import lighting.RgbColor;
import app.model.LedChannel;
import app.model.ZalveVioState;

/**
 * Sets every channel's color to one value. Of the items, only amber mode is ended.
 */
public final class ModeUpdater implements LedStateManager.ItemVisitor {

    public final RgbColor mode;

    public ModeUpdater(RgbColor mode) {
        this.mode = mode;
    }

    @Override
    public boolean visitItem(ZalveVioState zalveVio) {
        // The light reports colour 4 (amber) back as amber mode, which would send amber in place
        // of every later colour.
        zalveVio.loop = false;
        return false;
    }

    /**
     * Returns true only when the channel's color actually changed.
     */
    @Override
    public boolean visitChannel(LedChannel ledChannel) {
        RgbColor prev = ledChannel.color;
        RgbColor next = mode;

        if (prev == next)
            return false;

        ledChannel.color = next;
        return true;
    }
}
