/*
 * Decides for the broadcast list's diff whether a row must be redrawn, by comparing the label, the
 * connected flag and the address bytes of two BroadcastListAdapter.BroadcastItem values.
 */
package com.zennolia.projectx.ui.home;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Arrays;
import java.util.Objects;

public final class BroadcastDiffCallback extends DiffUtil.ItemCallback
{
    @Override
    public boolean areContentsTheSame(final Object oldItem, final Object newItem)
    {
        final BroadcastListAdapter.BroadcastItem oldi = (BroadcastListAdapter.BroadcastItem) oldItem;
        final BroadcastListAdapter.BroadcastItem newi = (BroadcastListAdapter.BroadcastItem) newItem;

        return Objects.equals(oldi.label, newi.label)
            && Objects.equals(oldi.connected, newi.connected)
            && Arrays.equals(oldi.address, newi.address);
    }

    @Override
    public boolean areItemsTheSame(final Object oldItem, final Object newItem)
    {
        // Any pair counts as the same item, so only the content check decides which rows update.
        return true;
    }
}
