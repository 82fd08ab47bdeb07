/*
 * Callable that resolves a CaptureMode to the camera's mode value through modeMap, which
 * SyncStateTask rebuilds from getAllWorkMode. A mode without an entry, such as one the camera did
 * not report, fails with CameraException code 6.
 */
package com.zennolia.projectx.camera.hisilicon;

import app.camera.task.CaptureMode;
import errors.CameraException;

import java.util.concurrent.Callable;

public final class ModeValueCallable implements Callable {
    public final HisiliconCamera camera;
    public final CaptureMode mode;

    public ModeValueCallable(HisiliconCamera camera, CaptureMode mode) {
        this.camera = camera;
        this.mode = mode;
    }

    @Override
    public final Object call() throws CameraException {
        String modeValue = (String) this.camera.modeMap.get(this.mode);
        if (modeValue != null) {
            return modeValue;
        }
        throw new CameraException(6, "mode " + this.mode + " not support");
    }
}
