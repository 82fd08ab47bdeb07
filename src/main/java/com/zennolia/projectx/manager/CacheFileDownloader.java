/*
 * Downloads a URL into a cache file, then renames that file onto the target path and emits the
 * target File as the Single's result. Only a finished copy is renamed into place, and any failure
 * goes to onError.
 */
package com.zennolia.projectx.manager;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

public final class CacheFileDownloader implements SingleOnSubscribe {
    public final RemoteFileClient client;
    public final File targetFile;
    public final File cacheFile;
    public final boolean resume;
    public final String url;

    public CacheFileDownloader(RemoteFileClient client, File targetFile, File cacheFile, String url) {
        this.client = client;
        this.targetFile = targetFile;
        this.cacheFile = cacheFile;
        this.resume = false;
        this.url = url;
    }

    @Override
    public void subscribe(SingleEmitter observableEmitter) {
        try {
            // Both parent folders must exist before FileOutputStream opens the cache file and
            // before the final rename, or those steps fail.
            RemoteFileClient.ensureParentDirs(targetFile);
            RemoteFileClient.ensureParentDirs(cacheFile);

            String range = null;
            if (resume && cacheFile.exists()) {
                // A cached length of 1000 bytes gives "bytes=1000-", which requests everything
                // from offset 1000 onward.
                range = "bytes=" + cacheFile.length() + "-";
            }

            // Blocking happens on an io thread, because downloadTo subscribes this source with
            // subscribeOn(Schedulers.io()).
            Response call = (Response) client.service.fetchRange(url, range).blockingGet();
            if (!call.isSuccessful()) {
                throw new HttpException(call);
            }

            // a Content-Range header means the body continues the cached part
            boolean append = call.headers().get("Content-Range") != null;
            ResponseBody body = (ResponseBody) call.body();

            // A missing body throws here, and the catch below reports it through onError.
            Objects.requireNonNull(body);

            // Without Content-Range the cache file is opened in overwrite mode, so a full body
            // replaces any earlier cache contents.
            try (InputStream inStream = new BufferedInputStream(body.source().inputStream());
                 OutputStream outStream = new BufferedOutputStream(new FileOutputStream(cacheFile, append))) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = inStream.read(buffer)) > 0) {
                    // On disposal both streams still close, the partial cache file stays, and the
                    // target file is left untouched.
                    if (observableEmitter.isDisposed()) {
                        // disposed: stop without emitting
                        return;
                    }

                    outStream.write(buffer, 0, read);
                }
            }

            // This runs after both streams are closed, so every buffered byte is on disk before
            // the cache file replaces the target.
            RemoteFileClient.replaceFile(cacheFile, targetFile);
            observableEmitter.onSuccess(targetFile);
        } catch (Exception e) {
            // An exception that carries a cause is reported as that cause, one level deep, so a
            // checked exception wrapped by blockingGet reaches the subscriber unwrapped.
            Throwable cause = e.getCause();
            observableEmitter.onError(cause != null ? cause : e);
        }
    }
}
