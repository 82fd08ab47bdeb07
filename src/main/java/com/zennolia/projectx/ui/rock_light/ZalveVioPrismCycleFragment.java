/*
 * Mode screen whose previous and next buttons are routed to two click handlers. Its view-model
 * messages and the shared connect-state events are observed only while the view exists.
 */
package com.zennolia.projectx.ui.rock_light;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.action.ViewClickDispatcher;
import app.ui.DataBindingFragment;
import app.databinding.ZalveVioPrismCycleBinding;
import app.ui.click.ClickHandler;
import app.ui.observers.ChangeObserver;
import app.ui.observers.UiObserver;

/**
 * Mode screen with previous and next buttons. It also listens to the connect-state events shared
 * through ZalveVioFragment.
 */
public class ZalveVioPrismCycleFragment extends DataBindingFragment<ZalveVioModeViewModel, ZalveVioPrismCycleBinding> {

    public static final int initialIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The two buttons use different dispatcher classes with selectors 11 and 10.
        getBinding().firstButton.setOnClickListener(new ClickHandler(this, 11));
        getBinding().secondButton.setOnClickListener(new ViewClickDispatcher(this, 10));
        getViewModel().messageEvent.observe(
                getViewLifecycleOwner(),
                new ChangeObserver(this, 26)
        );
        // Bound to the view lifecycle owner, so the bus subscription ends when the view is
        // destroyed and starts again on the next onViewCreated.
        LiveEventBus.get(ZalveVioFragment.LIVE_CONNECT_STATE_KEY).observe(getViewLifecycleOwner(), new UiObserver(this, 25));
    }

    //=============== initialization ============================================

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new ZalveVioModeViewModel.Factory(this);
    }

}
