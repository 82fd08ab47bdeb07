/*
 * Visitor that recolours LED channels and never items: visitChannel sets each channel's color to
 * one RgbColor and returns true only when the stored reference differs (!= compares references).
 * visitItem always returns false.
 */
package com.zennolia.projectx.manager;

import app.model.LedChannel;
import app.model.ZalveVioState;
import lighting.RgbColor;

public final class ValueAssigner implements LedStateManager.ItemVisitor {
    public final RgbColor value;

    public ValueAssigner(RgbColor value) {
        this.value = value;
    }

    @Override
    public boolean visitItem(ZalveVioState item) {
        return false;
    }

    @Override
    public boolean visitChannel(LedChannel channel) {
        if (channel.color != value) {
            channel.color = value;
            return true;
        }
        return false;
    }
}
