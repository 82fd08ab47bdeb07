/*
 * Shows the engine-off timeout menu screen, with cancel and save buttons. It builds
 * MenuEngineOffTimeoutViewModel through that class's Factory and observes the view model's message
 * event and isSaving flag. It also listens for connection state on two LiveEventBus keys. All
 * observers follow the view's lifecycle, not the fragment's.
 */
package com.zennolia.projectx.ui.ghost_box.menu;

import com.jeremyliao.liveeventbus.LiveEventBus;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.DataBindingFragment;
import app.databinding.EngineOffTimeoutBinding;
import app.action.ViewClickDispatcher;

import com.zennolia.projectx.ui.ghost_box.GhostBoxFragment;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadFragment;

public class MenuEngineOffTimeoutFragment extends DataBindingFragment<MenuEngineOffTimeoutViewModel, EngineOffTimeoutBinding> {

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
        // The Factory pulls the vehicle id and keypad address from this fragment's arguments as it
        // is constructed.
        return new MenuEngineOffTimeoutViewModel.Factory(this);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);

        // Each handler gets this fragment and an integer argument; the cancel and save handlers
        // come from different classes.
        getBinding().buttonCancel.setOnClickListener(new app.ui.click2.ActionClickListener(this, 8));
        getBinding().buttonSave.setOnClickListener(new callbacks.IndexedClickListener(this, 7));
        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new app.ui.observers.ObserverDispatcher(this, 9));
        getViewModel().isSaving.observe(getViewLifecycleOwner(),
                new app.ui.click2.ChangeObserver(this, 8));
        // Connection-state broadcasts under the ghost box and virtual keypad keys arrive through
        // LiveEventBus. Their observers are removed when the view is destroyed.
        LiveEventBus.get(GhostBoxFragment.LIVE_KEYPAD_CONNECT_STATE).observe(getViewLifecycleOwner(),
                new app.action.ObserverDispatcher(this, 8));
        LiveEventBus.get(VirtualKeypadFragment.CONNECT_STATE_ACTION).observe(getViewLifecycleOwner(),
                new app.ui.observers.ChangeObserver(this, 11));

    }

}
