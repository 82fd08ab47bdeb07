/*
 * Visitor that sets each visited ZalveVioState's pattern to GLOW and leaves LED channels
 * untouched. visitItem returns true only when the pattern actually changed. visitChannel always
 * returns false.
 */
package com.zennolia.projectx.manager;

import app.model.LedChannel;
import app.model.ZalveVioState;
import lighting.LightMode;

public final class GlowAssigner implements LedStateManager.ItemVisitor {
    @Override
    public boolean visitItem(ZalveVioState item) {
        if (item.pattern != LightMode.GLOW) {
            item.pattern = LightMode.GLOW;
            return true;
        }
        return false;
    }

    @Override
    public boolean visitChannel(LedChannel channel) {
        return false;
    }
}
