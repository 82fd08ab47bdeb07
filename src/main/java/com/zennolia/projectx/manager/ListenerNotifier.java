/*
 * Passes each WifiConnector state change to every listener registered for that SSID, reading the
 * connector's map at the moment of the event; an SSID with no list is ignored.
 */
package com.zennolia.projectx.manager;

import com.zennolia.projectx.model.DeviceState;

import java.util.ArrayList;
import java.util.List;

public final class ListenerNotifier implements WifiConnector.StateListener {
    public final WifiConnector manager;

    public ListenerNotifier(WifiConnector manager) {
        this.manager = manager;
    }

    @Override
    public final void onStateChanged(String ssid, DeviceState deviceState, Throwable error) {
        List<WifiConnector.StateListener> list = this.manager.listenersBySsid.get(ssid);
        if (list != null) {
            // Iterate over a copy so listeners may unregister themselves
            for (WifiConnector.StateListener listener : new ArrayList<>(list)) {
                listener.onStateChanged(ssid, deviceState, error);
            }
        }
    }
}
