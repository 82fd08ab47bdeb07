/*
 * Visitor that applies one colour to each visited LED channel and leaves light states untouched.
 */
package com.zennolia.projectx.manager;

import app.model.LedChannel;
import app.model.ZalveVioState;
import lighting.RgbColor;

public final class ColorUpdater implements LedStateManager.ItemVisitor {
    public final RgbColor color;

    public ColorUpdater(final RgbColor color) {
        this.color = color;
    }

    @Override
    public boolean visitChannel(final LedChannel channel) {
        // Compares by reference, and returns true only when the channel's colour object was
        // replaced.
        if(channel.color == this.color) {
            return false;
        } else {
            channel.color = this.color;
            return true;
        }
    }

    @Override
    public boolean visitItem(final ZalveVioState state) {
        return false;
    }
}
