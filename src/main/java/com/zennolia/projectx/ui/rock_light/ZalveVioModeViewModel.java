/*
 * Backs the prism-cycle mode screen for one rock light. The constructor subscribes to the stored
 * light row on the main thread and starts a SendQueueTask through DeviceManager.execute that
 * shares modeQueue. selectMode records the choice in the mode LiveData and leaves only the newest
 * choice in the queue. Both subscriptions are registered with addDisposable, so they end when the
 * view model is cleared. The nested Factory builds the view model from the fragment's prism-cycle
 * navigation arguments.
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

import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;

import lighting.LightMode;

import app.zalvevio.ZalveVioErrorHandler2;
import app.zalvevio.ZalveVioPrismCycleFragmentArgs;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;

import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

public final class ZalveVioModeViewModel extends AppViewModel {
    public LightMode previousMode;
    /**
     * Empty until selectMode first runs, so the first call never matches the current value and
     * always takes effect.
     */
    public final MutableLiveData<LightMode> mode = new MutableLiveData<>();
    /**
     * This exact queue object is passed to SendQueueTask in the constructor, so items offered here
     * are visible to that task. LinkedBlockingQueue is safe to share across threads.
     */
    public final LinkedBlockingQueue<LightMode> modeQueue = new LinkedBlockingQueue<>();
    public final DeviceManager deviceManager;
    public final int deviceId;
    public final String zalveVioAddress;
    public final Observable<String> messageEvent;

    public ZalveVioModeViewModel(Application application, int deviceId, String zalveVioAddress) {
        super(application);
        AppDatabase database = ((MainApplication) application).getDatabase();
        deviceManager = DeviceManager.getInstance(application);
        this.deviceId = deviceId;
        this.zalveVioAddress = zalveVioAddress;
        messageEvent = androidx.activity.i_2.e(ZalveVioModeViewModel.class, "mMessageEvent");
        // Emits the light row again whenever it changes in the database, and delivers it on the
        // main thread so the consumers may set LiveData directly.
        Flowable flowable = database.zalveVioDao().getZalveVio(deviceId, zalveVioAddress).observeOn(AndroidSchedulers.mainThread());
        consumers.ViewModelConsumers onNext = new consumers.ViewModelConsumers(this, 4);
        ZalveVioErrorHandler2 onError = new ZalveVioErrorHandler2(this, 0);
        // The ViewModelConsumers instance with selector 4 handles each row and the
        // ZalveVioErrorHandler2 handles a failure. RequestMax removes backpressure limits on the
        // row stream.
        LambdaSubscriber subscriber = new LambdaSubscriber<>(onNext, onError, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        flowable.subscribe(subscriber);
        addDisposable(subscriber);
        // With a null address, construction fails here with a NullPointerException, before the
        // queue task is created.
        Objects.requireNonNull(zalveVioAddress, "zalveVioAddress is null");
        // The predicate given to onErrorComplete, the ViewModelConsumers instance with selector 7,
        // decides which task failures count as normal completion. Any failure it rejects falls
        // through to subscribe(), which has no error callback, and then to RxJava's global error
        // handler.
        addDisposable(DeviceManager.execute(new com.zennolia.projectx.manager.SendQueueTask(deviceManager,
                this.modeQueue, zalveVioAddress, deviceId, 1)).onErrorComplete(new consumers.ViewModelConsumers(this, 7)).subscribe());
    }

    public final void selectMode(LightMode newMode) {
        MutableLiveData<LightMode> mode = this.mode;
        // An unchanged selection returns before touching the queue.
        if (Objects.equals(mode.getValue(), newMode)) {
            return;
        }
        mode.setValue(newMode);
        // Only the latest selection is kept for sending.
        LinkedBlockingQueue<LightMode> queue = this.modeQueue;
        // clear then offer keeps one pending mode at most. For example, choosing X, Y and then Z
        // quickly leaves only Z for the task.
        queue.clear();
        queue.offer(newMode);
    }

    public static final class Factory extends FragmentViewModelFactory {
        public final int deviceId;
        public final String zalveVioAddress;

        @Override
        public final ViewModel createViewModel(Application application) {
            // Builds the view model from the device id and address that the constructor below
            // captured.
            return new ZalveVioModeViewModel(application, deviceId, zalveVioAddress);
        }

        public Factory(Fragment fragment) {
            super(fragment);
            ZalveVioPrismCycleFragmentArgs args = ZalveVioPrismCycleFragmentArgs.fromBundle(fragment.requireArguments());
            // The value of getVehicleId is kept as deviceId.
            deviceId = args.getVehicleId();
            zalveVioAddress = args.getZalveVioAddress();
        }
    }
}
