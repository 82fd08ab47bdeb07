/*
 * Completable source that registers a broadcast receiver for scan results and then asks the Wi-Fi
 * manager to scan; the receiver is built around the emitter, and it is what finishes the
 * completable.
 */
package sources;

import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import com.zennolia.projectx.manager.WifiConnector;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

/**
 * The app's lambda group of completable sources (kind, target, holder). Kind 4: starts a Wi-Fi
 * scan for a WifiConnection and completes when the scan results arrive; the receiver is kept in
 * the holder so the caller can unregister it.
 */
public final class CompletableSources implements CompletableOnSubscribe {

    public final int kind;
    public final Object target;
    public final AtomicReference holder;

    public CompletableSources(int kind, Object target, AtomicReference holder) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        switch (kind) {
            default: {
                WifiConnector.WifiConnection connection = (WifiConnector.WifiConnection) target;
                WifiConnector connector = connection.connector;
                WifiConnector.CallbackReceiver receiver = connector.new CallbackReceiver(emitter);
                // The receiver goes into holder before it is registered, so it can be found for
                // unregistering even if registration or the scan fails.
                holder.getAndSet(receiver);
                IntentFilter filter = new IntentFilter();
                filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
                // The receiver is registered before the scan starts, so a result broadcast cannot
                // arrive before anything is listening.
                connector.application.registerReceiver(receiver, filter);
                // startScan returns false when the request is refused, and the completable then
                // fails; the receiver stays registered, so the holder is still needed for cleanup.
                if (!connector.wifiManager.startScan()) {
                    emitter.onError(new IllegalStateException("WifiManager.startScan() failed"));
                }
            }
        }
    }
}
