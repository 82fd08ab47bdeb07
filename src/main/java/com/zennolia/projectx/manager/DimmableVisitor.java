/*
 * Visitor that sets each item's masterEnable to the wanted value and reports whether the item
 * changed; channels are always reported unchanged.
 */
package com.zennolia.projectx.manager;

import app.model.LedChannel;
import app.model.ZalveVioState;

public final class DimmableVisitor implements LedStateManager.ItemVisitor {
    public final boolean enabled;

    public DimmableVisitor(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean visitChannel(LedChannel channel) {
        return false;
    }

    @Override
    public final boolean visitItem(ZalveVioState item) {
        boolean enabled = this.enabled;

        // The wanted state is judged by hasEnabledLed(); e.g. enabled true with an LED already on
        // returns false and changes nothing.
        if (item.hasEnabledLed() == enabled) {
            return false;
        }

        // The item counts as changed even when masterEnable already matched.
        if (item.masterEnable == enabled) {
            return true;
        }

        item.masterEnable = enabled;

        return true;
    }
}
