/*
 * A landscape-locked edit step backed by IconStepViewModel. It wires the back and save buttons,
 * observes the view model's message, edit-mode and existing values, and listens on two
 * connection-state bus keys. Unlike the neighbouring steps, it holds the back press on isEditMode
 * rather than isLoading.
 */
package com.zennolia.projectx.ui.ghost_box.add_step;

import com.jeremyliao.liveeventbus.LiveEventBus;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.zennolia.projectx.ui.ghost_box.GhostBoxFragment;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadFragment;

import app.ui.click.ClickHandler;

import app.databinding.FragmentEditFunctionBinding;

import app.action.ViewClickDispatcher;


import app.ui.observers.UiObserver;

import app.ui.support.EditMessageObserver;

import app.ui.DataBindingFragment;


import java.util.Objects;

public class EditFunctionFragment extends DataBindingFragment<IconStepViewModel, FragmentEditFunctionBinding> {
    public static final int DEFAULT_VALUE = 0;
    public androidx.appcompat.app.AlertDialog dialog;

    /**
     * Observers are bound to the view lifecycle owner, so each recreation of the view registers
     * fresh ones. The CONNECT_STATE_ACTION key receives the states that GhostBoxViewModel2 posts.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new EditMessageObserver(this, 0));
        getBinding().backButton.setOnClickListener(new ClickHandler(this, 4));
        getBinding().saveButton.setOnClickListener(new ViewClickDispatcher(this, 1));
        getViewModel().isEditMode.observe(getViewLifecycleOwner(), new app.ui.observers.ChangeObserver(this, 6));
        getViewModel().isExisting.observe(getViewLifecycleOwner(), new UiObserver(this, 7));
        LiveEventBus.get(GhostBoxFragment.LIVE_KEYPAD_CONNECT_STATE).observe(getViewLifecycleOwner(), new EditMessageObserver(this, 1));
        LiveEventBus.get(VirtualKeypadFragment.CONNECT_STATE_ACTION).observe(getViewLifecycleOwner(), new app.ui.click2.ChangeObserver(this, 3));
    }

    /**
     * SENSOR_LANDSCAPE keeps the screen in landscape while letting the sensor pick either
     * landscape side.
     */
    @Override
    public final Integer getOrientationOverride() {
        return android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    }

    /**
     * Returns the isEditMode value; if it is unset, requireNonNull throws NullPointerException.
     */
    @Override
    public final boolean consumesBackPress() {
        Boolean b = getViewModel().isEditMode.getValue();
        Objects.requireNonNull(b);
        return b;
    }

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new IconStepViewModel.Factory(this);
    }

}
