/*
 * Tells DiffUtil how to compare DeviceListAdapter items: identity is decided by address alone, and
 * content by six fields.
 */
package com.zennolia.projectx.ui.add_device;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Arrays;
import java.util.Objects;

public final class DeviceDiffCallback extends DiffUtil.ItemCallback
{

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2)
    {
        DeviceListAdapter.DeviceItem deviceItem = (DeviceListAdapter.DeviceItem)obj;
        DeviceListAdapter.DeviceItem deviceItem2 = (DeviceListAdapter.DeviceItem)obj2;

        // macBytes is compared by content with Arrays.equals, and a change in displayName alone,
        // such as a new staging name, counts as changed content.
        return  Objects.equals(deviceItem.displayName, deviceItem2.displayName) &&
                Objects.equals(deviceItem.selected, deviceItem2.selected) &&
                Objects.equals(deviceItem.inUse, deviceItem2.inUse) &&
                Objects.equals(deviceItem.isHidden, deviceItem2.isHidden) &&
                Arrays.equals(deviceItem.macBytes, deviceItem2.macBytes) &&
                Objects.equals(deviceItem.hasAddress, deviceItem2.hasAddress);
    }



    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2)
    {
        DeviceListAdapter.DeviceItem obj_item = (DeviceListAdapter.DeviceItem)obj;
        DeviceListAdapter.DeviceItem obj2_item = (DeviceListAdapter.DeviceItem)obj2;

        // Items with the same address are the same row, so a selection change becomes an update
        // rather than a removal and an insertion.
        return  Objects.equals(obj_item.address, obj2_item.address);
    }
}
