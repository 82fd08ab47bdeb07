/*
 * Runs the keypad screen of a vehicle: it follows the keypad's database row, connects to the
 * keypad address (node 0) with sync data, and tracks the connection state of the keypad, its four
 * channels and each child. The constructor subscribes to the row and sends a status update built
 * from the stored minimum brightness. updateSyncData starts a connection through
 * GhostBoxConnectionListener, whose callback pairs the keypad on connect, sends a command to ghost
 * box children and retries with the same data after the keypad drops. disconnectAll detaches that
 * listener and resets the states; key edits pass the connectionManager guard and deletion goes
 * through the database.
 */
package com.zennolia.projectx.ui.ghost_box;

import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import android.app.Application;

import androidx.activity.i_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.action.ActionIndexRunnable;
import app.action.DateFormatInitRunnable;
import app.action.FormatInitRunnable;
import app.action.GhostBoxAltErrorConsumer;
import app.action.GhostBoxDeviceConsumer;
import app.action.GhostBoxFragmentArgs;
import app.action.GhostBoxPresenterErrorConsumer;
import app.action.MultiFormatRunnable;
import callback.AuthCallback;
import app.auth.callback.TaskCallbackDispatcher;
import connection.ConnectionManager;
import relation.DeviceListResponse;
import com.jeremyliao.liveeventbus.core.Observable;
import logging.Logger;
import app.model.LightState;
import app.ui.observers.ChangeObserver;
import app.sensors.BleScanner;
import app.camera.task.ActionTask;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.ConditionalPairFunction;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.manager.DeviceTask;
import com.zennolia.projectx.manager.DispatchRunnable;
import com.zennolia.projectx.manager.KeyConfigTask2;
import com.zennolia.projectx.manager.PairStateTask;
import com.zennolia.projectx.manager.StatusUpdateTask;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.model.DeviceType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

public final class GhostBoxViewModel extends AppViewModel {

    public final MutableLiveData<Boolean> busy = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> syncing = new MutableLiveData<>(Boolean.FALSE);

    public final MutableLiveData<DeviceListResponse> deviceInfo = new MutableLiveData<>();
    public final MutableLiveData<DeviceState> deviceState = new MutableLiveData<>(DeviceState.STATE_DISCONNECTED);
    /**
     * Four channel states, all disconnected at start and set back to disconnected by
     * disconnectAll; Arrays.asList gives a fixed-size list.
     */
    public final List<MutableLiveData<DeviceState>> channelStates = Arrays.asList(
            new MutableLiveData<>(DeviceState.STATE_DISCONNECTED),
            new MutableLiveData<>(DeviceState.STATE_DISCONNECTED),
            new MutableLiveData<>(DeviceState.STATE_DISCONNECTED),
            new MutableLiveData<>(DeviceState.STATE_DISCONNECTED)
    );
    public final MutableLiveData<Boolean> autoConnect = new MutableLiveData<>(Boolean.TRUE);
    public final MutableLiveData<Boolean> autoReconnect = new MutableLiveData<>(Boolean.TRUE);

    /**
     * Looked up by child address when a child connects; only a ghost box entry gets the child
     * command.
     */
    public final HashMap<String, LightState> devicesByAddress = new HashMap<>();

    public final ConnectionManager connectionManager = new ConnectionManager();
    // The busy guard and the paired keys by child address, under the names the screen reads them by.
    public final ConnectionManager statusSource = connectionManager;
    public final HashMap<String, LightState> keys = devicesByAddress;

    /**
     * Lists of state LiveData per child address; the listener writes each state to every entry of
     * the list, and an address without an entry gets no per-child updates.
     */
    public final HashMap<String, List<MutableLiveData<DeviceState>>> childStates = new HashMap<>();

    public final GhostBoxConnectionListener connectionListener = new GhostBoxConnectionListener();

    /**
     * Set from the row's minBrightness by the constructor's status update, which sends that value
     * plus one.
     */
    public int lastIndex = -1;
    /**
     * Last non-null sync data given to updateSyncData, reused when the keypad drops.
     */
    public byte[] pendingData = null;
    /**
     * updateSyncData opens a connection only while this is true.
     */
    public boolean syncEnabled = false;
    /**
     * reconnectNode0 acts only while this is true; the listener clears it when the keypad
     * connects.
     */
    public boolean reconnectPending = false;
    public boolean ready = false;

    public final AppDatabase database;
    public final DeviceManager deviceManager;
    public final BleScanner connectivity;
    public final int deviceId;
    public final String deviceAddress;
    public final MutableLiveData stateSource;

    public final Observable<String> messageEvent = i_2.e(GhostBoxViewModel.class, "mMessageEvent");
    // The name the shared lambda groups use for it.
    public final Observable<String> errorMessage = messageEvent;
    public final Observable<String> notConnectDialogEvent = i_2.e(GhostBoxViewModel.class, "mNotConnectDialogEvent");
    public final Observable<Boolean> showSyncDialogEvent = i_2.e(GhostBoxViewModel.class, "mShowSyncDialogEvent");
    public final Observable<LightState> deleteCheckEvent = i_2.e(GhostBoxViewModel.class, "mDeleteCheckEvent");
    public final Observable<DeviceState> connectStateEvent = i_2.e(GhostBoxViewModel.class, "mConnectStateEvent");
    public final Observable<Void> bluetoothDisabledEvent = i_2.e(GhostBoxViewModel.class, "mBluetoothDisabledEvent");


    public GhostBoxViewModel(Application application, int deviceId, String deviceAddress) {
        super(application);

        database = ((MainApplication) application).getDatabase();
        deviceManager = DeviceManager.getInstance(application);
        connectivity = BleScanner.getInstance();

        this.deviceId = deviceId;
        this.deviceAddress = deviceAddress;
        this.stateSource = connectionManager.liveState;

        deviceManager.stateLiveData.observe(this, new app.ui.observers.ObserverDispatcher(this, 2));

        Flowable deviceUpdates = database.getDao()
                .observeByAddress(deviceId, deviceAddress)
                .observeOn(AndroidSchedulers.mainThread());
        // Row updates go to GhostBoxDeviceConsumer on the main thread and errors to
        // GhostBoxAltErrorConsumer; addDisposable cancels the stream on clear.
        LambdaSubscriber deviceSubscriber = new LambdaSubscriber<>(new GhostBoxDeviceConsumer(this, 0), new GhostBoxAltErrorConsumer(this, 1), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        deviceUpdates.subscribe(deviceSubscriber);
        addDisposable(deviceSubscriber);

        autoConnect.observe(this, new ChangeObserver(this, 1));

        LiveEventBus.get("LIVE_EVENT_ENTER_BACKGROUND").observe(this, new app.ui.observers.UiObserver(this, 2));

        // A null keypad address throws here, before the status update is built.
        Objects.requireNonNull(deviceAddress, "keyPadAddress is null");
        // Example: a stored minBrightness of 3 sets lastIndex to 3 and sends StatusUpdateTask with
        // index 4. The row is read on the io scheduler and lastIndex is written on the main
        // thread; errors go to GhostBoxAltErrorConsumer.
        Completable statusUpdate = database.getDao().findByAddress(deviceId, deviceAddress)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable(row -> {
                    int nextIndex = (this.lastIndex = row.minBrightness) + 1;
                    return DeviceManager.execute(new StatusUpdateTask(deviceManager, deviceId, deviceAddress, nextIndex));
                });
        CallbackCompletableObserver statusObserver = new CallbackCompletableObserver(new GhostBoxAltErrorConsumer(this, 0), new DateFormatInitRunnable(0));
        statusUpdate.subscribe(statusObserver);
        addDisposable(statusObserver);
    }

    /**
     * Sends DeviceTask for node 0 with the keypad address in both address slots, but only while
     * reconnectPending is set; this method does not clear the flag. The listener calls it after
     * each child connects.
     */
    public final void reconnectNode0() {
        if (!reconnectPending) {
            return;
        }
        Objects.requireNonNull(deviceAddress, "node0Address is null");
        Completable reconnect = DeviceManager.execute(new DeviceTask(deviceId, 0, deviceManager, deviceAddress, deviceAddress));
        CallbackCompletableObserver observer = new CallbackCompletableObserver(new GhostBoxDeviceConsumer(this, 1), new MultiFormatRunnable(0));
        reconnect.subscribe(observer);
        addDisposable(observer);
    }


    /**
     * Data that differs from pendingData first tears down the current connection; Arrays.equals
     * counts two nulls as equal. Null data stops after that, leaving pendingData unchanged. A
     * connection opens only when syncEnabled is set, DeviceManager finds no device for the keypad
     * address and connectivity.isEnabled() is true. Example: the listener passes pendingData back
     * after a drop, so the arrays match, disconnectAll is skipped and only the reconnect runs.
     */
    public final void updateSyncData(byte[] data) {
        if (!Arrays.equals(pendingData, data)) {
            disconnectAll();
        }
        if (data == null) {
            return;
        }
        pendingData = data;
        if (syncEnabled && deviceManager.findDevice(deviceAddress, deviceAddress) == null) {
            if (!connectivity.isEnabled()) {
                return;
            }
            deviceManager.connectWithListener(getApplication(), deviceAddress, connectionListener, data, true);
        }
    }

    /**
     * Sends KeyConfigTask2 of kind 1 for the chosen key's deviceId on the keypad. A null key or a
     * null result from connectionManager.acquire() ends the call silently; otherwise the acquired
     * state goes to the doFinally action, which runs after completion or error.
     */
    public final void onDeviceSelected(LightState device) {
        if (device == null) {
            return;
        }

        ConnectionManager.ConnectionState keyPad = connectionManager.acquire();
        if (keyPad == null) {
            return;
        }

        int target = device.deviceId;

        Objects.requireNonNull(deviceAddress, "keyPadAddress is null");
        Completable keyConfig = DeviceManager.execute(new KeyConfigTask2(deviceManager, deviceId, deviceAddress, target, deviceAddress, 1))
                .doFinally(new ActionIndexRunnable(keyPad, 1));
        CallbackCompletableObserver observer = new CallbackCompletableObserver(new GhostBoxPresenterErrorConsumer(this, 1), new FormatInitRunnable(2));
        keyConfig.subscribe(observer);
        addDisposable(observer);
    }

    /**
     * Deletes a key: removes it from the keypad and resets its stored row (KeyConfigTask2 kind 1),
     * as the delete-check dialog does.
     */
    public final void removeKey(LightState key) {
        onDeviceSelected(key);
    }

    /**
     * Deletes this keypad from the vehicle (the wrong-password dialog's DELETE): the connection is
     * dropped, the row with its keys goes, then the app returns home.
     */
    public final void deleteDevice() {
        final DeviceListResponse device = deviceInfo.getValue();
        if (device == null) {
            return;
        }
        // Dropped first so the listener stops updating states for a keypad whose row is being
        // removed.
        disconnectAll();
        // The delete runs on the io scheduler; an error posts its message to messageEvent and
        // success navigates with action_popup_to_home.
        final Completable delete = database.deviceDao().delete(device)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        final CallbackCompletableObserver observer = new CallbackCompletableObserver(
                error -> messageEvent.post(error.getMessage()),
                () -> androidx.activity.b0_2.a(this, new androidx.navigation.ActionOnlyNavDirections(com.zennolia.projectx.R.id.action_popup_to_home)));
        delete.subscribe(observer);
        addDisposable(observer);
    }

    /**
     * Removing the listener first stops later callbacks from overwriting the states set here. The
     * keypad state is reset and posted on the bus only when connected or disconnecting, so a
     * keypad in any other state keeps its value and nothing is posted. Every channel state is set
     * to disconnected; childStates is left as it is.
     */
    public final void disconnectAll() {
        deviceManager.removeListener(connectionListener);
        DeviceState current = deviceState.getValue();
        if (current == DeviceState.STATE_CONNECTED || current == DeviceState.STATE_DISCONNECTING) {
            deviceState.setValue(DeviceState.STATE_DISCONNECTED);
            LiveEventBus.get(GhostBoxFragment.LIVE_KEYPAD_CONNECT_STATE).post(DeviceState.STATE_DISCONNECTED);
        }
        for (MutableLiveData<DeviceState> state : channelStates) {
            state.setValue(DeviceState.STATE_DISCONNECTED);
        }
    }

    @Override
    public final void onCleared() {
        disconnectAll();
        super.onCleared();
    }

    /**
     * An inner, non-static class, so it reads and writes the outer view model's fields;
     * updateSyncData registers it with DeviceManager and disconnectAll removes it.
     */
    public final class GhostBoxConnectionListener implements DeviceManager.DeviceStateListener {

        public final GhostBoxViewModel viewModel = GhostBoxViewModel.this;
        // The outer view model under the name the shared lambda groups read it by.
        public final GhostBoxViewModel this$0 = GhostBoxViewModel.this;

        @Override
        public final void onDeviceStateChanged(final String address, final DeviceState state) {

            Objects.toString(state);
            Logger.log();

            boolean node0 = address.equals(deviceAddress);

            // Null for an address with no per-child state list; the keypad check above needs a
            // non-null address.
            List<MutableLiveData<DeviceState>> states = childStates.get(address);

            if (state == DeviceState.STATE_CONNECTED) {

                String node0Address = deviceAddress;
                int deviceId = GhostBoxViewModel.this.deviceId;

                if (node0) {

                    // The keypad address goes into blockedAddresses and reconnectPending is
                    // cleared before pairing starts.
                    deviceManager.blockedAddresses.add(address);
                    reconnectPending = false;

                    // hold() takes the connectionManager guard for the pairing chain; ActionTask
                    // receives it in doFinally, which runs after success or error.
                    ConnectionManager.ConnectionState keypad = connectionManager.hold();

                    Objects.requireNonNull(node0Address, "node0Address is null");
                    // PairStateTask runs in the background and its result feeds
                    // ConditionalPairFunction; the final result and any error each go to a
                    // consumer given this listener and the address.
                    Single pairRequest = DeviceManager.runInBackground(new PairStateTask(deviceManager, node0Address, node0Address, deviceId));
                    ConditionalPairFunction pairFunction = new ConditionalPairFunction(deviceManager, deviceId, node0Address, node0Address);
                    Single pairChain = pairRequest.flatMap(pairFunction);
                    Single pairState = pairChain.doFinally(new ActionTask(4, this, keypad));
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new TaskCallbackDispatcher(14, this, address),
                            new androidx.fragment.app.g_2(11, this, address));
                    pairState.subscribe(observer);
                    addDisposable(observer);

                } else {

                    // Unknown child addresses go straight to reconnectNode0. A known child is
                    // blocked and shown as connecting; a ghost box then gets the child command
                    // through the keypad, with DispatchRunnable receiving the state list when it
                    // ends, while any other type is allowed to reconnect and shown as connected at
                    // once.
                    if (states != null) {

                        deviceManager.blockedAddresses.add(address);

                        for (MutableLiveData<DeviceState> childState : states) {
                            childState.setValue(DeviceState.STATE_CONNECTING);
                        }

                        LightState device = devicesByAddress.get(address);

                        if (device != null && device.ghostType == DeviceType.GHOST_BOX) {

                            Completable childCommand = deviceManager.sendChildCommand(deviceId, node0Address, node0Address, address)
                                    .doFinally(new DispatchRunnable(1, this, address, states));
                            CallbackCompletableObserver observer = new CallbackCompletableObserver(new AuthCallback(this, 17), new DateFormatInitRunnable(1));
                            childCommand.subscribe(observer);
                            addDisposable(observer);
                        } else {
                            deviceManager.allowReconnect(address);
                            for (MutableLiveData<DeviceState> childState : states) {
                                childState.setValue(DeviceState.STATE_CONNECTED);
                            }
                        }
                    }

                    reconnectNode0();
                }

            } else {

                // Other states are copied to the child's list. For the keypad they are also posted
                // to connectStateEvent and the bus and clear busy; a disconnect then retries with
                // pendingData, which matches itself, so only the reconnect part of updateSyncData
                // runs.
                if (states != null) {
                    for (MutableLiveData<DeviceState> childState : states) {
                        childState.setValue(state);
                    }
                }
                if (node0) {
                    connectStateEvent.post(state);
                    LiveEventBus.get(GhostBoxFragment.LIVE_KEYPAD_CONNECT_STATE).post(state);
                    busy.setValue(Boolean.FALSE);
                    if (state == DeviceState.STATE_DISCONNECTED) {
                        updateSyncData(pendingData);
                    }
                }
            }
        }
    }

    /**
     * requireArguments throws IllegalStateException when the fragment has no arguments; the
     * vehicle id and keypad address become the constructor arguments.
     */
    public static final class GhostBoxViewModelFactory extends FragmentViewModelFactory {

        public final int deviceId;
        public final String deviceAddress;

        public GhostBoxViewModelFactory(Fragment fragment) {
            super(fragment);
            GhostBoxFragmentArgs args = GhostBoxFragmentArgs.fromBundle(fragment.requireArguments());
            deviceId = args.getVehicleId();
            deviceAddress = args.getKeypadAddress();
        }

        @Override
        public final ViewModel createViewModel(Application application) {
            return new GhostBoxViewModel(application, deviceId, deviceAddress);
        }
    }
}
