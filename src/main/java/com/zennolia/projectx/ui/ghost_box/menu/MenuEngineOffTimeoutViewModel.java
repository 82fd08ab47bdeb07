/*
 * Holds the state of the engine-off timeout screen and loads the stored preset for one keypad. The
 * constructor starts a one-shot query filtered by device id and address. It sends the first row,
 * or an error, on the main thread to MenuDelayConsumer instances built with this view model.
 * Factory provides the id and address from the owning fragment's arguments, and errorMessage is
 * simply a second name for messageEvent.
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

import app.auth.callback.TaskCallback;
import com.jeremyliao.liveeventbus.core.Observable;
import app.menu.MenuDelayConsumer;
import app.menu.MenuEngineOffTimeoutFragmentArgs;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.DeviceManager;

public final class MenuEngineOffTimeoutViewModel extends AppViewModel {

    /**
     * Defaults to 3 and keeps that value when the query completes with no row, since completion
     * only runs EMPTY_ACTION.
     */
    public final MutableLiveData<Integer> initialValue = new MutableLiveData<>(3);
    public final MutableLiveData<Boolean> isSaving = new MutableLiveData<>(false);
    public final DeviceManager settingsManager;
    public final int deviceId;
    public final String deviceName;
    public final Observable<String> messageEvent;
    // The name the shared lambda groups use for it.
    public final Observable<String> errorMessage;


    public MenuEngineOffTimeoutViewModel(@NonNull Application application, final int deviceId,
                                         final String address) {
        super(application);

        final AppDatabase db = ((MainApplication) application).getDatabase();
        this.settingsManager = DeviceManager.getInstance(application);
        this.deviceId = deviceId;
        // deviceName stores the address argument, which is the same value the query below filters
        // on.
        this.deviceName = address;
        messageEvent = i_2.e(MenuEngineOffTimeoutViewModel.class, "mMessageEvent");
        // errorMessage and messageEvent are the same object, so anything posted under either name
        // reaches the fragment's messageEvent observer.
        errorMessage = messageEvent;


        // firstElement takes a single row and cancels the upstream afterwards, so later preset
        // updates are not observed. The main-thread observeOn puts the callbacks on the main
        // thread.
        final Flowable flowable = db.presetDao().findByKeypad(deviceId, address).observeOn(Schedulers.io());
        Maybe flowableObserveOn = flowable.firstElement().observeOn(AndroidSchedulers.mainThread());
        final MenuDelayConsumer consumer = new MenuDelayConsumer(this, 0);
        final MenuDelayConsumer errorCallback = new MenuDelayConsumer(this, 1);
        // Success goes to the consumer built with 0 and errors to the one built with 1. An empty
        // completion runs the no-op EMPTY_ACTION.
        final MaybeCallbackObserver resultSubscriber = new MaybeCallbackObserver<>(consumer, errorCallback, Functions.EMPTY_ACTION);
        flowableObserveOn.subscribe(resultSubscriber);

        // The subscriber is also the Disposable for this read and is registered with
        // addDisposable.
        addDisposable(resultSubscriber);

    }


    /**
     * Reads the arguments once, at construction. requireArguments throws IllegalStateException if
     * the fragment has no bundle.
     */
    public static final class Factory extends FragmentViewModelFactory {
        public final int deviceId;
        public final String deviceName;

        public Factory(@NonNull Fragment owner) {
            super(owner);
            MenuEngineOffTimeoutFragmentArgs args = MenuEngineOffTimeoutFragmentArgs.fromBundle(owner.requireArguments());
            deviceId = args.getVehicleId();
            deviceName = args.getKeypadAddress();
        }

        @NonNull
        @Override
        public final ViewModel createViewModel(@NonNull Application app) {
            return new MenuEngineOffTimeoutViewModel(app, deviceId, deviceName);
        }
    }


}
