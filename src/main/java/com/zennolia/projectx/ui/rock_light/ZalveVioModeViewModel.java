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

import zalvevio.ZalveVioModeCallbacks;
import zalvevio.ZalveVioModeFragmentArgs;

import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

/**
 * View model for a mode screen. It tracks the mode picked here and hands it to a queue task that
 * sends it to the light.
 */
public final class ZalveVioModeViewModel extends AppViewModel {
    public RockLightMode previousMode;
    public final MutableLiveData<RockLightMode> mode = new MutableLiveData<>();
    public final LinkedBlockingQueue<RockLightMode> modeQueue = new LinkedBlockingQueue<>();
    public final DeviceManager deviceManager;
    public final int deviceId;
    public final String zalveVioAddress;
    public final SingleLiveEvent<String> messageEvent;

    public ZalveVioModeViewModel(Application application, int deviceId, String zalveVioAddress) {
        super(application);
        AppDatabase database = ((MainApplication) application).getDatabase();
        deviceManager = DeviceManager.getInstance(application);
        this.deviceId = deviceId;
        this.zalveVioAddress = zalveVioAddress;
        messageEvent = androidx.activity.i_2.e(ZalveVioModeViewModel.class, "mMessageEvent");
        va.g_2 flowable = database.zalveVioDao().getZalveVio(deviceId, zalveVioAddress).j(ua.c_2.a());
        consumers.ViewModelConsumers onNext = new consumers.ViewModelConsumers(this, 4);
        ZalveVioModeCallbacks onError = new ZalveVioModeCallbacks(this, 0);
        lb.d_2 subscriber = new lb.d_2<>(onNext, onError);
        flowable.l(subscriber);
        addDisposable(subscriber);
        Objects.requireNonNull(zalveVioAddress, "zalveVioAddress is null");
        // The task drains modeQueue, and it is disposed together with the view model.
        addDisposable(DeviceManager.execute(new com.zennolia.projectx.manager.ModeQueueTask(deviceManager,
                this.modeQueue, zalveVioAddress, deviceId, 1)).p(new zalvevio.ZalveVioModeQueueCallbacks(this, 4)).q());
    }

    /**
     * Picking the current mode again is ignored and nothing is re-sent. The mode LiveData changes
     * at once, before the light answers.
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
            return new ZalveVioModeViewModel(application, deviceId, zalveVioAddress);
        }

        /**
         * The device id and address come from this screen's navigation arguments.
         */
        public Factory(Fragment fragment) {
            super(fragment);
            ZalveVioModeFragmentArgs args = ZalveVioModeFragmentArgs.fromBundle(fragment.c0());
            deviceId = args.getDeviceId();
            zalveVioAddress = args.getZalveVioAddress();
        }
    }
}
