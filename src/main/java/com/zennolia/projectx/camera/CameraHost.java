/*
 * Chooses the host used to reach the camera. The system property wins when it is set and
 * non-empty; otherwise the gateway passed by the caller is returned. The class keeps no state and
 * reads the property on every call, so changing the property takes effect on the next resolve.
 */
package com.zennolia.projectx.camera;

/**
 * Where a Wi-Fi camera is reached. On the phone it is the gateway of the camera's Wi-Fi network;
 * the setting "projectx.camera.host" (a system property, host or host:port) takes its place, so
 * that runs reach a stand-in camera on this machine.
 */
public final class CameraHost {
    public static final String SETTING = "projectx.camera.host";

    private CameraHost() {
    }

    public static String resolve(String gateway) {
        String host = System.getProperty(SETTING);
        // When the property is unset or empty, the gateway is returned unchanged, even if it is
        // null.
        return host != null && !host.isEmpty() ? host : gateway;
    }
}
