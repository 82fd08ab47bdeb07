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

import org.json.JSONArray;
import org.json.JSONObject;

public final class BannerManager {
    /**
     * Each row holds an asset file name, a type and a link.
     */
    public static final String[][] DEFAULT_BANNERS = {new String[]{"homebanner_01.jpg", "image", "https://store.example/products/connected-headlight-camera"}, new String[]{"homebanner_02.jpg", "image", "https://store.example/collections/rock-lights"}, new String[]{"homebanner_03.jpg", "image", "https://store.example/collections/switch-boxes"}, new String[]{"homebanner_04.jpg", "image", "https://store.example/collections/accessories"}};
    public static BannerManager instance;
    public cb.h_2 cacheSubscription;
    public final BannerApi api;
    public final AssetManager assets;
    public final File bannerDir;
    public final SharedPreferences preferences;
    /**
     * Observers first see an empty array, not null.
     */
    public final MutableLiveData<BannerItem[]> banners = new MutableLiveData<>(new BannerItem[0]);
    public BannerItem[] currentBanners;
    public String homeBanner;

    public interface BannerApi {
        @pd.f_2
        @pd.w_2
        va.s_2<bd.c0_2> fetchBanner(@pd.y_2 String str);
    }

    public static final class BannerTarget {
        public final File file;
        public final File localFile;
        public final File tempFile;
        public final String url;

        public BannerTarget(File file, BannerItem bannerItem) {
            this.url = bannerItem.url;
            // The temp file sits next to the final file in the same directory, so the finishing
            // rename stays within one directory.
            this.file = new File(file, bannerItem.localFile.getName());
            this.tempFile = new File(file, bannerItem.localFile.getName() + ".tmp");
            this.localFile = bannerItem.localFile;
        }
    }

    public BannerManager(Application application) {
        // Starts as null. Because Arrays.equals(null, null) is true, calling cacheBanners with
        // null before any list has been cached returns at once.
        this.currentBanners = null;
        this.preferences = application.getSharedPreferences("banner", 0);
        this.assets = application.getAssets();
        nd.c0_2.b_2 builder = new nd.c0_2.b_2();
        builder.b("https://empty/");
        builder.a(new od.h_2());
        this.api = builder.c().b(BannerApi.class);
        this.bannerDir = new File(application.getFilesDir(), "banner");
        this.homeBanner = this.preferences.getString("HOME_BANNER", null);
    }

    public final void fetchBanners() {
        u1.a_2 onSubscribe = new u1.a_2(this, 13);
        ib.o_2 subscribed = new ib.a_2<>(onSubscribe).f(sb.a_2.c);
        va.r_2 mainScheduler = ua.c_2.a();
        ib.l_2 observed = new ib.l_2<>(subscribed, mainScheduler);
        h3.a_2 callback = new h3.a_2(this, 13);
        ib.d_2 withCallback = new ib.d_2<>(observed, callback);
        g4.j_2 mapper = new g4.j_2(16);
        va.j_2 chain = new ib.m_2<>(withCallback, mapper);
        ab.a_2.b_2 firstHandler = ab.a_2.c;
        ab.a_2.f_2 secondHandler = ab.a_2.d;
        chain.a(new fb.b_2<>(firstHandler, secondHandler));
    }

    /**
     * Returns null for null input, malformed JSON or any entry missing a key. A partial list is
     * never returned. Each id becomes a file name under banner/target, so id "b1" maps to
     * banner/target/b1.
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
        // An element-wise equal list skips re-caching entirely.
        if (Arrays.equals(bannerItems, this.currentBanners)) {
            return;
        }
        this.currentBanners = bannerItems;
        File file = new File(this.bannerDir, "cache");
        cb.h_2 subscription = this.cacheSubscription;
        // Any earlier cache run is disposed before a new one starts, so two runs never work on the
        // cache directory at once.
        if (subscription != null) {
            za.a_2.b(subscription);
        }
        androidx.fragment.app.g_2 source = new androidx.fragment.app.g_2(7, file, bannerItems);
        hb.w_2 subscribed = new hb.d_2<>(source).i(sb.a_2.c);
        ResetOnErrorFunction resetOnError = new ResetOnErrorFunction(this);
        x6.b_2.X(2, "bufferSize");
        gb.f_2 flatMapped = new gb.f_2<>(subscribed, resetOnError);
        ResetRunnable resetRunnable = new ResetRunnable();
        f3.b_2 handler = new f3.b_2(12);
        hb.c_2 collected = new hb.c_2<>(flatMapped, resetRunnable, handler);
        h3.k_2 mapper = new h3.k_2(12, this, file);
        db.q_2 completable = new ib.h_2<>(collected, mapper).o(ua.c_2.a())
                .g(new com.zennolia.projectx.camera.hisilicon.g_2(2, this, str));
        ResetOnErrorFunction resetOnError2 = new ResetOnErrorFunction(this);
        this.cacheSubscription = (cb.h_2) new db.p_2(completable, resetOnError2).q();
    }

    // Downloads the banner into a temp file and moves it into place unless it already exists
    public static void download(BannerManager manager, BannerTarget bannerTarget, ib.a_2.a_3 emitter) {
        try {
            File file = bannerTarget.tempFile;
            File file2 = bannerTarget.file;
            // A file that already exists is reused without downloading again.
            if (!file2.exists()) {
                ib.o_2 response = manager.api.fetchBanner(bannerTarget.url).f(sb.a_2.b);
                m0.e_2 writer = new m0.e_2(file, 15);
                new ib.h_2<>(response, writer).f();
                // renameTo reports failure by returning false. This turns that into an exception,
                // which then goes to the emitter.
                if (!file.renameTo(file2)) {
                    throw new IllegalStateException(file.getAbsolutePath() + " renameTo " + file2.getAbsolutePath() + " fail");
                }
            }
            emitter.onSuccess(bannerTarget);
        } catch (Exception exception) {
            emitter.b(exception);
        }
    }

    /**
     * Copies the asset banner/<str> into file, replacing any existing content.
     */
    public final void copyAsset(File file, String str) throws IOException {
        try (InputStream inputStream = this.assets.open("banner/" + str);
             OutputStream fileOutputStream = new FileOutputStream(file, false)) {
            byte[] buffer = new byte[4096];
            while (true) {
                int read = inputStream.read(buffer, 0, buffer.length);
                // read returns -1 at end of stream. A zero-length read is also treated as the end.
                if (read <= 0) {
                    break;
                } else {
                    fileOutputStream.write(buffer, 0, read);
                }
            }
        }
    }

    /**
     * Empties the directory but leaves the directory itself in place. A missing path or a plain
     * file is left untouched. The first failed delete throws and leaves the remaining entries
     * behind.
     */
    public static void deleteRecursively(File file) {
        File[] files;
        if (file.exists() && file.isDirectory() && (files = file.listFiles()) != null) {
            for (File child : files) {
                if (child.isDirectory()) {
                    deleteRecursively(child);
                }
                if (!child.delete()) {
                    throw new IllegalStateException(child.getAbsolutePath() + " delete fail");
                }
            }
        }
    }
}
