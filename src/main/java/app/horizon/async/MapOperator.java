package app.horizon.async;

import app.camera.task.CameraFactory;

import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.icatch.IcatchCamera;

/**
 * Lambda group (kind). Case 12: the camera factory of the rock light's group camera, which
 * speaks the iCatch protocol; it builds the camera at the Wi-Fi gateway's address. Other callers
 * add their cases.
 */
public final class MapOperator implements CameraFactory {
    public final int kind;

    public MapOperator(int kind) {
        this.kind = kind;
    }

    @Override
    public final CameraDevice createCamera(String macAddress, String rfInfo) {
        switch (kind) {
            case 12:
                return new IcatchCamera(macAddress, rfInfo);
            default:
                throw new IllegalStateException("unknown MapOperator kind " + kind);
        }
    }
}
