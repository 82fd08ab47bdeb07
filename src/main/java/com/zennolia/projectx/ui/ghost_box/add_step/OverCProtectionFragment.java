/*
 * A landscape-locked step backed by ProgramStepViewModel. It sets up the back and save buttons,
 * observes the view model's message, loading and existing values, and follows two connection-state
 * keys on LiveEventBus.
 */
package com.zennolia.projectx.ui.ghost_box.add_step;

import com.jeremyliao.liveeventbus.LiveEventBus;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.zennolia.projectx.ui.ghost_box.GhostBoxFragment;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadFragment;

import app.databinding.FragmentOverCProtectionBinding;

import app.action.ViewClickDispatcher;

import app.ui.click2.ActionClickListener;

import app.ui.observers.UiObserver;

import app.ui.DataBindingFragment;


import java.util.Objects;

public class OverCProtectionFragment extends DataBindingFragment<ProgramStepViewModel, FragmentOverCProtectionBinding> {
    public static final int DEFAULT_VALUE = 0;
    public androidx.appcompat.app.AlertDialog dialog;

    /**
     * Every observer uses the view lifecycle owner, so none outlives the view and a recreated view
     * gets its own set. The CONNECT_STATE_ACTION channel is fed by GhostBoxViewModel2 when a
     * connection changes or is dropped.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().backButton.setOnClickListener(new ViewClickDispatcher(this, 3));
        getBinding().saveButton.setOnClickListener(new ActionClickListener(this, 4));
        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new UiObserver(this, 10));
        getViewModel().isLoading.observe(getViewLifecycleOwner(), new app.ui.observers.ObserverDispatcher(this, 6));
        getViewModel().isExisting.observe(getViewLifecycleOwner(), new app.ui.click2.ChangeObserver(this, 5));
        LiveEventBus.get(GhostBoxFragment.LIVE_KEYPAD_CONNECT_STATE).observe(getViewLifecycleOwner(), new app.action.ObserverDispatcher(this, 6));
        LiveEventBus.get(VirtualKeypadFragment.CONNECT_STATE_ACTION).observe(getViewLifecycleOwner(), new app.ui.observers.ChangeObserver(this, 8));
    }

    /**
     * SENSOR_LANDSCAPE pins landscape while letting the sensor flip between its two sides.
     */
    @Override
    public final Integer getOrientationOverride() {
        return android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    }

    /**
     * Blocks the back press while the view model reports loading; requireNonNull throws
     * NullPointerException if isLoading holds null.
     */
    @Override
    public final boolean consumesBackPress() {
        Boolean b = getViewModel().isLoading.getValue();
        Objects.requireNonNull(b);
        return b;
    }

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new ProgramStepViewModel.Factory(this);
    }

}
