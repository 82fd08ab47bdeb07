/*
 * Visits the manager's items: every ZalveVioState gets its timeout recomputed, channels are never
 * changed, and each visit returns true only when it actually changed the item.
 */
package visitors;

import com.zennolia.projectx.manager.LedStateManager;

import app.model.LedChannel;
import app.model.ZalveVioState;

/**
 * Regroups the lights of a rock-light controller: the lights whose index is listed join the group
 * (their timeout, the link id LedStateManager groups by, becomes group); lights that were in that
 * group and are no longer listed leave it (timeout 0). KeyPadTask then renumbers the LEDs' group ids.
 */
public final class HiddenVisitor implements LedStateManager.ItemVisitor {

    public final LedStateManager manager;
    public final int[] indexes;
    public final int group;

    public HiddenVisitor(LedStateManager manager, int[] indexes, int group) {
        this.manager = manager;
        this.indexes = indexes;
        this.group = group;
    }

    @Override
    public boolean visitItem(ZalveVioState item) {
        // deviceId is looked up in indexes by a linear scan, so repeated entries in indexes make
        // no difference.
        boolean listed = false;
        for (int index : indexes) {
            if (index == item.deviceId) {
                listed = true;
                break;
            }
        }
        // With group 3 and indexes {1, 4}: item 4 at timeout 0 becomes 3, item 2 at 3 becomes 0,
        // and item 5 at 7 keeps 7, so its visit returns false.
        int timeout = listed ? group : (item.timeout == group ? 0 : item.timeout);
        if (item.timeout == timeout) {
            return false;
        }
        item.timeout = timeout;
        return true;
    }

    @Override
    public boolean visitChannel(LedChannel channel) {
        return false;
    }
}
