/*
 * Wraps a Retrofit download service and static file helpers, and returns Singles that run on the
 * io scheduler. downloadTo pairs a target with its ".cache" sibling and hands both to
 * CacheFileDownloader. That class calls ensureParentDirs, then fetchRange, then replaceFile.
 * openCachedStream and openZipFile pass their paths to other loaders in the same way.
 */
package com.zennolia.projectx.manager;

import retrofit2.http.Url;
import retrofit2.http.Streaming;
import retrofit2.http.Header;
import retrofit2.http.GET;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.Retrofit;
import retrofit2.Response;
import okhttp3.ResponseBody;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.core.Single;
import android.app.Application;
import android.content.res.AssetManager;

import app.horizon.async.CarMakerInfoLoader;

import java.io.File;
import java.util.Objects;

public final class RemoteFileClient {

    public static RemoteFileClient instance;

    public final DownloadService service;

    public RemoteFileClient() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://empty/"); // dummy value
        // The RxJava3 call adapter lets fetchRange return a Single.
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
        Retrofit retrofit = builder.build();

        service = retrofit.create(DownloadService.class);
    }

    public interface DownloadService {

        @GET
        @Streaming
        Single<Response<ResponseBody>> fetchRange(
                @Url final String url,
                @Header("Range") final String range
        );
    }

    public static Single openCachedStream(Application context, File targetFile) {
        Objects.requireNonNull(context, "context is null");

        AssetManager assets = context.getAssets();
        // For example, "/x/maker.json" gets the cache path "/x/maker.json.cache".
        File cacheFile = new File(targetFile.getAbsolutePath() + ".cache");

        CarMakerInfoLoader carMakerInfoLoader = new CarMakerInfoLoader(targetFile, cacheFile, assets);

        return Single.create(carMakerInfoLoader).subscribeOn(Schedulers.io());
    }

    /**
     * Ensures that folder exists
     * @param target folder or file whose parent dir to ensure existence
     * @throws IllegalStateException if parent dir doesn't exist and can't make
     */
    public static void ensureParentDirs(File target) {
        // isDirectory is false for a path that does not exist yet, so "a/b/new" ensures "a/b" and
        // does not create "new".
        File parent = target.isDirectory() ? target : target.getParentFile();

        // A bare name such as "file" has no parent and fails here.
        if (parent == null) {
            throw new IllegalStateException(target.getAbsolutePath() + " folder is null");
        }

        // exists is checked first because mkdirs returns false for a folder that already exists.
        if (!parent.exists() && !parent.mkdirs()) {
            throw new IllegalStateException(parent.getAbsolutePath() + " mkdirs fail");
        }
    }

    /**
     * Replaces target path with source path
     * @param source path to move file/folder from
     * @param target path to move file/folder to
     * @throws IllegalStateException if couldn't replace
     */
    public static void replaceFile(File source, File target) {
        // Without this check, the delete below would remove the source itself.
        if (target.equals(source)) {
            return;
        }

        // The existing target is deleted first because renameTo onto an existing file can fail,
        // depending on the platform.
        if (target.exists() && !target.delete()) {
            throw new IllegalStateException(target.getAbsolutePath() + " delete failed");
        }

        if (!source.renameTo(target)) {
            throw new IllegalStateException(source.getAbsolutePath() + " renameTo " +
                    target.getAbsolutePath() + " failed");
        }
    }

    public static Single openZipFile(File zipFile) {
        Objects.requireNonNull(zipFile, "zipFile is null");

        Single result;

        File parent = zipFile.getParentFile();
        if (parent != null) {
            final androidx.fragment.app.g_2 entryLoader = new androidx.fragment.app.g_2(10, parent, zipFile);

            result = Single.create(entryLoader).subscribeOn(Schedulers.io());
        } else {
            // A zip path with no parent fails through Single.error. The one exception instance
            // created here is given to each subscriber.
            final IllegalStateException error = new IllegalStateException(
                    zipFile.getAbsolutePath() + " folder is null");
            Supplier errorSupplier = Functions.justSupplier(error);
            result = Single.error(errorSupplier);
        }

        return result;
    }

    public final Single downloadTo(File targetFile, String url) {
        Objects.requireNonNull(url, "url is null");

        File cacheFile = new File(targetFile.getAbsolutePath() + ".cache");

        // Each subscription runs the downloader again, because Single.create calls the source once
        // per subscriber.
        final CacheFileDownloader downloader = new CacheFileDownloader(this, targetFile, cacheFile, url);

        return Single.create(downloader).subscribeOn(Schedulers.io());
    }
}
