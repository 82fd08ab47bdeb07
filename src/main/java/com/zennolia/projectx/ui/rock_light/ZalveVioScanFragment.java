/*
 * Scan screen. Its two buttons are routed to two click handlers, and it observes its view-model
 * messages and the shared connect-state events while its view exists.
 */
package com.zennolia.projectx.ui.rock_light;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.action.ObserverDispatcher;
import app.ui.DataBindingFragment;
import app.ui.listeners.DialogActionClickListener;
import app.ui.click2.ClickDispatcher;
import app.ui.click2.ChangeObserver;
import app.databinding.ZalveVioScanBinding;

public class ZalveVioScanFragment extends DataBindingFragment<ZalveVioEffectViewModel, ZalveVioScanBinding> {

    public static final int initialIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The two buttons use different dispatcher classes, with selectors 12 and 11.
        getBinding().mButton1.setOnClickListener(new DialogActionClickListener(this, 12));
        getBinding().mButton2.setOnClickListener(
                new ClickDispatcher(11, this)
        );
        // Bound to the view lifecycle, so messages are not delivered to a destroyed view.
        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new ChangeObserver(this, 21));
        // Connect-state events arrive on the shared bus key and go to ObserverDispatcher with
        // selector 25. The subscription ends with the view.
        LiveEventBus.get(ZalveVioFragment.LIVE_CONNECT_STATE_KEY).observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 25));
    }

    //=============== initialization ============================================

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new ZalveVioEffectViewModel.Factory(this);
    }
}
