/*
 * Shows one setting category screen by wiring view model streams to the view: the connection
 * manager's live state, the message and camera-dialog events, and the app-wide connect state
 * published on the LiveEventBus. Each observer is bound to the view lifecycle owner, so a new set
 * is added on each onViewCreated and is dropped when that view is destroyed. The view model comes
 * from the factory returned by getViewModelFactory.
 */
package com.zennolia.projectx.ui.rock_light.menu;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.ui.DataBindingFragment;
import app.databinding.ZalveVioCategoryListBinding;
import app.ui.observers.ObserverDispatcher;
import app.listeners.FragmentObserver;

import com.zennolia.projectx.ui.rock_light.ZalveVioFragment;

public class ZalveVioSettingCategoryListFragment extends DataBindingFragment<ZalveVioSettingCategoryViewModel, ZalveVioCategoryListBinding> {

    public static final int INITIAL_VALUE = 0;
    public AlertDialog dialog;

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new ZalveVioSettingCategoryViewModel.ZalveVioSettingCategoryViewModelFactory(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // valueLiveData is the same object as the view model's ConnectionManager liveState, so
        // this observer sees that manager's state directly.
        getViewModel().valueLiveData.observe(getViewLifecycleOwner(), new app.action.ObserverDispatcher(this, 27));

        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new app.listeners.ObserverDispatcher(this, 2));
        getViewModel().cameraDialogEvent.observe(getViewLifecycleOwner(), new FragmentObserver(this, 2));

        // The connect state is looked up by ZalveVioFragment's key, so every screen reading it
        // must use that same constant.
        LiveEventBus.get(ZalveVioFragment.LIVE_CONNECT_STATE_KEY)
                .observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 24));
    }
}
