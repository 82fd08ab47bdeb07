/*
 * Backs the preset-selection screen for one light. The constructor subscribes to all presets
 * stored for the device and address, and passes each new list to a ZalveVioPresetsHandler that is
 * given this view model. presetsData carries the adapter items for display. The subscription is
 * registered with addDisposable, so it ends when the view model is cleared. The nested Factory
 * fills in the device id and address from the fragment's navigation arguments.
 */
package com.zennolia.projectx.ui.rock_light;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.DeviceManager;

import app.model.LightRecord;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;

import com.jeremyliao.liveeventbus.core.Observable;

import java.util.List;

import app.zalvevio.ZalveVioPresetsHandler;
import app.zalvevio.ZalveVioSelectPresetFragmentArgs;

import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

public final class ZalveVioSelectPresetViewModel extends AppViewModel {
    /**
     * Has no value until the first list arrives, so observers see nothing before the query emits.
     */
    public final MutableLiveData<List<ZalveVioPresetAdapter.Item>> presetsData = new MutableLiveData<>();
    public LightRecord selectedPreset = null;
    public final AppDatabase database;
    public final DeviceManager deviceManager;
    public final int deviceId;
    public final String zalveVioAddress;
    public final Observable<String> messageEvent;

    public ZalveVioSelectPresetViewModel(Application application, int deviceId, String zalveVioAddress) {
        super(application);
        // Unlike the other rock-light screens, this one keeps the database in a field.
        database = ((MainApplication) application).getDatabase();
        deviceManager = DeviceManager.getInstance(application);
        this.deviceId = deviceId;
        this.zalveVioAddress = zalveVioAddress;
        messageEvent = androidx.activity.i_2.e(ZalveVioSelectPresetViewModel.class, "mMessageEvent");
        // Emits a new list whenever the presets for this device and address change, not just once,
        // and delivers it on the main thread where LiveData can be set.
        Flowable flowable = database.zalveVioDao().getPresets(deviceId, zalveVioAddress).observeOn(AndroidSchedulers.mainThread());
        ZalveVioPresetsHandler onNext = new ZalveVioPresetsHandler(this, 0);
        // IndexedConsumer with selector 20 receives a query failure, and that failure ends the
        // subscription.
        lambdas.IndexedConsumer onError = new lambdas.IndexedConsumer(20);
        LambdaSubscriber subscriber = new LambdaSubscriber<>(onNext, onError, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        flowable.subscribe(subscriber);
        addDisposable(subscriber);
    }

    public static final class Factory extends FragmentViewModelFactory {
        public final int deviceId;
        public final String zalveVioAddress;

        @Override
        public final ViewModel createViewModel(Application application) {
            // Builds the view model from the device id and address read from the fragment's
            // arguments.
            return new ZalveVioSelectPresetViewModel(application, deviceId, zalveVioAddress);
        }

        public Factory(Fragment fragment) {
            super(fragment);
            ZalveVioSelectPresetFragmentArgs args = ZalveVioSelectPresetFragmentArgs.fromBundle(fragment.requireArguments());
            // The value of getVehicleId becomes deviceId.
            deviceId = args.getVehicleId();
            zalveVioAddress = args.getZalveVioAddress();
        }
    }
}
