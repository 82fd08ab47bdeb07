package com.zennolia.projectx.ui.wc_setting;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.b_2;
import androidx.lifecycle.ViewModelProvider;

import adapters.ItemClickCallback;
import app.databinding.WcSettingOptionListBinding;
import devicesetup.OptionCallback;
import app.model2.Checks;
import app.gallery.DeviceStateObserver;
import gallery.ValueObserver;
import listeners.ChangeDispatcher;
import app.listeners.ObserverDispatcher;
import app.nav.args.WCSettingOptionListFragmentArgs;
import app.zalvevio.SwitchingCallback;
import app.ui.DataBindingFragment;

import com.zennolia.projectx.ui.head_light.HeadLightFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioFragment;

/**
 * Lists the options of one setting. Unlike WCSettingListFragment, the title arrives as a ready
 * string in the arguments, not as a resource.
 */
public class WCSettingOptionListFragment extends DataBindingFragment<WCSettingListViewModel, WcSettingOptionListBinding> {

    public static final int DEFAULT_VALUE = 0;
    
    public b_2 dialog;

    public WCSettingItemAdapter adapter;
    public String title;

    @Override
    public final void J(Bundle bundle) {
        super.J(bundle);
        title = WCSettingOptionListFragmentArgs.fromBundle(c0()).getTitle();

        adapter = new WCSettingItemAdapter(new OptionCallback(this, 12), new ItemClickCallback(this, 16));
    }


    @Override
    public final void X(Bundle bundle, View view) {
        super.X(bundle, view);
        getActionBarHelper().t(title);

        getBinding().optionList.setAdapter(adapter);

        // The option list is refreshed from the ViewModel's settings.
        getViewModel().settingsLiveData.observe(A(), new ValueObserver(adapter, 4));
        // Session changes and messages are observed separately from the list.
        getViewModel().sessionLiveData.observe(A(), new ObserverDispatcher(this, 12));

        getViewModel().messageEvent.observeEvent(A(), new ChangeDispatcher(this, 13));

        // Both connection-state events are watched, as on the other setting screens.
        Checks.eventFor(HeadLightFragment.CONNECT_STATE_EVENT).observeEvent(A(), new DeviceStateObserver(this, 4));
        Checks.eventFor(ZalveVioFragment.LIVE_CONNECT_STATE_KEY).observeEvent(A(), new SwitchingCallback(this, 29));
    }

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new WCSettingListViewModel.WCSettingListViewModelFactory(this);
    }
}
