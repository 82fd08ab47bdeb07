/*
 * Matches camera files by equals and reports every matched pair as unchanged, so list updates only
 * insert, remove or move rows and never rebind an existing row for a content change.
 */
package com.zennolia.projectx.ui.wc_gallery;

import androidx.recyclerview.widget.DiffUtil;

import com.zennolia.projectx.camera.WCFile;

public final class WCFileDiffCallback extends DiffUtil.ItemCallback<WCFile> {

    public WCFileDiffCallback() {
    }

    @Override
    public final boolean areContentsTheSame(WCFile oldItem, WCFile newItem) {
        return true;
    }

    @Override
    public final boolean areItemsTheSame(WCFile oldItem, WCFile newItem) {
        return oldItem.equals(newItem);
    }

}
