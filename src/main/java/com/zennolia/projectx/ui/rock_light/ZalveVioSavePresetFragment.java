package com.zennolia.projectx.ui.rock_light;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.action.ViewClickDispatcher;
import app.ui.DataBindingFragment;
import app.databinding.FragmentZalveVioSavePresetBinding;
import app.model2.Checks;
import app.ui.click.ClickHandler;
import listeners.ChangeObserver;
import app.ui.observers.UiObserver;
import app.zalvevio.ZalveVioSavePresetFragmentArgs;

import com.zennolia.projectx.R;

/**
 * Screen that names a preset, either a new one or one being edited. It reacts to the shared
 * connect-state events.
 */
public class ZalveVioSavePresetFragment extends DataBindingFragment<ZalveVioNameViewModel, FragmentZalveVioSavePresetBinding> {

    public static final int initialIndex = 0;

    public String titleText;

    @Override
    public final void J(Bundle savedInstanceState) {
        super.J(savedInstanceState);
        // A presetId of -1 gives the "save" title; any other id gives the "edit" title.
        int presetId = ZalveVioSavePresetFragmentArgs.fromBundle(c0()).getPresetId();
        // The title is resolved once per fragment instance, before a view exists. X applies it
        // each time the view is built.
        titleText = getString(presetId == -1 ? R.string.label_save_preset_upper : R.string.label_edit_preset_upper);
    }

    @Override
    public final void X(Bundle savedInstanceState, View view) {
        super.X(savedInstanceState, view);
        getActionBarHelper().t(titleText);
        getBinding2().cancelButton.setOnClickListener(
                new ClickHandler(this, 12)
        );
        getBinding2().saveButton.setOnClickListener(
                new ViewClickDispatcher(this, 11)
        );
        getViewModel2().messageEvent.observeEvent(getViewLifecycleOwner(), new ChangeObserver(this, 27));
        // Uses the shared connect-state key, bound to this view's lifecycle.
        Checks.get(ZalveVioFragment.LIVE_CONNECT_STATE_KEY).observeEvent(getViewLifecycleOwner(), new UiObserver(this, 26));
    }

    //=============== initialization ============================================

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new ZalveVioNameViewModel.Factory(this);
    }

}
