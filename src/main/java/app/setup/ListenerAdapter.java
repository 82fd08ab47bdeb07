package app.setup;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnSuccessListener;
import com.zennolia.projectx.manager.DeviceManager.ScanResultHandler;
import com.zennolia.projectx.manager.WifiConnector;
import com.zennolia.projectx.ui.rock_light.ZalveVioPlayViewModel;

import app.auth.callback.ConnectAndSignInHandler;
import app.auth.firebase.AuthResult;
import app.ble.BleConnection;
import app.ble.cascade.CascadeBleDevice;
import app.ble.cascade.ConnectionStateListener;
import app.actionmenu.ConsumerAdapter;
import app.async.ErrorCallback;
import app.async.RequestTask;
import app.async.ValueCallback;
import app.cache.CacheOwner;
import app.camera.task.DispatchRunnable;
import app.client.ClientConnection.ClientConnectionCallbacks;
import app.devicesetup.MultiCallback;
import app.devicesetup.MultiCallback2;
import app.model2.Checks;
import app.result.Result;
import app.zalvevio.SwitchingCallback;
import app.state.AppState;
import app.state.StateHandler;
import app.util.ErrorReporter;
import reactive.operators.FlatMapCompletableOperator;
import reactive.schedulers.ComputationSchedulers;
import reactive.functions.Consumer;
import reactive.observable.ObservableCreate;
import reactive.observable.ObservableMerge;
import reactive.observable.ObservableSubscribeOn;
import reactive.observable.ObservableZip;
import reactive.single.RxSingleCreate;
import reactive.single.Subscription;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One adapter that serves several callback interfaces. Each method casts target and extra to the
 * types it needs, so an instance only works for the callback it was built for. Only onSuccess
 * looks at kind.
 */
public final class ListenerAdapter implements OnSuccessListener, ClientConnectionCallbacks,
        ValueCallback, ErrorCallback, Consumer {

    public final int kind;
    public final Object target;
    public final Object extra;

    public ListenerAdapter(final int kind, final Object target, final Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onPositionTick(final Object tick) {
        ZalveVioPlayViewModel owner = (ZalveVioPlayViewModel) target;
        MediaPlayer player = (MediaPlayer) extra;
        // While playback is paused the seek position is left as it is.
        final boolean paused = owner.paused;
        if (!paused) {

                // The player reports milliseconds, and this rounds to whole seconds: 2600 ms
                // becomes 3 and 2400 ms becomes 2.
                int progress = Math.round(player.getCurrentPosition() / 1000.0F);
                MutableLiveData<Integer> seekData = owner.seekData;
                // The value is set only when the second changes, so observers are not re-notified
                // on every tick. Objects.equals also copes with the initial null value.
                if (!Objects.equals(seekData.getValue(), progress)) {
                    seekData.setValue(progress);
                }

        }
    }

    @Override
    public Object runCall() {
        CacheOwner cacheOwner = (CacheOwner) target;
        Iterable iterable = (Iterable) extra;
        // Appends every element of extra to the owner's entries. No value is returned.
        cacheOwner.entries.addAll(iterable);
        return null;
    }

    @Override
    public void prefetchFromBluetooth(final ObservableCreate.Emitter emitter) {
        CascadeBleDevice cascadeBleDevice = (CascadeBleDevice) target;
        Context context = (Context) extra;
        int flags = ScanResultHandler.DEFAULT_FLAGS;
        // A null context throws here, before any connection is created.
        Objects.requireNonNull(context, "context is null");
        BleConnection bleConnection = cascadeBleDevice.connection;
        // The connection is created on first use and kept on the device, so later calls reuse it.
        if (bleConnection == null) {
            Object defaultConfig = BleConnection.defaultConfig;
            ConnectionStateListener connectionStateListener = new ConnectionStateListener(cascadeBleDevice);
            BluetoothDevice bluetoothDevice = cascadeBleDevice.bluetoothDevice;
            cascadeBleDevice.connection = new BleConnection(bluetoothDevice, connectionStateListener);
        }
        // Any exception thrown while building or subscribing the chain becomes a failure result.
        Result result;
        try {
            RequestTask scanned = cascadeBleDevice.connection.connect();
            BleConnection bleConnection2 = cascadeBleDevice.connection;
            ConnectAndSignInHandler connectAndSignInHandler = new ConnectAndSignInHandler(bleConnection2, context);
            RxSingleCreate rxSingleCreate = new RxSingleCreate(connectAndSignInHandler);
            Subscription signedIn = scanned.andThen(bleConnection2.toSingle(rxSingleCreate));
            BleConnection bleConnection3 = cascadeBleDevice.connection;
            ConsumerAdapter consumerAdapter = new ConsumerAdapter(bleConnection3, 15);

            ObservableCreate observableCreate = new ObservableCreate(consumerAdapter);
            SwitchingCallback switchingCallback = new SwitchingCallback(observableCreate, 19);
            ObservableCreate observableCreate2 = new ObservableCreate(switchingCallback);
            ObservableSubscribeOn observableSubscribeOn = observableCreate2.subscribeOn(bleConnection3.scheduler);
            ObservableZip observableZip = new ObservableZip(observableSubscribeOn, signedIn);

            MultiCallback multiCallback = new MultiCallback(cascadeBleDevice, 16);

            ObservableMerge observableMerge = new ObservableMerge(observableZip, multiCallback);
            SwitchingCallback switchingCallback2 = new SwitchingCallback(cascadeBleDevice, 21);
            Checks.trace(2, "prefetch");
            new FlatMapCompletableOperator(observableMerge, switchingCallback2)
                    .andThen(new DispatchRunnable(cascadeBleDevice, 12))
                    .observeOn(ComputationSchedulers.computation)
                    .doOnError(new MultiCallback2(cascadeBleDevice, 19))
                    .timeout(TimeUnit.SECONDS)
                    .subscribe();
            // Success is recorded as soon as subscribe() returns without throwing.
            result = Result.success(true);
        } catch (Exception e) {
            result = Result.failure(e);
        }
        Exception error = (Exception) result.error;
        // The emitter receives true only for a success with value true. Any failure gives false.
        emitter.onSuccess(error == null && (Boolean) result.value);
    }

    @Override
    public void startWifiScan(final RxSingleCreate.Emitter emitter) {
        WifiConnector.ConnectionState connectionState = (WifiConnector.ConnectionState) target;
        AtomicReference scanListener = (AtomicReference) extra;
        WifiConnector.ConnectionState.WifiScanReceiver receiver = new WifiConnector.ConnectionState.WifiScanReceiver(emitter);
        // Stores the receiver in the shared reference, replacing any earlier value.
        scanListener.getAndSet(receiver);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        WifiConnector wifiConnector = connectionState.owner;
        // The receiver is registered before the scan starts, so the results broadcast cannot
        // arrive unheard.
        wifiConnector.application.registerReceiver(receiver, intentFilter);
        boolean scanStarted = wifiConnector.wifiManager.startScan();
        // startScan returns false when the system refuses the request. That case is only reported.
        if (!scanStarted) {
            ErrorReporter.reportFailure();
        }
    }

    @Override
    public void onSuccess(final Object handler) {
        // Kind 0 routes to a BaseDevice. Every other kind routes to a StateHandler.
        switch (this.kind) {
            case 0:
                ((BaseDevice) target).onAuthResult((AppState) extra, (AuthResult) handler);
                return;
            default:
                ((StateHandler) target).onAuthResult((AppState) extra, (AuthResult) handler);
        }
    }
}
