/*
 * Drives a networked camera over HTTP: the constructor builds two Retrofit clients from the host
 * given as the second argument, one for CGI commands under /cgi-bin/hi3510/ and one rooted at the
 * host for file downloads. Public operations wrap blocking work in the Completable, Single and
 * Observable helpers of CameraDevice, and the static helpers block on a Single or Completable and
 * rethrow the underlying cause. Commands that trigger a camera event go through runAfterEvent,
 * which races a wait for the tagged event against a five-second timer and, when the wait ends,
 * removes and completes any emitter kept in pendingCancels under that tag. The files list and
 * fileBatchSubject emitter are shared with removeFiles, which prunes deleted entries and
 * republishes the list.
 */
package com.zennolia.projectx.camera.hisilicon;

import android.app.Application;
import android.content.Context;

import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.camera.WCSettingType;

import app.horizon.async.MapOperator;
import errors.CameraException;
import app.camera.task.ActionTask;
import app.camera.task.CaptureMode;
import app.camera.task.RecordingJob;
import app.camera.task.FileBatch;
import app.camera.task.SettingKey;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import app.rx2.TaggedCallback;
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

public final class HisiliconCamera extends CameraDevice {
    public static final int NONE = 0;
    /**
     * Last known file list; may be null, in which case removeFiles publishes nothing.
     */
    public ArrayList files;
    /**
     * Receives the updated file list after deletions; removeFiles skips publishing when it is
     * null.
     */
    public ObservableEmitter<FileBatch> fileBatchSubject;
    /**
     * Maps each CaptureMode to the camera's mode string; refreshCurrentInfo searches it by value
     * and takes the first match in insertion order.
     */
    public final LinkedHashMap modeMap = new LinkedHashMap<>();
    /**
     * Emitters keyed by event tag; ActionRunnable kind 0 removes and completes the one for a tag
     * when runAfterEvent's wait ends.
     */
    public final HashMap pendingCancels = new HashMap<>();
    public final AtomicReference<Disposable> sessionRef = new AtomicReference<>(null);
    public final AtomicReference<Disposable> previewRef = new AtomicReference<>(null);
    public final HisiliconApi api;
    public final FileDownloadService fileApi;

    public HisiliconCamera(String str, String str2) {
        super(str, str2);
        Retrofit.Builder builder = new Retrofit.Builder();
        StringBuilder sb = new StringBuilder("http://");
        sb.append(str2);
        sb.append("/cgi-bin/hi3510/");
        builder.baseUrl(sb.toString());
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
        // Only the command client gets the custom converter and the response interceptor; fileApi
        // uses Retrofit's built-in converters and its default OkHttp client.
        ResponseConverterFactory converterFactory = new ResponseConverterFactory();
        builder.addConverterFactory(converterFactory);
        OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
        ResponseCharsetInterceptor responseCharsetInterceptor = new ResponseCharsetInterceptor();
        builder2.addInterceptor(responseCharsetInterceptor);
        builder.client(builder2.build());
        this.api = builder.build().create(HisiliconApi.class);
        Retrofit.Builder builder3 = new Retrofit.Builder();
        StringBuilder sb2 = new StringBuilder("http://");
        sb2.append(str2);
        sb2.append("/");
        builder3.baseUrl(sb2.toString());
        builder3.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
        this.fileApi = builder3.build().create(FileDownloadService.class);
    }

    /**
     * Every write here must answer exactly "Success", otherwise it throws CameraException code 1.
     * When streamEnabled reads false, status "1" and then "2" are sent, in that order, after the mode
     * change.
     */
    public static void setWorkMode(HisiliconCamera camera, String mode) {
        try {
            HisiliconApi api = camera.api;
            if (!blockingGet(api.setCurWorkMode(mode)).equals("Success")) {
                throw new CameraException(1, "setCurWorkMode not success");
            }
            if (!(Boolean) CameraDevice.getValueBlocking(camera.streamEnabled)) {
                if (!blockingGet(api.setCameraStatus("1")).equals("Success")) {
                    throw new CameraException(1, "setCameraStatus not success");
                }
                if (!blockingGet(api.setCameraStatus("2")).equals("Success")) {
                    throw new CameraException(1, "setCameraStatus not success");
                }
            }
        } catch (Throwable th) {
            // Any Throwable, checked or not, leaves this method as it was thrown instead of being
            // wrapped.
            throw sneakyThrow(th);
        }
    }

    // Blocks until the completable finishes and rethrows the wrapped cause of a failure.
    public static void awaitOrThrow(Completable completable) throws Exception {
        try {
            completable.blockingAwait();
        } catch (RuntimeException e) {
            // blockingAwait wraps checked failures in a RuntimeException; unwrapping lets callers
            // see the original exception, and a RuntimeException with no cause is rethrown itself.
            Exception cause = (Exception) e.getCause();
            throw cause != null ? cause : e;
        }
    }

    /**
     * Blocks on fileApi.downloadFile with str as its first argument and the file's path as its
     * second; the arguments after the camera match HisiliconDownloadTask.FileDownloader.download.
     */
    public static Response<ResponseBody> downloadFile(HisiliconCamera hisiliconCamera, HisiliconFile hisiliconFile, String str) {
        try {
            hisiliconCamera.getClass();
            String path = hisiliconFile.filePath;
            return blockingGet(hisiliconCamera.fileApi.downloadFile(str, path));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Deletes the files one at a time, blocking on each deleteFile call, and after each success
     * emits the same growing list of deleted files, so a consumer deleting three files sees sizes
     * 1, 2 and 3.
     */
    public static void removeFiles(HisiliconCamera hisiliconCamera, WCFile[] wCFileArr, ObservableEmitter emitter) {
        try {
            // Both shared references are read once, so the finally block works on these same
            // objects even if the fields are reassigned meanwhile.
            ObservableEmitter relay = hisiliconCamera.fileBatchSubject;
            ArrayList files = hisiliconCamera.files;
            ArrayList arrayList = new ArrayList<>();
            try {
                int length = wCFileArr.length;
                int i = 0;
                while (i < length) {
                    WCFile wCFile = wCFileArr[i];
                    // A file of another type stops the loop with code 6; files deleted before it
                    // stay deleted and are still pruned in finally.
                    if (!(wCFile instanceof HisiliconFile)) {
                        throw new CameraException(6, "file must be HisiliconFile");
                    }
                    String str = blockingGet(hisiliconCamera.api.deleteFile(((HisiliconFile) wCFile).filePath));
                    if (!str.equals("Success")) {
                        throw new CameraException(1, "deleteFile not success");
                    }
                    arrayList.add(wCFile);
                    // After the subscriber disposes, the loop returns without onComplete, but
                    // finally still prunes the files already deleted.
                    if (!emitter.isDisposed()) {
                        emitter.onNext(arrayList);
                        i++;
                    } else {
                        return;
                    }
                }
                emitter.onComplete();
            } finally {
                // Publish the remaining files whether the deletion finished, was disposed or failed.
                if (files != null) {
                    // removeAll matches by equals, so deleted entries must compare equal to those
                    // held in files.
                    files.removeAll(arrayList);
                    if (relay != null) {
                        // A copy is published so the batch does not change with later edits to
                        // files; for example 10 files with 3 deleted publish FileBatch(7, list of
                        // 7).
                        ArrayList list = new ArrayList<>(files);
                        int size = files.size();
                        relay.onNext(new FileBatch(size, list));
                    }
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Blocks for the single's value and rethrows the wrapped cause of a failure.
    public static <T> T blockingGet(Single<T> single) throws Exception {
        try {
            return single.blockingGet();
        } catch (RuntimeException e) {
            Exception cause = (Exception) e.getCause();
            throw cause != null ? cause : e;
        }
    }

    /**
     * Runs ActionTask kind 1 on the map asynchronously without waiting; errors reach the doOnError
     * step and are then dropped by onErrorComplete, so the caller never sees a failure.
     */
    public final void publishModes(LinkedHashMap map) {
        Completable map2 = CameraDevice.runAsync(new ActionTask(1, this, map)).doOnError(new MapOperator(10));
        map2.onErrorComplete().subscribe();
    }

    /**
     * Reads the camera's whole state in one request and applies it in order: mode, busy flag,
     * battery level and connection; a missing key stops it with code 1, leaving the earlier steps
     * already applied.
     */
    public final void refreshCurrentInfo() throws Exception {
        Map<String, String> map = blockingGet(api.getCurAllInfo());
        String str = map.get("mode");
        if (str == null) {
            throw new CameraException(1, "getCurAllInfo mode not found");
        }
        // Reverse lookup from mode string to CaptureMode; if the camera reports "2" and modeMap
        // holds A to "1" and B to "2", the loop stops at B.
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
        // State "20" marks the camera busy, first refreshing VIDEO_RECORD_TYPE through
        // HisiliconAction kind 0 when the camera has that setting; any other state clears busy,
        // sets the battery level to -1 and marks the camera disconnected.
        boolean equals = str2.equals("20");
        if (equals) {
            SettingKey setting = getSetting(WCSettingType.VIDEO_RECORD_TYPE);
            if (setting != null) {
                awaitOrThrow(CameraDevice.runAsync(new HisiliconAction(0, this, setting)));
            }
        }
        setBusy(equals);
        // pasttime must be present even when the state is not "20" and its value is unused.
        String str3 = map.get("pasttime");
        if (str3 == null) {
            throw new CameraException(1, "getCurAllInfo pasttime not found");
        }
        // parseInt only runs for state "20" and throws NumberFormatException if pasttime is not an
        // integer.
        setBatteryLevel(equals ? Integer.parseInt(str3) : -1);
        if (!equals) {
            setConnected(false);
        }
    }

    // Waits for the camera event registered under the tag, at most five seconds, then runs the action.
    public final Completable runAfterEvent(io.reactivex.rxjava3.functions.Action action, String str) {
        CompletableSource[] sourceArr = new CompletableSource[2];
        // amb takes whichever source ends first, so a missing event does not fail the command: the
        // wait simply ends after five seconds, and doFinally then completes and removes the tagged
        // emitter.
        sourceArr[0] = Completable.ambArray(new CompletableSource[]{Completable.create(new androidx.fragment.app.g_2(5, this, str)).doFinally(new ActionRunnable(0, this, str)), Completable.timer(5L, TimeUnit.SECONDS)});
        // mergeArray subscribes to the sources in order, so the event wait is set up before the
        // action runs; the result completes once both finish and fails if either fails.
        sourceArr[1] = Completable.create(new RunnableSubscriber(action, 0));
        // The blocking work runs on the io scheduler and the result is delivered on the Android
        // main thread.
        return Completable.mergeArray(sourceArr).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public final RecordingJob createDownloader(Application context, WCFile file) {
        Objects.requireNonNull(context, "context is null");
        Objects.requireNonNull(file, "file is null");
        File originalFile = file.getFile(context);
        File tmpFile = file.getTempFile(context);
        // Builds but does not start the task; the data goes to the temporary file while the final
        // file is the target.
        return new HisiliconDownloadTask(file, originalFile, tmpFile, new TaggedCallback(this, 12));
    }

    @Override
    public final Completable release() {
        return CameraDevice.runAsync(new ReleaseAction(this, 1));
    }

    @Override
    public final Single connect() {
        return CameraDevice.callAsync(new SyncStateTask(this, 1));
    }

    @Override
    public final Completable changeState(CaptureMode mode) {
        // The Single from ModeValueCallable runs first and its value is passed to
        // ModeChangeFunction, whose Completable is the result.
        Single single = CameraDevice.callAsync(new ModeValueCallable(this, mode));
        ModeChangeFunction handler = new ModeChangeFunction(this, 0);
        return single.flatMapCompletable(handler);
    }

    @Override
    public final Completable setRecordingMode(boolean z) {
        // CameraStatusTask runs under runAfterEvent for tag 1170000a; delaySubscription holds back
        // the TRUE value until that completes, and sendCommand receives it labelled "change
        // streaming".
        Completable completable = runAfterEvent(new CameraStatusTask(0, this, z), "1170000a");
        Single single = Single.just(Boolean.TRUE);
        return sendCommand("change streaming", false, single.delaySubscription(completable));
    }

    @Override
    public final Observable deleteFiles(WCFile... files) {
        Objects.requireNonNull(files, "fileArr is null");
        return CameraDevice.observeAsync(new CameraSource(8, this, files));
    }

    @Override
    public final Completable closeSession() {
        // As IcatchCamera's: the session is dropped.
        return release();
    }

    @Override
    public final Completable createThumbnail(Context context, WCFile file) {
        Objects.requireNonNull(context, "context is null");
        File file2 = file.getThumbnailFile(context);
        // The thumbnail is downloaded into a ".tmp" sibling of its final file, for example a.jpg
        // is written as a.jpg.tmp.
        HisiliconDownloadTask hisiliconDownloadTask = new HisiliconDownloadTask(file, file2, new File(file2.getAbsolutePath() + ".tmp"), new FileListLoader(this));
        return CameraDevice.completeAsync(new CameraSource(9, this, hisiliconDownloadTask)).doOnDispose(new FlagSetTask(hisiliconDownloadTask, 0));
    }

    @Override
    public final Observable<FileBatch> observeDeviceStatus() {
        return CameraDevice.observeAsync(new FileListLoader(this));
    }

    @Override
    public final Completable setSetting(SettingKey settingKey, Object obj) {
        Objects.requireNonNull(settingKey, "setting is null");
        return CameraDevice.runAsync(new SettingApplyTask(0, this, settingKey, obj));
    }

    @Override
    public final Completable startEventRecording() {
        // Always fails with code 6, so callers get an error instead of an unsupported action.
        CameraException exception = new CameraException(6, "not support");
        return Completable.error(exception);
    }

    // startRecording: record.cgi start, then the camera's event 11700001; stopRecording: record.cgi
    // stop, event 11700002; takePhoto: photo.cgi, event 11700003. The SD card is formatted and the
    // camera reset through setSetting.
    @Override
    public final Completable startRecording() {
        return runAfterEvent(new RecordAction(this, 0), "11700001");
    }

    @Override
    public final Completable stopRecording() {
        return runAfterEvent(new RecordAction(this, 1), "11700002");
    }

    @Override
    public final Completable takePhoto() {
        return runAfterEvent(new ReleaseAction(this, 0), "11700003");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
