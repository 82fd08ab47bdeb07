package com.zennolia.projectx.ui.ghost_box.add_step;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.zennolia.projectx.ui.ghost_box.GhostBoxFragment;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadFragment;

import adapter.ItemCallback;

import app.databinding.FragmentSelectIconBinding;

import handler.ActionCallback;

import keypad.DispatchObserver;
import app.action.ViewClickDispatcher;

import app.ui.click2.ActionClickListener;
import listener.ToggleObserver;

import observer.ChangeObserver;
import observer.ObserverDispatcher;

import app.ui.support.SelectIconObserver;

import app.ui.DataBindingFragment;

import app.model2.b_2;

import java.util.Objects;

/**
 * Icon picker step bound to IconPickerViewModel. It shows the view model's icon list and follows
 * both keypad connection broadcasts.
 */
public class SelectIconFragment extends DataBindingFragment<IconPickerViewModel, FragmentSelectIconBinding> {
    public static final int DEFAULT_VALUE = 0;
    public androidx.appcompat.app.b_2 dialog;
    public IconListAdapter iconAdapter;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created here and attached in X. If X ran before this, iconList would get
        // a null adapter.
        iconAdapter = new IconListAdapter(new ActionCallback(this, 21), new ItemCallback(this, 18));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().iconList.setAdapter(iconAdapter);
        getBinding().backButton.setOnClickListener(new ViewClickDispatcher(this, 4));
        getBinding().saveButton.setOnClickListener(new ActionClickListener(this, 5));
        // Each icon list update from the view model is handed to the adapter's observer.
        getViewModel().icons.observe(getViewLifecycleOwner(), new SelectIconObserver(this, 0));
        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 7));
        getViewModel().isLoading.observe(getViewLifecycleOwner(), new ToggleObserver(this, 6));
        getViewModel().isExisting.observe(getViewLifecycleOwner(), new DispatchObserver(this, 7));
        b_2.z(GhostBoxFragment.LIVE_KEYPAD_CONNECT_STATE).d(getViewLifecycleOwner(), new ChangeObserver(this, 9));
        b_2.z(VirtualKeypadFragment.CONNECT_STATE_ACTION).d(getViewLifecycleOwner(), new SelectIconObserver(this, 1));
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
        return new IconPickerViewModel.Factory(this);
    }

}
