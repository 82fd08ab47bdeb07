package com.zennolia.projectx.ui.rock_light;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.DeviceManager;

import entity.RockLightPreset;

import event.SingleLiveEvent;

import java.util.List;

import zalvevio.ZalveVioPresetListCallbacks;
import app.zalvevio.ZalveVioSelectPresetFragmentArgs;

import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

/**
 * View model listing the presets of one light. selectedPreset stays null until one is chosen.
 */
public final class ZalveVioSelectPresetViewModel extends AppViewModel {
    public final MutableLiveData<List<ZalveVioPresetAdapter.Item>> presetItems = new MutableLiveData<>();
    public RockLightPreset selectedPreset = null;
    public final AppDatabase database;
    public final DeviceManager deviceManager;
    public final int deviceId;
    public final String zalveVioAddress;
    public final SingleLiveEvent<String> messageEvent;

    public ZalveVioSelectPresetViewModel(Application application, int deviceId, String zalveVioAddress) {
        super(application);
        database = ((MainApplication) application).getDatabase();
        deviceManager = DeviceManager.getInstance(application);
        this.deviceId = deviceId;
        this.zalveVioAddress = zalveVioAddress;
        messageEvent = androidx.activity.i_2.e(ZalveVioSelectPresetViewModel.class, "mMessageEvent");
        // The preset list subscription lasts as long as the view model and is disposed with it
        // through addDisposable.
        va.g_2 flowable = database.zalveVioDao().getPresets(deviceId, zalveVioAddress).j(ua.c_2.a());
        ZalveVioPresetListCallbacks onNext = new ZalveVioPresetListCallbacks(this, 0);
        lambdas.IndexedConsumer onError = new lambdas.IndexedConsumer(20);
        lb.d_2 subscriber = new lb.d_2<>(onNext, onError);
        flowable.l(subscriber);
        addDisposable(subscriber);
    }

    public static final class Factory extends FragmentViewModelFactory {
        public final int deviceId;
        public final String zalveVioAddress;

        @Override
        public final ViewModel create(Application application) {
            return new ZalveVioSelectPresetViewModel(application, deviceId, zalveVioAddress);
        }

        /**
         * The device id and address come from the select-preset navigation arguments.
         */
        public Factory(Fragment fragment) {
            super(fragment);
            ZalveVioSelectPresetFragmentArgs args = ZalveVioSelectPresetFragmentArgs.fromBundle(fragment.c0());
            deviceId = args.getDeviceId();
            zalveVioAddress = args.getZalveVioAddress();
        }
    }
}
