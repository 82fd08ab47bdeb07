/*
 * A landscape-locked step backed by IconPickerViewModel that shows the view model's icons in a
 * list through IconListAdapter. It wires the back and save buttons, observes the icon list,
 * message, loading and existing values, and listens on two connection-state bus keys.
 */
package com.zennolia.projectx.ui.ghost_box.add_step;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.zennolia.projectx.ui.ghost_box.GhostBoxFragment;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadFragment;


import app.databinding.FragmentSelectIconBinding;

import app.devicesetup.MultiCallback3;
import app.rx2.TaggedCallback;

import com.jeremyliao.liveeventbus.LiveEventBus;
import app.action.ViewClickDispatcher;

import app.ui.click2.ActionClickListener;

import app.ui.observers.ChangeObserver;
import app.ui.observers.ObserverDispatcher;

import app.ui.support.SelectIconObserver;

import app.ui.DataBindingFragment;


import java.util.Objects;

public class SelectIconFragment extends DataBindingFragment<IconPickerViewModel, FragmentSelectIconBinding> {
    public static final int DEFAULT_VALUE = 0;
    public androidx.appcompat.app.AlertDialog dialog;
    public IconListAdapter iconAdapter;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate rather than with the view, so a single adapter outlives view
        // recreation and is reattached to iconList in onViewCreated.
        iconAdapter = new IconListAdapter(new MultiCallback3(this, 34), new TaggedCallback(this, 18));
    }

    /**
     * Observers are tied to the view lifecycle owner and end with the view. CONNECT_STATE_ACTION
     * delivers the connection states that GhostBoxViewModel2 posts.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().iconList.setAdapter(iconAdapter);
        getBinding().backButton.setOnClickListener(new ViewClickDispatcher(this, 4));
        getBinding().saveButton.setOnClickListener(new ActionClickListener(this, 5));
        getViewModel().icons.observe(getViewLifecycleOwner(), new SelectIconObserver(this, 0));
        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 7));
        getViewModel().isLoading.observe(getViewLifecycleOwner(), new app.ui.click2.ChangeObserver(this, 6));
        getViewModel().isExisting.observe(getViewLifecycleOwner(), new app.action.ObserverDispatcher(this, 7));
        LiveEventBus.get(GhostBoxFragment.LIVE_KEYPAD_CONNECT_STATE).observe(getViewLifecycleOwner(), new ChangeObserver(this, 9));
        LiveEventBus.get(VirtualKeypadFragment.CONNECT_STATE_ACTION).observe(getViewLifecycleOwner(), new SelectIconObserver(this, 1));
    }

    /**
     * SENSOR_LANDSCAPE keeps landscape and lets the sensor pick which side is up.
     */
    @Override
    public final Integer getOrientationOverride() {
        return android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    }

    /**
     * Holds the back press while isLoading is true; an unset value throws NullPointerException.
     */
    @Override
    public final boolean consumesBackPress() {
        Boolean b = getViewModel().isLoading.getValue();
        Objects.requireNonNull(b);
        return b;
    }

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new IconPickerViewModel.Factory(this);
    }

}
