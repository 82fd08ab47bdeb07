package com.zennolia.projectx.ui.vehicle;

import android.app.Application;

import androidx.activity.i_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.actionmenu.ConsumerAdapter;
import app.zalvevio.SwitchingCallback;
import app.devicesetup.MultiCallback3;
import livedata.SingleLiveEvent;
import vehiclenav.SelectVehicleArgs;
import vehiclenav.VehicleListConsumer;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

import va.g_2;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Backs the vehicle picker. It streams settings and the vehicle list from the database, and holds
 * the loading and drag flags.
 */
public final class SelectVehicleViewModel extends AppViewModel {

    /**
     * Starts at FALSE because consumesBackPress calls requireNonNull on it.
     */
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(Boolean.FALSE);
    /**
     * Starts as an empty list so onOrderChanged's requireNonNull passes before the first query
     * result arrives.
     */
    public final MutableLiveData<List<VehicleAdapter.VehicleItem>> vehicles = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<Boolean> dragMode = new MutableLiveData<>(Boolean.FALSE);
    public final SingleLiveEvent<String> messageEvent;
    public final AppDatabase database;
    public final boolean showAddWhenEmpty;

    public SelectVehicleViewModel(Application application, boolean showAddWhenEmpty) {
        super(application);
        // The application must be MainApplication, or this cast throws ClassCastException.
        database = ((MainApplication) application).getDatabase();
        this.showAddWhenEmpty = showAddWhenEmpty;

        messageEvent = i_2.e(SelectVehicleViewModel.class, "mMessageEvent");

        // Settings and vehicles are two independent subscriptions; each observer is registered
        // with addDisposable.
        g_2 settingsSource = database.settingsDao().getAll().j(ua.c_2.a());
        SwitchingCallback settingsCallback = new SwitchingCallback(this, 11);
        MultiCallback3 settingsError = new MultiCallback3(this, 9);
        lb.d_2 settingsObserver = new lb.d_2<>(settingsCallback, settingsError);
        settingsSource.l(settingsObserver);
        addDisposable(settingsObserver);

        g_2 vehicleSource = database.vehicleDao().getAllVehicles().j(ua.c_2.a());
        VehicleListConsumer vehicleCallback = new VehicleListConsumer(this, 1);
        ConsumerAdapter vehicleError = new ConsumerAdapter(this, 8);
        lb.d_2 vehicleObserver = new lb.d_2<>(vehicleCallback, vehicleError);
        vehicleSource.l(vehicleObserver);
        addDisposable(vehicleObserver);
    }

    public static final class SelectVehicleViewModelFactory extends FragmentViewModelFactory {

        public final boolean showAddWhenEmpty;

        public SelectVehicleViewModelFactory(Fragment fragment) {
            super(fragment);
            // The flag is read from the navigation arguments once, when the factory is
            // constructed.
            this.showAddWhenEmpty = SelectVehicleArgs.fromBundle(fragment.c0()).getShowAddWhenEmpty();
        }

        @Override
        public final ViewModel createViewModel(Application application) {
            return new SelectVehicleViewModel(application, showAddWhenEmpty);
        }
    }
}
