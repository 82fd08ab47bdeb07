/*
 * A visitor applied by LedStateManager. It keeps only the target flag, so one instance can visit
 * any number of channels, and its boolean results let the caller learn whether anything changed.
 */
package com.zennolia.projectx.manager;

import app.model.LedChannel;
import app.model.ZalveVioState;

/**
 * Switches the visited LED channels on or off. Lights themselves are never changed; only a channel
 * whose flag really flips counts as changed.
 */
public final class EnabledSetter implements LedStateManager.ItemVisitor {
    public final boolean enabled;

    public EnabledSetter(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean visitItem(ZalveVioState item) {
        return false;
    }

    @Override
    public final boolean visitChannel(LedChannel channel) {
        // For example, with enabled set to true, a channel that is already on returns false
        // untouched, while an off channel is switched on and returns true.
        if (channel.enabled == enabled) {
            return false;
        }
        channel.enabled = enabled;
        return true;
    }
}
