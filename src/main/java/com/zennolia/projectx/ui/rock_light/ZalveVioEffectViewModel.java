package com.zennolia.projectx.ui.rock_light;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.DeviceManager;

import event.SingleLiveEvent;

import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;

import mode.RockLightMode;

import observers.EffectConsumers;

import zalvevio.ZalveVioEffectCallbacks;
import zalvevio.ZalveVioEffectFragmentArgs;

import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

/**
 * View model for the effect screen. It follows the light row and sends the picked effect through a
 * mode queue task.
 */
public final class ZalveVioEffectViewModel extends AppViewModel {
    public RockLightMode previousMode;
    public final MutableLiveData<RockLightMode> mode = new MutableLiveData<>();
    public final LinkedBlockingQueue<RockLightMode> modeQueue = new LinkedBlockingQueue<>();
    public final DeviceManager deviceManager;
    public final int deviceId;
    public final String zalveVioAddress;
    public final SingleLiveEvent<String> messageEvent;

    public ZalveVioEffectViewModel(Application application, int deviceId, String zalveVioAddress) {
        super(application);
        AppDatabase database = ((MainApplication) application).getDatabase();
        deviceManager = DeviceManager.getInstance(application);
        this.deviceId = deviceId;
        this.zalveVioAddress = zalveVioAddress;
        messageEvent = androidx.activity.i_2.e(ZalveVioEffectViewModel.class, "mMessageEvent");
        va.g_2 flowable = database.zalveVioDao().getZalveVio(deviceId, zalveVioAddress).j(ua.c_2.a());
        EffectConsumers onNext = new EffectConsumers(this, 4);
        ZalveVioEffectCallbacks onError = new ZalveVioEffectCallbacks(this, 0);
        lb.d_2 subscriber = new lb.d_2<>(onNext, onError);
        flowable.l(subscriber);
        addDisposable(subscriber);
        Objects.requireNonNull(zalveVioAddress, "zalveVioAddress is null");
        // The queue task drains modeQueue and ends with the view model through addDisposable.
        addDisposable(DeviceManager.execute(new com.zennolia.projectx.manager.ModeQueueTask(deviceManager,
                this.modeQueue, zalveVioAddress, deviceId, 1)).p(new consumers.ViewModelConsumers(this, 6)).q());
    }

    /**
     * Reselecting the current effect is ignored, so nothing is queued or sent twice. The mode
     * LiveData updates before the light confirms.
     */
    public final void selectMode(RockLightMode newMode) {
        MutableLiveData<RockLightMode> mode = this.mode;
        if (Objects.equals(mode.getValue(), newMode)) {
            return;
        }
        mode.setValue(newMode);
        // Only the latest selection is kept for sending.
        LinkedBlockingQueue<RockLightMode> queue = this.modeQueue;
        queue.clear();
        queue.offer(newMode);
    }

    public static final class Factory extends FragmentViewModelFactory {
        public final int deviceId;
        public final String zalveVioAddress;

        @Override
        public final ViewModel create(Application application) {
            return new ZalveVioEffectViewModel(application, deviceId, zalveVioAddress);
        }

        /**
         * The device id and address are taken from the effect screen's navigation arguments.
         */
        public Factory(Fragment fragment) {
            super(fragment);
            ZalveVioEffectFragmentArgs args = ZalveVioEffectFragmentArgs.fromBundle(fragment.c0());
            deviceId = args.getDeviceId();
            zalveVioAddress = args.getZalveVioAddress();
        }
    }
}
