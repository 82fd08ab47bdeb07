/*
 * Process-wide manager that joins a camera's Wi-Fi network by SSID and tracks one connection and a
 * list of listeners per SSID. connect registers the listener and reuses or creates a
 * WifiConnection; startConnecting runs a scan-and-join observable on the io scheduler, and each
 * gateway address it emits leads to connectCamera, whose subscription replaces any earlier one.
 * State changes reach the connection's notifier on the main thread. Removing an SSID's last
 * listener drops its connection and disposes its subscriptions, and the network callbacks bind the
 * process to the joined network and turn its loss into an error.
 */
package com.zennolia.projectx.manager;

import static com.zennolia.projectx.model.DeviceState.STATE_CONNECTED;
import static com.zennolia.projectx.model.DeviceState.STATE_DISCONNECTED;
import static com.zennolia.projectx.model.DeviceState.STATE_SCANNING;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.RouteInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.camera.task.CameraFactory;

import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.model.DeviceState;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class WifiConnector {
    /**
     * Created lazily by getInstance, which is synchronized so that concurrent first calls share
     * one instance; the Application passed to any later call is ignored.
     */
    public static WifiConnector instance;

    /**
     * Computed once at class load; from Q on, onAvailable accepts the callback's network without
     * checking the current SSID.
     */
    public final static boolean isQOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    public final Application application;
    public final WifiManager wifiManager;
    public final ConnectivityManager connectivityManager;
    /**
     * An SSID's entry is removed together with its connection when its last listener is removed.
     */
    public final HashMap<String, List<StateListener>> listenersBySsid = new HashMap<>();
    /**
     * A connection stays here after it drops to DISCONNECTED, so connect can restart it.
     */
    public final HashMap<String, WifiConnection> connectionsBySsid = new HashMap<>();
    public final MutableLiveData<Boolean> wifiEnabled;

    public static synchronized WifiConnector getInstance(Application application) {
        if (instance == null) {
            instance = new WifiConnector(application);
        }
        return instance;
    }

    public WifiConnector(Application application) {
        this.application = application;
        connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        wifiManager = (WifiManager) application.getSystemService(Context.WIFI_SERVICE);
        // Seeded with the Wi-Fi state at construction.
        wifiEnabled = new MutableLiveData<>(wifiManager.isWifiEnabled());

        // Listen for [WifiManager.WIFI_STATE_CHANGED_ACTION] changes...
        IntentFilter wifiFilter = new IntentFilter();
        wifiFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // Registered against the Application context, so it is not tied to any activity.
        application.registerReceiver(new WifiStateReceiver(this), wifiFilter);
    }

    @Nullable
    public final CameraDevice getDevice(@NonNull String ssid) {
        WifiConnection cache;
        Objects.requireNonNull(ssid, "ssid is null");
        cache = connectionsBySsid.get(ssid);
        // Returns the camera only while the connection is CONNECTED; while scanning or connecting,
        // or after a drop, it returns null even if a device object exists.
        if (cache != null && cache.state.get() == STATE_CONNECTED) {
            return cache.device;
        } else {
            return null;
        }
    }

    public final void connect(
            String deviceAddress,
            @NonNull String ssid,
            String password,
            CameraFactory request,
            @NonNull StateListener listener)
    {
        WifiConnection cache;
        List<StateListener> listeners;

        // Validate arguments...
        Objects.requireNonNull(ssid, "ssid is null");
        Objects.requireNonNull(listener, "listener is null");

        // Find this SSID in our listener map...
        listeners = listenersBySsid.get(ssid);
        // A listener already in the list is not added twice, but it still gets the current state,
        // or triggers a reconnect, below.
        if (listeners == null) {
            // Map doesn't contain listeners for this ssid... Create a new list and
            // add it to our map...
            listeners = new ArrayList<>();
            listenersBySsid.put(ssid, listeners);
            listeners.add(listener);
        } else if (listeners.contains(listener) == false) {
            // Add this listener to our map...
            listeners.add(listener);
        }

        // Find this SSID in our connections map...
        cache = connectionsBySsid.get(ssid);
        if (cache != null) {
            // Already known... notify the current state, or reconnect when disconnected
            final DeviceState currentState = cache.state.get();
            // An active connection reports its state to this caller alone. A DISCONNECTED
            // connection is restarted with the credentials it was created with, and the password
            // and request passed now are not used.
            if (currentState != STATE_DISCONNECTED) {
                listener.onStateChanged(ssid, cache.state.get(), null);
            } else {
                cache.startConnecting();
            }
        } else {
            // The password and request are kept on the connection and reused for every later
            // restart.
            cache = new WifiConnection(
                deviceAddress,
                ssid,
                password,
                request,
                new ListenerNotifier(this)
            );
            connectionsBySsid.put(ssid, cache);

            // Start an attempt to connect...
            cache.startConnecting();
        }
    }

    public final void removeListener(@NonNull StateListener listener) {
        List<StateListener> listeners;
        Objects.requireNonNull(listener, "listener is null");
        // Uses the key-set iterator so that an emptied SSID can be removed during iteration
        // without a ConcurrentModificationException.
        Iterator<String> iterator = listenersBySsid.keySet().iterator();
        while (iterator.hasNext()) {
            String ssid = iterator.next();
            listeners = listenersBySsid.get(ssid);
            // The SSID's connection is dropped only when this removal leaves the list empty; any
            // other listener keeps it alive.
            if (listeners != null && listeners.remove(listener) && listeners.isEmpty()) {
                iterator.remove();
                WifiConnection cache = connectionsBySsid.remove(ssid);
                if (cache != null) {
                    // getAndSet(null) takes each subscription out, so no other holder of the
                    // atomic reference can dispose it a second time.
                    Disposable scanSubscription = cache.scanDisposable.getAndSet(null);
                    Disposable connectSubscription = cache.connectDisposable.getAndSet(null);
                    // With a connect subscription, both are handled inside the lambda passed to
                    // Completable.fromAction, connect first. With only a scan subscription, it is handled
                    // inline.
                    if (connectSubscription != null) {
                        // Disposal of the connect subscription runs on the io scheduler instead of
                        // the caller's thread.
                        Completable.fromAction(() -> {
                            connectSubscription.dispose();
                            if (scanSubscription != null) {
                                scanSubscription.dispose();
                            }
                        }).subscribeOn(Schedulers.io()).subscribe();
                    } else if (scanSubscription != null) {
                        scanSubscription.dispose();
                    }
                }
            }
        }
    }

    @FunctionalInterface
    public interface StateListener {
        void onStateChanged(
                @NonNull String ssid,
                @NonNull DeviceState state,
                @Nullable Throwable throwable);
    }

    public final class CallbackReceiver extends BroadcastReceiver {
        public final CompletableEmitter subscription;

        public CallbackReceiver(CompletableEmitter subscription) {
            this.subscription = subscription;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any intent delivered here calls subscription.onComplete(); its extras are not read.
            subscription.onComplete();
        }
    }

    public final class SupplicantErrorReceiver extends BroadcastReceiver {
        public final ObservableEmitter relay;

        public SupplicantErrorReceiver(ObservableEmitter relay) {
            this.relay = relay;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the supplicant error code, defaulting to -1; only ERROR_AUTHENTICATING fails
            // the relay, and any other code is ignored.
            int authRetryCount = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1);
            if (authRetryCount == WifiManager.ERROR_AUTHENTICATING) {
                relay.onError(new IllegalStateException("ERROR_AUTHENTICATING"));
            }
        }
    }

    public final class AvailableNetworkCallback extends ConnectivityManager.NetworkCallback {
        public final WifiConnection connection;
        public final ObservableEmitter relay;
        public final AtomicReference pendingRef;

        public AvailableNetworkCallback(
                WifiConnection connection,
                ObservableEmitter relay,
                AtomicReference pendingRef)
        {
            this.connection = connection;
            this.relay = relay;
            this.pendingRef = pendingRef;
        }

        @Override
        public void onAvailable(Network network) {
            // Before Q, the current connection's SSID, which WifiInfo reports wrapped in quotes,
            // must equal the quoted target; otherwise the callback returns and waits for a later
            // call.
            if (!isQOrLater) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                boolean onTarget = wifiInfo != null && wifiInfo.getSSID().equals("\"" + connection.ssid + "\"");
                if (!onTarget) {
                    // Still not connected to our target...
                    return;
                }
            }
            // Without an IPv4 default gateway, the attempt fails with an error instead of
            // emitting.
            String hostAddress = connection.getGatewayAddress(network);
            if (hostAddress == null) {
                relay.onError(new IllegalStateException("onAvailable cannot find router gateway address"));
                return;
            }
            // Dispose any pending callback registration...
            Disposable subscription = (Disposable) pendingRef.getAndSet(null);
            // getAndSet clears pendingRef, so a later onAvailable finds nothing left to dispose.
            if (subscription != null) {
                subscription.dispose();
            }
            // Ensure we haven't disposed before giving-up the [Network]...
            if (relay.isDisposed() == false) {
                // connection.network is set and bound before relay.onNext receives the address. Whoever
                // reacts to the address already sees the network, and onLost can match it.
                connection.network = network;
                // bindProcessToNetwork exists from M on, and older releases use the static
                // setProcessDefaultNetwork; either way, the process's sockets then go over this
                // network.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    connectivityManager.bindProcessToNetwork(network);
                } else {
                    ConnectivityManager.setProcessDefaultNetwork(network);
                }
                relay.onNext(hostAddress);
            }
        }

        @Override
        public void onUnavailable() {
            relay.onError(new IllegalStateException("onUnavailable"));
        }
    }

    public final class LostNetworkCallback extends ConnectivityManager.NetworkCallback {
        public static final int DEFAULT_FLAGS = 0;
        public final WifiConnection connection;
        public final ObservableEmitter relay;

        public LostNetworkCallback(WifiConnection connection, ObservableEmitter relay) {
            this.connection = connection;
            this.relay = relay;
        }

        @Override
        public void onLost(Network network) {
            // Only the network bound in onAvailable counts, and losing any other network is
            // ignored; before onAvailable, connection.network is null, so no network matches.
            if (Objects.equals(network, connection.network)) {
                // Dispose the connecting subscription, if still active...
                Disposable subscription = connection.connectDisposable.getAndSet(null);
                // With a live connect subscription, it is disposed and then the relay is failed,
                // in that order, on the io scheduler; otherwise the relay is failed at once on the
                // callback thread.
                if (subscription != null) {
                    Completable.fromAction(() -> {
                        subscription.dispose();
                        relay.onError(new IllegalStateException("onLost"));
                    }).subscribeOn(Schedulers.io()).subscribe();
                } else {
                    relay.onError(new IllegalStateException("onLost"));
                }
            }
        }
    }

    public final class WifiConnection {
        public final WifiConnector connector = WifiConnector.this;
        public final String deviceAddress;
        public final String ssid;
        public final String password;
        public final CameraFactory connectionRequest;
        public final StateListener listener;
        /**
         * Starts DISCONNECTED, and setState replaces it atomically.
         */
        public final AtomicReference<DeviceState> state = new AtomicReference<>(STATE_DISCONNECTED);
        /**
         * Holds the scan-and-join subscription, while connectDisposable holds the camera connect
         * subscription; both are atomic so that removeListener and onLost can take them out with
         * getAndSet.
         */
        public final AtomicReference<Disposable> scanDisposable = new AtomicReference<>(null);
        public final AtomicReference<Disposable> connectDisposable = new AtomicReference<>(null);

        /**
         * getDevice reads this only while state is CONNECTED.
         */
        @Nullable
        public CameraDevice device;
        /**
         * Set in onAvailable before the process is bound to it, and compared against in onLost.
         */
        @Nullable
        public Network network;

        public WifiConnection(
                String deviceAddress,
                String ssid,
                String password,
                CameraFactory connectionRequest,
                ListenerNotifier listener)
        {
            this.deviceAddress = deviceAddress;
            this.ssid = ssid;
            this.password = password;
            this.connectionRequest = connectionRequest;
            this.listener = listener;
        }

        public final void setState(@NonNull DeviceState newState, @Nullable Throwable throwable) {
            // getAndSet swaps atomically, so two threads setting the same state produce one
            // notification; a repeated state is not reported, even when it comes with a new
            // throwable.
            final DeviceState prevState = state.getAndSet(newState);
            if (newState != prevState) {
                // The listener always runs on the main thread, whatever thread called setState.
                Completable.fromAction(() -> {
                    listener.onStateChanged(ssid, newState, throwable);
                }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
            }
        }

        public final void startConnecting() {
            // Update state...
            setState(STATE_SCANNING, null);

            // Create new references for required input/output...
            AtomicReference receiver = new AtomicReference<>();
            // The connecting source and the doFinally cleanup receive these same references and
            // this counter, so they share the receiver, specifier, network callback and shutdown
            // disposable.
            AtomicReference wifiSpecifier = new AtomicReference<>();
            AtomicReference networkCallback = new AtomicReference<>();
            AtomicReference shutdownDisposable = new AtomicReference<>();
            AtomicInteger authRetryCount = new AtomicInteger(-1);

            // Schedule the start of SSID scanning...
            Observable connecting = Observable.create(
                new WifiNetworkConnector(
                        this,
                        authRetryCount,
                        shutdownDisposable,
                        receiver,
                        wifiSpecifier,
                        networkCallback)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(
                new DisconnectTask(
                        this,
                        authRetryCount,
                        wifiSpecifier,
                        shutdownDisposable,
                        networkCallback,
                        receiver));
            // Each emitted gateway address starts a camera connection, and any error moves the
            // state to DISCONNECTED with that error. The source runs on io, results arrive on the
            // main thread, and DisconnectTask runs once the stream ends or is disposed.
            LambdaObserver observer = new LambdaObserver<>(result -> {
                connectCamera((String) result);
            }, throwable -> {
                setState(STATE_DISCONNECTED, throwable);
            }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            // LambdaObserver is itself a Disposable, so this observer is what removeListener later
            // disposes.
            connecting.subscribe(observer);

            // Keep the subscription so it can be disposed later...
            scanDisposable.getAndSet(observer);
        }

        /**
         * On the joined network (its gateway address): ConnectTask creates the camera, connects and
         * syncs it and moves to CONNECTED; a failure moves to DISCONNECTING with its error, and the
         * end of the attempt (or its disposal, see removeListener and onLost) releases the camera
         * and moves to DISCONNECTED.
         */
        public final void connectCamera(String address) {
            // cameraRef hands the camera that ConnectTask creates to the doFinally action.
            AtomicReference<CameraDevice> cameraRef = new AtomicReference<>();
            Disposable connecting = io.reactivex.rxjava3.core.Single.create(new ConnectTask(this, address, cameraRef))
                    .subscribeOn(Schedulers.io())
                    .onErrorComplete(new app.ime.ImeCallbackAdapter(this, 0))
                    .doFinally(new com.zennolia.projectx.camera.hisilicon.HisiliconAction(3, this, cameraRef))
                    .subscribe(Functions.emptyConsumer(), new app.rx2.TaggedCallback(this, 14));
            // A new camera attempt replaces and disposes any earlier one, so at most one connect
            // subscription per connection stays live.
            Disposable earlier = connectDisposable.getAndSet(connecting);
            if (earlier != null) {
                earlier.dispose();
            }
        }

        /**
         * Returns the new network id, or -1 when an old entry with this SSID cannot be removed,
         * when adding fails or when enabling fails; throws IllegalStateException when the
         * configured list is null.
         */
        public final int addNetworkAndEnable(String ssid, String password) throws IllegalStateException {
            int networkId = -1;

            // Remove the configuration with the same SSID, we'll create a new one...
            List<WifiConfiguration> currentConfigurations = wifiManager.getConfiguredNetworks();
            if (currentConfigurations == null) {
                throw new IllegalStateException("WifiManager.getConfiguredNetworks() is null");
            }

            // Only the first saved entry whose SSID equals this value is removed, and the loop
            // stops there.
            final String bareSsid = androidx.activity.b0_2.m("\"", ssid, "\"");
            for (WifiConfiguration current : currentConfigurations) {
                if (bareSsid.equals(current.SSID)) {
                    boolean removed = wifiManager.removeNetwork(current.networkId);
                    if (removed != true) {
                        return -1;
                    }
                    break;
                }
            }

            // Add network...
            WifiConfiguration config = new WifiConfiguration();
            config.SSID = androidx.activity.b0_2.m("\"", ssid, "\"");
            config.status = WifiConfiguration.Status.ENABLED;
            // Allows both WPA and RSN, with TKIP and CCMP, so that WPA and WPA2 personal networks
            // can match.
            config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            config.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            config.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            // The key is stored in quotes, the form WifiConfiguration uses for a passphrase rather
            // than a hex key.
            config.preSharedKey = "\"" + password + "\"";
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);

            // Add configuration...
            networkId = wifiManager.addNetwork(config);

            // Attempt to connect...
            if (networkId != -1) {
                // saveConfiguration persists the new entry before enableNetwork, whose true
                // argument disables the other networks so the device joins this one.
                wifiManager.saveConfiguration();
                boolean ok = wifiManager.enableNetwork(networkId, true);
                if (ok) {
                    return networkId;
                } else {
                    return -1;
                }
            } else {
                return -1;
            }
        }

        @Nullable
        public final String getGatewayAddress(Network network) {
            // An unknown network has no link properties, and then the result is null.
            LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
            if (linkProperties == null) {
                return null;
            }
            // Returns the first IPv4 gateway among the default routes; IPv6 defaults are skipped,
            // and the result is null when none is found. Example: a default route through an IPv4
            // gateway gives that gateway's dotted address.
            for (RouteInfo route : linkProperties.getRoutes()) {
                if (route.isDefaultRoute()) {
                    final InetAddress address = route.getGateway();
                    if (address instanceof Inet4Address) {
                        return Objects.requireNonNull(address.getHostAddress());
                    }
                }
            }
            return null;
        }
    }
}
