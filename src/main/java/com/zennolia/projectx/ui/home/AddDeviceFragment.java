package com.zennolia.projectx.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.FragmentAddDeviceBinding;
import app.ui.DataBindingFragment;
import itemactions.SecondaryClickHandler;
import itemclicks.DeviceClickHandler;
import listeners.ResultObserver;
import observers.EventObserver;
import app.ui.observers.UiObserver;

/**
 * Device list screen. Row clicks and secondary actions are handled by the two handlers given to
 * the adapter.
 */
public class AddDeviceFragment extends DataBindingFragment<DeviceListViewModel, FragmentAddDeviceBinding> {

    public DeviceListAdapter adapter;

    @Override
    public final void J(final Bundle savedInstanceState) {
        super.J(savedInstanceState);
        adapter = new DeviceListAdapter(new DeviceClickHandler(this, 26), new SecondaryClickHandler(this, 29));
    }

    @Override
    public final void X(final Bundle savedInstanceState, final View view) {
        super.X(savedInstanceState, view);
        // The adapter is created in J. If this ran before J, the list would get a null adapter.
        getBinding2().recyclerView.setAdapter(adapter);
        getViewModel2().devices.observe(A(), new UiObserver(this, 17));

        // observeEvent is used for one-shot messages rather than state.
        getViewModel2().messageEvent.observeEvent(A(), new EventObserver(this, 13));
        getViewModel2().adClickEvent.observeEvent(A(), new ResultObserver(this, 13));
    }

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new DeviceListViewModel.DeviceListViewModelFactory(this);
    }
}
