/*
 * Shows GhostBoxViewModel's device states in a list. The adapter is created in onCreate and
 * attached in onViewCreated, and the state and message streams are observed with the view
 * lifecycle.
 */
package com.zennolia.projectx.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.state.FragmentCallback;
import app.databinding.AddSwitchBoxesBinding;
import app.ui.DataBindingFragment;
import app.action.ObserverDispatcher;
import app.auth.callback.TaskCallback;
import app.ui.observers.ChangeObserver;

public class AddSwitchBoxesFragment extends DataBindingFragment<GhostBoxViewModel, AddSwitchBoxesBinding> {

    public DeviceStateAdapter adapter;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment instance, before any view exists to attach it to.
        adapter = new DeviceStateAdapter(new TaskCallback(this, 24), new FragmentCallback(this, 24));
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().recyclerView.setAdapter(adapter);
        // Observers use the view lifecycle, so they end when the view is destroyed, not when the
        // fragment is.
        getViewModel().deviceStates.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 16));

        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new ChangeObserver(this, 17));
    }

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new GhostBoxViewModel.GhostBoxViewModelFactory(this);
    }
}
