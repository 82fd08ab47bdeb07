/*
 * Shows the keypad button-count menu screen. It builds MenuButtonNumberViewModel through that
 * class's Factory, wires five buttons to click handlers, and observes the view model's message
 * event and isSaving flag while the view exists. Each handler and observer is built with this
 * fragment and an integer argument.
 */
package com.zennolia.projectx.ui.ghost_box.menu;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.click2.ActionClickListener;
import app.ui.DataBindingFragment;
import app.databinding.FragmentMenuButtonNumberBinding;
import app.ui.click2.ClickDispatcher;
import app.action.ViewClickDispatcher;
import app.ui.observers.UiObserver;

public class MenuButtonNumberFragment extends DataBindingFragment<MenuButtonNumberViewModel, FragmentMenuButtonNumberBinding> {
    public static final int selectedIndex = 0;
    public androidx.appcompat.app.AlertDialog dialog;

    @Override
    public final Integer getOrientationOverride() {
        return 6;
    }

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        // A new Factory is made on each call. It reads the navigation arguments from this fragment
        // in its constructor, so those arguments must be present before the view model is
        // requested.
        return new MenuButtonNumberViewModel.Factory(this);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each listener keeps a reference to this fragment; button3's ClickDispatcher takes its
        // arguments in the opposite order.
        getBinding().button1.setOnClickListener(new app.ui.click.ClickHandler(this, 5));
        getBinding().button2.setOnClickListener(new ViewClickDispatcher(this, 5));
        getBinding().button3.setOnClickListener(new ClickDispatcher(5, this));
        getBinding().button4.setOnClickListener(new ActionClickListener(this, 6));
        getBinding().button5.setOnClickListener(new callbacks.IndexedClickListener(this, 5));

        // Both observers are bound to getViewLifecycleOwner, so they are removed when the view is
        // destroyed and attached afresh on the next onViewCreated, without stacking duplicates.
        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new app.ui.observers.ChangeObserver(this, 10));
        getViewModel().isSaving.observe(getViewLifecycleOwner(), new UiObserver(this, 11));
    }

}
