/*
 * Writes glowEnabled into each visited item's reverse field and highColor into its loop field. It
 * returns true only if at least one of them differed; channels are never changed.
 */
package com.zennolia.projectx.manager;

import app.model.LedChannel;
import app.model.ZalveVioState;

public final class ConfigFlagsFilter
        implements LedStateManager.ItemVisitor
{
    public final boolean glowEnabled,highColor;
    
    public
    ConfigFlagsFilter (boolean glowEnabled, boolean highColor)
    {
        this.glowEnabled = glowEnabled;
        this.highColor = highColor;
    }
    
    @Override
    public
    boolean visitItem (ZalveVioState item)
    {
        boolean modified=false;
        // Both fields are checked even after the first change, so one visit brings both in line.
        if (item.reverse!=glowEnabled)
        {
            modified=true;
            item.reverse=glowEnabled;
        }
        if (item.loop!=highColor)
        {
            modified=true;
            item.loop=highColor;
        }
        return modified;
    }
    
    @Override
    public
    boolean visitChannel (LedChannel channel)
    {
        return false;
    }
}
