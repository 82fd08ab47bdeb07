/*
 * Visitor that writes one brightness value into each visited light state and leaves LED channels
 * alone; the target field is chosen by whether the state has a scan pattern.
 */
package com.zennolia.projectx.manager;

import app.model.LedChannel;
import app.model.ZalveVioState;

public final class BrightnessUpdater implements LedStateManager.ItemVisitor {
    public final int brightness;

    public BrightnessUpdater(final int brightness) {
        this.brightness = brightness;
    }

    /**
     * Channels are never changed by this visitor.
     */
    @Override
    public boolean visitChannel(final LedChannel channel) {
        return false;
    }

    // Updates the scan brightness when a scan mode is set, otherwise the normal brightness.
    @Override
    public boolean visitItem(final ZalveVioState state) {
        boolean unchanged = true;
        int scanSlot;
        if(state.altPattern == null) {
            if(state.duration != this.brightness) {
                unchanged = false;
            }

            scanSlot = 0;
        } else {
            if(state.altDuration != this.brightness) {
                unchanged = false;
            }

            scanSlot = 1;
        }

        // Returns true only when a field was written. For example, with altPattern set,
        // altDuration 40 and brightness 60, altDuration becomes 60 and the result is true; a
        // second pass with 60 returns false.
        if(unchanged) {
            return false;
        } else {
            if(scanSlot != 0) {
                state.altDuration = this.brightness;
            } else {
                state.duration = this.brightness;
            }

            return true;
        }
    }
}
