/*
 * Runs one blocking command on a HisiliconCamera: type 0 starts recording, type 1 stops it, and
 * any other type sends a heartbeat. Failures are turned into specific CameraException codes based
 * on the camera's LiveData flags.
 */
package com.zennolia.projectx.camera.hisilicon;

import errors.CameraException;
import io.reactivex.rxjava3.functions.Action;

import com.zennolia.projectx.camera.CameraDevice;

public final class RecordAction implements Action {
    public final int type;
    public final HisiliconCamera camera;

    public RecordAction(HisiliconCamera camera, int type) {
        this.type = type;
        this.camera = camera;
    }

    @Override
    public final void run() throws Exception {
        HisiliconCamera hisiliconCamera;
        switch (type) {
            case 0:
                hisiliconCamera = camera;
                try {
                    String str = HisiliconCamera.blockingGet(hisiliconCamera.api.startRecord("start"));

                    // Only the exact reply Success counts as success; anything else raises code 1.
                    if (!str.equals("Success")) {
                        throw new CameraException(1, "record(start) not success");
                    }
                    return;
                } catch (Exception e) {
                    // Any failure, including the code 1 error just thrown, is replaced by code 4
                    // while recordEnabled is false. Otherwise the original exception is rethrown.
                    // getValueBlocking may wait for the main thread to read the flag.
                    if (!(Boolean) CameraDevice.getValueBlocking(hisiliconCamera.recordEnabled)) {
                        throw new CameraException(4);
                    }
                    throw e;
                }
            case 1:
                hisiliconCamera = camera;
                try {
                    String str = HisiliconCamera.blockingGet(hisiliconCamera.api.startRecord("stop"));
                    if (!str.equals("Success")) {
                        throw new CameraException(1, "record(stop) not success");
                    }
                    return;
                } catch (CommandExecuteError e) {
                    // Only CommandExecuteError is remapped, to code 3, while the camera reports
                    // itself connected. Every other exception passes through unchanged.
                    if ((Boolean) CameraDevice.getValueBlocking(hisiliconCamera.connected)) {
                        throw new CameraException(3);
                    }
                    throw e;

                }
            default:
                hisiliconCamera = camera;
                // The heartbeat argument is sent as the string 3, and a reply without a time entry
                // fails with code 1.
                if (HisiliconCamera.blockingGet(hisiliconCamera.api.heartbeat(String.valueOf(3))).get("time") == null) {
                    throw new CameraException(1, "heartbeat time not found");
                }
        }
    }
}
