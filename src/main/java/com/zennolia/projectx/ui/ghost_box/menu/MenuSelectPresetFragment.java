/*
 * Shows the select-preset menu screen. It puts PresetViewModel's preset list into a PresetAdapter
 * shown in presetList and observes the presets and message event. It also wires the select and
 * cancel buttons. The adapter lives for the whole fragment, while the observers and listeners are
 * remade with each view.
 */
package com.zennolia.projectx.ui.ghost_box.menu;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.auth.callback.TaskCallback;
import app.ui.DataBindingFragment;
import app.databinding.MenuSelectPresetBinding;
import app.action.ViewClickDispatcher;
import app.state.FragmentCallback;

public class MenuSelectPresetFragment extends DataBindingFragment<PresetViewModel, MenuSelectPresetBinding> {

    public static final int selectedIndex = 0;
    public PresetAdapter presetAdapter;

    @Override
    public final Integer getOrientationOverride() {
        return 6;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built once per fragment instance in onCreate, so it outlives view
        // recreation and is attached to each new list in onViewCreated. Its two callbacks are
        // built with this fragment and integer arguments.
        presetAdapter = new PresetAdapter(new TaskCallback(this, 21), new FragmentCallback(this, 23));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before this line; onCreate always runs before onViewCreated, so
        // it is set by then.
        getBinding().presetList.setAdapter(presetAdapter);

        // Each change to the presets LiveData is handed to a ChangeObserver built with this
        // fragment. Being bound to the view lifecycle, it stops when the view goes away.
        getViewModel().presets.observe(getViewLifecycleOwner(), new app.ui.click2.ChangeObserver(this, 10));
        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new app.action.ObserverDispatcher(this, 11));

        getBinding().selectButton.setOnClickListener(new app.ui.click2.ActionClickListener(this, 9));
        getBinding().cancelButton.setOnClickListener(new ViewClickDispatcher(this, 7));

    }

}
