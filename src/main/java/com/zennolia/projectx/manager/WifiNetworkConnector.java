/*
 * Connects to a named Wi-Fi network and reports the result through an Observable emitter. It first
 * registers a callback for Wi-Fi networks. If the phone is already on the requested SSID, it binds
 * the process to the network whose gateway matches and emits that gateway address. Otherwise it
 * listens for supplicant state changes and requests the network, through a WifiNetworkSpecifier on
 * Android Q and later or by adding and enabling a network on older versions with a 20-second
 * timer. Each callback, receiver and timer observer is stored in one of the AtomicReferences
 * passed to the constructor.
 */
package com.zennolia.projectx.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkRequest;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;

import com.zennolia.projectx.manager.WifiConnector.WifiConnection;
import com.zennolia.projectx.manager.WifiConnector.AvailableNetworkCallback;
import com.zennolia.projectx.manager.WifiConnector.LostNetworkCallback;
import com.zennolia.projectx.manager.WifiConnector.SupplicantErrorReceiver;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.camera.task.MainThreadRunnable;
import app.state.TaskHandler;
import androidx.core.content.ContextCompat;
import encoding.ActionType;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import sources.CompletableSources;

public final class WifiNetworkConnector implements ObservableOnSubscribe {
    /**
     * Holds the LostNetworkCallback registered at the start of subscribe.
     */
    public final AtomicReference ssidRef;
    /**
     * Holds the supplicant receiver, which is registered only when no existing connection is
     * reused.
     */
    public final AtomicReference receiverRef;
    /**
     * Passed to AvailableNetworkCallback and, before Q, set to the timer observer.
     */
    public final AtomicReference networkCallbackRef;
    /**
     * Holds the AvailableNetworkCallback in both request paths.
     */
    public final AtomicReference wifiSpecifierRef;
    /**
     * Before Q, set to the network id returned by addNetworkAndEnable.
     */
    public final AtomicInteger attemptCount;
    public final WifiConnection wifiCallbackSink;

    public WifiNetworkConnector(final WifiConnection wifiConnection, final AtomicInteger attemptCount, final AtomicReference ssidRef, final AtomicReference receiverRef, final AtomicReference networkCallbackRef, final AtomicReference wifiSpecifierRef) {
        this.wifiCallbackSink = wifiConnection;
        this.ssidRef = ssidRef;
        this.receiverRef = receiverRef;
        this.networkCallbackRef = networkCallbackRef;
        this.wifiSpecifierRef = wifiSpecifierRef;
        this.attemptCount = attemptCount;
    }

    @Override
    public final void subscribe(final ObservableEmitter emitter) {
        final AtomicReference ssidRef = this.ssidRef;
        final AtomicReference receiverRef = this.receiverRef;
        final AtomicReference networkCallbackRef = this.networkCallbackRef;
        final AtomicInteger attemptCount = this.attemptCount;
        final WifiConnection wifiConnection = this.wifiCallbackSink;
        final WifiConnector connector = wifiConnection.connector;
        try {
            // Transport 1 is TRANSPORT_WIFI and capability 12 is NET_CAPABILITY_INTERNET, so the
            // request matches Wi-Fi networks even when they lack internet access.
            final NetworkRequest lostRequest = (new NetworkRequest.Builder()).addTransportType(1).removeCapability(12).build();
            final LostNetworkCallback lostCallback = connector.new LostNetworkCallback(wifiConnection, emitter);
            ssidRef.getAndSet(lostCallback);
            final ConnectivityManager connectivityManager = connector.connectivityManager;
            final WifiManager wifiManager = connector.wifiManager;
            final Context context = connector.application;
            connectivityManager.registerNetworkCallback(lostRequest, lostCallback);
            final DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
            final ConnectivityManager networkManager = connector.connectivityManager;
            final String ssid = wifiConnection.ssid;
            // With no DhcpInfo or a zero gateway, the reuse check is skipped and a new connection
            // is set up.
            if(dhcpInfo != null && dhcpInfo.gateway != 0) {
                // DhcpInfo keeps the first octet in the lowest byte, so 0x0101A8C0 yields
                // 192.168.1.1.
                final String gatewayAddress = (dhcpInfo.gateway & 255) + "." + (dhcpInfo.gateway >> 8 & 255) + "." + (dhcpInfo.gateway >> 16 & 255) + "." + (dhcpInfo.gateway >> 24 & 255);
                final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                if (connectionInfo != null) {
                    String currentSsid = connectionInfo.getSSID();
                    // The reported SSID may be wrapped in quotes.
                    if (currentSsid.matches("^\".+\"$")) {
                        currentSsid = currentSsid.substring(1, currentSsid.length() - 1);
                    }

                    // Already on the requested network: bind to the network that owns the current gateway.
                    if (currentSsid.equals(ssid)) {
                        // If no network's gateway matches the DHCP gateway string, control falls
                        // through to a fresh connection attempt.
                        for (final Network network : networkManager.getAllNetworks()) {
                            final String address = wifiConnection.getGatewayAddress(network);
                            if (Objects.equals(address, gatewayAddress)) {
                                // A subscriber that has already been disposed gets neither a
                                // binding nor an emission.
                                if (emitter.isDisposed()) {
                                    return;
                                }

                                wifiConnection.network = network;
                                // bindProcessToNetwork exists from API 23; earlier versions use
                                // the static setProcessDefaultNetwork, and both route this
                                // process's traffic over the chosen network.
                                if (Build.VERSION.SDK_INT >= 23) {
                                    wifiConnection.connector.connectivityManager.bindProcessToNetwork(network);
                                } else {
                                    ConnectivityManager.setProcessDefaultNetwork(network);
                                }

                                emitter.onNext(address);
                                return;
                            }
                        }
                    }
                }
            }

            final IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.wifi.supplicant.STATE_CHANGE");
            // Registered before either connection request, so it listens for supplicant state
            // changes while the request runs.
            final SupplicantErrorReceiver errorReceiver = connector.new SupplicantErrorReceiver(emitter);
            receiverRef.getAndSet(errorReceiver);
            context.registerReceiver(errorReceiver, filter);
            final AvailableNetworkCallback availableCallback = connector.new AvailableNetworkCallback(wifiConnection, emitter, networkCallbackRef);
            final AtomicReference wifiSpecifierRef = this.wifiSpecifierRef;
            final String password = wifiConnection.password;

            if(WifiConnector.isQOrLater) {
                // Both checks compare with PackageManager.PERMISSION_GRANTED; without both
                // location permissions, the wait is skipped and the request is made at once.
                if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
                        && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                    final AtomicReference receiverHolder = new AtomicReference<>();
                    try {
                        // Wait up to five seconds for the source to complete.
                        final CompletableSources source = new CompletableSources(4, wifiConnection, receiverHolder);
                        final Completable completable = Completable.create(source);
                        final TimeUnit unit = TimeUnit.SECONDS;
                        Objects.requireNonNull(unit, "unit is null");
                        // On timeout, the upstream is disposed and the timeout is reported instead
                        // of failing, and the request still goes ahead. On interruption or failure
                        // the outer catch passes the failure to the emitter.
                        boolean completed = completable.blockingAwait(5L, unit);
                        if (!completed) {
                            ActionType.warn();
                        }
                    } finally {
                        // Any receiver left in the holder is unregistered whether the wait
                        // completed, timed out or threw.
                        final BroadcastReceiver receiver = (BroadcastReceiver) receiverHolder.getAndSet(null);
                        if (receiver != null) {
                            context.unregisterReceiver(receiver);
                        }
                    }
                }

                ActionType.log();
                // The request combines the Wi-Fi, no-internet filter with a specifier for this
                // SSID and WPA2 passphrase; results arrive only through availableCallback.
                final WifiNetworkSpecifier specifier = new WifiNetworkSpecifier.Builder().setSsid(ssid).setWpa2Passphrase(password).build();
                final NetworkRequest specifierRequest = (new NetworkRequest.Builder()).addTransportType(1).removeCapability(12).setNetworkSpecifier(specifier).build();
                wifiSpecifierRef.getAndSet(availableCallback);
                PlatformCompat.requestNetwork(networkManager, specifierRequest, availableCallback);
                return;
            }

            final int networkId = wifiConnection.addNetworkAndEnable(ssid, password);
            // A result of -1 becomes an exception, which the catch below passes to
            // emitter.onError.
            if(networkId == -1) {
                throw new IllegalStateException("ERROR_CONTROL_BY_SYSTEM");
            }

            attemptCount.getAndSet(networkId);
            final NetworkRequest callbackRequest = (new NetworkRequest.Builder()).addTransportType(1).removeCapability(12).build();
            wifiSpecifierRef.getAndSet(availableCallback);
            // Before Q, the callback listens for any matching Wi-Fi network rather than one pinned
            // by a specifier.
            networkManager.registerNetworkCallback(callbackRequest, availableCallback);
            // After 20 seconds, emitterCallback runs against the emitter. The observer is stored
            // in networkCallbackRef, the same reference that was given to availableCallback.
            final Completable timer = Completable.timer(20L, TimeUnit.SECONDS);
            final MainThreadRunnable emitterCallback = new MainThreadRunnable(emitter, 4);
            final TaskHandler taskHandler = new TaskHandler(14);
            final CallbackCompletableObserver timerObserver = new CallbackCompletableObserver(taskHandler, emitterCallback);
            timer.subscribe(timerObserver);
            networkCallbackRef.getAndSet(timerObserver);
        } catch (Exception ex) {
            // Failures are unwrapped one level, so a RuntimeException thrown by blockingAwait is
            // reported as the error it wraps; an exception with no cause is reported as it is.
            final Throwable cause = ex.getCause();
            Throwable failure;
            if (cause != null) {
                failure = cause;
            } else {
                failure = ex;
            }

            emitter.onError(failure);
        }
    }
}
