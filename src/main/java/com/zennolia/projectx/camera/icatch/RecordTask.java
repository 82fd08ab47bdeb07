/*
 * Blocking action that starts or stops recording on an IcatchCamera, depending on mode. Mode 0
 * starts by writing setting 55234 to 1; any other value stops the current time-lapse or movie
 * recording. Both paths first check the session and the camera's observable flags, and they fail
 * with CameraException before touching the camera.
 */
package com.zennolia.projectx.camera.icatch;

import app.camera.task.CaptureMode;
import app.camera.task.SettingKey;
import com.zennolia.projectx.camera.CameraDevice;
import com.evsalor.control.customer.ICatchCameraControl;
import errors.CameraException;

public final class RecordTask implements io.reactivex.rxjava3.functions.Action {
    public final int mode;
    public final IcatchCamera camera;

    public RecordTask(IcatchCamera camera, int mode) {
        this.mode = mode;
        this.camera = camera;
    }

    @Override
    public final void run() throws Exception {
        int mode = this.mode;
        IcatchCamera camera = this.camera;
        switch (mode) {
            case 0:
                camera.ensureConnected();
                // Fails with error code 4 when recording is not enabled; refreshState sets that
                // flag from isSDCardExist.
                if (!((Boolean) CameraDevice.getValueBlocking(camera.recordEnabled))) {
                    throw new CameraException(4);
                }
                Boolean connected = (Boolean) CameraDevice.getValueBlocking(camera.connected);
                // connected is the flag refreshState sets when setting 55234 reads 1, so a true
                // value here rejects the request with code 3.
                if (connected.booleanValue()) {
                    throw new CameraException(3);
                }
                SettingKey setting = (SettingKey) camera.settings.get(55234);
                if (setting == null) {
                    throw new CameraException(6, "not support");
                }
                // false returns the bare update without sendCommand, and blockingAwait holds this
                // action until the update finishes.
                camera.setSetting(setting, 1, false).blockingAwait();
                return;
            default:
                camera.ensureConnected();
                Boolean connected2 = (Boolean) CameraDevice.getValueBlocking(camera.connected);
                if (connected2.booleanValue()) {
                    throw new CameraException(3);
                }
                CaptureMode captureMode = (CaptureMode) CameraDevice.getValueBlocking(camera.state);
                if (!captureMode.equals(CaptureMode.VIDEO)) {
                    throw new CameraException(6,
                            captureMode + " mode cannot requestStopRecord");
                }
                int timeLapseInterval = camera.property.getCurrentTimeLapseInterval();
                if (timeLapseInterval == -1) {
                    throw new CameraException(1, "getCurrentTimeLapseInterval: " + timeLapseInterval);
                }
                ICatchCameraControl control = camera.control;
                // A positive interval is stopped as a time-lapse. An interval of 0 stops a normal
                // movie, whose stop result must be 0.
                if (timeLapseInterval > 0) {
                    if (!control.stopTimeLapse()) {
                        throw new CameraException(1, "stopTimeLapse: false");
                    }
                } else {
                    int result = control.stopMovieRecord();
                    if (result != 0) {
                        throw new CameraException(1, "stopMovieRecord: " + result);
                    }
                }
                return;
        }
    }
}
