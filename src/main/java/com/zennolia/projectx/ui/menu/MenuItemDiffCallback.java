package com.zennolia.projectx.ui.menu;

import androidx.recyclerview.widget.q_2;

import com.zennolia.projectx.model.MenuListItem;

import java.util.Objects;

public final class MenuItemDiffCallback extends q_2.e_2 {

    /**
     * Two items count as the same when their titles match. Objects.equals also matches two null
     * titles.
     */
    @Override
    public final boolean a(Object first, Object second) {
        MenuListItem firstItem = (MenuListItem) first;
        MenuListItem secondItem = (MenuListItem) second;
        return Objects.equals(firstItem.title, secondItem.title);
    }

    @Override
    public final boolean b(Object first, Object second) {
        return true;
    }
}
