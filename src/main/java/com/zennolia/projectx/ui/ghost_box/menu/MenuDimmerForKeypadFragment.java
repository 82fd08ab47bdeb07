/*
 * Shows the keypad dimmer menu screen, which has cancel and confirm buttons. It builds
 * MenuDimmerForKeypadViewModel through that class's Factory and observes the view model's message
 * event and isSaving flag. It also listens on two LiveEventBus keys for connection-state changes.
 * Every observer is bound to the view's lifecycle.
 */
package com.zennolia.projectx.ui.ghost_box.menu;

import com.jeremyliao.liveeventbus.LiveEventBus;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.DataBindingFragment;
import app.databinding.MenuDimmerForKeypadBinding;
import app.action.ViewClickDispatcher;
import app.menu.MenuDimmerKeypadObserver;

import com.zennolia.projectx.ui.ghost_box.GhostBoxFragment;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadFragment;

public class MenuDimmerForKeypadFragment extends DataBindingFragment<MenuDimmerForKeypadViewModel, MenuDimmerForKeypadBinding> {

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
        // The Factory reads the vehicle id and keypad address from this fragment's arguments when
        // it is constructed.
        return new MenuDimmerForKeypadViewModel.Factory(this);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);

        // The message observer and the second bus observer share the class
        // MenuDimmerKeypadObserver and differ only in their integer argument.
        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new MenuDimmerKeypadObserver(this, 0));
        getBinding().cancelButton.setOnClickListener(new app.ui.click2.ActionClickListener(this, 7));
        getBinding().confirmButton.setOnClickListener(new callbacks.IndexedClickListener(this, 6));
        getViewModel().isSaving.observe(getViewLifecycleOwner(),
                new app.ui.observers.ObserverDispatcher(this, 8));
        // Connection-state broadcasts keyed by the ghost box and virtual keypad screens arrive
        // through LiveEventBus. They are bound to the view lifecycle and dropped with the view.
        LiveEventBus.get(GhostBoxFragment.LIVE_KEYPAD_CONNECT_STATE).observe(getViewLifecycleOwner(),
                new app.ui.click2.ChangeObserver(this, 7));
        LiveEventBus.get(VirtualKeypadFragment.CONNECT_STATE_ACTION).observe(getViewLifecycleOwner(),
                new MenuDimmerKeypadObserver(this, 1));
    }

}
