/*
 * Tells DiffUtil how to compare preset rows: any two items count as the same row, and their
 * contents match when the title and the selected flag are equal.
 */
package com.zennolia.projectx.ui.ghost_box.menu;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public final class PresetDiffCallback extends DiffUtil.ItemCallback<PresetAdapter.PresetItem> {
  @Override
  public final boolean areContentsTheSame(
      @NonNull PresetAdapter.PresetItem oldItem, @NonNull PresetAdapter.PresetItem newItem) {
    return Objects.equals(oldItem.title, newItem.title)
        && Objects.equals(oldItem.selected, newItem.selected);
  }

  @Override
  public final boolean areItemsTheSame(
      @NonNull PresetAdapter.PresetItem oldItem, @NonNull PresetAdapter.PresetItem newItem) {
    // Returning true for every pair means a changed title is reported as an update of the row at
    // that position, not as a remove and an insert.
    return true;
  }
}
