package com.zennolia.projectx.ui.menu;

import android.os.Bundle;
import android.view.View;

import app.ui.DataBindingFragment;

import com.zennolia.projectx.model.MenuListItem;
import com.zennolia.projectx.ui.ghost_box.GhostBoxFragment;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadFragment;

import app.databinding.FragmentMenuListBinding;

import java.util.Arrays;

import app.action.a0_2;

import app.actionmenu.MenuListFragmentArgs;
import menulist.MenuListViewModel;

import app.devicesetup.d0_2;

public class MenuListFragment extends DataBindingFragment<MenuListViewModel, FragmentMenuListBinding> {

    public static final int requestCode;

    public MenuListAdapter adapter;

    static {
        requestCode = 0;
    }

    @Override
    public final void J(Bundle savedInstanceState) {
        super.J(savedInstanceState);

        // The adapter is built from the arguments here, and X only attaches it to the list, so
        // every X call reuses this adapter and its items.
        MenuListFragmentArgs arguments = MenuListFragmentArgs.fromBundle(c0());

        String title = arguments.getTitle();
        // With a null title the action bar keeps whatever title it already had.
        if (title != null) {
            getSupportActionBar().t(title);
        }

        MenuListItem[] menuItemArray = arguments.getMenuList();

        adapter = new MenuListAdapter(new s9.a_2(this, 0), new d0_2(this, 2));
        // Arrays.asList throws when getMenuList returns null. Otherwise it wraps the array as a
        // fixed-size list.
        adapter.o(Arrays.asList(menuItemArray));
    }

    @Override
    public final void X(Bundle savedInstanceState, View view) {
        super.X(savedInstanceState, view);

        ((FragmentMenuListBinding) getBinding()).recyclerList.setAdapter(adapter);

        x6.b_2.z(GhostBoxFragment.LIVE_KEYPAD_CONNECT_STATE).d(A(), new a0_2(this, 21));
        x6.b_2.z(VirtualKeypadFragment.CONNECT_STATE_ACTION).d(A(), new l9.d_2(this, 23));
    }

    @Override
    public final Integer getOrientationOverride() {
        return 6;
    }

}
