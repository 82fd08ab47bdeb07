package com.zennolia.projectx.ui.rock_light;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public final class PresetItemDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean a(Object oldObject, Object newObject) {
        ZalveVioPresetAdapter.Item oldItem = (ZalveVioPresetAdapter.Item) oldObject;
        ZalveVioPresetAdapter.Item newItem = (ZalveVioPresetAdapter.Item) newObject;
        return Objects.equals(oldItem.preset.data, newItem.preset.data)
                && Objects.equals(Boolean.valueOf(oldItem.selected), Boolean.valueOf(newItem.selected));
    }

    @Override
    public final boolean b(Object oldObject, Object newObject) {
        ZalveVioPresetAdapter.Item oldItem = (ZalveVioPresetAdapter.Item) oldObject;
        ZalveVioPresetAdapter.Item newItem = (ZalveVioPresetAdapter.Item) newObject;
        return Objects.equals(Integer.valueOf(oldItem.preset.id), Integer.valueOf(newItem.preset.id));
    }
}
