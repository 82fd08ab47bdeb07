/*
 * Backs the screen that names and saves a rock-light preset. The nested Factory reads the device
 * id, light address and preset id from the fragment's navigation arguments and passes them to the
 * constructor. For an existing preset, the constructor reads the stored row once from the database
 * and hands it to a status consumer on the main thread. A preset id of -1 skips that load. The
 * load subscription is registered with addDisposable, so it is cancelled if the view model is
 * cleared before the row arrives.
 */
package com.zennolia.projectx.ui.rock_light;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.DeviceManager;

import com.jeremyliao.liveeventbus.core.Observable;

import app.zalvevio.ZalveVioSavePresetFragmentArgs;
import app.zalvevio.ZalveVioStatusConsumer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableElementAtMaybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

public final class ZalveVioEditPresetViewModel extends AppViewModel {
    /**
     * Starts as an empty string rather than null, so observers of the name get a value at once.
     */
    public final MutableLiveData<String> nameData = new MutableLiveData<>("");
    public final DeviceManager deviceManager;
    public final int deviceId;
    public final String zalveVioAddress;
    public final int presetId;
    public final Observable<String> messageEvent;

    public ZalveVioEditPresetViewModel(Application application, int deviceId, String zalveVioAddress, int presetId) {
        super(application);
        AppDatabase database = ((MainApplication) application).getDatabase();
        deviceManager = DeviceManager.getInstance(application);
        this.deviceId = deviceId;
        this.zalveVioAddress = zalveVioAddress;
        this.presetId = presetId;
        messageEvent = androidx.activity.i_2.e(ZalveVioEditPresetViewModel.class, "mMessageEvent");
        // -1 means a new preset, nothing to load.
        if (presetId != -1) {
            // getPreset yields a Flowable that can emit again when the row changes. The observeOn
            // to the io scheduler is followed below by a switch to the main thread before the
            // consumers run.
            Flowable flowable = database.zalveVioDao().getPreset(presetId).observeOn(Schedulers.io());
            // elementAt index 0 takes only the first emitted row and then cancels the query, so
            // later edits to the stored preset do not reach this view model. If the Flowable
            // completes without emitting, the Maybe completes empty and only the empty completion
            // action runs.
            Maybe single = new FlowableElementAtMaybe<>(flowable, 0L).observeOn(AndroidSchedulers.mainThread());
            // Passed first to MaybeCallbackObserver, so it receives the loaded row. The
            // ViewModelConsumers instance with selector 5 receives any load error.
            ZalveVioStatusConsumer onSuccess = new ZalveVioStatusConsumer(this, 0);
            consumers.ViewModelConsumers onError = new consumers.ViewModelConsumers(this, 5);
            io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver observer = new io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver<>(onSuccess, onError, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION);
            single.subscribe(observer);
            // The observer is itself a Disposable, so registering it ties the pending load to the
            // view model's lifetime.
            addDisposable(observer);
        }
    }

    public static final class Factory extends FragmentViewModelFactory {
        public final int deviceId;
        public final String zalveVioAddress;
        public final int presetId;

        @Override
        public final ViewModel createViewModel(Application application) {
            int presetId = this.presetId;
            int deviceId = this.deviceId;
            String address = zalveVioAddress;
            return new ZalveVioEditPresetViewModel(application, deviceId, address, presetId);
        }

        public Factory(Fragment fragment) {
            super(fragment);
            ZalveVioSavePresetFragmentArgs args = ZalveVioSavePresetFragmentArgs.fromBundle(fragment.requireArguments());
            // The navigation argument is read through getVehicleId, but it is stored and passed on
            // as deviceId.
            deviceId = args.getVehicleId();
            zalveVioAddress = args.getZalveVioAddress();
            presetId = args.getPresetId();
        }
    }
}
