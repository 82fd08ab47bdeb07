/*
 * Visitor that sets a fixed index on each visited ZalveVioState: into duration when altPattern is
 * null, otherwise into altDuration. visitItem returns true only when the targeted field changed;
 * for example, an item with no altPattern and duration 3, visited with index 3, reports false.
 * Channels are never changed.
 */
package com.zennolia.projectx.manager;

import app.model.LedChannel;
import app.model.ZalveVioState;

public final class SlotAssigner implements LedStateManager.ItemVisitor {
    public final int index;

    public SlotAssigner(int index) {
        this.index = index;
    }

    @Override
    public boolean visitItem(ZalveVioState item) {
        if (item.altPattern == null) {
            if (item.duration != index) {
                item.duration = index;
                return true;
            }
        } else if (item.altDuration != index) {
            item.altDuration = index;
            return true;
        }
        return false;
    }

    @Override
    public boolean visitChannel(LedChannel channel) {
        return false;
    }
}
