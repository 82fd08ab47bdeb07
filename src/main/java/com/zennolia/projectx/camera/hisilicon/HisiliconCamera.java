package com.zennolia.projectx.camera.hisilicon;

import android.app.Application;
import android.content.Context;

import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.camera.WCSettingType;

import app.horizon.async.MapOperator;
import error.CameraException;
import app.camera.task.ActionTask;
import model.CameraTask;
import app.camera.task.CaptureMode;
import model.DownloadJob;
import app.camera.task.FileBatch;
import app.camera.task.SettingKey;
import nd.b0_2;
import nd.c0_2;
import app.rx2.TaggedCallback;
import sync.Sync;
import tasks.CameraSource;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Talks to the camera over HTTP CGI. api targets /cgi-bin/hi3510/ under the host, and fileApi
 * targets the host root for downloads.
 */
public final class HisiliconCamera extends CameraDevice {
    public static final int NONE = 0;
    public ArrayList files;
    public va.n_2<FileBatch> fileBatchSubject;
    public final LinkedHashMap modeMap = new LinkedHashMap<>();
    public final HashMap pendingCancels = new HashMap<>();
    public final AtomicReference<wa.c_2> sessionRef = new AtomicReference<>(null);
    public final AtomicReference<wa.c_2> previewRef = new AtomicReference<>(null);
    public final HisiliconApi api;
    public final FileDownloadService fileApi;

    public HisiliconCamera(String str, String str2) {
        super(str, str2);
        c0_2.b_2 builder = new c0_2.b_2();
        StringBuilder sb = new StringBuilder("http://");
        sb.append(str2);
        sb.append("/cgi-bin/hi3510/");
        builder.b(sb.toString());
        builder.a(new od.h_2());
        ResponseConverterFactory converterFactory = new ResponseConverterFactory();
        builder.d.add(converterFactory);
        bd.u_2.b_2 builder2 = new bd.u_2.b_2();
        ResponseCharsetInterceptor responseCharsetInterceptor = new ResponseCharsetInterceptor();
        // Only the CGI client gets the response converter and the charset interceptor. The file
        // client is built without them.
        builder2.d.add(responseCharsetInterceptor);
        builder.b = new bd.u_2(builder2);
        this.api = builder.c().b(HisiliconApi.class);
        c0_2.b_2 builder3 = new c0_2.b_2();
        StringBuilder sb2 = new StringBuilder("http://");
        sb2.append(str2);
        sb2.append("/");
        builder3.b(sb2.toString());
        builder3.a(new od.h_2());
        this.fileApi = builder3.c().b(FileDownloadService.class);
    }

    /**
     * Every write here must answer exactly "Success", otherwise it throws CameraException code 1.
     * When statusFlag reads false, status "1" and then "2" are sent, in that order, after the mode
     * change.
     */
    public static void setWorkMode(HisiliconCamera camera, String mode) {
        try {
            HisiliconApi api = camera.api;
            if (!getValueOrThrow(api.setCurWorkMode(mode)).equals("Success")) {
                throw new CameraException(1, "setCurWorkMode not success");
            }
            if (!(Boolean) CameraDevice.readValue(camera.statusFlag)) {
                if (!getValueOrThrow(api.setCameraStatus("1")).equals("Success")) {
                    throw new CameraException(1, "setCameraStatus not success");
                }
                if (!getValueOrThrow(api.setCameraStatus("2")).equals("Success")) {
                    throw new CameraException(1, "setCameraStatus not success");
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Blocks until the completable finishes and rethrows the wrapped cause of a failure.
    public static void awaitOrThrow(va.a_2 completable) throws Exception {
        try {
            completable.f();
        } catch (RuntimeException e) {
            Exception cause = (Exception) e.getCause();
            throw cause != null ? cause : e;
        }
    }

    public static b0_2 downloadFile(HisiliconCamera hisiliconCamera, HisiliconFile hisiliconFile, String str) {
        try {
            hisiliconCamera.getClass();
            String path = hisiliconFile.filePath;
            return getValueOrThrow(hisiliconCamera.fileApi.downloadFile(str, path));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Deletes files one at a time. A non-HisiliconFile or a reply other than "Success" aborts the
     * remaining files. Files already deleted are still dropped from the cached list by the finally
     * block.
     */
    public static void removeFiles(HisiliconCamera hisiliconCamera, WCFile[] wCFileArr, hb.d_2.a_2 emitter) {
        try {
            va.f_2 relay = hisiliconCamera.fileBatchSubject;
            ArrayList files = hisiliconCamera.files;
            ArrayList arrayList = new ArrayList<>();
            try {
                int length = wCFileArr.length;
                int i = 0;
                while (i < length) {
                    WCFile wCFile = wCFileArr[i];
                    if (!(wCFile instanceof HisiliconFile)) {
                        throw new CameraException(6, "file must be HisiliconFile");
                    }
                    String str = getValueOrThrow(hisiliconCamera.api.deleteFile(((HisiliconFile) wCFile).filePath));
                    if (!str.equals("Success")) {
                        throw new CameraException(1, "deleteFile not success");
                    }
                    arrayList.add(wCFile);
                    // The same list instance is emitted after each deletion and keeps growing.
                    // When emitter.f() is true the loop returns without signalling completion.
                    if (!emitter.f()) {
                        emitter.c(arrayList);
                        i++;
                    } else {
                        return;
                    }
                }
                emitter.a();
            } finally {
                // Publish the remaining files whether the deletion finished, was disposed or failed.
                if (files != null) {
                    files.removeAll(arrayList);
                    if (relay != null) {
                        // A copy is published, so later removals from files cannot alter an
                        // emitted batch. The size is the count left after removal.
                        ArrayList list = new ArrayList<>(files);
                        int size = files.size();
                        relay.c(new FileBatch(size, list));
                    }
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Blocks for the single's value and rethrows the wrapped cause of a failure.
    public static <T> T getValueOrThrow(va.s_2<T> single) throws Exception {
        try {
            return single.c();
        } catch (RuntimeException e) {
            Exception cause = (Exception) e.getCause();
            throw cause != null ? cause : e;
        }
    }

    public final void publishModes(LinkedHashMap map) {
        db.q_2 map2 = CameraDevice.runCompletable(new ActionTask(1, this, map)).i(new MapOperator(10));
        ab.a_2.g_2 t = ab.a_2.f;
        new db.p_2(map2, t).q();
    }

    /**
     * Reads mode, state and pasttime from getcurallinfo. A missing key, or a mode with no matching
     * value in modeMap, throws code 1. The lookup takes the first match in modeMap's insertion
     * order.
     */
    public final void refreshCurrentInfo() throws Exception {
        Map<String, String> map = getValueOrThrow(api.getCurAllInfo());
        String str = map.get("mode");
        if (str == null) {
            throw new CameraException(1, "getCurAllInfo mode not found");
        }
        Iterator it = modeMap.entrySet().iterator();
        CaptureMode previewMode;
        while (true) {
            if (!it.hasNext()) {
                previewMode = null;
                break;
            }
            Map.Entry entry = (Map.Entry) it.next();
            if (str.equals(entry.getValue())) {
                previewMode = (CaptureMode) entry.getKey();
                break;
            }
        }
        if (previewMode == null) {
            throw new CameraException(1, "getCurAllInfo mode not mapping");
        }
        setState(previewMode);
        String str2 = map.get("state");
        if (str2 == null) {
            throw new CameraException(1, "getCurAllInfo state not found");
        }
        // Only state "20" counts as busy. In that case VIDEO_RECORD_TYPE is refreshed first and
        // pasttime is parsed as an int, so a non-numeric value throws NumberFormatException.
        // Otherwise elapsed time is -1 and setConnected(false) is called, though pasttime must
        // still be present.
        boolean equals = str2.equals("20");
        if (equals) {
            SettingKey setting = getSetting(WCSettingType.VIDEO_RECORD_TYPE);
            if (setting != null) {
                awaitOrThrow(CameraDevice.runCompletable(new ErrorRunnable(0, this, setting)));
            }
        }
        setBusy(equals);
        String str3 = map.get("pasttime");
        if (str3 == null) {
            throw new CameraException(1, "getCurAllInfo pasttime not found");
        }
        setElapsedTime(equals ? Integer.parseInt(str3) : -1);
        if (!equals) {
            setConnected(false);
        }
    }

    // Waits for the camera event registered under the tag, at most five seconds, then runs the action.
    public final db.o_2 runAfterEvent(ya.a_2 action, String str) {
        va.e_2[] sourceArr = new va.e_2[2];
        // ActionRunnable kind 0 is attached to the event source so that the tag's pendingCancels
        // entry is taken out when the wait ends.
        sourceArr[0] = va.a_2.d(new va.e_2[]{new db.f_2(new db.c_2(new androidx.fragment.app.g_2(5, this, str)), new ActionRunnable(0, this, str)), va.a_2.u(5L, TimeUnit.SECONDS)});
        sourceArr[1] = new db.c_2(new RunnableSubscriber(action, 0));
        return va.a_2.n(sourceArr).s(sb.a_2.c).o(ua.c_2.a());
    }

    @Override
    public final DownloadJob createDownloader(Application context, WCFile file) {
        Objects.requireNonNull(context, "context is null");
        Objects.requireNonNull(file, "file is null");
        File originalFile = file.getFile(context);
        File tmpFile = file.getTempFile(context);
        return new HisiliconDownloadTask(file, originalFile, tmpFile, new TaggedCallback(this, 12));
    }

    @Override
    public final db.o_2 release() {
        return CameraDevice.runCompletable(new ReleaseAction(this, 1));
    }

    @Override
    public final ib.l_2 connect() {
        return CameraDevice.singleFromCallable(new Sync(this, 1));
    }

    @Override
    public final va.a_2 changeState(CaptureMode mode) {
        ib.l_2 single = CameraDevice.singleFromCallable(new ModeSwitchCallable(this, mode));
        ModeSwitchHandler handler = new ModeSwitchHandler(this, 0);
        return new ib.h_2<>(single, handler);
    }

    @Override
    public final va.a_2 changeStreaming(boolean z) {
        // Completes after the camera event tagged "1170000a" or the five-second limit. The paired
        // single always yields TRUE.
        db.o_2 completable = runAfterEvent(new ModeChangeAction(0, this, z), "1170000a");
        ib.k_2 single = va.s_2.d(Boolean.TRUE);
        return runOperation("change streaming", false, new ib.b_2<>(single, completable));
    }

    @Override
    public final hb.r_2 deleteFiles(WCFile... files) {
        Objects.requireNonNull(files, "fileArr is null");
        return CameraDevice.createObservable(new CameraSource(8, this, files));
    }

    @Override
    public final db.o_2 startRecording() {
        return CameraDevice.runCompletable(new CameraTask(this, 2));
    }

    @Override
    public final db.q_2 createThumbnail(Context context, WCFile file) {
        Objects.requireNonNull(context, "context is null");
        File file2 = file.getThumbnailFile(context);
        // The temp file is the thumbnail path plus ".tmp". For example, a.jpg downloads into
        // a.jpg.tmp.
        HisiliconDownloadTask hisiliconDownloadTask = new HisiliconDownloadTask(file, file2, new File(file2.getAbsolutePath() + ".tmp"), new FileListLoader(this));
        return CameraDevice.createCompletable(new CameraSource(9, this, hisiliconDownloadTask)).h(new ResultMapper(hisiliconDownloadTask, 0));
    }

    @Override
    public final va.m_2<FileBatch> observeFiles() {
        return CameraDevice.createObservable(new FileListLoader(this));
    }

    @Override
    public final va.a_2 setSetting(SettingKey settingKey, Object obj) {
        Objects.requireNonNull(settingKey, "setting is null");
        return CameraDevice.runCompletable(new SettingApplyTask(0, this, settingKey, obj));
    }

    @Override
    public final va.a_2 takePicture() {
        // Always fails with code 6 without contacting the camera.
        CameraException exception = new CameraException(6, "not support");
        return new db.h_2(exception);
    }

    @Override
    public final db.o_2 stopRecording() {
        return runAfterEvent(new FlagSetTask(this, 0), "11700001");
    }

    @Override
    public final db.o_2 formatStorage() {
        return runAfterEvent(new FlagSetTask(this, 1), "11700002");
    }

    @Override
    public final db.o_2 reboot() {
        return runAfterEvent(new ReleaseAction(this, 0), "11700003");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
