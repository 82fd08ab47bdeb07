/*
 * A DeviceInfo row that also carries its HeadLight companion in channels. The no-argument
 * constructor leaves channels null, the discovery constructor builds it, and the full constructor
 * takes it as given.
 */
package app.model;

import com.zennolia.projectx.model.DeviceType;

/**
 * A headlight camera's device row with its HeadLightInfo row (id, camera address, SSID), as the
 * keypad (DeviceListResponse) and rock light (KeyRequest) rows carry theirs.
 */
public class SceneMarker extends DeviceInfo {
    public HeadLight channels;

    public SceneMarker() {
        super();
    }

    /** A headlight camera found on Wi-Fi: address = the camera network's BSSID, data = its Wi-Fi password, the SSID as its HeadLightInfo label. */
    public SceneMarker(int deviceId, String bssid, String ssid, String name, byte[] password) {
        super(deviceId, bssid, DeviceType.HEADLIGHT, name, password, true);
        // key is read after super returns, so the HeadLight gets whatever the base constructor
        // left in key, together with the same BSSID.
        this.channels = new HeadLight(key, bssid, ssid);
    }

    public SceneMarker(int deviceId, String address, DeviceType type, String name, byte[] data, boolean enabled, HeadLight channels) {
        super(deviceId, address, type, name, data, enabled);
        this.channels = channels;
    }
}
