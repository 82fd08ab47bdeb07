/*
 * Landscape screen backed by ChildDeviceViewModel. It wires the cancel and save buttons, observes
 * the view model's status and messages plus the two keypad connection event-bus keys, and then
 * calls connectChild. Back navigation is held while the view model reports loading; in that case
 * the fragment calls runWhenConnected with a runnable built on itself instead of leaving.
 */
package com.zennolia.projectx.ui.ghost_box;

import com.jeremyliao.liveeventbus.LiveEventBus;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.activity.l_2;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;


import app.ui.DataBindingFragment;

import app.databinding.FragmentTriggerDeviceBinding;


import listeners.FragmentClickListener;

import app.ui.observers.UiObserver;

import java.util.Objects;

public class TriggerDeviceFragment extends DataBindingFragment<ChildDeviceViewModel, FragmentTriggerDeviceBinding> {

    /**
     * Final and set only in the static block, so it is always 0.
     */
    public static final int MODE;

    static {
        MODE = 0;
    }

    public AlertDialog dialog;

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
        return new ChildDeviceViewModel.ChildDeviceViewModelFactory(this);
    }

    @Override
    public Integer getOrientationOverride() {
        return ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().cancelButton.setOnClickListener(new FragmentClickListener(3, this));
        getBinding().saveButton.setOnClickListener(new app.ui.click.ClickHandler(this, 3));

        getViewModel().statusSource.observe(getViewLifecycleOwner(), new app.action.ObserverDispatcher(this, 1));
        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new app.ui.observers.ChangeObserver(this, 2));

        // All observers are in place before connectChild runs at the end of this method.
        LiveEventBus.get(GhostBoxFragment.LIVE_KEYPAD_CONNECT_STATE).observe(getViewLifecycleOwner(), new UiObserver(this, 4));
        LiveEventBus.get(VirtualKeypadFragment.CONNECT_STATE_ACTION).observe(getViewLifecycleOwner(), new app.ui.observers.ObserverDispatcher(this, 3));

        // Called on each view creation, so returning to this screen calls it again.
        getViewModel().connectChild();
    }

    @Override
    public boolean consumesBackPress() {
        // Example: loading false lets back proceed. Loading true consumes the press and calls
        // runWhenConnected with false as its second argument. A loading value that was never set
        // throws at the null check.
        final Boolean loading = getViewModel().loading.getValue();
        Objects.requireNonNull(loading);
        if (!loading) {
            return false;
        }
        getViewModel().runWhenConnected(new l_2(this, 10), false);
        return true;
    }
}
