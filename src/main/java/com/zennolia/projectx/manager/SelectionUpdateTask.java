/*
 * Runnable that sets or clears the locked flag on every item of the LedStateManager's model,
 * depending on enable, and records each item whose flag changes in dirtyItems.
 */
package com.zennolia.projectx.manager;

import app.model.ZalveVioState;

public final class SelectionUpdateTask
        implements Runnable
{
    public final LedStateManager ledManager;
    public final boolean enable;
    
    public
    SelectionUpdateTask (LedStateManager manager, boolean enable)
    {
        this.ledManager = manager;
        this.enable = enable;
    }
    
    @Override
    public
    void run ()
    {
        boolean locked;
        int id;
        for (ZalveVioState item : ledManager.model.zalveVioStates)
        {
            locked=enable;
            id=item.deviceId;
            if (locked)
            {
                /* only mark dirty when the item becomes locked */
                if (!item.locked)
                {
                    item.locked=true;
                    // copyFrom is called with the current item on every newly locked item except
                    // the current one itself; unlocking copies nothing.
                    if (id!=ledManager.current.deviceId)
                        item.copyFrom (ledManager.current);
                    ledManager.dirtyItems.put (id,item);
                }
            }
            else
            {
                /* only mark dirty when the item becomes unlocked */
                if (item.locked)
                {
                    item.locked=false;
                    ledManager.dirtyItems.put (id,item);
                }
            }
        }
    }
}
