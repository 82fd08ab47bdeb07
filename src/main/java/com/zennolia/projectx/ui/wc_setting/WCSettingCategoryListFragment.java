package com.zennolia.projectx.ui.wc_setting;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import adapters.ItemClickCallback;
import app.databinding.FragmentWcSettingCategoryListBinding;
import devicesetup.ActionCallback;
import app.model2.Checks;
import app.gallery.DeviceStateObserver;
import gallery.ValueObserver;
import listeners.ChangeDispatcher;
import app.listeners.ObserverDispatcher;
import app.ui.DataBindingFragment;

import com.zennolia.projectx.ui.head_light.HeadLightFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioFragment;

/**
 * Shows the camera's setting categories. X attaches the adapter that J creates, so the adapter is
 * null until J has run.
 */
public class WCSettingCategoryListFragment extends DataBindingFragment<WCSettingCategoryListViewModel, FragmentWcSettingCategoryListBinding> {

    public static final int DEFAULT_VALUE = 0;


    public WCSettingCategoryAdapter adapter;


    @Override
    public final void J(Bundle bundle) {
        super.J(bundle);


        adapter = new WCSettingCategoryAdapter(new ItemClickCallback(this, 14), new ActionCallback(this, 14));

    }


    @Override
    public final void X(Bundle bundle, View view) {
        super.X(bundle, view);

        getBinding().categoryList.setAdapter(adapter);


        // The adapter is refreshed from the category list held by the ViewModel.
        getViewModel().categoriesLiveData.observe(A(), new ValueObserver(adapter, 2));


        getViewModel().messageEvent.observeEvent(A(), new ObserverDispatcher(this, 9));

        // Both connection-state events are observed, so either source can update this screen.
        Checks.eventFor(HeadLightFragment.CONNECT_STATE_EVENT).observeEvent(A(), new ChangeDispatcher(this, 9));
        Checks.eventFor(ZalveVioFragment.LIVE_CONNECT_STATE_KEY).observeEvent(A(), new DeviceStateObserver(this, 2));
    }


    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new WCSettingCategoryListViewModel.WCSettingCategoryListViewModelFactory(this);
    }
}
