/*
 * Tells DiffUtil how to match setting categories between list updates.
 */
package com.zennolia.projectx.ui.wc_setting;

import androidx.recyclerview.widget.DiffUtil;

import com.zennolia.projectx.camera.WCSettingCategory;

public final class WCSettingCategoryDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {

        // Always true, so a category that stays in the list is never rebound; only additions,
        // removals and moves show.
        return true;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // The casts throw ClassCastException if the list holds anything other than
        // WCSettingCategory.
        WCSettingCategory oldSetting = (WCSettingCategory) oldItem;
        WCSettingCategory newSetting = (WCSettingCategory) newItem;
        return oldSetting.equals(newSetting);
    }
}
