package com.zennolia.projectx.ui.rock_light;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.DeviceManager;

import event.SingleLiveEvent;

import zalvevio.ZalveVioEditPresetFragmentArgs;
import zalvevio.ZalveVioPresetNameCallbacks;

import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

/**
 * View model for naming a preset. It loads the stored name of presetId when that preset already
 * exists.
 */
public final class ZalveVioEditPresetViewModel extends AppViewModel {
    /**
     * The name starts empty and stays empty for a new preset, because nothing is loaded then.
     */
    public final MutableLiveData<String> presetName = new MutableLiveData<>("");
    public final DeviceManager deviceManager;
    public final int deviceId;
    public final String zalveVioAddress;
    public final int presetId;
    public final SingleLiveEvent<String> messageEvent;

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
            // Only a single result is taken from this lookup, so later changes to the preset don't
            // overwrite the name being edited.
            va.g_2 flowable = database.zalveVioDao().getPreset(presetId).j(sb.a_2.c);
            va.j_2 single = new eb.h_2<>(flowable).d(ua.c_2.a());
            ZalveVioPresetNameCallbacks onSuccess = new ZalveVioPresetNameCallbacks(this, 0);
            consumers.ViewModelConsumers onError = new consumers.ViewModelConsumers(this, 5);
            fb.b_2 observer = new fb.b_2<>(onSuccess, onError);
            single.a(observer);
            addDisposable(observer);
        }
    }

    public static final class Factory extends FragmentViewModelFactory {
        public final int deviceId;
        public final String zalveVioAddress;
        public final int presetId;

        @Override
        public final ViewModel create(Application application) {
            int presetId = this.presetId;
            int deviceId = this.deviceId;
            String address = zalveVioAddress;
            return new ZalveVioEditPresetViewModel(application, deviceId, address, presetId);
        }

        /**
         * presetId comes from the navigation arguments, where -1 marks a new preset.
         */
        public Factory(Fragment fragment) {
            super(fragment);
            ZalveVioEditPresetFragmentArgs args = ZalveVioEditPresetFragmentArgs.fromBundle(fragment.c0());
            deviceId = args.getDeviceId();
            zalveVioAddress = args.getZalveVioAddress();
            presetId = args.getPresetId();
        }
    }
}
