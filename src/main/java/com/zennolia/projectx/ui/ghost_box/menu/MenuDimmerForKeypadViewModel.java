/*
 * Holds the state of the keypad dimmer screen and loads the stored preset for one keypad. The
 * constructor runs a one-shot query filtered by device id and address. The first row, or an error,
 * is delivered on the main thread to MenuTimeoutConsumer instances built with this view model.
 * initialValue keeps its default of 50 until something sets it. Factory supplies the id and
 * address from the fragment's arguments.
 */
package com.zennolia.projectx.ui.ghost_box.menu;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import android.app.Application;

import androidx.activity.i_2;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jeremyliao.liveeventbus.core.Observable;
import app.ime.ImeCallbackAdapter;
import app.menu.MenuDimmerForKeypadFragmentArgs;
import app.menu.MenuTimeoutConsumer;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.DeviceManager;

public final class MenuDimmerForKeypadViewModel extends AppViewModel {

    /**
     * Starts at 50 and keeps that value when the query completes empty, since completion only runs
     * EMPTY_ACTION.
     */
    public final MutableLiveData<Integer> initialValue = new MutableLiveData<>(50);
    public final MutableLiveData<Boolean> isSaving = new MutableLiveData<>(false);
    // The name the shared lambda groups use for it.
    public final MutableLiveData<Boolean> loading = isSaving;
    public final DeviceManager settingsManager;
    public final int deviceId;
    public final String deviceName;
    public final Observable<String> messageEvent;

    public MenuDimmerForKeypadViewModel(@NonNull Application application, final int deviceId,
                                        final String address) {
        super(application);

        final AppDatabase db = ((MainApplication) application).getDatabase();
        this.settingsManager = DeviceManager.getInstance(application);
        this.deviceId = deviceId;
        // deviceName holds the address argument that the query below also filters on.
        this.deviceName = address;
        messageEvent = i_2.e(MenuDimmerForKeypadViewModel.class, "mMessageEvent");

        // firstElement turns the stream into a Maybe that takes one row and then cancels the
        // upstream, so later database changes are not seen. The second observeOn hands that row to
        // the consumers on the main thread.
        final Flowable flowable = db.presetDao().findByKeypad(deviceId, address).observeOn(Schedulers.io());
        final Maybe flowableObserveOn = flowable.firstElement().observeOn(AndroidSchedulers.mainThread());
        final MenuTimeoutConsumer consumer = new MenuTimeoutConsumer(this, 0);
        final MenuTimeoutConsumer errorCallback = new MenuTimeoutConsumer(this, 1);
        // The consumer built with 0 receives a success and the one built with 1 receives an error.
        // An empty completion runs the no-op EMPTY_ACTION.
        final MaybeCallbackObserver subscribe = new MaybeCallbackObserver<>(consumer, errorCallback, Functions.EMPTY_ACTION);
        flowableObserveOn.subscribe(subscribe);
        // The subscriber doubles as the Disposable for this read and is passed to addDisposable.
        addDisposable(subscribe);

    }


    /**
     * Reads the navigation arguments once, in its constructor. requireArguments throws
     * IllegalStateException when the fragment was given no bundle.
     */
    public static final class Factory extends FragmentViewModelFactory {
        public final int deviceId;
        public final String deviceName;

        public Factory(@NonNull Fragment owner) {
            super(owner);
            MenuDimmerForKeypadFragmentArgs args = MenuDimmerForKeypadFragmentArgs.fromBundle(owner.requireArguments());
            deviceId = args.getVehicleId();
            deviceName = args.getKeypadAddress();
        }

        @NonNull
        @Override
        public final ViewModel createViewModel(@NonNull Application app) {
            return new MenuDimmerForKeypadViewModel(app, deviceId, deviceName);
        }
    }

}
