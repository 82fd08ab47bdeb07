/*
 * Decides for the scan result list's diff whether a row must be redrawn, by comparing the label
 * and the selected flag of two ScanResultAdapter.ScanItem values.
 */
package com.zennolia.projectx.ui.home;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public final class ScanResultDiffCallback extends DiffUtil.ItemCallback
{
    @Override
    public boolean areContentsTheSame(final Object oldItem, final Object newItem)
    {
        final ScanResultAdapter.ScanItem oldi = (ScanResultAdapter.ScanItem) oldItem;
        final ScanResultAdapter.ScanItem newi = (ScanResultAdapter.ScanItem) newItem;

        return Objects.equals(oldi.label, newi.label)
            && Objects.equals(oldi.selected, newi.selected);
    }

    @Override
    public boolean areItemsTheSame(final Object oldItem, final Object newItem)
    {
        // Every pair counts as the same item, so only the content check drives updates.
        return true;
    }
}
