package com.zennolia.projectx.ui.rock_light;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.action.ViewClickDispatcher;
import app.ui.DataBindingFragment;
import app.actionmenu.ConsumerAdapter;
import app.databinding.ZalveVioSelectPresetBinding;
import app.model2.Checks;
import app.ui.click.ClickHandler;
import listeners.ChangeObserver;
import listeners.ObserverDispatcher;
import app.ui.observers.UiObserver;

/**
 * Preset picker. A list of presets with select and cancel buttons.
 */
public class ZalveVioSelectPresetFragment extends DataBindingFragment<PresetListViewModel, ZalveVioSelectPresetBinding> {

    public static final int initialIndex = 0;

    public PresetAdapter presetAdapter;

    @Override
    public final void J(Bundle savedInstanceState) {
        super.J(savedInstanceState);
        // Created once per fragment instance, not per view, so the same adapter is attached again
        // to each new list in X.
        presetAdapter = new PresetAdapter(new ConsumerAdapter(this, 7), new PresetAdapter.PresetListener() {
        });
    }

    @Override
    public final void X(Bundle savedInstanceState, View view) {
        super.X(savedInstanceState, view);
        // recycle view & adapter
        getBinding2().presetList.setAdapter(presetAdapter);
        // Preset data is observed against the view lifecycle, so updates stop when the list's view
        // is destroyed.
        getViewModel2().presetsData.observe(
                getViewLifecycleOwner(), new UiObserver(this, 27)
        );
        getViewModel2().messageEvent.observeEvent(getViewLifecycleOwner(), new ObserverDispatcher(this, 22));
        getBinding2().selectButton.setOnClickListener(
                new ClickHandler(this, 13)
        );
        // cancel button listener
        getBinding2().cancelButton.setOnClickListener(
                new ViewClickDispatcher(this, 12)
        );
        // Shared connect-state key from ZalveVioFragment, observed only while this view exists.
        Checks.get(ZalveVioFragment.LIVE_CONNECT_STATE_KEY).observeEvent(getViewLifecycleOwner(), new ChangeObserver(this, 28));
    }

    //================= initialization =========================================

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new PresetListViewModel.Factory(this);
    }

}
