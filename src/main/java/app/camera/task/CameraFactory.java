/*
 * Builds a CameraDevice from a MAC address and an RF info string.
 */
package app.camera.task;

import com.zennolia.projectx.camera.CameraDevice;

public interface CameraFactory {
    CameraDevice createCamera(String macAddress, String rfInfo);
}
