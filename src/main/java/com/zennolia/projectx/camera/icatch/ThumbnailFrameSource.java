/*
 * Frame source for thumbnail jobs. It loads a file's thumbnail from camera playback as an
 * in-memory buffer for FileDownloadTask to write out.
 */
package com.zennolia.projectx.camera.icatch;

import com.evsalor.reliant.customer.type.ICatchFile;
import com.evsalor.reliant.customer.type.ICatchFrameBuffer;
import errors.CameraException;

public final class ThumbnailFrameSource implements FileDownloadTask.FrameSource {
    public final IcatchCamera camera;

    public ThumbnailFrameSource(IcatchCamera camera) {
        this.camera = camera;
    }

    /**
     * Empty, so FileDownloadTask.cancel has no effect on a thumbnail load.
     */
    @Override
    public final void stop() {
    }

    @Override
    public final ICatchFrameBuffer loadFrame(IcatchFile file) throws Throwable {
        IcatchCamera camera = this.camera;
        camera.ensureConnected();
        ICatchFile cameraFile = file.cameraFile;
        ICatchFrameBuffer thumbnail = camera.playback.getThumbnail(cameraFile);
        // A null thumbnail is an error with code 1 instead of an empty result.
        if (thumbnail == null) {
            throw new CameraException(1, "getThumbnail: null");
        }
        return thumbnail;
    }
}
