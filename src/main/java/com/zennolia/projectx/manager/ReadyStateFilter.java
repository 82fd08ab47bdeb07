/*
 * Visitor that sets each ZalveVioState's sync flag to the value given at construction and returns
 * true only when that changed the flag; channels are never touched and always return false.
 */
package com.zennolia.projectx.manager;

import app.model.LedChannel;
import app.model.ZalveVioState;

public final class ReadyStateFilter implements LedStateManager.ItemVisitor {
    public final boolean sync;

    public ReadyStateFilter(boolean sync) {
        this.sync = sync;
    }

    @Override
    public final boolean visitChannel(LedChannel ledChannel) {
        return false;
    }

    @Override
    public final boolean visitItem(ZalveVioState zalveVioState) {
        boolean current = zalveVioState.sync;
        boolean target = this.sync;
        if (current == target) {
            return false;
        }
        zalveVioState.sync = target;
        return true;
    }
}
