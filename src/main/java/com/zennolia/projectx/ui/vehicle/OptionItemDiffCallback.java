/*
 * Tells DiffUtil how to match option items: two items are the same entry when their titles are
 * equal.
 */
package com.zennolia.projectx.ui.vehicle;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public final class OptionItemDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public final boolean areContentsTheSame(final Object oldItem, final Object newItem) {
        // Any two matched items count as unchanged, so DiffUtil reports no content change for a
        // row whose title is kept.
        return true;
    }

    @Override
    public final boolean areItemsTheSame(final Object oldItem, final Object newItem) {
        VehicleAdapter2.OptionItem oldOption = (VehicleAdapter2.OptionItem) oldItem;
        VehicleAdapter2.OptionItem newOption = (VehicleAdapter2.OptionItem) newItem;
        return Objects.equals(oldOption.title, newOption.title);

    }
}
