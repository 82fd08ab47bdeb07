/*
 * Supplies FileDownloadTask with a frame source that downloads through camera playback to a fixed
 * local path and returns no buffer; stopping it cancels that download.
 */
package com.zennolia.projectx.camera.icatch;

import com.evsalor.reliant.customer.type.ICatchFile;
import com.evsalor.reliant.customer.type.ICatchFrameBuffer;
import app.util.ActionType;
import errors.CameraException;

import java.io.File;

public final class DownloadFrameSource implements FileDownloadTask.FrameSource {
    public final IcatchCamera camera;
    public final File destination;

    public DownloadFrameSource(IcatchCamera camera, File destination) {
        this.camera = camera;
        this.destination = destination;
    }

    @Override
    public final ICatchFrameBuffer loadFrame(IcatchFile file) throws Throwable {
        IcatchCamera camera = this.camera;
        camera.ensureConnected();
        ICatchFile cameraFile = file.cameraFile;
        File destination = this.destination;
        // The absolute path of destination goes to the camera download, and a false result becomes
        // CameraException code 1.
        if (!camera.playback.downloadFile(cameraFile, destination.getAbsolutePath())) {
            throw new CameraException(1, "downloadFile: false");
        }
        // Returning null makes FileDownloadTask skip its own buffer write.
        return null;
    }

    @Override
    public final void stop() {
        // Exceptions raised while cancelling are swallowed, so cancel does not propagate them.
        try {
            if (!camera.playback.cancelFileDownload()) {
                ActionType.reportCancelFailure();
            }
        } catch (Exception e) {
        }
    }
}
