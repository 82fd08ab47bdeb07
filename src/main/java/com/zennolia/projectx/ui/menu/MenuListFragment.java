/*
 * Shows a titled list of menu items passed in through navigation arguments. onCreate reads the
 * title and the item array, builds the adapter and submits the list. onViewCreated attaches that
 * adapter to the RecyclerView and observes two connection-state events from LiveEventBus for the
 * view's lifetime. Because the adapter is created in onCreate rather than with the view, it
 * outlives view recreation and is reattached each time.
 */
package com.zennolia.projectx.ui.menu;

import android.os.Bundle;
import android.view.View;

import app.ui.DataBindingFragment;

import com.zennolia.projectx.model.MenuListItem;
import com.zennolia.projectx.ui.ghost_box.GhostBoxFragment;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadFragment;

import app.databinding.FragmentMenuListBinding;

import java.util.Arrays;

import app.action.ObserverDispatcher;
import app.actionmenu.ConsumerAdapter;
import app.state.FragmentCallback;
import app.ui.observers.ChangeObserver;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.actionmenu.MenuListFragmentArgs;
import app.actionmenu.ActionMenuListToSelectIconAction;


public class MenuListFragment extends DataBindingFragment<ActionMenuListToSelectIconAction, FragmentMenuListBinding> {

    public static final int requestCode;
    public static final int INITIAL_VALUE = 0;

    public MenuListAdapter adapter;

    static {
        requestCode = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments throws if the fragment has no arguments bundle.
        MenuListFragmentArgs arguments = MenuListFragmentArgs.fromBundle(requireArguments());

        String title = arguments.getTitle();
        // A null title leaves the action bar title unchanged.
        if (title != null) {
            getActionBarHelper().setTitle(title);
        }

        MenuListItem[] menuItemArray = arguments.getMenuList();

        adapter = new MenuListAdapter(new ConsumerAdapter(this, 0), new app.devicesetup.MultiCallback(this, 2));
        // Arrays.asList wraps the argument array as a fixed-size list without copying it.
        adapter.submitList(Arrays.asList(menuItemArray));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBinding().recyclerList.setAdapter(adapter);

        // Both observers are bound to the view lifecycle, so they stop with the view and are added
        // again on the next onViewCreated.
        LiveEventBus.get(GhostBoxFragment.LIVE_KEYPAD_CONNECT_STATE).observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 21));
        LiveEventBus.get(VirtualKeypadFragment.CONNECT_STATE_ACTION).observe(getViewLifecycleOwner(), new ChangeObserver(this, 23));
    }

    @Override
    public final Integer getOrientationOverride() {
        return 6;
    }

}
