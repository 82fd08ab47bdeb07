package com.zennolia.projectx.ui.rock_light.add_step;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

/**
 * Items match on content only when icon and selected are both equal. areItemsTheSame treats every pair as
 * matching.
 */
public final class IconDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        final ZalveVioIconAdapter.IconItem oldValue = (ZalveVioIconAdapter.IconItem) oldItem;
        final ZalveVioIconAdapter.IconItem newValue = (ZalveVioIconAdapter.IconItem) newItem;
        return Objects.equals(oldValue.icon, newValue.icon)
                && Objects.equals(oldValue.selected, newValue.selected);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        return true;
    }
}
