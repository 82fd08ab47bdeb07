/*
 * Builds a CameraDevice for the kind fixed at construction; only kind 9 is handled, creating a
 * HisiliconCamera at the host CameraHost.resolve derives from rfInfo, and any other kind throws
 * IllegalStateException when createCamera is called, not at construction.
 */
package wifi;

import app.camera.task.CameraFactory;

import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.CameraHost;
import com.zennolia.projectx.camera.hisilicon.HisiliconCamera;

/**
 * Camera factories (kind). Kind 9: the headlight's camera, which speaks the HiSilicon CGI
 * protocol, at the gateway of its Wi-Fi network (or the host the camera-host setting names).
 */
public final class ConnectResultCallback implements CameraFactory {
    public final int kind;

    public ConnectResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final CameraDevice createCamera(String macAddress, String rfInfo) {
        switch (kind) {
            case 9:
                return new HisiliconCamera(macAddress, CameraHost.resolve(rfInfo));
            default:
                throw new IllegalStateException("unknown ConnectResultCallback kind " + kind);
        }
    }
}
