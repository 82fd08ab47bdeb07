/*
 * Serves two roles, chosen by what the constructor receives. Over a RecordingJob it acts as a
 * CompletableOnSubscribe and saves a recording through a temp file into the job's target file.
 * Over a Uri it acts as a Consumer and points a video player at that source. In the save role, the
 * free-space check, the job's execute step and the move to the target run in that order inside the
 * emitter's subscription.
 */
package app.camera.task;

import android.net.Uri;

import app.util.ActionType;

import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.camera.WCVideoView;

import io.reactivex.rxjava3.core.CompletableEmitter;
import errors.CameraException;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

import java.io.File;

public final class FileSaveTask implements CompletableOnSubscribe, Consumer {
    public final Object config;
    public final boolean skipUpdate;

    public FileSaveTask(Object config, boolean skipUpdate) {
        this.config = config;
        this.skipUpdate = skipUpdate;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) throws Throwable {
        RecordingJob recordingJob = (RecordingJob) this.config;
        boolean skip = this.skipUpdate;
        File targetFile = recordingJob.targetFile;
        WCFile wcFile = recordingJob.file;
        File tempFile = recordingJob.tempFile;
        try {
            try {
                File ensureDir = RecordingJob.ensureDir(tempFile);
                long size = wcFile.size;
                long freeSpace = ensureDir.getFreeSpace();
                // Requires 200 MiB of headroom beyond the file size. For example, a 1,000,000-byte
                // file needs more than 210,715,200 free bytes, or the emitter gets CameraException
                // code 7.
                if (209715200L + size > freeSpace) {
                    throw new CameraException(7, "file size is " + size + ", current storage free space is " + freeSpace + ", need more than 209715200 space");
                }
                recordingJob.execute(emitter, wcFile, tempFile, skip);
                // A disposed subscriber means the save was cancelled, so the temp file is not
                // moved and no completion is sent.
                if (emitter.isDisposed()) {
                    return;
                }
                RecordingJob.ensureDir(targetFile);
                RecordingJob.moveFile(tempFile, targetFile);
                emitter.onComplete();
            } catch (Exception e) {
                // One wrapping layer is stripped so the subscriber sees the underlying cause.
                Throwable cause = e.getCause();
                emitter.onError(cause != null ? cause : e);
            }
        } finally {
            // The temporary file is removed on every exit path when the job asks for it.
            if (recordingJob.active && tempFile.exists() && !tempFile.delete()) {
                tempFile.getAbsolutePath();
                ActionType.warn();
            }
        }
    }

    /**
     * skipUpdate becomes setDataSource's first argument; config must hold a Uri in this role.
     */
    @Override
    public final void accept(Object value) {
        ((WCVideoView.Player) value).setDataSource(this.skipUpdate, (Uri) this.config);
    }
}
