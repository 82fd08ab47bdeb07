package com.zennolia.projectx.ui.wc_gallery;

import androidx.recyclerview.widget.q_2;

import com.zennolia.projectx.camera.WCFile;

/**
 * Compares camera files for list diffing.
 */
public final class WCFileDiffCallback extends q_2.e_2<WCFile> {

    public WCFileDiffCallback() {
    }

    @Override
    public final boolean a(WCFile oldItem, WCFile newItem) {
        // Any pair is reported as a match here. Content checks rely on WCFile.equals in b.
        return true;
    }

    @Override
    public final boolean b(WCFile oldItem, WCFile newItem) {
        return oldItem.equals(newItem);
    }

}
