/*
 * Shows the low-voltage menu screen, which serves both keypad and rock-light devices. It builds
 * MenuLowVoltageViewModel through that class's Factory and wires left and right buttons. It
 * observes the view model's message event and isSaving flag. It also listens for connection state
 * on three LiveEventBus keys, all bound to the view's lifecycle.
 */
package com.zennolia.projectx.ui.ghost_box.menu;

import com.jeremyliao.liveeventbus.LiveEventBus;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.DataBindingFragment;
import app.databinding.LowVoltageMenuBinding;
import app.ui.click2.ClickDispatcher;
import app.action.ViewClickDispatcher;
import app.ui.observers.UiObserver;

import com.zennolia.projectx.ui.ghost_box.GhostBoxFragment;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioFragment;

public class MenuLowVoltageFragment extends DataBindingFragment<MenuLowVoltageViewModel, LowVoltageMenuBinding> {

    public static final int selectedIndex = 0;
    public androidx.appcompat.app.AlertDialog dialog;

    @Override
    public final boolean consumesBackPress() {
        return getViewModel().isSaving.getValue();
    }

    @Override
    public final Integer getOrientationOverride() {
        return 6;
    }

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        // The Factory reads the vehicle id, device address and device type from this fragment's
        // arguments when it is constructed.
        return new MenuLowVoltageViewModel.Factory(this);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);

        // Both handlers receive this fragment and the integer 6, given in opposite argument
        // orders.
        getBinding().mLeftButton.setOnClickListener(new ViewClickDispatcher(this, 6));
        getBinding().mRightButton.setOnClickListener(new ClickDispatcher(6, this));
        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new app.ui.click2.ChangeObserver(this, 9));
        getViewModel().isSaving.observe(getViewLifecycleOwner(),
                new app.action.ObserverDispatcher(this, 9));
        // Keypad connection-state broadcasts arrive under the ghost box and virtual keypad keys.
        // The rock-light key below matches the ROCK_LIGHT branch in the view model.
        LiveEventBus.get(GhostBoxFragment.LIVE_KEYPAD_CONNECT_STATE)
                .observe(getViewLifecycleOwner(), new app.ui.observers.ChangeObserver(this, 12));
        LiveEventBus.get(VirtualKeypadFragment.CONNECT_STATE_ACTION).observe(getViewLifecycleOwner(),
                new UiObserver(this, 12));
        // Like the other bus observers, this one is bound to the view lifecycle and removed when
        // the view is destroyed.
        LiveEventBus.get(ZalveVioFragment.LIVE_CONNECT_STATE_KEY).observe(getViewLifecycleOwner(), new app.ui.observers.ObserverDispatcher(this, 10));
    }
}
