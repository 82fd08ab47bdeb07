/*
 * Compares menu items for list diffing. Every pair counts as the same item, and contents match
 * when the titles are equal, so a changed title rebinds a row in place instead of moving it.
 */
package com.zennolia.projectx.ui.menu;

import androidx.recyclerview.widget.DiffUtil;

import com.zennolia.projectx.model.MenuListItem;

import java.util.Objects;

public final class MenuItemDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public final boolean areContentsTheSame(Object first, Object second) {
        MenuListItem firstItem = (MenuListItem) first;
        MenuListItem secondItem = (MenuListItem) second;
        return Objects.equals(firstItem.title, secondItem.title);
    }

    @Override
    public final boolean areItemsTheSame(Object first, Object second) {
        return true;
    }
}
