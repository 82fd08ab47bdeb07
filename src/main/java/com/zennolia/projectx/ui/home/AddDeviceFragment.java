/*
 * Lists devices from a DeviceListViewModel. The adapter is built once in onCreate, attached to the
 * RecyclerView in onViewCreated, and the devices, message and ad-click streams are observed with
 * the view lifecycle, so observers end with the view.
 */
package com.zennolia.projectx.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.FragmentAddDeviceBinding;
import app.ui.DataBindingFragment;
import app.devicesetup.MultiCallback3;
import app.ime.ImeCallbackAdapter;
import app.ui.click2.ChangeObserver;
import app.ui.observers.ObserverDispatcher;
import app.ui.observers.UiObserver;

public class AddDeviceFragment extends DataBindingFragment<DeviceListViewModel, FragmentAddDeviceBinding> {


    public DeviceListAdapter adapter;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made in onCreate, so it exists before onViewCreated attaches it and outlives view
        // recreation.
        adapter = new DeviceListAdapter(new MultiCallback3(this, 30), new ImeCallbackAdapter(this, 29));
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().recyclerView.setAdapter(adapter);
        getViewModel().devices.observe(getViewLifecycleOwner(), new UiObserver(this, 17));

        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 13));
        getViewModel().adClickEvent.observe(getViewLifecycleOwner(), new ChangeObserver(this, 13));
    }

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        // The factory is built from this fragment, so the model is created from the fragment's own
        // context.
        return new DeviceListViewModel.DeviceListViewModelFactory(this);
    }
}
