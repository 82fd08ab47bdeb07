/*
 * Drives the setup screen for one child device on a keypad key, either a ghost box or a rock
 * light. The constructor registers the view model as DeviceManager listener for the child's
 * address and loads the saved staging name. onDeviceStateChanged mirrors each state into status,
 * reconnects after a drop, and on connect starts the request connectChild left in pendingRequest
 * or rebuilds it after a drop. connectChild runs a background call on the child and then an LED or
 * mode command, holding the chain back until status reads connected. runWhenConnected writes the
 * loaded status back under the ConnectionManager guard, and the factory supplies the constructor
 * arguments from navigation.
 */
package com.zennolia.projectx.ui.ghost_box;

import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.activity.i_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.action.ActionIndexRunnable;
import app.action.ActionSlotRunnable;
import app.action.DeferredActionRunnable;
import app.action.ErrorMessageConsumer;
import app.action.GhostBoxResultCallback;
import app.action.RunnableDelegate;
import app.action.RunnableDelegate2;
import app.action.TriggerDeviceFragmentArgs;
import connection.ConnectionManager;
import app.device.DeviceConfig;
import app.device.DeviceSettings;
import com.jeremyliao.liveeventbus.core.Observable;
import app.ime.ImeCallbackAdapter;
import app.dao.LiveDataMapper;
import app.ui.observers.ChangeObserver;
import app.state.FragmentCallback;
import app.camera.task.DispatchTask;
import app.camera.task.MainThreadRunnable;
import app.camera.task.UiTask;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

import com.zennolia.projectx.camera.hisilicon.SettingApplyTask;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.manager.DispatchRunnable;
import com.zennolia.projectx.manager.LedGlowTask;
import com.zennolia.projectx.manager.ModeTask;
import com.zennolia.projectx.manager.RemoteCallable;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.model.DeviceType;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Predicate;

import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.Objects;

public final class ChildDeviceViewModel extends AppViewModel implements DeviceManager.DeviceStateListener {

    // request prepared while the child was not connected yet; started on the next connect
    public Completable pendingRequest;
    /**
     * Status for a ghost box child, read by runWhenConnected; while it and zalveVioStatus are both
     * null, runWhenConnected sends nothing to the device.
     */
    public DeviceConfig childStatus;
    public DeviceSettings zalveVioStatus;

    /**
     * Holds the last state passed to onDeviceStateChanged; it is null until the first callback,
     * and connectChild treats null as not connected.
     */
    public final MutableLiveData<DeviceState> status = new MutableLiveData<>();
    /**
     * Cleared on every disconnect and at the start of connectChild; the same object is exposed as
     * resetStarted.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);
    /**
     * Seeded from prefs under the child's address, with "" when no entry exists; runWhenConnected
     * stores it back when asked to apply.
     */
    public final MutableLiveData<String> stagingName = new MutableLiveData<>("");
    /**
     * Its acquire() guards runWhenConnected: when it returns null the write is skipped without any
     * message.
     */
    public final ConnectionManager stateHolder = new ConnectionManager();

    public boolean switchOn = false;
    /**
     * Set on a disconnect so the next connect reruns connectChild when no request is pending;
     * reset after every connected callback.
     */
    public boolean wasDisconnected = false;

    public final DeviceManager deviceRepository;
    public final int deviceId;
    public final String parentAddress;
    public final int childId;
    public final String childAddress;
    public final DeviceType deviceType;
    public final MutableLiveData statusSource;
    /**
     * The same LiveData is also exposed as switchState and resetFinished, so a value set through
     * any of the three reaches all of them.
     */
    public final MutableLiveData<Boolean> dirty;
    public final LiveData<String> statusText;
    public final Observable<String> messageEvent;
    // The names the power switch and error groups read these by.
    public final ConnectionManager connectionManager = stateHolder;
    public final DeviceManager deviceManager;
    public final String address;
    public final MutableLiveData<Boolean> switchState;
    public final MutableLiveData<Boolean> resetFinished;
    public final MutableLiveData<Boolean> resetStarted = loading;
    public final Observable<String> errorMessage;

    public final SharedPreferences prefs;

    public ChildDeviceViewModel(Application application, int deviceId, String parentAddress, int childId, String childAddress, DeviceType deviceType) {
        super(application);

        deviceRepository = DeviceManager.getInstance(application);
        this.deviceId = deviceId;
        this.parentAddress = parentAddress;
        this.childId = childId;
        this.childAddress = childAddress;
        this.deviceType = deviceType;

        statusSource = stateHolder.liveState;

        // Starts from switchOn, which is still false at this point.
        dirty = new MutableLiveData<>(Boolean.valueOf(switchOn));

        // LiveDataMapper recomputes the text from each new status while statusText has an active
        // observer.
        statusText = Transformations.map(status, new LiveDataMapper(this, 1));
        deviceManager = deviceRepository;
        address = childAddress;
        switchState = dirty;
        resetFinished = dirty;

        messageEvent = i_2.e(ChildDeviceViewModel.class, "mMessageEvent");
        errorMessage = messageEvent;

        // A null childAddress throws NullPointerException here, before connect registers the
        // listener and before prefs are read with it as the key.
        Objects.requireNonNull(childAddress, "childAddress cannot be null");

        // Registers this object as listener for the child's address; its callbacks land in
        // onDeviceStateChanged, and onCleared removes it.
        deviceRepository.connect(getApplication(), childAddress, this, null);

        prefs = getApplication().getSharedPreferences("DeviceStagingName", Context.MODE_PRIVATE);
        stagingName.setValue(prefs.getString(childAddress, ""));
        dirty.observe(this, new ChangeObserver(this, 3));
    }

    @Override
    public final void onDeviceStateChanged(String address, DeviceState state) {
        status.setValue(state);
        if (state == DeviceState.STATE_DISCONNECTED) {
            loading.setValue(Boolean.FALSE);
            wasDisconnected = true;
            deviceRepository.connect(getApplication(), address, this, null);
        } else if (state == DeviceState.STATE_CONNECTED) {
            Completable request = pendingRequest;
            if (request != null) {
                // Cleared before subscribing so a later connect cannot start the same request a
                // second time.
                pendingRequest = null;
                addDisposable(request.subscribe());
            } else if (wasDisconnected) {
                // status was already set to connected above, so this call subscribes at once
                // instead of storing the chain again.
                connectChild();
            }
            wasDisconnected = false;
        }
    }

    /**
     * Each chain runs a background RemoteCallable on the child, turns its result into a
     * Completable through a callback, then runs the type's command, with completion, error and
     * finally handlers on the main thread. onErrorComplete with an always-true predicate turns any
     * error, after doOnError has reported it, into completion. While status is not connected the
     * chain goes into pendingRequest, replacing any earlier one, for onDeviceStateChanged to
     * start; other device types do nothing.
     */
    public final void connectChild() {
        loading.setValue(Boolean.FALSE);

        Completable request;

        final DeviceState connected = DeviceState.STATE_CONNECTED;
        final LiveData<DeviceState> status = this.status;
        final Predicate otherwise = Functions.alwaysTrue();

        final String childAddress = this.childAddress;
        final DeviceManager deviceRepository = this.deviceRepository;

        if (deviceType == DeviceType.GHOST_BOX) {
            Objects.requireNonNull(childAddress, "childAddress is null");
            Single settingsRequest = DeviceManager.runInBackground(new RemoteCallable(0, deviceRepository, childAddress));
            // The LedGlowTask completable is built here but subscribed only after the first step
            // completes, on the io scheduler because of the observeOn before andThen.
            Completable requestTask = settingsRequest.flatMapCompletable(new ImeCallbackAdapter(this, 22))
                    .observeOn(Schedulers.io())
                    .andThen(DeviceManager.execute(new LedGlowTask(deviceRepository, childAddress, true)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(new DispatchTask(this, 2))
                    .doOnError(new FragmentCallback(this, 17))
                    .doFinally(new MainThreadRunnable(this, 5));
            request = requestTask.onErrorComplete(otherwise);
            // Objects.equals also covers a null status, which counts as not connected.
            if (!Objects.equals(status.getValue(), connected)) {
                this.pendingRequest = request;
                return;
            }

        } else if (deviceType == DeviceType.ROCK_LIGHT) {
            Objects.requireNonNull(childAddress, "zalveVioAddress is null");
            Single settingsRequest = DeviceManager.runInBackground(new RemoteCallable(1, deviceRepository, childAddress));
            // Same shape as the ghost box chain, with ModeTask as the command and its own
            // handlers.
            Completable requestTask = settingsRequest.flatMapCompletable(new GhostBoxResultCallback(this))
                    .observeOn(Schedulers.io())
                    .andThen(DeviceManager.execute(new ModeTask(deviceRepository, childAddress, true, 0)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(new DeferredActionRunnable(this, 0))
                    .doOnError(new ErrorMessageConsumer(this, 0))
                    .doFinally(new UiTask(this, 2));
            request = requestTask.onErrorComplete(otherwise);
            if (!Objects.equals(status.getValue(), connected)) {
                this.pendingRequest = request;
                return;
            }
        } else {
            return;
        }

        addDisposable(request.subscribe());
    }

    /**
     * Writes the loaded status back to the child, then runs callback through the completion
     * action. With no status loaded, apply posts a wait message and otherwise callback runs at
     * once with nothing sent. The acquired guard state is handed to the doFinally action, which
     * runs after completion or error; on error only the type's error consumer runs.
     */
    public final void runWhenConnected(Runnable callback, boolean apply) {
        if (childStatus == null && zalveVioStatus == null) {
            if (apply) {
                messageEvent.post("Please wait until connected");
            } else {
                callback.run();
            }
            return;
        }

        ConnectionManager.ConnectionState deviceState = stateHolder.acquire();
        if (deviceState == null) {
            return;
        }

        String childAddress = this.childAddress;

        if (apply) {
            String name = stagingName.getValue();
            Objects.requireNonNull(name);
            // Saved under the child's address, the key the constructor reads the name from;
            // apply() writes to disk asynchronously.
            prefs.edit().putString(childAddress, name).apply();
        }

        DeviceManager deviceRepository = this.deviceRepository;

        Completable request;
        Action action;
        Consumer consumer;

        if (deviceType == DeviceType.GHOST_BOX) {
            DeviceConfig status = childStatus;
            Objects.requireNonNull(childAddress, "childAddress is null");
            // Each type needs its own status. A ghost box with only zalveVioStatus loaded throws
            // NullPointerException here.
            Objects.requireNonNull(status, "status is null");
            request = DeviceManager.execute(new SettingApplyTask(1, deviceRepository, childAddress, status))
                    .doFinally(new ActionSlotRunnable(deviceState, 1));
            action = new RunnableDelegate(0, callback);
            consumer = new ErrorMessageConsumer(this, 1);

        } else if (deviceType == DeviceType.ROCK_LIGHT) {
            DeviceSettings status = zalveVioStatus;
            Objects.requireNonNull(childAddress, "zalveVioAddress is null");
            Objects.requireNonNull(status, "status is null");
            request = DeviceManager.execute(new DispatchRunnable(0, deviceRepository, childAddress, status))
                    .doFinally(new ActionIndexRunnable(deviceState, 0));
            action = new RunnableDelegate2(2, callback);
            consumer = new GhostBoxResultCallback(this);

        } else {
            return;
        }
        // CallbackCompletableObserver takes the error consumer first and the completion action
        // second; adding it to the disposables disposes the write with the view model.
        CallbackCompletableObserver observer = new CallbackCompletableObserver(consumer, action);
        request.subscribe(observer);
        addDisposable(observer);
    }

    /**
     * Save and continue, once the child's settings are applied: a ghost box goes on to the key's
     * channel, a rock light to its icon (both with the keypad as node 0).
     */
    public final void continueSettings() {
        if (deviceType == DeviceType.GHOST_BOX) {
            androidx.activity.b0_2.a(this, new app.action.ActionTriggerDeviceToSelectChannelArgs(deviceId, parentAddress, childId));
        } else if (deviceType == DeviceType.ROCK_LIGHT) {
            androidx.activity.b0_2.a(this, new app.action.ActionTriggerDeviceToZalveVioSelectIcon(deviceId, parentAddress, parentAddress, childId));
        }
    }

    @Override
    public final void onCleared() {
        // Unregisters from DeviceManager so state callbacks stop reaching this cleared object.
        deviceRepository.removeListener(this);
        super.onCleared();
    }

    /**
     * Reads the fragment's TriggerDeviceFragmentArgs once, mapping vehicle id to deviceId, keypad
     * address to parentAddress and key index to childId; requireArguments throws
     * IllegalStateException when the fragment has no arguments.
     */
    public static final class ChildDeviceViewModelFactory extends FragmentViewModelFactory {

        public final int deviceId;
        public final String parentAddress;
        public final int childId;
        public final String childAddress;
        public final DeviceType deviceType;

        public ChildDeviceViewModelFactory(Fragment fragment) {
            super(fragment);
            TriggerDeviceFragmentArgs args = TriggerDeviceFragmentArgs.fromBundle(fragment.requireArguments());
            deviceId = args.getVehicleId();
            parentAddress = args.getKeypadAddress();
            childId = args.getKeypadKeyIndex();
            childAddress = args.getChildAddress();
            deviceType = args.getChildDeviceType();
        }

        @Override
        public final ViewModel createViewModel(Application application) {
            return new ChildDeviceViewModel(application, deviceId, parentAddress, childId, childAddress, deviceType);
        }
    }
}
