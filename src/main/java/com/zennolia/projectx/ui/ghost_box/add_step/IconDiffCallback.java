/*
 * Tells DiffUtil how to compare IconListAdapter rows: two rows have the same contents only when
 * both the icon and the selected flag match.
 */
package com.zennolia.projectx.ui.ghost_box.add_step;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public final class IconDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        final IconListAdapter.IconItem a = (IconListAdapter.IconItem) oldItem;
        final IconListAdapter.IconItem b = (IconListAdapter.IconItem) newItem;
        // A change in selection alone, for example the same icon with isSelected going from true
        // to false, returns false, so the row is rebound.
        return Objects.equals(a.icon, b.icon) && Objects.equals(a.isSelected, b.isSelected);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        final IconListAdapter.IconItem a = (IconListAdapter.IconItem) oldItem;
        final IconListAdapter.IconItem b = (IconListAdapter.IconItem) newItem;
        return true;
    }
}
