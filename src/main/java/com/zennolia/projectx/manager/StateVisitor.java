/*
 * Visitor that applies one LightMode to every item: an effect mode goes into altPattern, any other
 * mode into pattern. It returns true only when that field actually changed, comparing by
 * reference; channels are always reported unchanged.
 */
package com.zennolia.projectx.manager;

import app.model.LedChannel;
import app.model.ZalveVioState;
import lighting.LightMode;

public final class StateVisitor implements LedStateManager.ItemVisitor {
    public final LightMode state;

    public StateVisitor(LightMode state) {
        this.state = state;
    }

    @Override
    public final boolean visitChannel(LedChannel channel) {
        return false;
    }

    @Override
    public final boolean visitItem(ZalveVioState item) {
        LightMode target = state;

        if (target.isEffectMode()) {
            if (item.altPattern == target) {
                return false;
            }

            item.altPattern = target;
        } else {
            if (item.pattern == target) {
                return false;
            }

            item.pattern = target;
        }

        return true;
    }
}
