/*
 * Keeps one process-wide instance, created lazily under the class lock from the running
 * Application found through ActivityThread, so callers need no Context. The instance holds the
 * system WifiManager and a map from each registered ScanListener to its subscription.
 * getLocalAddress walks the network interfaces directly and does not use WifiManager.
 */
package app.sensors;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.HashMap;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The app's Wi-Fi side: the system WifiManager (scans, results), the registered scan listeners
 * with their subscriptions, and the phone's own address on the Wi-Fi network (what a camera on
 * that network is reached from).
 */
public final class WifiScanner {
    public static WifiScanner instance;

    public final WifiManager manager;
    /**
     * Keyed by listener, so each listener maps to at most one subscription.
     */
    public final HashMap<ScanListener, Disposable> callbacks = new HashMap<>();

    public WifiScanner(Context context) {
        // The application context is used, so the manager never refers to an Activity.
        this.manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** Creates the scanner for the running application; called once from Application.onCreate. */
    public static void start() {
        // Calling this early fixes the instance before other code asks for it; later getInstance
        // calls return the same object.
        getInstance();
    }

    public static WifiScanner getInstance() {
        synchronized (WifiScanner.class) {
            if (instance == null) {
                instance = new WifiScanner(currentApplication());
            }
            return instance;
        }
    }

    private static Application currentApplication() {
        try {
            // A reflection failure becomes an IllegalStateException, so getInstance fails instead
            // of returning null.
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }

    /** The phone's IPv4 address on the Wi-Fi interface (wlan*), or null when there is none. */
    public final String getLocalAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Interfaces that are down, or whose names do not start with wlan, are skipped,
                // such as mobile-data or loopback. The first matching interface that has an IPv4
                // address wins.
                if (!networkInterface.isUp() || !networkInterface.getName().startsWith("wlan")) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // IPv6 addresses are skipped, so an interface with only IPv6 gives null. An
                    // IPv4 address is returned as dotted text, such as 192.168.1.23.
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // A failure while listing interfaces is reported as null, the same result as having no
            // Wi-Fi address.
            return null;
        }
        return null;
    }

    /** A registered receiver of Wi-Fi scan results; the key of its subscription. */
    public interface ScanListener {
    }
}
