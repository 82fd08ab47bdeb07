/*
 * Tells the list differ how to compare SelectableMediaItem rows: two rows are the same entry when
 * their MediaItem ids match, and unchanged when both the item name and the selection flag match.
 */
package com.zennolia.projectx.ui.rock_light;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public final class MediaItemDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        final ZalveVioMediaAdapter.SelectableMediaItem o = (ZalveVioMediaAdapter.SelectableMediaItem) oldItem;
        final ZalveVioMediaAdapter.SelectableMediaItem n = (ZalveVioMediaAdapter.SelectableMediaItem) newItem;
        // Only name and selection take part, so a change in any other MediaItem field between
        // lists counts as unchanged content.
        return Objects.equals(o.item.name, n.item.name) && Objects.equals(o.selected, n.selected);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        return Objects.equals(((ZalveVioMediaAdapter.SelectableMediaItem) oldItem).item.id, ((ZalveVioMediaAdapter.SelectableMediaItem) newItem).item.id);
    }
}
