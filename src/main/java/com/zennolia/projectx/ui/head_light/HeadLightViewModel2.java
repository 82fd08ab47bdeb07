/*
 * Backs the head-light screen for one device, chosen by index and uid, holding its connection
 * state in LiveData that the screen observes. onDeviceInfo takes the device's SSID and password
 * and, while isActive is true, asks the shared WifiConnector to connect with deviceListener
 * attached. DeviceStateListener writes each outcome into currentDevice and deviceState, and
 * isPowered and mac re-point through switchMap whenever currentDevice changes. Errors pass through
 * handleError, which shows a toast or posts one of the bus events. resetConnection tears the state
 * down whenever the credentials change and when the model is cleared.
 */
package com.zennolia.projectx.ui.head_light;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import lambdas.IndexedFunction;

import app.camera.task.CaptureMode;
import app.camera.task.SettingKey;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.WCSettingType;
import com.zennolia.projectx.camera.local.LocalSetting;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.WifiConnector;
import com.zennolia.projectx.model.DeviceState;

import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;

import connection.ConnectionManager;

import io.reactivex.rxjava3.disposables.Disposable;

import errors.CameraException;

import com.jeremyliao.liveeventbus.LiveEventBus;

import com.jeremyliao.liveeventbus.core.Observable;

import app.functional.EmptyFunctions;

import app.dao.LightSettingMapper;
import app.dao.VehicleFilter;

import app.action.ActionIndexRunnable;
import app.action.ObserverDispatcher;
import handlers.ThrowableConsumer;

import app.headlight.HeadLightArgs;
import headlight.HeadLightCallback;
import app.headlight.HeadLightStateMapper;
import app.headlight.HeadLightFunction;
import headlight.HeadLightTicker;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import debug.Trace;

import app.ui.observers.UiObserver;

import wifi.ConnectResultCallback;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;





import app.util.Toasts;

import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

public final class HeadLightViewModel2 extends AppViewModel {
    /**
     * Static, so every instance shares the one formatter built in the static block.
     */
    public static final SimpleDateFormat dateFormat;
    /**
     * acquire() on it hands out the state that setPowerState needs before sending a command; a
     * null result means no command is sent.
     */
    public final ConnectionManager eventQueue;
    public final WifiConnector deviceManager;
    public final AppDatabase database;

    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<CameraDevice> currentDevice;
    public final MutableLiveData<DeviceState> deviceState;
    public final MutableLiveData<String> statusText;

    public final Observable<String> messageEvent;
    public final Observable<Void> othersConnectedEvent;
    public final Observable<String> passwordErrorEvent;
    public final Observable<Void> wifiDisableEvent;

    public final DeviceStateListener deviceListener;

    /**
     * The connection manager's liveState, exposed as is so the UI can watch it.
     */
    public final MutableLiveData eventData;
    public final LiveData<Boolean> isPowered;
    public final LiveData<String> mac;
    public final LiveData<Boolean> isDeviceOnline;

    public final int deviceIndex;
    /**
     * Credentials from the last onDeviceInfo call where both were non-null; the next call compares
     * against them to spot a change.
     */
    public String lastSsid;
    public byte[] lastPassword;
    public CaptureMode captureMode;

    /**
     * While false, onDeviceInfo only records the credentials and never starts a connection.
     */
    public boolean isActive;
    public final String deviceUid;
    /**
     * Set when onDeviceInfo finds no known device for the SSID; while it is set, state changes are
     * also posted on CONNECT_STATE_EVENT, and resetConnection clears it.
     */
    public boolean reconnectPending;

    static {
        dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
    }

    public HeadLightViewModel2(final Application application, final int deviceIndex, final String deviceUid) {
        super(application);
        loading = new MutableLiveData<>(false);
        statusText = new MutableLiveData<>();
        currentDevice = new MutableLiveData<>(null);
        deviceState = new MutableLiveData<>(DeviceState.STATE_DISCONNECTED);
        deviceListener = new DeviceStateListener();
        eventQueue = new ConnectionManager();
        captureMode = CaptureMode.VIDEO;

        database = (((MainApplication) application).getDatabase());
        deviceManager = (WifiConnector.getInstance(application));

        this.deviceIndex = deviceIndex;
        this.deviceUid = deviceUid;

        // With no local setting for this uid, isDeviceOnline is a constant false LiveData, so
        // observers still get a value.
        final SettingKey setting = LocalSetting.getInstance(application, deviceUid, WCSettingType.SYSTEM_HEADLIGHT_POSITION);
        isDeviceOnline = (setting == null) ? new MutableLiveData<>(false)
                : Transformations.map(setting.getLiveLabel(getApplication()), new LightSettingMapper(this, 1));

        eventData = eventQueue.liveState;
        // switchMap drops the previous device's source each time currentDevice changes, so these
        // values always follow the current device.
        isPowered = Transformations.switchMap(currentDevice, new VehicleFilter(this, 3));

        mac = Transformations.switchMap(currentDevice, new HeadLightFunction(this, 0));

        messageEvent = androidx.activity.i_2.e(HeadLightViewModel2.class, "mMessageEvent");
        othersConnectedEvent = androidx.activity.i_2.e(HeadLightViewModel2.class, "mOthersConnectedEvent");
        passwordErrorEvent = androidx.activity.i_2.e(HeadLightViewModel2.class, "mPasswordErrorEvent");
        wifiDisableEvent = androidx.activity.i_2.e(HeadLightViewModel2.class, "mWifiDisableEvent");

        // Results are delivered on the main thread, where LiveData.setValue is allowed.
        final Flowable deviceInfo = database.deviceDao().findHeadLight(deviceIndex, deviceUid)
                .observeOn(AndroidSchedulers.mainThread());
        final Disposable deviceObserver = deviceInfo.subscribe(new HeadLightCallback(this, 2),
                new HeadLightStateMapper(this, 1));
        addDisposable(deviceObserver);

        // Ticks once per second on the main thread
        final Flowable ticks = Flowable.interval(1L, TimeUnit.SECONDS).map(new IndexedFunction(17))
                .observeOn(AndroidSchedulers.mainThread());
        final Disposable tickObserver = ticks.subscribe(new HeadLightTicker(this, 2),
                EmptyFunctions.ERROR_CONSUMER);
        addDisposable(tickObserver);

        // The model itself is the lifecycle owner here, so this observation follows the model, not
        // a fragment.
        LiveEventBus.get("LIVE_EVENT_ENTER_BACKGROUND").observe(this, new UiObserver(this, 16));
    }

    /**
     * Only acts when a device is present, deviceState is CONNECTED and streamEnabled differs from
     * the request: with streamEnabled true, setPowerState(true) returns at once.
     */
    public final void setPowerState(final boolean powerOn) {
        final CameraDevice device = currentDevice.getValue();
        if (device != null && deviceState.getValue() == DeviceState.STATE_CONNECTED) {
            final Boolean enabled = device.streamEnabled.getValue();
            // streamEnabled must already hold a value, or this throws.
            Objects.requireNonNull(enabled);
            if (enabled == powerOn) {
                return;
            }
            final ConnectionManager.ConnectionState queue = eventQueue.acquire();
            if (queue != null) {
                final Completable task = device.setRecordingMode(powerOn)
                        .doFinally(new ActionIndexRunnable(queue, 7));
                final CallbackCompletableObserver observer = new CallbackCompletableObserver(
                        new HeadLightCallback(this, 1),
                        new ThrowableConsumer(6));
                task.subscribe(observer);
                // The observer is added after subscribing so it can be disposed along with the
                // model's other subscriptions.
                addDisposable(observer);
            }
        }
    }

    /**
     * A CameraException is routed by code minus one: code 3 becomes 2 and shows the
     * event-recording toast without posting a message, while code 1 becomes 0 and falls to
     * default, posting its message. Other errors whose message is exactly ERROR_AUTHENTICATING or
     * ERROR_CONTROL_BY_SYSTEM go to passwordErrorEvent; everything else, a null message included,
     * goes to messageEvent.
     */
    public final void handleError(final Throwable error) {
        final String message;
        if (error instanceof CameraException) {
            // The switch is on the ordinal, so reordering the errorType constants changes which
            // branch runs.
            // The camera layer's codes: 2 used by another phone, 3 event recording, 4 no SD card.
            switch (((CameraException) error).code - 1) {
                case 1:
                    othersConnectedEvent.post(null);
                    return;
                case 2:
                    Toasts.make(getApplication(), R.string.msg_event_recording).show();
                    return;
                case 3:
                    Toasts.make(getApplication(), R.string.msg_please_insert_sd_card).show();
                    return;
                default:
                    message = error.getMessage();
                    break;
            }
        } else {
            message = error.getMessage();
            if (Objects.equals(message, "ERROR_AUTHENTICATING")
                    || Objects.equals(message, "ERROR_CONTROL_BY_SYSTEM")) {
                passwordErrorEvent.post(message);
                return;
            }
        }
        messageEvent.post(message);
    }

    /**
     * Reset runs before the null check, so credentials changing to null still tear the connection
     * down. With ("A", p) stored, a call with (null, null) resets and returns, leaving ("A", p)
     * stored, so another null call resets again. Arrays.equals compares the password bytes by
     * content.
     */
    public final void onDeviceInfo(final String ssid, final byte[] password) {
        if (!Objects.equals(lastSsid, ssid) || !Arrays.equals(lastPassword, password)) {
            resetConnection();
        }

        if (ssid == null || password == null) {
            return;
        }

        lastSsid = ssid;
        lastPassword = password;
        // Storing the credentials first means a later call with the same values, made once active,
        // goes on to connect without a reset.
        if (!isActive) {
            return;
        }

        final WifiConnector manager = deviceManager;
        CameraDevice device = manager.getDevice(ssid);
        // An unknown SSID marks reconnectPending and still goes on to connect; a known device that
        // is already current ends here; a known but different device falls through to connect.
        if (device == null) {
            reconnectPending = true;
        } else if (Objects.equals(currentDevice.getValue(), device)) {
            return;
        }

        final Boolean wifiEnabled = manager.wifiEnabled.getValue();
        // wifiEnabled must hold a value; when Wi-Fi is off the UI is told and no connection
        // starts.
        Objects.requireNonNull(wifiEnabled);
        if (!wifiEnabled) {
            wifiDisableEvent.post(null);
            return;
        }

        // The password bytes become a String in the platform default charset.
        manager.connect(deviceUid, ssid, new String(password), new ConnectResultCallback(9), deviceListener);
    }

    /**
     * Stops listening, clears the current device, then marks any state other than DISCONNECTED
     * disconnected.
     */
    public final void resetConnection() {
        // deviceListener is detached before the LiveData is cleared. setValue here means this must
        // run on the main thread.
        deviceManager.removeListener(deviceListener);
        currentDevice.setValue(null);
        final DeviceState state = deviceState.getValue();
        if (state != null && state != DeviceState.STATE_DISCONNECTED) {
            deviceState.setValue(DeviceState.STATE_DISCONNECTED);
            // The bus event goes out only for a pending reconnect, and only if the state actually
            // changed.
            if (reconnectPending) {
                LiveEventBus.get(HeadLightFragment.CONNECT_STATE_EVENT).post(DeviceState.STATE_DISCONNECTED);
            }
        }
        // Cleared on every call, whether or not the state changed.
        reconnectPending = false;
    }

    @Override
    public final void onCleared() {
        // Resetting before super detaches the listener from the shared WifiConnector.
        resetConnection();
        super.onCleared();
    }

    /**
     * Turns WifiConnector callbacks into this model's LiveData; it uses setValue, so callbacks
     * must arrive on the main thread.
     */
    public final class DeviceStateListener implements WifiConnector.StateListener {
        /** The view model this listener belongs to (read by the lambda groups). */
        public final HeadLightViewModel2 viewModel = HeadLightViewModel2.this;

        @Override
        public final void onStateChanged(final String ssid, final DeviceState state, final Throwable error) {
            // Debug trace of the state change
            Objects.toString(state);
            Objects.toString(error);
            Trace.mark();
            // Any error is reported first, and the state is still applied after it.
            if (error != null) {
                handleError(error);
            }

            if (state == DeviceState.STATE_CONNECTED) {
                // The device looked up by SSID may be null, yet the state is still set to
                // CONNECTED.
                final CameraDevice device = deviceManager.getDevice(ssid);
                currentDevice.setValue(device);
                deviceState.setValue(DeviceState.STATE_CONNECTED);
                if (reconnectPending && device != null) {
                    // The device notifier is observed with the model as owner only when a
                    // reconnect was pending.
                    device.notifier.observe(HeadLightViewModel2.this, new ObserverDispatcher(this, 15));
                }
            } else {
                // Every state other than CONNECTED clears the device.
                currentDevice.setValue(null);
                deviceState.setValue(state);
                if (reconnectPending) {
                    LiveEventBus.get(HeadLightFragment.CONNECT_STATE_EVENT).post(state);
                }
            }
        }
    }

    /**
     * Reads deviceIndex and deviceUid from the fragment's arguments; requireArguments throws if
     * the fragment has none.
     */
    public static final class HeadLightViewModelFactory extends FragmentViewModelFactory {
        public final int deviceIndex;
        public final String deviceUid;

        @Override
        public final ViewModel createViewModel(Application application) {
            return new HeadLightViewModel2(application, deviceIndex, deviceUid);
        }

        public HeadLightViewModelFactory(Fragment fragment) {
            super(fragment);
            final HeadLightArgs args = HeadLightArgs.fromBundle(fragment.requireArguments());
            deviceIndex = args.getDeviceIndex();
            deviceUid = args.getDeviceUid();
        }
    }
}
