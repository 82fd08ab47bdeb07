/*
 * Bundles several callback roles in one class, and each role casts target and extra to its own
 * types. As an RxJava Consumer, it copies a MediaPlayer's position into a view model. Through d,
 * it adds a collection to f4.j_2 entries. As a SingleOnSubscribe, it runs the whole BLE
 * connect-and-setup chain of a CascadeBleDevice and emits whether it worked. As a
 * CompletableOnSubscribe, it registers a Wi-Fi scan receiver and starts a scan. As an
 * OnSuccessListener, it forwards results to a q3.b_2. Callers must pass the target and extra the
 * chosen role casts to, or a ClassCastException follows.
 */
package app.setup;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnSuccessListener;
import com.zennolia.projectx.manager.ScanResultHandler;
import com.zennolia.projectx.manager.WifiConnector;
import com.zennolia.projectx.ui.rock_light.ZalveVioPlayViewModel;

import app.auth.callback.ConnectAndSignInHandler;
import g7.e_2;
import app.ble.gatt.BleConnection;
import app.ble.cascade.BleDevice;
import app.ble.cascade.CascadeBleDevice;
import app.ble.cascade.ConnectionStateListener;
import app.actionmenu.ConsumerAdapter;
import app.camera.task.DispatchRunnable;
import app.devicesetup.MultiCallback;
import app.devicesetup.MultiCallback2;
import result.Result;
import app.zalvevio.SwitchingCallback;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class ListenerAdapter implements OnSuccessListener, h4.b_2.a_2,
        SingleOnSubscribe, CompletableOnSubscribe, Consumer {

    /**
     * Only onSuccess reads kind; every other role ignores it.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public ListenerAdapter(final int kind, final Object target, final Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void accept(final Object tick) {
        ZalveVioPlayViewModel owner = (ZalveVioPlayViewModel) target;
        MediaPlayer player = (MediaPlayer) extra;
        // A null playing value counts as paused, so the position is updated only while playing is
        // exactly TRUE.
        final boolean paused = !Boolean.TRUE.equals(owner.playing.getValue());
        if (!paused) {

                // Milliseconds are rounded to whole seconds: 2499 ms gives 2, and 2500 ms gives 3.
                int progress = Math.round(player.getCurrentPosition() / 1000.0F);
                MutableLiveData<Integer> seekData = owner.position;
                // Setting the value only when it changes keeps observers from being notified each
                // tick with the same second.
                if (!Objects.equals(seekData.getValue(), progress)) {
                    seekData.setValue(progress);
                }

        }
    }

    @Override
    public Object d() {
        f4.j_2 cacheOwner = (f4.j_2) target;
        java.util.Collection iterable = (java.util.Collection) extra;
        // The collection is appended in full, duplicates included. The method returns null because
        // only the side effect matters.
        cacheOwner.entries.addAll(iterable);
        return null;
    }

    @Override
    public void subscribe(final SingleEmitter emitter) {
        CascadeBleDevice cascadeBleDevice = (CascadeBleDevice) target;
        Context context = (Context) extra;
        Objects.requireNonNull(context, "context is null");
        BleConnection bleConnection = cascadeBleDevice.connection;
        // The connection is created once and kept on the device, so later subscriptions reuse it
        // and its scheduler.
        if (bleConnection == null) {
            ConnectionStateListener connectionStateListener = new ConnectionStateListener(cascadeBleDevice);
            BluetoothDevice bluetoothDevice = cascadeBleDevice.bluetoothDevice;
            cascadeBleDevice.connection = new BleConnection(bluetoothDevice, connectionStateListener);
        }
        Result result;
        // Everything below blocks the subscribing thread until setup finishes or times out.
        try {
            BleConnection bleConnection2 = cascadeBleDevice.connection;
            ConnectAndSignInHandler connectAndSignInHandler = new ConnectAndSignInHandler(bleConnection2, context);
            Completable rxSingleCreate = Completable.create(connectAndSignInHandler);
            Completable signedIn = bleConnection2.runOnScheduler(rxSingleCreate);
            BleConnection bleConnection3 = cascadeBleDevice.connection;
            ConsumerAdapter consumerAdapter = new ConsumerAdapter(bleConnection3, 15);

            Single observableCreate = Single.create(consumerAdapter);
            // This single subscribes on the connection's scheduler, and andThen starts it only
            // after the sign-in Completable completes.
            Single observableSubscribeOn = observableCreate.subscribeOn(bleConnection3.scheduler);
            Single observableZip = signedIn.andThen(observableSubscribeOn);

            MultiCallback multiCallback = new MultiCallback(cascadeBleDevice, 16);

            // Each value from the single is expanded into items by MultiCallback.
            // SwitchingCallback then maps each item to a Completable, and those run one after
            // another.
            Observable observableMerge = observableZip.flattenAsObservable(multiCallback);
            SwitchingCallback switchingCallback2 = new SwitchingCallback(cascadeBleDevice, 21);
            // verifyPositive rejects values of zero or less; the constant 2 here passes, and it is
            // the prefetch given to concatMapCompletable.
            ObjectHelper.verifyPositive(2, "capacityHint");
            // Connect, discover the services, turn on each notification in turn, then run the
            // connected step; the whole setup is awaited here, so a failure becomes the result.
            observableMerge.concatMapCompletable(switchingCallback2, 2)
                    .andThen(Completable.fromAction(new DispatchRunnable(cascadeBleDevice, 12)))
                    .observeOn(Schedulers.io())
                    .doOnError(new MultiCallback2(cascadeBleDevice, 19))
                    .timeout(BleDevice.REPLY_TIMEOUT_SECONDS * 2, TimeUnit.SECONDS)
                    .blockingAwait();
            // Success is recorded once the setup above completed without throwing.
            result = Result.success(true);
        } catch (Exception e) {
            // Any error from the chain, including the timeout at twice
            // BleDevice.REPLY_TIMEOUT_SECONDS, is thrown by blockingAwait and lands here.
            // doOnError has already handed it to MultiCallback2.
            result = Result.failure(e);
        }
        Exception error = (Exception) result.error;
        // Failures inside the try reach subscribers as the value false, not as an error signal.
        emitter.onSuccess(error == null && (Boolean) result.value);
    }

    @Override
    public void subscribe(final CompletableEmitter emitter) {
        WifiConnector.WifiConnection connectionState = (WifiConnector.WifiConnection) target;
        AtomicReference scanListener = (AtomicReference) extra;
        // The receiver is handed the emitter, so the Completable is ended from within the receiver
        // rather than here.
        WifiConnector.CallbackReceiver receiver = connectionState.connector.new CallbackReceiver(emitter);
        // The shared reference now holds the new receiver, replacing any earlier one.
        scanListener.getAndSet(receiver);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        WifiConnector wifiConnector = connectionState.connector;
        // The receiver is registered before startScan, so a quick scan-results broadcast is not
        // missed.
        wifiConnector.application.registerReceiver(receiver, intentFilter);
        boolean scanStarted = wifiConnector.wifiManager.startScan();
        // A refused scan is only logged. The emitter is neither completed nor failed here.
        if (!scanStarted) {
            android.util.Log.w("WifiConnector", "WifiManager.startScan() failed");
        }
    }

    /**
     * extra is cast to f3.j_2 and the task result to e_2, so the task must yield an e_2.
     */
    @Override
    public void onSuccess(final Object handler) {
        // Kind 0 routes to one sign-in view model, every other kind to another; both take the success.
        switch (this.kind) {
            case 0:
                ((q3.b_2) target).handleSuccess((f3.j_2) extra, (e_2) handler);
                return;
            default:
                ((q3.b_2) target).handleSuccess((f3.j_2) extra, (e_2) handler);
        }
    }
}
