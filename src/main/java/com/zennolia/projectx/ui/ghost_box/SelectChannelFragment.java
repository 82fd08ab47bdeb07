/*
 * Landscape screen backed by GhostBoxChannelViewModel. onViewCreated routes view model messages to
 * a UiObserver, wires the submit button to a ClickDispatcher, and listens on two event-bus keys
 * for keypad connection state, all tied to the view lifecycle.
 */
package com.zennolia.projectx.ui.ghost_box;

import com.jeremyliao.liveeventbus.LiveEventBus;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.ui.DataBindingFragment;

import app.databinding.SelectChannelFragmentBinding;



import app.ui.observers.UiObserver;

public class SelectChannelFragment extends DataBindingFragment<GhostBoxChannelViewModel, SelectChannelFragmentBinding> {

    /**
     * Final and set to 0 in the static block, so it is always 0.
     */
    public static final int MODE;

    static {
        MODE = 0;
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
        return new GhostBoxChannelViewModel.GhostBoxChannelViewModelFactory(this);
    }

    @Override
    public Integer getOrientationOverride() {
        return ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    }

    /**
     * Only delegates; nothing is added to the base onCreate.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new UiObserver(this, 3));
        getBinding().submitButton.setOnClickListener(new app.ui.click2.ClickDispatcher(2, this));
        // These are the same keys GhostBoxFragment and TriggerDeviceFragment use. With the view
        // lifecycle owner, delivery stops once this view is destroyed.
        LiveEventBus.get(GhostBoxFragment.LIVE_KEYPAD_CONNECT_STATE).observe(getViewLifecycleOwner(), new app.ui.click2.ChangeObserver(this, 1));
        LiveEventBus.get(VirtualKeypadFragment.CONNECT_STATE_ACTION).observe(getViewLifecycleOwner(), new app.action.ObserverDispatcher(this, 0));
    }
}
