/*
 * Asks the view holder's adapter to rebind the single item at the stored position with the payload
 * "PAYLOAD_REFRESH", which is a partial update rather than a full rebind.
 */
package app.devicesetup;

import com.zennolia.projectx.ui.home.HomeDeviceAdapter;

public final class PayloadRefreshRunnable implements Runnable {

    public final HomeDeviceAdapter.DeviceViewHolder owner;

    public final int index;

    /**
     * The position is captured at construction, so it refers to wherever the item was at that
     * time.
     */
    public PayloadRefreshRunnable(HomeDeviceAdapter.DeviceViewHolder deviceViewHolder, int i) {
        owner = deviceViewHolder;
        index = i;
    }

    @Override
    public void run() {
        int i = index;
        owner.adapter.notifyItemRangeChanged(i, 1, "PAYLOAD_REFRESH");
    }
}
