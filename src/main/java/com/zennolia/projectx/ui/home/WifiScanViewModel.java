/*
 * Drives the screen that finds a Wi-Fi device for a given vehicle id and device type. On API 26
 * and above, pairing goes through the companion device manager in startCompanionPairing, and
 * startScan and stopScan return at once. Below API 26, startScan builds a scan stream that ticks
 * every ten seconds and registers it in the WifiScanner's callbacks map under scanCallback;
 * stopScan removes and disposes that same entry. The scanning flag keeps the two calls paired, so
 * the listener is registered at most once. Messages for the UI go out through messageEvent, and
 * the constructor observes the connector's wifiEnabled state.
 */
package com.zennolia.projectx.ui.home;

import io.reactivex.rxjava3.internal.functions.ObjectHelper;

import android.app.Application;
import android.companion.AssociationRequest;
import android.companion.CompanionDeviceManager;
import android.companion.WifiDeviceFilter;
import android.os.Build;

import androidx.activity.result.IntentSenderRequest;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.R;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.CompatHelper;
import com.zennolia.projectx.manager.PlatformCompat;
import com.zennolia.projectx.manager.WifiConnector;
import com.zennolia.projectx.model.DeviceType;

import app.actionmenu.ConsumerAdapter;
import app.auth.callback.TaskCallbackDispatcher;
import app.devicesetup.CompanionDeviceCallback;
import app.devicesetup.MultiCallback;
import app.devicesetup.SelectWifiDeviceArgs;
import app.functional.EmptyFunctions;
import app.horizon.async.DelayOperator;
import com.jeremyliao.liveeventbus.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.sensors.WifiScanReceiver;
import app.sensors.WifiScanner;
import app.state.ResultHandler;
import app.ui.observers.ObserverDispatcher;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

import com.zennolia.projectx.camera.hisilicon.ActionRunnable;

import androidx.core.content.ContextCompat;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class WifiScanViewModel extends AppViewModel {

    public static final class Factory extends FragmentViewModelFactory {

        public final int deviceId;
        public final DeviceType deviceType;

        /**
         * Initializes a new instance of the {@code Factory}
         * object with an instance of {@code Fragment}.
         *
         * @param fragment instance of {@code Fragment}
         */
        public Factory(Fragment fragment) {
            super(fragment);
            SelectWifiDeviceArgs args =
                SelectWifiDeviceArgs.fromBundle(fragment.requireArguments());
            // The vehicle id argument becomes this screen's deviceId.
            deviceId = args.getVehicleId();
            deviceType = args.getDeviceType();
        }

        @Override
        public final ViewModel createViewModel(Application application) {
            return new WifiScanViewModel(application, deviceId, deviceType);
        }
    }

    /**
     * Companion pairing offers only devices whose name starts with this fixed prefix.
     */
    public static final Pattern NAME_PATTERN =
        Pattern.compile("^PROJECT_X_HL01_4K_.*");

    /**
     * API 26 is where CompanionDeviceManager became available; on those releases the polling scan
     * is skipped entirely.
     */
    public static final boolean SDK_SUPPORTS_COMPANION =
        Build.VERSION.SDK_INT >= 26;

    public final int deviceId;
    // Under the name the shared lambda groups use.
    public final int vehicleId;
    public final DeviceType deviceType;
    public final AppDatabase database;
    public final WifiScanner scanner;
    public final MutableLiveData<List<WifiAdapter.WifiItem>> wifiItems;

    public final Observable<String> messageEvent;
    public final Observable<IntentSenderRequest> intentRequestEvent;
    public final Observable<Void> wifiDisableEvent;

    public WifiAdapter.WifiItem selectedWifi;

    // Registered with the scanner; stopScan looks the subscription up by this instance
    public final WifiScanner.ScanListener scanCallback = new ScanListener(this);

    /**
     * True between a successful startScan and the next stopScan; both methods check it so that
     * registration and removal stay paired.
     */
    public boolean scanning = false;
    public boolean requested = false;

    public WifiScanViewModel(Application application,
                             int deviceId, DeviceType deviceType) {
        super(application);
        database = ((MainApplication) application).getDatabase();

        this.deviceId = deviceId;

        vehicleId = deviceId;
        this.deviceType = deviceType;

        scanner = WifiScanner.getInstance();

        // The connector is used only for its wifiEnabled LiveData, which is observed below with
        // this view model as the lifecycle owner.
        WifiConnector connector = WifiConnector.getInstance(application);

        wifiItems = new MutableLiveData<>(Collections.emptyList());

        messageEvent = androidx.activity.i_2.e(WifiScanViewModel.class, "mMessageEvent");
        intentRequestEvent =
             androidx.activity.i_2.e(WifiScanViewModel.class,
                                         "mIntentRequestEvent");
        wifiDisableEvent =
             androidx.activity.i_2.e(WifiScanViewModel.class,
                                         "mWifiDisableEvent");
        connector.wifiEnabled.observe(this, new ObserverDispatcher(this, 16));
    }

    /**
     * Builds an association request that filters Wi-Fi devices by NAME_PATTERN and hands it to the
     * system CompanionDeviceManager with a CompanionDeviceCallback; below API 26 the method does
     * nothing.
     */
    public final void startCompanionPairing(FragmentActivity activity) {
        if (SDK_SUPPORTS_COMPANION) {
            try {
                WifiDeviceFilter filter = CompatHelper.newWifiDeviceFilterBuilder()
                    .setNamePattern(NAME_PATTERN)
                    .build();
                AssociationRequest request = PlatformCompat.createAssociationBuilder()
                    .addDeviceFilter(filter)
                    .build();

                ((CompanionDeviceManager) activity.getSystemService("companiondevice")).associate(
                    request, new CompanionDeviceCallback(this), null);
            } catch (Exception e) {
                // Any failure in building or sending the request is reported through messageEvent
                // as the exception's message text, which is null for exceptions created without
                // one.
                messageEvent.post(e.getMessage());
            }
        }
    }

    /**
     * Starts the periodic scan only below API 26, only when not already scanning, and only with
     * fine location permission; otherwise it returns early, posting a message when the permission
     * is missing.
     */
    public final void startScan() {
        if (SDK_SUPPORTS_COMPANION || scanning) {
            return;
        }

        int permission = ContextCompat.checkSelfPermission(getApplication(),
                                                              "android.permission.ACCESS_FINE_LOCATION");
        // Zero is PackageManager.PERMISSION_GRANTED; any other value means the permission is
        // missing.
        if (permission != 0) {
            String message = getString(R.string.msg_permission_access_location);
            messageEvent.post(message);
            return;
        }

        WifiScanner wifiScanner = scanner;
        Application application = getApplication();
        TimeUnit unit = TimeUnit.SECONDS;
        WifiScanner.ScanListener callback = scanCallback;
        Objects.requireNonNull(application, "context is null");
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(callback, "callback is null");

        // The receiver combines the scanner and the listener, and the same instance is passed to
        // both the subscribe handler and the cancel handler below.
        WifiScanReceiver receiver = new WifiScanReceiver(wifiScanner, callback);
        // Ticks every ten seconds, each mapped through the scanner, so scans repeat for as long as
        // the subscription lives.
        Flowable ticks = Flowable.interval(10L, unit);
        MultiCallback scanMapper = new MultiCallback(wifiScanner, 17);
        ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
        Flowable scans = ticks.flatMap(scanMapper);
        ConsumerAdapter errorHandler = new ConsumerAdapter(22);
        EmptyFunctions.EmptyConsumer emptyConsumer = EmptyFunctions.EMPTY_CONSUMER;
        EmptyFunctions.EmptyAction emptyAction = EmptyFunctions.EMPTY_ACTION;
        Flowable checkedScans = scans.doOnNext(emptyConsumer).doOnError(errorHandler);
        DelayOperator delayOperator = new DelayOperator(unit);
        // Errors go to errorHandler first, and then retryWhen with DelayOperator decides when to
        // resubscribe; results move to the main thread before they reach the listener.
        Flowable scansOnMain = checkedScans.retryWhen(delayOperator)
                .observeOn(AndroidSchedulers.mainThread());
        TaskCallbackDispatcher subscribeHandler = new TaskCallbackDispatcher(16, application, receiver);
        Flowable subscribedScans =
                scansOnMain.doOnSubscribe(subscribeHandler).doOnCancel(emptyAction);
        // Forwards each scan result through the registered listener on the main thread.
        ConsumerAdapter resultHandler = new ConsumerAdapter(callback, 18);
        Flowable handledScans = subscribedScans.doOnNext(resultHandler).doOnError(emptyConsumer);
        ActionRunnable disposeHandler = new ActionRunnable(6, application, receiver);
        // disposeHandler runs when the subscription is cancelled, which the dispose call in
        // stopScan triggers.
        Flowable source = handledScans.doOnSubscribe(emptyConsumer).doOnCancel(disposeHandler);
        EmptyFunctions.ErrorConsumer errorConsumer = EmptyFunctions.ERROR_CONSUMER;
        // RequestMax makes the subscriber request without limit; all the work happens in the doOn
        // steps, so the subscriber's own consumers are empty.
        LambdaSubscriber observer = new LambdaSubscriber<>(emptyConsumer, errorConsumer, emptyAction, io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
        source.subscribe(observer);

        // Registration happens under the lock on the callbacks map; a non-null previous value
        // means this same listener object was already registered, and that throws
        // IllegalStateException.
        synchronized (wifiScanner.callbacks) {
            if (wifiScanner.callbacks.put(callback, observer) != null) {
                throw new IllegalStateException("This callback has been registered.");
            }
        }
        // Set only after registration succeeds, so a thrown exception leaves scanning false.
        scanning = true;
    }

    /**
     * Clears scanning before removing the entry, so the flag ends false even when removal throws
     * because the listener was not registered.
     */
    public final void stopScan() {
        if (SDK_SUPPORTS_COMPANION || !scanning) {
            return;
        }
        scanning = false;

        WifiScanner wifiScanner = scanner;
        WifiScanner.ScanListener callback = scanCallback;
        Objects.requireNonNull(callback, "callback is null");

        Disposable subscription;
        synchronized (wifiScanner.callbacks) {
            subscription = wifiScanner.callbacks.remove(callback);
            if (subscription == null) {
                throw new IllegalStateException("This callback has not be registered.");
            }
        }
        // Disposed outside the lock; cancelling the chain runs its cancel handler with the
        // receiver.
        subscription.dispose();
    }

    /**
     * The scan listener registered with WifiScanner; the scan receiver reads the view model through
     * it.
     */
    public static final class ScanListener implements WifiScanner.ScanListener {
        public final WifiScanViewModel viewModel;

        public ScanListener(WifiScanViewModel viewModel) {
            this.viewModel = viewModel;
        }
    }
}
