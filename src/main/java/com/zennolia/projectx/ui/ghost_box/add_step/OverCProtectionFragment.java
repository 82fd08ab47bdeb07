package com.zennolia.projectx.ui.ghost_box.add_step;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.zennolia.projectx.ui.ghost_box.GhostBoxFragment;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadFragment;

import app.databinding.FragmentOverCProtectionBinding;

import keypad.DispatchObserver;
import app.action.ViewClickDispatcher;

import app.ui.click2.ActionClickListener;
import listener.ToggleObserver;

import observer.ChangeObserver;
import observer.ObserverDispatcher;
import app.ui.observers.UiObserver;

import app.ui.DataBindingFragment;

import app.model2.b_2;

import java.util.Objects;

/**
 * Step screen bound to ProgramStepViewModel, fixed to sensor landscape, which also follows both
 * keypad connection broadcasts.
 */
public class OverCProtectionFragment extends DataBindingFragment<ProgramStepViewModel, FragmentOverCProtectionBinding> {
    public static final int DEFAULT_VALUE = 0;
    public androidx.appcompat.app.b_2 dialog;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().backButton.setOnClickListener(new ViewClickDispatcher(this, 3));
        getBinding().saveButton.setOnClickListener(new ActionClickListener(this, 4));
        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new UiObserver(this, 10));
        getViewModel().isLoading.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 6));
        getViewModel().isExisting.observe(getViewLifecycleOwner(), new ToggleObserver(this, 5));
        b_2.z(GhostBoxFragment.LIVE_KEYPAD_CONNECT_STATE).d(getViewLifecycleOwner(), new DispatchObserver(this, 6));
        b_2.z(VirtualKeypadFragment.CONNECT_STATE_ACTION).d(getViewLifecycleOwner(), new ChangeObserver(this, 8));
    }

    @Override
    public final Integer getOrientationOverride() {
        return android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    }

    @Override
    public final boolean consumesBackPress() {
        // Back is held while isLoading is true. If isLoading holds null, requireNonNull throws
        // instead of letting back through.
        Boolean b = getViewModel().isLoading.getValue();
        Objects.requireNonNull(b);
        return b;
    }

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        // The view model comes from ProgramStepViewModel.Factory built from this fragment.
        return new ProgramStepViewModel.Factory(this);
    }

}
