/*
 * Holds the app's banner list: a fixed default set, a parser that turns a JSON array into
 * BannerItem objects, and the code that copies banner images onto internal storage. fetchBanners
 * runs a creation callback on the io scheduler, hands its result to a callback on the main thread
 * and turns any error into a silent finish. cacheBanners builds a longer pipeline on the io
 * scheduler whose stages come from separate callback objects, and download is the blocking step
 * that fetches one image for it. The shared state is currentBanners, which skips repeat requests
 * for the same list, and cacheSubscription, which holds the one caching run this manager keeps
 * open.
 */
package com.zennolia.projectx.manager;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import androidx.lifecycle.MutableLiveData;

import com.zennolia.projectx.model.BannerItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import app.ime.ImeCallbackAdapter;
import app.rx2.TaggedCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.internal.operators.completable.CompletableOnErrorComplete;
import io.reactivex.rxjava3.internal.operators.mixed.ObservableConcatMapSingle;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCollectSingle;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.internal.operators.single.SingleCreate;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorComplete;
import io.reactivex.rxjava3.internal.util.ErrorMode;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BannerManager {
    /**
     * Each row holds three strings: an image file name, a type and a link.
     */
    public static final String[][] DEFAULT_BANNERS = {new String[]{"homebanner_01.jpg", "image", "https://store.example/products/connected-headlight-camera"}, new String[]{"homebanner_02.jpg", "image", "https://store.example/collections/rock-lights"}, new String[]{"homebanner_03.jpg", "image", "https://store.example/collections/switch-boxes"}, new String[]{"homebanner_04.jpg", "image", "https://store.example/collections/accessories"}};
    public static BannerManager instance;
    /**
     * Disposed at the start of each cacheBanners call before a new pipeline replaces it, so a
     * newer list cancels an older run.
     */
    public Disposable cacheSubscription;
    public final BannerApi api;
    public final AssetManager assets;
    public final File bannerDir;
    public final SharedPreferences preferences;
    /**
     * Starts as an empty array, not null, so readers can iterate it without a null check.
     */
    public final MutableLiveData<BannerItem[]> banners = new MutableLiveData<>(new BannerItem[0]);
    /**
     * Null until the first cacheBanners call; Arrays.equals(items, null) is false for any non-null
     * items, so that first call goes ahead.
     */
    public BannerItem[] currentBanners;
    /**
     * Null when the HOME_BANNER preference was never stored.
     */
    public String homeBanner;

    public interface BannerApi {
        @GET
        @Streaming
        Single<ResponseBody> fetchBanner(@Url String str);
    }

    /**
     * Paths for one download: file and tempFile sit in the given directory under the item's file
     * name, while localFile keeps the item's own path; for directory cache and localFile
     * target/abc this gives cache/abc and cache/abc.tmp.
     */
    public static final class BannerTarget {
        public final File file;
        public final File localFile;
        public final File tempFile;
        public final String url;

        public BannerTarget(File file, BannerItem bannerItem) {
            this.url = bannerItem.url;
            this.file = new File(file, bannerItem.localFile.getName());
            this.tempFile = new File(file, bannerItem.localFile.getName() + ".tmp");
            this.localFile = bannerItem.localFile;
        }
    }

    public BannerManager(Application application) {
        this.currentBanners = null;
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = application.getSharedPreferences("banner", 0);
        this.assets = application.getAssets();
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit refuses to build without a base URL; an absolute address passed through @Url
        // replaces it for fetchBanner.
        builder.baseUrl("https://empty/");
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
        this.api = builder.build().create(BannerApi.class);
        // parseBanners places items under its target subdirectory and cacheBanners works in its
        // cache subdirectory.
        this.bannerDir = new File(application.getFilesDir(), "banner");
        this.homeBanner = this.preferences.getString("HOME_BANNER", null);
    }

    public final void fetchBanners() {
        TaggedCallback onSubscribe = new TaggedCallback(this, 13);
        Single subscribed = new SingleCreate<>(onSubscribe).subscribeOn(Schedulers.io());
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        SingleObserveOn observed = new SingleObserveOn<>(subscribed, mainScheduler);
        h3.a_2 callback = new h3.a_2(this, 13);
        SingleDoOnSuccess withCallback = new SingleDoOnSuccess<>(observed, callback);
        g4.j_2 mapper = new g4.j_2(16);
        // Errors become plain completion, so a failed fetch ends the chain without reaching any
        // handler.
        Maybe chain = new SingleOnErrorComplete<>(withCallback, mapper);
        chain.subscribe();
    }

    /**
     * Returns null for null input and for any parse failure, such as malformed JSON, a non-object
     * element or a missing key; an empty JSON array gives an empty array.
     */
    public final BannerItem[] parseBanners(String str) {
        if (str == null) {
            return null;
        }
        try {
            ArrayList<BannerItem> arrayList = new ArrayList<>();
            File file = new File(this.bannerDir, "target");
            JSONArray jsonArray = new JSONArray(str);
            for (int index = 0; index < jsonArray.length(); index++) {
                JSONObject jsonObject = jsonArray.getJSONObject(index);
                String string = jsonObject.getString("id");
                // The id is used directly as a file name, so two items with the same id share one
                // path.
                File localFile = new File(file, string);
                BannerItem bannerItem = new BannerItem();
                bannerItem.id = string;
                bannerItem.type = jsonObject.getString("type");
                bannerItem.url = jsonObject.getString("url");
                bannerItem.link = jsonObject.getString("link");
                bannerItem.localFile = localFile;
                arrayList.add(bannerItem);
            }
            return arrayList.toArray(new BannerItem[0]);
        } catch (Exception exception) {
            return null;
        }
    }

    public final void cacheBanners(BannerItem[] bannerItems, String str) {
        // Compares element by element with equals; two null arrays also count as equal, so a null
        // list passed before any other is ignored.
        if (Arrays.equals(bannerItems, this.currentBanners)) {
            return;
        }
        // Recorded before caching starts, so a second call with an equal list returns early even
        // while the first run is still going.
        this.currentBanners = bannerItems;
        File file = new File(this.bannerDir, "cache");
        Disposable subscription = this.cacheSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
        androidx.fragment.app.g_2 source = new androidx.fragment.app.g_2(7, file, bannerItems);
        Observable subscribed = new ObservableCreate<>(source).subscribeOn(Schedulers.io());
        ResetOnErrorFunction resetOnError = new ResetOnErrorFunction(this);
        // Throws if the prefetch count is not positive; 2 passes.
        ObjectHelper.verifyPositive(2, "bufferSize");
        // Maps each emitted element to a Single one at a time in order, keeping up to 2 elements
        // queued; with IMMEDIATE the first error ends the stream at once.
        ObservableConcatMapSingle flatMapped = new ObservableConcatMapSingle<>(subscribed, resetOnError, ErrorMode.IMMEDIATE, 2);
        ResetRunnable resetRunnable = new ResetRunnable();
        f3.b_2 handler = new f3.b_2(12);
        // Gathers every result into a single container made by the supplier, using the handler as
        // accumulator, and emits it when the stream completes.
        ObservableCollectSingle collected = new ObservableCollectSingle<>(flatMapped, resetRunnable, handler);
        h3.k_2 mapper = new h3.k_2(12, this, file);
        Completable completable = new SingleFlatMapCompletable<>(collected, mapper).observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(new com.zennolia.projectx.camera.hisilicon.HisiliconAction(2, this, str));
        ResetOnErrorFunction resetOnError2 = new ResetOnErrorFunction(this);
        // Any error is turned into completion; the handle is kept so the next call can dispose
        // this run.
        this.cacheSubscription = new CompletableOnErrorComplete(completable, resetOnError2).subscribe();
    }

    // Downloads the banner into a temp file and moves it into place unless it already exists
    public static void download(BannerManager manager, BannerTarget bannerTarget, SingleEmitter emitter) {
        // Blocks the calling thread in blockingAwait, so it must run off the main thread; the
        // request itself is subscribed on the computation scheduler.
        try {
            File file = bannerTarget.tempFile;
            File file2 = bannerTarget.file;
            // An existing final file skips the network, so caching a list again fetches only files
            // not already present.
            if (!file2.exists()) {
                Single response = manager.api.fetchBanner(bannerTarget.url).subscribeOn(Schedulers.computation());
                ImeCallbackAdapter writer = new ImeCallbackAdapter(file, 15);
                new SingleFlatMapCompletable<>(response, writer).blockingAwait();
                // renameTo reports failure only through its return value, so it is turned into an
                // exception here.
                if (!file.renameTo(file2)) {
                    throw new IllegalStateException(file.getAbsolutePath() + " renameTo " + file2.getAbsolutePath() + " fail");
                }
            }
            // Emits the target both after a download and when the file already existed.
            emitter.onSuccess(bannerTarget);
        } catch (Exception exception) {
            emitter.onError(exception);
        }
    }

    /**
     * Copies the asset banner/<name> into the given file, replacing its contents; both streams are
     * closed even if reading or writing fails.
     */
    public final void copyAsset(File file, String str) throws IOException {
        try (InputStream inputStream = this.assets.open("banner/" + str);
             OutputStream fileOutputStream = new FileOutputStream(file, false)) {
            byte[] buffer = new byte[4096];
            while (true) {
                int read = inputStream.read(buffer, 0, buffer.length);
                // read returns -1 at end of stream and, with a 4096-byte buffer, never 0, so the
                // loop ends exactly at end of stream.
                if (read <= 0) {
                    break;
                } else {
                    fileOutputStream.write(buffer, 0, read);
                }
            }
        }
    }

    /**
     * Empties a directory without deleting the directory itself; a missing path or plain file is
     * left untouched.
     */
    public static void deleteRecursively(File file) {
        File[] files;
        if (file.exists() && file.isDirectory() && (files = file.listFiles()) != null) {
            for (File child : files) {
                if (child.isDirectory()) {
                    // Subdirectories are emptied first because File.delete fails on a directory
                    // that still has entries.
                    deleteRecursively(child);
                }
                // The first failed delete stops the walk, leaving later entries in place.
                if (!child.delete()) {
                    throw new IllegalStateException(child.getAbsolutePath() + " delete fail");
                }
            }
        }
    }
}
