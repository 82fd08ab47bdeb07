/*
 * Holds the state of a naming step for one key, exposing the key and node addresses under several
 * names for bindings. The constructor derives title once from initialChannel. It then starts up to
 * two independent database loads: the row for channelNumber when the step is not existing, and
 * always the row for channelName's address. Each load takes the first emitted row, is delivered on
 * the main thread and is registered with addDisposable; the two may finish in either order.
 */
package com.zennolia.projectx.ui.ghost_box.add_step;

import io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.i_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.ui.support.ColorStateCallback;
import app.ui.support.StatusCallback;
import app.ui.support.BackLightColorFragmentArgs;
import com.jeremyliao.liveeventbus.core.Observable;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;
import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.model.GhostBoxChannel;



public final class NameStepViewModel extends AppViewModel {

    /**
     * Starts at -1; the constructor leaves it unchanged.
     */
    public final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>(-1);
    public final DeviceManager dm;
    // The names the save button's click group reads.
    public final DeviceManager preferences;
    public final String keyPadAddress;
    public final String node0Address;

    public final int ghostBoxId;
    public final String ghostBoxName;
    public final String channelName;
    public final int channelNumber;
    public final DeviceType deviceType;
    public final MutableLiveData<Boolean> isLoading;
    // The name the shared lambda groups use for it.
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Boolean> isExisting;

    public final LiveData<String> title;
    public final Observable<String> messageEvent;

    public NameStepViewModel(Application application,
                             int ghostBoxId,
                             String ghostBoxName,
                             String channelName,
                             int channelNumber,
                             boolean isExisting,
                             DeviceType deviceType,
                             GhostBoxChannel initialChannel) {
        super(application);

        isLoading = new MutableLiveData<>(false);

        loading = isLoading;
        this.isExisting = new MutableLiveData<>(false);
        AppDatabase database = ((MainApplication) application).getDatabase();
        dm = DeviceManager.getInstance(application);

        this.ghostBoxId = ghostBoxId;
        this.ghostBoxName = ghostBoxName;
        this.channelName = channelName;
        this.preferences = dm;
        // keyPadAddress and node0Address are channelName and ghostBoxName under the names the save
        // code reads.
        this.keyPadAddress = channelName;
        this.node0Address = ghostBoxName;
        this.channelNumber = channelNumber;
        this.isExisting.setValue(isExisting);
        this.deviceType = deviceType;
        // The source LiveData is local, so title is mapped from initialChannel only and never
        // changes.
        title = Transformations.map(new MutableLiveData<>(initialChannel), new app.dao.SettingMapper(this, 1));
        messageEvent = i_2.e(NameStepViewModel.class, "mMessageEvent");

        // Existing steps skip the key-index load but still run the address load below.
        if (!isExisting) {
            Flowable channelQuery = database.ghostBoxDao()
                .getByKeyIndex(ghostBoxId, channelNumber, channelName)
                .observeOn(Schedulers.io());
            Maybe observable = channelQuery.firstElement().observeOn(AndroidSchedulers.mainThread());
            // The same callback class serves both loads and is told apart by its second argument;
            // errors from this load go to StatusCallback.
            MaybeCallbackObserver observer = new MaybeCallbackObserver<>(new ColorStateCallback(this, 1), new StatusCallback(this, 1), Functions.EMPTY_ACTION);
            observable.subscribe(observer);
            addDisposable(observer);
        }

        Flowable addressQuery = database.ghostBoxDao()
            .getByAddress(ghostBoxId, channelName)
            .observeOn(Schedulers.io());
        Maybe addressObservable = addressQuery.firstElement().observeOn(AndroidSchedulers.mainThread());
        // With no error callback, failures go through Functions.ON_ERROR_MISSING to
        // RxJavaPlugins.onError.
        MaybeCallbackObserver addressObserver = new MaybeCallbackObserver<>(new ColorStateCallback(this, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        addressObservable.subscribe(addressObserver);
        addDisposable(addressObserver);
    }

    public static final class Factory extends FragmentViewModelFactory {

        public final int ghostBoxId;
        public final String ghostBoxName;
        public final String channelName;
        public final int channelNumber;
        public final boolean isExisting;
        public final DeviceType deviceType;
        public final GhostBoxChannel channel;

        public Factory(Fragment fragment) {
            super(fragment);

            // requireArguments throws IllegalStateException when the fragment has no arguments.
            final Bundle arguments = fragment.requireArguments();
            final BackLightColorFragmentArgs args = BackLightColorFragmentArgs.fromBundle(arguments);

            ghostBoxId = args.getVehicleId();
            ghostBoxName = args.getNode0Address();
            channelName = args.getKeypadAddress();
            channelNumber = args.getKeypadKeyIndex();
            isExisting = args.getInitStep();
            deviceType = args.getChildDeviceType();
            channel = args.getGhostBoxChannel();
        }

        @Override
        public final ViewModel createViewModel(Application application) {
            return new NameStepViewModel(application, ghostBoxId, ghostBoxName, channelName, channelNumber, isExisting,
                deviceType, channel);
        }
    }
}
