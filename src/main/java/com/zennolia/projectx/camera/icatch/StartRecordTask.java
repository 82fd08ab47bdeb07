/*
 * RxJava Action that either starts recording on an iCatch camera or, for any action other than 0,
 * only refreshes the camera's state. Starting requires a connected camera with recording enabled
 * and in video mode, then chooses between time-lapse and normal movie recording from the camera's
 * current time-lapse interval.
 */
package com.zennolia.projectx.camera.icatch;

import app.camera.task.CaptureMode;
import errors.CameraException;

import com.zennolia.projectx.camera.CameraDevice;

public final class StartRecordTask implements io.reactivex.rxjava3.functions.Action {
    public final int action;

    public final IcatchCamera camera;


    public StartRecordTask(IcatchCamera camera, int state) {
        this.action = state;
        this.camera = camera;
    }

    @Override
    public final void run() throws Exception {
        switch (action) {
            case 0:
                camera.ensureConnected();
                // Recording disabled raises CameraException(4); a mode other than VIDEO raises
                // CameraException(6) naming that mode.
                Boolean canRecord = (Boolean) CameraDevice.getValueBlocking(camera.recordEnabled);
                if (!canRecord) {
                    throw new CameraException(4);
                }
                CaptureMode currentMode = (CaptureMode) CameraDevice.getValueBlocking(camera.state);
                if (!currentMode.equals(CaptureMode.VIDEO)) {
                    throw new CameraException(6, currentMode + " mode cannot requestStartRecord");
                }

                Thread.sleep(200);

                int response = camera.property.getCurrentTimeLapseInterval();

                // -1 is treated as a read failure; a positive interval such as 5 starts
                // time-lapse, while 0 or any other value below 1 except -1 starts a normal movie,
                // which must return 0.
                if (response == -1) {
                    throw new CameraException(1, "getCurrentTimeLapseInterval: " + response);
                }

                if (response > 0) {
                    if (!camera.control.startTimeLapse()) {
                        throw new CameraException(1, "startTimeLapse: false");
                    }
                } else {
                    response = camera.control.startMovieRecord();
                    if (response != 0) {
                        throw new CameraException(1, "startMovieRecord: " + response);
                    }
                }
                break;
            default:
                camera.refreshState();
        }

    }
}
