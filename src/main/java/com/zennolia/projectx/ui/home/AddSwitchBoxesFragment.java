package com.zennolia.projectx.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.state.FragmentCallback;
import app.databinding.AddSwitchBoxesBinding;
import app.ui.DataBindingFragment;
import handlers.ObserverDispatcher;
import itemclicks.ItemClickHandler;
import observers.ChangeObserver;

/**
 * Lists device states from GhostBoxViewModel and shows its one-shot messages.
 */
public class AddSwitchBoxesFragment extends DataBindingFragment<GhostBoxViewModel, AddSwitchBoxesBinding> {

    public DeviceStateAdapter adapter;

    @Override
    public final void J(final Bundle savedInstanceState) {
        super.J(savedInstanceState);
        adapter = new DeviceStateAdapter(new ItemClickHandler(this, 24), new FragmentCallback(this, 24));
    }

    @Override
    public final void X(final Bundle savedInstanceState, final View view) {
        super.X(savedInstanceState, view);
        // Attaches the adapter created in J. Without that step first, this would be null.
        getBinding2().recyclerView.setAdapter(adapter);
        getViewModel2().deviceStates.observe(A(), new ObserverDispatcher(this, 16));

        getViewModel2().messageEvent.observeEvent(A(), new ChangeObserver(this, 17));
    }

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new GhostBoxViewModel.GhostBoxViewModelFactory(this);
    }
}
