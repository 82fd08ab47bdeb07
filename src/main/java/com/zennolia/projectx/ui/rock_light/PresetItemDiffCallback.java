/*
 * Tells RecyclerView's DiffUtil how to compare preset rows. Two rows are the same item when their
 * preset versions match. A row counts as unchanged only when both its settings and its selected
 * flag match, so toggling selection rebinds the row in place instead of replacing it.
 */
package com.zennolia.projectx.ui.rock_light;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public final class PresetItemDiffCallback extends DiffUtil.ItemCallback {
    /**
     * Both arguments are cast to ZalveVioPresetAdapter.Item, so any other object type throws
     * ClassCastException. Objects.equals lets two null settings compare as equal.
     */
    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        ZalveVioPresetAdapter.Item oldItem = (ZalveVioPresetAdapter.Item) oldObject;
        ZalveVioPresetAdapter.Item newItem = (ZalveVioPresetAdapter.Item) newObject;
        return Objects.equals(oldItem.preset.settings, newItem.preset.settings)
                && Objects.equals(Boolean.valueOf(oldItem.selected), Boolean.valueOf(newItem.selected));
    }

    /**
     * Identity rests on version alone, so presets that share a version number are treated as one
     * row, and areContentsTheSame then decides whether that row is rebound.
     */
    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        ZalveVioPresetAdapter.Item oldItem = (ZalveVioPresetAdapter.Item) oldObject;
        ZalveVioPresetAdapter.Item newItem = (ZalveVioPresetAdapter.Item) newObject;
        return Objects.equals(Integer.valueOf(oldItem.preset.version), Integer.valueOf(newItem.preset.version));
    }
}
