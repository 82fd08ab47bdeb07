/*
 * Keeps one head light camera's connection and UI state. The constructor subscribes to the stored
 * head light row for the given type and title, starts a one-second ticker delivered on the main
 * thread, and observes a background event from LiveEventBus. connect compares the serial and
 * payload with the last ones and calls disconnect when they differ. It asks WifiConnector to
 * connect only while resumed is true and Wi-Fi is enabled. Outcomes come back through
 * ConnectionListener, which updates currentCamera and connectionState, sends errors to handleError
 * and, when notifyOnDisconnect is set, posts the state on HeadLightFragment's CONNECT_STATE_EVENT.
 */
package com.zennolia.projectx.ui.head_light;

import android.app.Application;

import androidx.activity.i_2;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;
import connection.ConnectionManager;
import debug.Trace;
import io.reactivex.rxjava3.internal.functions.Functions;
import errors.CameraException;
import app.functional.EmptyFunctions;
import lambdas.IndexedFunction;
import app.headlight.HeadLightElapsedTimeConsumer;
import app.headlight.HeadLightErrorLogger;
import app.headlight.HeadLightFullScreenFragmentArgs;
import app.headlight.HeadLightStatusConsumer;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;
import app.dao.LiveDataMapper;
import app.dao.SettingMapper;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableMap;
import app.camera.task.CaptureMode;
import app.ui.observers.ChangeObserver;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;
import app.util.Toasts;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;
import wifi.ConnectResultCallback;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.WifiConnector;
import com.zennolia.projectx.model.DeviceState;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class HeadLightViewModel extends AppViewModel {
    /**
     * SimpleDateFormat keeps mutable parsing state, and this one instance is shared by every view
     * model of this class.
     */
    public static final SimpleDateFormat DATE_FORMAT =
            new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
    public final AppDatabase database;
    public final WifiConnector deviceManager;
    public final ConnectionListener connectionListener = new ConnectionListener();
    public final MutableLiveData<CameraDevice> currentCamera = new MutableLiveData<>(null);
    /**
     * This is the same LiveData object as liveEvents.liveState, so observers of it see the
     * connection manager's state directly.
     */
    public final MutableLiveData cameraEvents;
    public final MutableLiveData<DeviceState> connectionState =
            new MutableLiveData<>(DeviceState.STATE_DISCONNECTED);
    public final MutableLiveData<Boolean> connecting = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final LiveData<Boolean> isConnected;
    public final LiveData<String> cameraName;
    public final Observable<String> messageEvent;
    public final Observable<Void> othersConnectedEvent;
    public final Observable<String> passwordErrorEvent;

    public final Observable<Void> wifiDisableEvent;

    /**
     * Both values come from the navigation arguments (vehicle id and head light address). label is
     * also the name passed to WifiConnector.connect.
     */
    public final int index;
    public final String label;

    public final ConnectionManager liveEvents = new ConnectionManager();
    /**
     * These hold the last serial and payload that connect received with both non-null. connect
     * compares new calls against them, and onStart of the full-screen page passes them back in.
     */
    public String lastSerial = null;
    public byte[] lastPayload = null;
    public CaptureMode mediaType = CaptureMode.VIDEO;

    /**
     * resumed gates whether connect does anything. notifyOnDisconnect is set when connect finds no
     * known device for the serial, and every disconnect clears it.
     */
    public boolean resumed = false;
    public boolean notifyOnDisconnect = false;

    public HeadLightViewModel(
            @NonNull Application application, int type, @NonNull String title) {
        super(application);
        this.database = ((MainApplication) application).getDatabase();
        this.deviceManager = WifiConnector.getInstance(application);
        this.index = type;
        this.label = title;
        this.cameraEvents = this.liveEvents.liveState;
        // switchMap recomputes both values from whichever camera is current each time
        // currentCamera changes, including null after a disconnect.
        this.isConnected = Transformations.switchMap(currentCamera, new LiveDataMapper(this, 3));
        this.cameraName = Transformations.switchMap(currentCamera, new SettingMapper(this, 2));
        this.messageEvent = i_2.e(HeadLightViewModel.class, "mMessageEvent");
        this.othersConnectedEvent = i_2.e(HeadLightViewModel.class, "mOthersConnectedEvent");
        this.passwordErrorEvent = i_2.e(HeadLightViewModel.class, "mPasswordErrorEvent");
        this.wifiDisableEvent = i_2.e(HeadLightViewModel.class, "mWifiDisableEvent");
        final Flowable configStream =
                database.deviceDao().findHeadLight(type, title).observeOn(AndroidSchedulers.mainThread());
        final LambdaSubscriber configObserver =
                new LambdaSubscriber<>(
                        new HeadLightStatusConsumer(this, 1), new HeadLightErrorLogger(this, 3), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        configStream.subscribe(configObserver);
        this.addDisposable(configObserver);

        // interval emits 0, 1, 2 and so on once a second on a computation scheduler. Each tick is
        // mapped by IndexedFunction and handed to HeadLightElapsedTimeConsumer on the main thread.
        final Flowable tick = Flowable.interval(1L, TimeUnit.SECONDS);
        final Flowable timeStream =
                new FlowableMap<>(
                                tick,
                                new IndexedFunction(17))
                        .observeOn(AndroidSchedulers.mainThread());
        final LambdaSubscriber timeObserver =
                new LambdaSubscriber<>(new HeadLightElapsedTimeConsumer(this, 1), EmptyFunctions.ERROR_CONSUMER, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        timeStream.subscribe(timeObserver);
        this.addDisposable(timeObserver);

        // The view model itself is passed as the lifecycle owner for this bus observer.
        LiveEventBus.get("LIVE_EVENT_ENTER_BACKGROUND").observe(this, new ChangeObserver(this, 16));
    }

    public final void handleError(@NonNull Throwable error) {
        if (error instanceof CameraException) {
            // Ordinal 1 means others are connected, and 2 and 3 show toasts. Any other ordinal
            // goes to messageEvent as text.
            // The camera layer's codes: 2 used by another phone, 3 event recording, 4 no SD card.
            switch (((CameraException) error).code - 1) {
                case 1:
                    this.othersConnectedEvent.post(null);
                    return;
                case 2:
                    Toasts.makeText(this.getApplication(), R.string.msg_event_recording).show();
                    return;
                case 3:
                    Toasts.makeText(this.getApplication(), R.string.msg_please_insert_sd_card).show();
                    return;
                default:
                    this.messageEvent.post(error.getMessage());
            }
        } else {
            // Errors that are not CameraException are split by message: ERROR_AUTHENTICATING and
            // ERROR_CONTROL_BY_SYSTEM go to passwordErrorEvent. Anything else, including a null
            // message, goes to messageEvent.
            String error2 = error.getMessage();
            boolean isPassword = Objects.equals(error2, "ERROR_AUTHENTICATING");
            boolean isSystem =
                    isPassword || Objects.equals(error2, "ERROR_CONTROL_BY_SYSTEM");
            if (!isSystem) {
                this.messageEvent.post(error2);
            } else {
                this.passwordErrorEvent.post(error2);
            }
        }
    }

    public final void connect(String serial, byte[] payload) {
        // A change in either value drops the current link first. Arrays.equals compares contents,
        // so a new array with the same bytes counts as unchanged. Passing nulls after a stored
        // non-null pair also triggers disconnect, and then nothing more happens.
        if (!Objects.equals(this.lastSerial, serial) || !Arrays.equals(this.lastPayload, payload)) {
            this.disconnect();
        }
        // When the serial or payload is null, the stored pair is kept and no connection is
        // attempted.
        if (serial != null && payload != null) {
            this.lastSerial = serial;
            this.lastPayload = payload;
            if (resumed) {
                final WifiConnector deviceManager = this.deviceManager;
                final CameraDevice device = deviceManager.getDevice(serial);
                // An unknown serial sets notifyOnDisconnect and still goes on to connect. A known
                // device that is already current returns early, so an existing link is not
                // restarted.
                if (device == null) {
                    notifyOnDisconnect = true;
                } else {
                    if (Objects.equals(currentCamera.getValue(), device)) {
                        return;
                    }
                }
                final Boolean enabled = deviceManager.wifiEnabled.getValue();
                // wifiEnabled must hold a value, or requireNonNull throws. When it is false, only
                // wifiDisableEvent is posted and no connect call is made.
                if (!Objects.requireNonNull(enabled).booleanValue()) {
                    wifiDisableEvent.post(null);
                } else {
                    deviceManager.connect(
                            this.label,
                            serial,
                            new String(payload),
                            new ConnectResultCallback(9),
                            connectionListener);
                }
            }
        }
    }

    public final void disconnect() {
        deviceManager.removeListener(connectionListener);
        currentCamera.setValue(null);
        final DeviceState state = connectionState.getValue();
        // Any state other than DISCONNECTED, an attempt still connecting included, moves to
        // DISCONNECTED.
        if (state != null && state != DeviceState.STATE_DISCONNECTED) {
            connectionState.setValue(DeviceState.STATE_DISCONNECTED);
            // The fragment-level event is posted only when notifyOnDisconnect is set and the state
            // actually changed. The flag is then cleared in every case, even when nothing was
            // posted.
            if (notifyOnDisconnect) {
                LiveEventBus.get(HeadLightFragment.CONNECT_STATE_EVENT).post(DeviceState.STATE_DISCONNECTED);
            }
        }
        notifyOnDisconnect = false;
    }

    @Override
    public final void onCleared() {
        // Drops the connection before the base class clears its own resources.
        disconnect();
        super.onCleared();
    }

    public static final class HeadLightViewModelFactory extends FragmentViewModelFactory {
        public final int index;
        public final String label;

        @Override
        @NonNull
        public final ViewModel createViewModel(@NonNull Application application) {
            return new HeadLightViewModel(application, index, label);
        }

        public HeadLightViewModelFactory(@NonNull Fragment fragment) {
            super(fragment);
            // requireArguments throws if the fragment has no arguments. The vehicle id becomes
            // index and the head light address becomes label.
            HeadLightFullScreenFragmentArgs args = HeadLightFullScreenFragmentArgs.fromBundle(fragment.requireArguments());
            index = args.getVehicleId();
            label = args.getHeadLightAddress();
        }
    }

    public final class ConnectionListener implements WifiConnector.StateListener {
        /** The view model this listener belongs to (read by the lambda groups). */
        public final HeadLightViewModel viewModel = HeadLightViewModel.this;

        @Override
        public final void onStateChanged(String serial, DeviceState state, Throwable error) {
            Objects.toString(state);
            Objects.toString(error);
            Trace.mark();
            // An error is handled before the state is applied, and it may arrive with any state,
            // STATE_CONNECTED included.
            if (error != null) {
                handleError(error);
            }
            // Every state other than STATE_CONNECTED clears currentCamera and is stored as given.
            // When notifyOnDisconnect is set it is also posted on CONNECT_STATE_EVENT; for
            // example, a STATE_DISCONNECTED callback reaches the fragment-level event.
            if (state != DeviceState.STATE_CONNECTED) {
                currentCamera.setValue(null);
                connectionState.setValue(state);
                if (notifyOnDisconnect) {
                    LiveEventBus.get(HeadLightFragment.CONNECT_STATE_EVENT).post(state);
                }
            } else {
                // On a connected state the device is looked up again by serial. A null result is
                // stored as the current camera while connectionState still reads STATE_CONNECTED.
                final CameraDevice device = deviceManager.getDevice(serial);
                currentCamera.setValue(device);
                connectionState.setValue(state);
                // The device's notifier is observed, with the view model as lifecycle owner, only
                // when notifyOnDisconnect is set and a device was found.
                if (notifyOnDisconnect && device != null) {
                    final app.ui.click2.ChangeObserver observer = new app.ui.click2.ChangeObserver(this, 12);
                    device.notifier.observe(HeadLightViewModel.this, observer);
                }
            }
        }
    }
}
