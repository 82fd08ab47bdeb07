/*
 * Tells DiffUtil whether a DeviceItem row changed by comparing only the device types.
 * Objects.equals also handles a null type.
 */
package com.zennolia.projectx.ui.home;

import androidx.recyclerview.widget.DiffUtil;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class DeviceTypeDiffCallback
        extends DiffUtil.ItemCallback<DeviceListAdapter.DeviceItem> {

    @Override
    public final boolean areContentsTheSame(
            @NonNull final DeviceListAdapter.DeviceItem oldItem,
            @NonNull final DeviceListAdapter.DeviceItem newItem) {
        return (Objects.equals(
                oldItem.deviceType, newItem.deviceType));
    }

    @Override
    public final boolean areItemsTheSame(
            @NonNull final DeviceListAdapter.DeviceItem oldItem,
            @NonNull final DeviceListAdapter.DeviceItem newItem) {
        // Any two items count as the same item, so only the type comparison above decides whether
        // a row is redrawn.
        return true;
    }
}
