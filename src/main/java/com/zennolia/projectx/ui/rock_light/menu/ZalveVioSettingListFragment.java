/*
 * Shows the setting list screen. It observes the view model's message event, the shared connect
 * state on the LiveEventBus and the view model's data stream, and it routes taps on the title text
 * to a click handler. All observers use the view lifecycle owner, so they are renewed with each
 * new view. The view model comes from getViewModelFactory, which reads this fragment's navigation
 * arguments.
 */
package com.zennolia.projectx.ui.rock_light.menu;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.ui.DataBindingFragment;
import app.ui.click.ClickHandler;
import app.databinding.FragmentZalveVioSettingListBinding;
import app.ui.observers.ObserverDispatcher;
import app.listeners.FragmentObserver;

import com.zennolia.projectx.ui.rock_light.ZalveVioFragment;

public class ZalveVioSettingListFragment extends DataBindingFragment<ZalveVioSettingViewModel, FragmentZalveVioSettingListBinding> {

    public static final int INITIAL_VALUE = 0;
    public AlertDialog dialog;

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new ZalveVioSettingViewModel.ZalveVioSettingViewModelFactory(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new app.listeners.ObserverDispatcher(this, 3));

        // The connect state is looked up by ZalveVioFragment's key, the same constant the
        // category screen uses.
        LiveEventBus.get(ZalveVioFragment.LIVE_CONNECT_STATE_KEY)
                .observe(getViewLifecycleOwner(), new FragmentObserver(this, 3));

        // dataLiveData is the view model's ConnectionManager live state itself, so this observer
        // receives that manager's updates.
        getViewModel().dataLiveData.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 25));

        getBinding().titleText.setOnClickListener(new ClickHandler(this, 14));
    }
}
