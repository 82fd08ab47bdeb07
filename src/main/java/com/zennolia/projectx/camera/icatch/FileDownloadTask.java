/*
 * Runs one RecordingJob that fetches an IcatchFile through a pluggable FrameSource and writes the
 * returned frame buffer to the target file when it is non-empty. Cancelling is passed on to the
 * source's stop, and the reported size is the current length of the target file.
 */
package com.zennolia.projectx.camera.icatch;

import app.camera.task.RecordingJob;
import com.zennolia.projectx.camera.WCFile;
import com.evsalor.reliant.customer.type.ICatchFrameBuffer;
import errors.CameraException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class FileDownloadTask extends RecordingJob {
    public final FrameSource source;
    public File file2;

    public FileDownloadTask(WCFile sourceFile, File destination, File tempFile, FrameSource source) {
        super(sourceFile, destination, tempFile);
        this.source = source;
    }

    /**
     * Returns 0 until execute has recorded the target file in file2.
     */
    @Override
    public final long getSize() {
        long size;
        File file = this.file2;
        if (file != null) {
            size = file.length();
        } else {
            size = 0;
        }
        return size;
    }

    @Override
    public final void execute(io.reactivex.rxjava3.core.CompletableEmitter emitter, WCFile nativeFile, File destinationFile, boolean overwriteOnFailure) throws Throwable {
        ICatchFrameBuffer frameBuffer = null;
        if (nativeFile instanceof IcatchFile) {
            // Any existing target is deleted before loading. A failed delete throws
            // CameraException code 6 before the source is asked for anything.
            if (destinationFile.exists() && !destinationFile.delete()) {
                throw new CameraException(6,
                        destinationFile.getAbsolutePath() + " delete failed");
            }
            this.file2 = destinationFile;
            frameBuffer = this.source.loadFrame((IcatchFile) nativeFile);
            if (frameBuffer != null) {
                int bufferSize = frameBuffer.getFrameSize();
                if (bufferSize > 0) {
                    // The stream opens with append false, so the buffer replaces the file
                    // contents. A null buffer, or a size of 0 or less, leaves the file as deleted
                    // above.
                    try (OutputStream output = new FileOutputStream(this.file2, false)) {
                        output.write(frameBuffer.getBuffer(), 0, bufferSize);
                    }
                }
            }
        } else {
            throw new CameraException(6, "file must be IcatchFile");
        }
    }

    @Override
    public final void cancel() {
        this.source.stop();
    }

    public interface FrameSource {
        void stop();

        ICatchFrameBuffer loadFrame(IcatchFile file) throws Throwable;
    }
}
