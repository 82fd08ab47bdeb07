/*
 * Sets the selected flag on each visited channel and returns true only when it was previously
 * clear; visitItem never reports a change.
 */
package com.zennolia.projectx.manager;

import app.model.LedChannel;
import app.model.ZalveVioState;

public final class SetPendingCallback
        implements LedStateManager.ItemVisitor
{
    @Override
    public
    boolean visitItem (ZalveVioState item)
    {
        return false;
    }
    
    @Override
    public
    boolean visitChannel (LedChannel channel)
    {
        if (!channel.selected)
        {
            channel.selected=true;
            return true;
        }
        return false;
    }
}
