/*
 * Visitor that sets each visited ZalveVioState's color to one RgbColor and leaves LED channels
 * untouched. visitItem returns true only when the stored reference differs, because != compares
 * references, so a distinct but equal RgbColor instance still counts as a change.
 */
package com.zennolia.projectx.manager;

import app.model.LedChannel;
import app.model.ZalveVioState;
import lighting.RgbColor;

public final class OverlayAssigner implements LedStateManager.ItemVisitor {
    public final RgbColor value;

    public OverlayAssigner(RgbColor value) {
        this.value = value;
    }

    @Override
    public boolean visitItem(ZalveVioState item) {
        if (item.color != value) {
            item.color = value;
            return true;
        }
        return false;
    }

    @Override
    public boolean visitChannel(LedChannel channel) {
        return false;
    }
}
