/*
 * Downloads one camera file over HTTP into a local file, optionally resuming a partial download
 * with a Range header, and counts the bytes on disk so getSize reports progress. The request
 * itself comes from the FileDownloader given at construction, so execute only builds the range,
 * checks the response and copies the body into the file.
 */
package com.zennolia.projectx.camera.hisilicon;

import okhttp3.ResponseBody;

import com.zennolia.projectx.camera.WCFile;

import errors.CameraException;
import app.camera.task.RecordingJob;
import io.reactivex.rxjava3.core.CompletableEmitter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

import retrofit2.HttpException;
import retrofit2.Response;

public final class HisiliconDownloadTask extends RecordingJob {
    /**
     * Bytes in the target file so far, including any resumed part; reported by getSize.
     */
    public long bytesDownloaded;
    public final FileDownloader downloader;

    public interface FileDownloader {
        Response<ResponseBody> download(HisiliconFile hisiliconFile, String str) throws Throwable;
    }

    public HisiliconDownloadTask(WCFile wCFile, File file, File file2, FileDownloader fileDownloader) {
        super(wCFile, file, file2);
        this.downloader = fileDownloader;
        this.bytesDownloaded = 0L;
    }

    @Override
    public final long getSize() {
        return this.bytesDownloaded;
    }

    @Override
    public final void execute(CompletableEmitter emitter, WCFile file, File file2, boolean z) throws Throwable {
        if (!(file instanceof HisiliconFile)) {
            throw new CameraException(6, "file must be HisiliconFile");
        }
        String str = null;
        // Resumes only when asked and a partial file exists; for example 1000 bytes on disk gives
        // "bytes=1000-".
        if (z && file2.exists()) {
            str = "bytes=" + file2.length() + "-";
        }
        Response<ResponseBody> download = this.downloader.download((HisiliconFile) file, str);
        if (!download.isSuccessful()) {
            throw new HttpException(download);
        }
        try (ResponseBody body = download.body()) {
            Objects.requireNonNull(body);
            try (InputStream inputStream = body.byteStream()) {
                // Append to the partial file only when the server answered the range request.
                boolean append = z && download.headers().get("Content-Range") != null;
                try (OutputStream outputStream = new FileOutputStream(file2, append)) {
                    // Without append the file is truncated, so the count restarts at zero.
                    this.bytesDownloaded = append ? file2.length() : 0L;
                    long contentLength = body.contentLength();
                    if (contentLength != -1L) {
                        // Expected total size; for example 500 remaining bytes plus 1000 already
                        // on disk gives 1500, while an unknown length of -1 leaves startSize as it
                        // was.
                        this.startSize = contentLength + this.bytesDownloaded;
                    }
                    byte[] buffer = new byte[4096];
                    while (true) {
                        int read = inputStream.read(buffer);
                        // Stops at the end of the stream or once the emitter is disposed, leaving
                        // the partial file on disk for a later resume.
                        if (read <= 0 || emitter.isDisposed()) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                        this.bytesDownloaded += (long) read;
                    }
                }
            }
        }
    }

    @Override
    public final void cancel() {
    }
}
