package com.zennolia.projectx.ui.wc_setting;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.b_2;
import androidx.lifecycle.ViewModelProvider;

import adapters.ItemClickCallback;
import app.databinding.WcSettingListBinding;
import app.model2.Checks;
import gallery.ValueObserver;
import listeners.ChangeDispatcher;
import app.listeners.ObserverDispatcher;
import navargs.SettingObserver;
import app.nav.args.WCSettingListFragmentArgs;
import app.zalvevio.SwitchingCallback;
import toast.Toasts;
import app.ui.DataBindingFragment;

import com.zennolia.projectx.camera.WCSettingCategory;
import com.zennolia.projectx.ui.head_light.HeadLightFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioFragment;

/**
 * Lists the settings of one category. The title comes from the category's label resource.
 */
public class WCSettingListFragment extends DataBindingFragment<WCSettingViewModel, WcSettingListBinding> {

    public static final int DEFAULT_VALUE = 0;
    
    public b_2 dialog;

    public WCSettingAdapter adapter;
    public String title;

    @Override
    public final void J(Bundle bundle) {
        super.J(bundle);
        final WCSettingCategory category = WCSettingListFragmentArgs.fromBundle(c0()).getCategory();
        title = d0().getString(category.labelRes);

        // The listener overrides nothing and only meets the adapter's constructor signature.
        adapter = new WCSettingAdapter(new ItemClickCallback(this, 15), new WCSettingAdapter.WCSettingListener() {
        });
    }

    @Override
    public final boolean R(MenuItem item) {
        if (item.getItemId() == com.zennolia.projectx.R.id.toolbar_advance_click) {
            WCSettingViewModel viewModel = getViewModel();
            // The flag is set before the listener runs, so the listener already sees advanced
            // mode.
            viewModel.advancedMode = true;
            Toasts.create(viewModel.getApplication(), com.zennolia.projectx.R.string.msg_enter_advance_mode).show();
            // The listener slot may be empty, and then only the flag and the toast take effect.
            Runnable runnable = viewModel.advanceModeListener.get();
            if (runnable != null) {
                runnable.run();
            }

            return true;
        }

        return false;
    }


    @Override
    public final void X(Bundle bundle, View view) {
        super.X(bundle, view);
        getActionBarHelper().t(title);

        getBinding().settingList.setAdapter(adapter);

        // Settings, session, loading and message updates each drive their own observer.
        getViewModel().settingsLiveData.observe(A(), new ChangeDispatcher(adapter, 10));
        getViewModel().sessionLiveData.observe(A(), new SettingObserver(this, 0));

        getViewModel().loadingLiveData.observe(A(), new SwitchingCallback(this, 28));

        getViewModel().messageEvent.observeEvent(A(), new ValueObserver(this, 3));
        getViewModel().wifiHintEvent.observeEvent(A(), new ObserverDispatcher(this, 11));

        // Both connection-state events are observed, so either source can react here.
        Checks.eventFor(HeadLightFragment.CONNECT_STATE_EVENT).observeEvent(A(), new ChangeDispatcher(this, 11));
        Checks.eventFor(ZalveVioFragment.LIVE_CONNECT_STATE_KEY).observeEvent(A(), new SettingObserver(this, 1));
    }

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new WCSettingViewModel.WCSettingViewModelFactory(this);
    }

    /**
     * The setting adapter's listener of this screen (an inner class of the fragment): the adapter's
     * rows reach the fragment and its view model through it.
     */
    public final class SettingItemListener implements WCSettingAdapter.WCSettingListener {
        public final WCSettingListFragment fragment = WCSettingListFragment.this;
    }
}
