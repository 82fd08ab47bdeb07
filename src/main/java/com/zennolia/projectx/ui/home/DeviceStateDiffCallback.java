/*
 * Tells DiffUtil when a DeviceState2 row changed: the contents match only if both the device type
 * and the enabled flag match.
 */
package com.zennolia.projectx.ui.home;

import androidx.recyclerview.widget.DiffUtil;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class DeviceStateDiffCallback
        extends DiffUtil.ItemCallback<DeviceStateAdapter.DeviceState2> {

    @Override
    public final boolean areContentsTheSame(
            @NonNull final DeviceStateAdapter.DeviceState2 oldItem,
            @NonNull final DeviceStateAdapter.DeviceState2 newItem) {
        return (Objects.equals(oldItem.deviceType, newItem.deviceType))
                && (Objects.equals(oldItem.enabled, newItem.enabled));
    }

    @Override
    public final boolean areItemsTheSame(
            @NonNull final DeviceStateAdapter.DeviceState2 oldItem,
            @NonNull final DeviceStateAdapter.DeviceState2 newItem) {
        // Every old and new pair counts as the same item, so only areContentsTheSame decides
        // whether a row is rebound.
        return true;
    }
}
