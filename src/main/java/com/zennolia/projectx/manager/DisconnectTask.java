/*
 * Tears down a Wi-Fi connection. In order, it disposes the session, unregisters the network
 * callback, releases the process network binding, unregisters the bind callback, removes the added
 * network on releases where WifiConnector.isQOrLater is false, and unregisters the broadcast
 * receiver. Marking the connection disconnected comes last. Each shared reference is taken with
 * getAndSet, so a second run finds nothing left to release and only sets the state again.
 */
package com.zennolia.projectx.manager;

import android.content.BroadcastReceiver;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.zennolia.projectx.model.DeviceState;
import encoding.ActionType;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class DisconnectTask implements Action {

    public final WifiConnector.WifiConnection owner;
    public final AtomicReference session;
    public final AtomicReference networkCallback;
    public final AtomicReference bindCallback;
    public final AtomicInteger networkId;
    public final AtomicReference receiver;

    public DisconnectTask(WifiConnector.WifiConnection owner, AtomicInteger networkId, AtomicReference session, AtomicReference networkCallback, AtomicReference bindCallback, AtomicReference receiver) {
        this.owner = owner;
        this.session = session;
        this.networkCallback = networkCallback;
        this.bindCallback = bindCallback;
        this.networkId = networkId;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        WifiConnector.WifiConnection owner = this.owner;

        Disposable subscription = (Disposable)session.getAndSet(null);
        if (subscription != null)
            subscription.dispose();

        ConnectivityManager.NetworkCallback networkCallback = (ConnectivityManager.NetworkCallback)this.networkCallback.getAndSet(null);
        if (networkCallback != null)
            owner.connector.connectivityManager.unregisterNetworkCallback(networkCallback);
        // owner.network is cleared before the binding is checked, so nothing else reads the old
        // network once teardown has started.
        Network network = owner.network;
        owner.network = null;
        // Release the process binding only if it still points at this network
        if (network != null) {
            // From API 23 the process binding is read and cleared with getBoundNetworkForProcess
            // and bindProcessToNetwork. Older releases use the deprecated process-default-network
            // calls.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Objects.equals(owner.connector.connectivityManager.getBoundNetworkForProcess(), network))
                    owner.connector.connectivityManager.bindProcessToNetwork(null);
            } else {
                @SuppressWarnings("deprecation")
                Network processDefaultNetwork = ConnectivityManager.getProcessDefaultNetwork();
                if (Objects.equals(processDefaultNetwork, network))
                    ConnectivityManager.setProcessDefaultNetwork(null);
            }
        }

        ConnectivityManager.NetworkCallback bindCallback = (ConnectivityManager.NetworkCallback)this.bindCallback.getAndSet(null);
        if (bindCallback != null)
            owner.connector.connectivityManager.unregisterNetworkCallback(bindCallback);

        // -1 means no network was added. Storing -1 here makes any later run skip the removal.
        int id = this.networkId.getAndSet(-1);
        if (!WifiConnector.isQOrLater && id != -1) {
            WifiManager wifiManager = owner.connector.wifiManager;

            // removeNetwork is tried only after disconnect succeeds, and saveConfiguration only
            // after removal succeeds. Either failure calls ActionType.warn, and teardown
            // continues.
            if (wifiManager.disconnect()) {
                if (wifiManager.removeNetwork(id))
                    wifiManager.saveConfiguration();
                else
                    ActionType.warn();
            } else {
                ActionType.warn();
            }
        }

        BroadcastReceiver receiver = (BroadcastReceiver)this.receiver.getAndSet(null);
        if (receiver != null)
            owner.connector.application.unregisterReceiver(receiver);

        // The state changes only after every callback, binding and receiver has been released.
        owner.setState(DeviceState.STATE_DISCONNECTED, null);
    }
}
