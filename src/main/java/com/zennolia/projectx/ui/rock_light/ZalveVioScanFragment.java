package com.zennolia.projectx.ui.rock_light;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import actions.ActionObserver;
import app.ui.DataBindingFragment;
import clicks.ActionClickListener2;
import app.ui.click2.ClickDispatcher;
import clicks.StateChangeObserver;
import app.databinding.ZalveVioScanBinding;
import app.model2.Checks;

/**
 * Status screen with two buttons. It listens to its own messages and to the shared connect-state
 * events.
 */
public class ZalveVioScanFragment extends DataBindingFragment<ZalveVioStatusViewModel, ZalveVioScanBinding> {

    public static final int initialIndex = 0;

    @Override
    public final void J(Bundle savedInstanceState) {
        super.J(savedInstanceState);
    }

    @Override
    public final void X(Bundle savedInstanceState, View view) {
        super.X(savedInstanceState, view);
        getBinding2().mButton1.setOnClickListener(new ActionClickListener2(this, 12));
        getBinding2().mButton2.setOnClickListener(
                new ClickDispatcher(11, this)
        );
        getViewModel2().messageEvent.observeEvent(getViewLifecycleOwner(), new StateChangeObserver(this, 21));
        // Shares this event source with the other rock light screens, and observes only while this
        // view exists.
        Checks.get(ZalveVioFragment.LIVE_CONNECT_STATE_KEY).observeEvent(getViewLifecycleOwner(), new ActionObserver(this, 25));
    }

    //=============== initialization ============================================

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new ZalveVioStatusViewModel.Factory(this);
    }
}
