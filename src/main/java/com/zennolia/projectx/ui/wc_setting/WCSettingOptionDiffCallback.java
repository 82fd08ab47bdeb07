/*
 * Tells DiffUtil that two setting entries are the same row when their settingType values are
 * equal.
 */
package com.zennolia.projectx.ui.wc_setting;

import androidx.recyclerview.widget.DiffUtil;

import app.camera.task.SettingKey;

import java.util.Objects;

public final class WCSettingOptionDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Always true, so a row that stays in the list is never rebound for content changes.
        return true;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        SettingKey oldSetting = (SettingKey) oldItem;
        SettingKey newSetting = (SettingKey) newItem;
        // Objects.equals treats two null types as equal; the casts throw ClassCastException on any
        // other item type.
        return Objects.equals(oldSetting.settingType, newSetting.settingType);
    }
}
