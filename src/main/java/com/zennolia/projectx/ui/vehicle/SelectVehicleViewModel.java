/*
 * Holds the vehicle selection state: a loading flag, the VehicleItem rows, the drag (edit) mode
 * and a message event, with two of them also reachable under alias names. The constructor opens
 * two open-ended subscriptions, one to all settings rows and one to all vehicles. Both are
 * observed on the main thread with their own success and error callbacks, and both are registered
 * with addDisposable. showAddWhenEmpty comes from the fragment's navigation arguments through the
 * factory and is read by the fragment in onCreate.
 */
package com.zennolia.projectx.ui.vehicle;

import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Flowable;

import android.app.Application;

import androidx.activity.i_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.actionmenu.ConsumerAdapter;
import app.zalvevio.SwitchingCallback;
import app.devicesetup.MultiCallback3;
import com.jeremyliao.liveeventbus.core.Observable;
import vehiclenav.SelectVehicleArgs;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;


import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

public final class SelectVehicleViewModel extends AppViewModel {

    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(Boolean.FALSE);
    // The name the shared lambda groups use for it.
    public final MutableLiveData<Boolean> loading = isLoading;
    /**
     * Starts as an empty list rather than null, so observers and the reorder code can read it
     * before the first vehicle emission.
     */
    public final MutableLiveData<List<VehicleAdapter.VehicleItem>> vehicles = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<Boolean> dragMode = new MutableLiveData<>(Boolean.FALSE);
    // The reorder/delete mode under the name the vehicle rows read it by.
    public final MutableLiveData<Boolean> editMode = dragMode;
    public final Observable<String> messageEvent;
    /**
     * Public because the fragment uses this database directly, both for the empty check in
     * onCreate and for saving a new vehicle order.
     */
    public final AppDatabase database;
    public final boolean showAddWhenEmpty;

    public SelectVehicleViewModel(Application application, boolean showAddWhenEmpty) {
        super(application);
        // Requires the application to be MainApplication; any other Application type makes this
        // cast throw ClassCastException.
        database = ((MainApplication) application).getDatabase();
        this.showAddWhenEmpty = showAddWhenEmpty;

        messageEvent = i_2.e(SelectVehicleViewModel.class, "mMessageEvent");

        Flowable settingsSource = database.settingsDao().getAll().observeOn(AndroidSchedulers.mainThread());
        SwitchingCallback settingsCallback = new SwitchingCallback(this, 11);
        MultiCallback3 settingsError = new MultiCallback3(this, 9);
        // LambdaSubscriber with RequestMax requests an unbounded number of items, so every
        // settings emission is delivered until the subscriber is disposed; completion runs the
        // empty action.
        LambdaSubscriber settingsObserver = new LambdaSubscriber<>(settingsCallback, settingsError, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        settingsSource.subscribe(settingsObserver);
        addDisposable(settingsObserver);

        // Unlike the one-shot firstElement query in the fragment, this subscription stays open and
        // passes each emission of the vehicle list to vehicleCallback.
        Flowable vehicleSource = database.vehicleDao().getAllVehicles().observeOn(AndroidSchedulers.mainThread());
        MultiCallback3 vehicleCallback = new MultiCallback3(this, 37);
        ConsumerAdapter vehicleError = new ConsumerAdapter(this, 8);
        LambdaSubscriber vehicleObserver = new LambdaSubscriber<>(vehicleCallback, vehicleError, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        vehicleSource.subscribe(vehicleObserver);
        addDisposable(vehicleObserver);
    }

    public static final class SelectVehicleViewModelFactory extends FragmentViewModelFactory {

        public final boolean showAddWhenEmpty;

        public SelectVehicleViewModelFactory(Fragment fragment) {
            super(fragment);
            // requireArguments throws if the fragment was opened without arguments; the flag is
            // read once, when the factory is built.
            this.showAddWhenEmpty = SelectVehicleArgs.fromBundle(fragment.requireArguments()).getShowAddWhenEmpty();
        }

        @Override
        public final ViewModel createViewModel(Application application) {
            return new SelectVehicleViewModel(application, showAddWhenEmpty);
        }
    }
}
