/*
 * Visitor for LedStateManager that writes one level into each item's speed, or into altSpeed when
 * the item has an alternate pattern, and reports whether it changed anything; channels are never
 * changed.
 */
package com.zennolia.projectx.manager;

import app.model.LedChannel;
import app.model.ZalveVioState;

public final class LevelFilter implements LedStateManager.ItemVisitor {
    public final int level;

    public LevelFilter(int level) {
        this.level = level;
    }

    @Override
    public boolean visitChannel(LedChannel channel) {
        return false;
    }

    @Override
    public boolean visitItem(ZalveVioState zalveVioState) {
        // Returns false when the value already equals level, so repeated runs report no change.
        if (zalveVioState.altPattern == null) {
            if (zalveVioState.speed != level) {
                zalveVioState.speed = level;
                return true;
            } else {
                return false;
            }
        } else {
            if (zalveVioState.altSpeed != level) {
                zalveVioState.altSpeed = level;
                return true;
            } else {
                return false;
            }
        }
    }
}
