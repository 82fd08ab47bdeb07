/*
 * Shows the camera's setting categories in a list. The adapter is made once in onCreate, attached
 * to the list each time the view is created, and fed from the view model's categoriesLiveData. The
 * fragment also observes the view model's messages and two connection-state events on
 * LiveEventBus.
 */
package com.zennolia.projectx.ui.wc_setting;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import adapters.ItemClickCallback;
import app.databinding.FragmentWcSettingCategoryListBinding;
import devicesetup.ActionCallback;
import app.model2.Checks;
import app.gallery.DeviceStateObserver;
import app.gallery.FragmentObserver;
import com.jeremyliao.liveeventbus.LiveEventBus;
import app.listeners.ObserverDispatcher;
import app.ui.DataBindingFragment;

import com.zennolia.projectx.ui.head_light.HeadLightFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioFragment;

public class WCSettingCategoryListFragment extends DataBindingFragment<WCSettingCategoryListViewModel, FragmentWcSettingCategoryListBinding> {

    public static final int DEFAULT_VALUE = 0;


    public WCSettingCategoryAdapter adapter;


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);


        // Created in onCreate rather than onViewCreated, so one adapter and its items survive view
        // recreation.
        adapter = new WCSettingCategoryAdapter(new ItemClickCallback(this, 14), new ActionCallback(this, 14));

    }


    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        getBinding().list.setAdapter(adapter);


        // Every observer here uses the view lifecycle owner, so each is removed when the view is
        // destroyed and is not duplicated when the view is recreated.
        getViewModel().categoriesLiveData.observe(getViewLifecycleOwner(), new FragmentObserver(adapter, 2));


        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 9));

        LiveEventBus.get(HeadLightFragment.CONNECT_STATE_EVENT).observe(getViewLifecycleOwner(), new app.listeners.FragmentObserver(this, 9));
        LiveEventBus.get(ZalveVioFragment.LIVE_CONNECT_STATE_KEY).observe(getViewLifecycleOwner(), new DeviceStateObserver(this, 2));
    }


    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        // Each factory reads this fragment's arguments to build the view model.
        return new WCSettingCategoryListViewModel.WCSettingCategoryListViewModelFactory(this);
    }
}
