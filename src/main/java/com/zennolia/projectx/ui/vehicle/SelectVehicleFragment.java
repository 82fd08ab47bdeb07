/*
 * Runs the vehicle selection screen. It owns a VehicleAdapter, binds the view model's loading,
 * vehicle list, drag mode and message streams to the view, and saves a new order after the user
 * drags rows. The adapter is created once in onCreate and set on the RecyclerView again in each
 * onViewCreated, so it survives view recreation. When showAddWhenEmpty is set and the vehicle
 * table is empty, onCreate hands off to b0_2.a at once. The back press first leaves drag mode and
 * then closes the activity unless loading.
 */
package com.zennolia.projectx.ui.vehicle;


import io.reactivex.rxjava3.schedulers.Schedulers;

import android.os.Bundle;
import android.view.View;

import androidx.activity.b0_2;
import androidx.lifecycle.ViewModelProvider;

import app.ui.DataBindingFragment;
import app.devicesetup.MultiCallback3;
import app.databinding.SelectVehicleBinding;
import app.listeners.FragmentObserver;
import app.model.VehicleProfile;
import vehiclenav.VehicleProfileDirection;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SelectVehicleFragment extends DataBindingFragment<SelectVehicleViewModel, SelectVehicleBinding> {

    public static final int INITIAL_VALUE = 0;
    public VehicleAdapter adapter;

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new SelectVehicleViewModel.SelectVehicleViewModelFactory(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter's listener turns drag events into view model state: onDragStarted switches
        // dragMode on, and onOrderChanged runs when a drag ends after at least one move.
        adapter = new VehicleAdapter(new MultiCallback3(this, 33), new VehicleListener(this) {
            @Override
            public void onDragStarted() {
                getViewModel().dragMode.setValue(Boolean.TRUE);
            }

            @Override
            public void onOrderChanged() {
                SelectVehicleViewModel viewModel = getViewModel();
                List<VehicleAdapter.VehicleItem> items = viewModel.vehicles.getValue();
                // vehicles starts as an empty list, so this throws only if something later sets it
                // to null.
                Objects.requireNonNull(items, "vehicleItemList is null");

                // Persist the new order as ascending negative sort values
                int sortOrder = -items.size();
                // Example: four items, a placeholder and three vehicles A, B and C in display
                // order, start sortOrder at -4; the placeholder is skipped, so A, B and C get -4,
                // -3 and -2, and their relative order is kept.
                ArrayList<VehicleProfile> updatedList = new ArrayList<>(items.size());
                for (VehicleAdapter.VehicleItem item : items) {
                    VehicleProfile vehicle = item.vehicle;
                    if (vehicle != null) {
                        vehicle.sortOrder = sortOrder;
                        updatedList.add(vehicle);
                        sortOrder++;
                    }
                }

                // The write is subscribed on the io scheduler with no callbacks, and the resulting
                // Disposable is given to the view model.
                viewModel.addDisposable(viewModel.database.vehicleDao()
                        .updateVehicles(updatedList.toArray(new VehicleProfile[0]))
                        .subscribeOn(Schedulers.io()).subscribe());
            }
        });

        SelectVehicleViewModel viewModel = getViewModel();
        if (viewModel.showAddWhenEmpty) {
            Flowable vehicles = viewModel.database.vehicleDao().getAllVehicles();
            // blockingGet waits on the calling thread for the first emission of the vehicle list;
            // an empty ArrayList is the default if the source completes without one, so both cases
            // reach the size check.
            if (((List) vehicles.firstElement().blockingGet(new ArrayList<>())).size() == 0) {
                // With no vehicles, the view model and a VehicleProfileDirection built with -1 and
                // true are passed to b0_2.a during onCreate, before any view exists.
                b0_2.a(viewModel, new VehicleProfileDirection(-1, true));
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActionBarHelper().setDisplayHomeAsUpEnabled(false);

        getBinding().recyclerView.setAdapter(adapter);

        getViewModel().isLoading.observe(getViewLifecycleOwner(), new app.action.ObserverDispatcher(this, 28));

        getViewModel().vehicles.observe(getViewLifecycleOwner(), new app.listeners.ObserverDispatcher(this, 4));

        getViewModel().dragMode.observe(getViewLifecycleOwner(), new FragmentObserver(this, 4));

        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new app.ui.observers.ObserverDispatcher(this, 26));
    }

    @Override
    public void onDestroyView() {
        // The adapter outlives the view, so it is detached to let the old list go.
        getBinding().recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public final boolean consumesBackPress() {
        boolean backHandled = false;

        // Exit drag mode if active
        if (Objects.requireNonNull(getViewModel().dragMode.getValue())) {
            getViewModel().dragMode.setValue(false);
            backHandled = true;
        }
        // Prevent exit if still loading
        if (!backHandled && !Objects.requireNonNull(getViewModel().isLoading.getValue())) {
            requireActivity().finish();
            return true;
        }

        return backHandled;
    }

    /**
     * The vehicle list's listener; the row bindings reach the screen (and its view model) through
     * it.
     */
    public abstract static class VehicleListener implements VehicleAdapter.VehicleSelectListener {
        /**
         * Kept for subclasses; the anonymous listener in onCreate reaches the view model through
         * the enclosing fragment's getViewModel instead.
         */
        public final SelectVehicleFragment fragment;

        public VehicleListener(SelectVehicleFragment fragment) {
            this.fragment = fragment;
        }
    }
}
