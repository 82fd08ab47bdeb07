/*
 * A visitor that sets or clears masterEnable on each light item and reports true only for an item
 * whose flag actually changed.
 */
package com.zennolia.projectx.manager;

import app.model.LedChannel;
import app.model.ZalveVioState;

public final class MasterEnableSetter implements LedStateManager.ItemVisitor {
    public final boolean disable;

    public MasterEnableSetter(boolean disable) {
        this.disable = disable;
    }

    @Override
    public final boolean visitChannel(LedChannel ledChannel) {
        return false;
    }

    @Override
    public final boolean visitItem(ZalveVioState zalveVioState) {
        boolean changed = true;
        // disable true stores masterEnable false; e.g. disable false on an item that is already
        // enabled returns false and writes nothing.
        boolean masterEnable = !disable;
        if (zalveVioState.masterEnable != masterEnable) {
            zalveVioState.masterEnable = masterEnable;
        } else {
            changed = false;
        }
        return changed;
    }
}
