/*
 * Tells DiffUtil whether a HomeDeviceAdapter.DeviceItem row changed by comparing the icon
 * resource, the title and the isDevice flag. Objects.equals treats two null titles as equal.
 */
package com.zennolia.projectx.ui.home;

import androidx.recyclerview.widget.DiffUtil;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class ItemStateDiffCallback
        extends DiffUtil.ItemCallback<HomeDeviceAdapter.DeviceItem> {

    @Override
    public final boolean areContentsTheSame(
            @NonNull final HomeDeviceAdapter.DeviceItem oldItem,
            @NonNull final HomeDeviceAdapter.DeviceItem newItem) {
        return (Objects.equals(oldItem.iconRes, newItem.iconRes))
                && (Objects.equals(oldItem.title, newItem.title))
                && (Objects.equals(oldItem.isDevice, newItem.isDevice));
    }

    @Override
    public final boolean areItemsTheSame(
            @NonNull final HomeDeviceAdapter.DeviceItem oldItem,
            @NonNull final HomeDeviceAdapter.DeviceItem newItem) {
        // Every pair counts as the same item, so the content check above makes the decision.
        return true;
    }
}
