/*
 * Shows the options of one setting under a title taken from the navigation arguments. A
 * WCSettingItemAdapter is built in onCreate and attached in onViewCreated, where the view model's
 * settings feed it. The view model's session and message streams and two LiveEventBus
 * connection-state events are observed for the life of the view.
 */
package com.zennolia.projectx.ui.wc_setting;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import adapters.ItemClickCallback;
import app.databinding.WcSettingOptionListBinding;
import app.devicesetup.MultiCallback;
import app.model2.Checks;
import app.gallery.DeviceStateObserver;
import app.gallery.FragmentObserver;
import com.jeremyliao.liveeventbus.LiveEventBus;
import app.listeners.ObserverDispatcher;
import app.nav.args.WCSettingOptionListFragmentArgs;
import app.zalvevio.SwitchingCallback;
import app.ui.DataBindingFragment;

import com.zennolia.projectx.ui.head_light.HeadLightFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioFragment;

public class WCSettingOptionListFragment extends DataBindingFragment<WCSettingListViewModel, WcSettingOptionListBinding> {

    public static final int DEFAULT_VALUE = 0;
    
    public AlertDialog dialog;

    public WCSettingItemAdapter adapter;
    public String title;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Read in onCreate, so the title survives view recreation; requireArguments throws if the
        // fragment has no bundle.
        title = WCSettingOptionListFragmentArgs.fromBundle(requireArguments()).getTitle();

        // Built once per fragment, so the same adapter is attached again when the view is
        // recreated.
        adapter = new WCSettingItemAdapter(new MultiCallback(this, 12), new SwitchingCallback(this, 16));
    }


    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getActionBarHelper().setTitle(title);

        getBinding().recyclerView.setAdapter(adapter);

        // Each observer is bound to the view lifecycle, so it is removed when the view is
        // destroyed and added again with the new view.
        getViewModel().settingsLiveData.observe(getViewLifecycleOwner(), new FragmentObserver(adapter, 4));
        getViewModel().sessionLiveData.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 12));

        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new app.listeners.FragmentObserver(this, 13));

        LiveEventBus.get(HeadLightFragment.CONNECT_STATE_EVENT).observe(getViewLifecycleOwner(), new DeviceStateObserver(this, 4));
        LiveEventBus.get(ZalveVioFragment.LIVE_CONNECT_STATE_KEY).observe(getViewLifecycleOwner(), new SwitchingCallback(this, 29));
    }

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        // A new factory per request reads this fragment's arguments to build the view model.
        return new WCSettingListViewModel.WCSettingListViewModelFactory(this);
    }
}
