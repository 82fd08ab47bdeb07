package com.zennolia.projectx.ui.wc_setting;

import androidx.recyclerview.widget.q_2;

import com.zennolia.projectx.camera.WCSettingCategory;

public final class WCSettingCategoryDiffCallback extends q_2.e_2 {

    @Override
    public final boolean a(Object oldItem, Object newItem) {

        return true;
    }

    @Override
    public final boolean b(Object oldItem, Object newItem) {
        // The casts throw ClassCastException if the list holds anything other than
        // WCSettingCategory.
        WCSettingCategory oldSetting = (WCSettingCategory) oldItem;
        WCSettingCategory newSetting = (WCSettingCategory) newItem;
        return oldSetting.equals(newSetting);
    }
}
