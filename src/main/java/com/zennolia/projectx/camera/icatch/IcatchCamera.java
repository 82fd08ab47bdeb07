/*
 * Adapts an ICatch camera SDK session (control, playback, property and state objects) to
 * CameraDevice's reactive interface. Blocking SDK calls are wrapped in task objects and run
 * through runAsync, callAsync, observeAsync or completeAsync. State is shared through fields:
 * settings maps numeric ids to SettingKey values that several operations read, and pendingRequests
 * holds emitters keyed by listener id that ListenerRemover clears. listFilesWork leaves its
 * emitter and file list behind so that deleteFilesWork can push a trimmed list after deletions.
 * refreshState turns camera status into the device's mode, busy, connected, battery and
 * record-enabled values.
 */
package com.zennolia.projectx.camera.icatch;

import android.app.Application;
import android.content.Context;

import app.ime.ImeCallbackAdapter;
import camera.CameraAction;
import app.camera.task.CaptureMode;
import camera.CommandTask;
import app.camera.task.FileBatch;
import app.camera.task.RecordingJob;
import app.camera.task.SettingKey;
import actions.OperationTask;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.camera.hisilicon.ActionRunnable;
import com.zennolia.projectx.camera.hisilicon.FlagSetTask;
import com.evsalor.control.customer.ICatchCameraControl;
import com.evsalor.control.customer.ICatchCameraInfo;
import com.evsalor.control.customer.ICatchCameraPlayback;
import com.evsalor.control.customer.ICatchCameraProperty;
import com.evsalor.control.customer.ICatchCameraSession;
import com.evsalor.control.customer.ICatchCameraState;
import com.evsalor.reliant.customer.exception.IchInvalidSessionException;
import com.evsalor.reliant.customer.exception.IchListenerNotExistsException;
import com.evsalor.reliant.customer.type.ICatchFile;
import errors.CameraException;
import app.sensors.WifiScanner;
import tasks.EmitterTask;
import tasks.ObservableTask;
import tasks.RunnableTask;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class IcatchCamera extends CameraDevice {
    public ICatchCameraProperty property;
    public ICatchCameraPlayback playback;
    /**
     * Emitter of the last successful file listing; deleteFilesWork pushes the trimmed list to it.
     */
    public ObservableEmitter<FileBatch> listCallback;
    /**
     * File list built by that same listing; deleteFilesWork removes deleted entries from it in
     * place.
     */
    public ArrayList fileList;
    public ICatchCameraSession session;
    public ICatchCameraInfo info;
    public ICatchCameraState cameraState;
    public ICatchCameraControl control;
    /**
     * Maps Integer listener ids to CompletableEmitter; ListenerRemover takes entries out and
     * completes them.
     */
    public final HashMap pendingRequests = new HashMap();
    /**
     * Maps Integer setting ids to SettingKey objects. A missing id makes the features that read it
     * fall back or fail with "not support".
     */
    public final HashMap settings = new HashMap();
    public final ImeCallbackAdapter eventListener = new ImeCallbackAdapter(this, 13);
    public final WifiScanner executor = WifiScanner.getInstance();

    public IcatchCamera(String address, String ip) {
        super(address, ip);
    }

    /**
     * Deletes files one at a time and emits the growing list of deleted files after each one.
     * Afterwards, on success or failure, it removes them from the cached listing and pushes the
     * shortened list to listCallback. Checked exceptions leave through sneakyThrow.
     */
    public static void deleteFilesWork(IcatchCamera camera, WCFile[] files, ObservableEmitter emitter) {
        try {
            camera.ensureConnected();
            // The cached emitter and list are read once before the loop. If either is null,
            // because no listing has run yet, the cache update is skipped.
            Emitter sink = camera.listCallback;
            ArrayList list = camera.fileList;
            ArrayList list2 = new ArrayList();
            try {
                boolean canceled = false;
                int length = files.length;
                int i2 = 0;
                while (i2 < length) {
                    WCFile item = files[i2];
                    if (!(item instanceof IcatchFile)) {
                        throw new CameraException(6, "file must be IcatchFile");
                    }
                    ICatchFile nativeItem = ((IcatchFile) item).cameraFile;
                    SettingKey setting;
                    // A file with protection value 1 is handled by writing its file name to
                    // setting 55299 and waiting for that write. If that setting is absent,
                    // deleteFile is tried anyway.
                    if (nativeItem.getFileProtection() == 1
                            && (setting = (SettingKey) camera.settings.get(55299)) != null) {
                        camera.setSetting(setting, nativeItem.getFileName(), false).blockingAwait();
                    } else if (!camera.playback.deleteFile(nativeItem)) {
                        throw new CameraException(1, "deleteFile: false");
                    }
                    list2.add(item);
                    // The disposed check comes after the file is added, so a file already deleted
                    // is still dropped from the cache when the loop stops early. In that case
                    // onComplete is not sent.
                    if (emitter.isDisposed()) {
                        canceled = true;
                        break;
                    }
                    // The same list2 object is emitted each time, so observers see it grow: after
                    // files a and b, the second onNext carries [a, b].
                    emitter.onNext(list2);
                    i2++;
                }
                if (!canceled) {
                    emitter.onComplete();
                }
            } catch (Throwable e) {
                // On failure the files deleted so far are still dropped from the cache before
                // rethrowing. For example, with [a, b, c] and b failing, only a is removed and the
                // error goes on.
                if (list != null) {
                    list.removeAll(list2);
                    if (sink != null) {
                        ArrayList list3 = new ArrayList(list);
                        int size = list.size();
                        // The batch count is the remaining cache size and the list is a copy, so
                        // later edits to fileList do not change what observers hold.
                        sink.onNext(new FileBatch(size, list3));
                    }
                }
                throw e;
            }
            if (list != null) {
                list.removeAll(list2);
                if (sink != null) {
                    ArrayList list4 = new ArrayList(list);
                    int size4 = list.size();
                    sink.onNext(new FileBatch(size4, list4));
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Switches the device to PLAYBACK and emits the camera's files as FileBatch values, paging
     * when setting 55359 is present. It then caches the emitter and list for deleteFilesWork.
     */
    public static void listFilesWork(IcatchCamera camera, ObservableEmitter emitter) {
        try {
            camera.ensureConnected();
            camera.setState(CaptureMode.PLAYBACK);
            ArrayList list = new ArrayList();
            Boolean recordEnabled = (Boolean) CameraDevice.getValueBlocking(camera.recordEnabled);
            // recordEnabled comes from isSDCardExist in refreshState. When it is false, an empty
            // batch of count 0 is emitted and no listing is attempted.
            if (recordEnabled.booleanValue()) {
                Object pagingSetting = camera.settings.get(55359);
                String mediaId = camera.ip;
                String address = camera.address;
                if (pagingSetting != null) {
                    int fileCount = camera.playback.getFileCount();
                    if (fileCount > 0) {
                        ArrayList list4 = new ArrayList(list);
                        // An empty batch carrying the total count goes out before any page, so
                        // observers get the expected size first.
                        emitter.onNext(new FileBatch(fileCount, list4));
                        boolean result = false;
                        int page2;
                        // Each page covers 50 entries, and the last page is clamped to fileCount;
                        // for 120 files the ranges are 1-50, 51-100 and 101-120.
                        for (int page = 1; page <= fileCount; page = page2) {
                            page2 = page + 50;
                            int end = page2 - 1;
                            if (end > fileCount) {
                                end = fileCount;
                            }
                            List<ICatchFile> pageFiles = camera.playback.listFiles(15, page, end, 60);
                            for (ICatchFile file : pageFiles) {
                                try {
                                    // Entries that fail to parse are skipped, so the list can end
                                    // shorter than fileCount.
                                    list.add(IcatchFile.fromICatchFile(address, mediaId, file));
                                } catch (ParseException exc) {
                                }
                            }
                            // Only the last page's comparison survives the loop. If the final list
                            // is short, one more batch follows with the real size as its count,
                            // e.g. 118 instead of 120.
                            result = list.size() == fileCount;
                            ArrayList list3 = new ArrayList(list);
                            emitter.onNext(new FileBatch(fileCount, list3));
                        }
                        if (!result) {
                            ArrayList list2 = new ArrayList(list);
                            int size = list.size();
                            emitter.onNext(new FileBatch(size, list2));
                        }
                    } else {
                        ArrayList list1 = new ArrayList();
                        emitter.onNext(new FileBatch(0, list1));
                    }
                } else {
                    for (ICatchFile file : camera.playback.listFiles(15)) {
                        try {
                            list.add(IcatchFile.fromICatchFile(address, mediaId, file));
                        } catch (ParseException e) {
                        }
                    }
                    ArrayList list3 = new ArrayList(list);
                    int count = list.size();
                    emitter.onNext(new FileBatch(count, list3));
                }
            } else {
                ArrayList list2 = new ArrayList();
                emitter.onNext(new FileBatch(0, list2));
            }
            // These are set only after every batch was emitted without error. The emitter is not
            // completed here and stays in listCallback.
            camera.listCallback = emitter;
            camera.fileList = list;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Picks a preview mode number for capture modes with ordinal 0 or 1, sends it through
     * changePreviewMode, then calls refreshState. Ordinal 0 needs time-lapse video off and gives 4
     * when the interval is above 0, otherwise 2. Ordinal 1 needs time-lapse still and movie
     * recording off and gives 3 or 1 in the same way. Any other ordinal skips the change but still
     * refreshes. Example: ordinal 1 with interval 0 sends changePreviewMode(1).
     */
    public final void applyPreviewMode(CaptureMode captureMode) throws Exception {
        int time_lapse_interval;
        int mode = -1;
        switch (captureMode.ordinal()) {
            case 0:
                if (this.cameraState.isTimeLapseVideoOn()) {
                    throw new CameraException(6, "isTimeLapseVideoOn: true");
                }
                time_lapse_interval = this.property.getCurrentTimeLapseInterval();
                // An interval of -1 from the property read is treated as a failure with code 1.
                if (time_lapse_interval == -1) {
                    throw new CameraException(1, "getCurrentTimeLapseInterval: " + time_lapse_interval);
                }
                mode = time_lapse_interval > 0 ? 4 : 2;
                break;
            case 1:
                if (this.cameraState.isTimeLapseStillOn()) {
                    throw new CameraException(6, "isTimeLapseStillOn: true");
                }
                if (this.cameraState.isMovieRecording()) {
                    throw new CameraException(6, "isMovieRecording: true");
                }
                time_lapse_interval = this.property.getCurrentTimeLapseInterval();
                if (time_lapse_interval == -1) {
                    throw new CameraException(1, "getCurrentTimeLapseInterval: " + time_lapse_interval);
                }
                mode = time_lapse_interval > 0 ? 3 : 1;
                break;
        }
        if (mode != -1) {
            if (!this.control.changePreviewMode(mode)) {
                throw new CameraException(1, "changePreviewMode(" + mode + "): false");
            }
        }
        refreshState();
    }

    public final void ensureConnected() throws Exception {
        if (this.session == null) {
            throw new CameraException(6, "need requestConnect()");
        }
    }

    /**
     * Unregisters eventListener from each standard and custom event id in turn. Each call can
     * throw, and the first failure leaves the remaining ids registered.
     */
    public final void removeEventListeners() throws IchListenerNotExistsException, IchInvalidSessionException {
        this.control.delEventListener(1, this.eventListener);
        this.control.delEventListener(2, this.eventListener);
        this.control.delEventListener(3, this.eventListener);
        this.control.delEventListener(17, this.eventListener);
        this.control.delEventListener(18, this.eventListener);
        this.control.delEventListener(19, this.eventListener);
        this.control.delEventListener(20, this.eventListener);
        this.control.delEventListener(21, this.eventListener);
        this.control.delEventListener(33, this.eventListener);
        this.control.delEventListener(34, this.eventListener);
        this.control.delEventListener(35, this.eventListener);
        this.control.delEventListener(36, this.eventListener);
        this.control.delEventListener(49, this.eventListener);
        this.control.delEventListener(50, this.eventListener);
        this.control.delEventListener(51, this.eventListener);
        this.control.delEventListener(52, this.eventListener);
        this.control.delEventListener(53, this.eventListener);
        this.control.delEventListener(54, this.eventListener);
        this.control.delEventListener(55, this.eventListener);
        this.control.delEventListener(74, this.eventListener);
        this.control.delEventListener(75, this.eventListener);
        this.control.delEventListener(76, this.eventListener);
        this.control.delEventListener(81, this.eventListener);
        this.control.delEventListener(82, this.eventListener);
        this.control.delEventListener(85, this.eventListener);
        this.control.delEventListener(96, this.eventListener);
        this.control.delEventListener(97, this.eventListener);
        this.control.delEventListener(98, this.eventListener);
        this.control.delEventListener(99, this.eventListener);
        this.control.delEventListener(100, this.eventListener);
        this.control.delEventListener(101, this.eventListener);
        this.control.delEventListener(103, this.eventListener);
        this.control.delEventListener(104, this.eventListener);
        this.control.delEventListener(105, this.eventListener);
        this.control.delEventListener(106, this.eventListener);
        this.control.delEventListener(128, this.eventListener);
        this.control.delEventListener(129, this.eventListener);
        this.control.delEventListener(130, this.eventListener);
        this.control.delEventListener(131, this.eventListener);
        this.control.delEventListener(132, this.eventListener);
        this.control.delEventListener(133, this.eventListener);
        this.control.delEventListener(134, this.eventListener);
        this.control.delCustomEventListener(20481, this.eventListener);
        this.control.delCustomEventListener(14081, this.eventListener);
        this.control.delCustomEventListener(14083, this.eventListener);
        this.control.delCustomEventListener(14084, this.eventListener);
        this.control.delCustomEventListener(14085, this.eventListener);
        this.control.delCustomEventListener(14086, this.eventListener);
    }

    /**
     * Builds the update as a Single through SettingUpdateTask. With z true it is sent through
     * sendCommand under the name "set setting". With z false the bare Completable is returned; the
     * blocking callers in deleteFilesWork and RecordTask use false.
     */
    public final Completable setSetting(SettingKey setting, Object value, boolean z) {
        SettingKey setting_ = setting;
        Objects.requireNonNull(setting_, "setting is null");
        Single inner = CameraDevice.callAsync(new SettingUpdateTask(this, setting_, value));
        if (z) {
            return this.sendCommand("set setting", true, inner);
        } else {
            return inner.ignoreElement();
        }
    }

    /**
     * A running time-lapse video or movie means VIDEO and busy, and a time-lapse still means PHOTO
     * and busy. Otherwise the camera mode number picks the mode and busy is false.
     */
    public final void refreshState() throws Exception {
        CaptureMode mode = CaptureMode.VIDEO;
        boolean enabled = false;
        boolean recording;
        if (this.cameraState.isTimeLapseVideoOn()) {
            recording = true;
        } else if (this.cameraState.isMovieRecording()) {
            recording = true;
        } else if (this.cameraState.isTimeLapseStillOn()) {
            mode = CaptureMode.PHOTO;
            recording = true;
        } else {
            recording = false;
            switch (this.control.getCurrentCameraMode()) {
                case 1:
                case 8:
                case 10:
                case 17:
                case 42:
                    mode = CaptureMode.VIDEO;
                    break;
                case 2:
                    mode = CaptureMode.PLAYBACK;
                    break;
                case 3:
                case 7:
                case 9:
                    mode = CaptureMode.PHOTO;
                    break;
                default:
                    // unknown camera mode: switch the camera to video and skip the state update
                    changeState(CaptureMode.VIDEO).blockingAwait();
                    return;
            }
        }
        setState(mode);
        setBusy(recording);
        // Only while recording, ActionRunnable code 2 is run on setting 55234 and waited on, and
        // the setting's value then decides connected: 1 gives true. Any other value, or a missing
        // setting, gives false.
        if (recording) {
            SettingKey v1 = (SettingKey) this.settings.get(55234);
            if (v1 instanceof IcatchSetting) {
                Objects.requireNonNull(v1, "setting is null");
                CameraDevice.runAsync(new ActionRunnable(2, this, v1)).blockingAwait();
                if (((Integer) ((IcatchSetting) v1).value).intValue() == 1) {
                    enabled = true;
                }
            }
        }
        setConnected(enabled);
        SettingKey v2;
        int n3;
        // Battery takes setting 55293's value after the same ActionRunnable step while recording.
        // It is -1 when not recording or when the setting is missing.
        if (recording && (v2 = (SettingKey) this.settings.get(55293)) instanceof IcatchSetting) {
            Objects.requireNonNull(v2, "setting is null");
            CameraDevice.runAsync(new ActionRunnable(2, this, v2)).blockingAwait();
            n3 = (Integer) ((IcatchSetting) v2).value;
        } else {
            n3 = -1;
        }
        this.setBatteryLevel(n3);
        // isSDCardExist feeds recordEnabled, which listFilesWork and RecordTask check.
        this.setRecordEnabled(this.control.isSDCardExist());
    }

    /**
     * Runs op alongside a CommandTask wait for listenerId. ambArray races that wait against a
     * 5-second timer: whichever finishes first wins and the other is disposed, and doFinally then
     * runs ListenerRemover to clear the pendingRequests entry. mergeArray completes only after
     * both the race and op complete, and fails as soon as either fails. Work runs on the io
     * scheduler and results arrive on the Android main thread. If op finishes at once but the wait
     * never ends, the call completes after 5 seconds.
     */
    public final Completable executeWithTimeout(Action op, int listenerId) {
        CompletableSource[] sources = new CompletableSource[2];
        CommandTask command = new CommandTask(this, listenerId);
        Completable create = Completable.create(command);
        ListenerRemover remover = new ListenerRemover(this, listenerId);
        sources[0] = create.doFinally(remover);
        sources[1] = Completable.timer(5L, TimeUnit.SECONDS);
        return Completable.mergeArray(Completable.ambArray(sources), CameraDevice.runAsync(op)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds a FileDownloadTask whose DownloadFrameSource downloads into the file's temp path.
     * That source returns no buffer, so the task writes nothing itself.
     */
    @Override
    public final RecordingJob createDownloader(Application context, WCFile file) {
        Objects.requireNonNull(context, "context is null");
        Objects.requireNonNull(file, "file is null");
        File destination = file.getFile(context);
        File tempFile = file.getTempFile(context);
        return new FileDownloadTask(file, destination, tempFile, new DownloadFrameSource(this, tempFile));
    }

    /**
     * Runs CameraConnectTask code 0; closeSession returns the same Completable.
     */
    @Override
    public final Completable release() {
        return CameraDevice.runAsync(new CameraConnectTask(this, 0));
    }

    @Override
    public final Single connect() {
        return CameraDevice.callAsync(new OperationTask(this, 3));
    }

    /**
     * Runs the mode change as ActionRunnable code 1 and releases a Single of TRUE only after it
     * completes. The zero-millisecond delay moves that completion onto the computation scheduler.
     * The chain is then sent through sendCommand as "change mode".
     */
    @Override
    public final Completable changeState(CaptureMode captureMode) {
        Completable task = CameraDevice.runAsync(new ActionRunnable(1, this, captureMode));
        TimeUnit milliseconds = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.computation();
        Objects.requireNonNull(milliseconds, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        Completable delayed = task.delay(0L, milliseconds, scheduler);
        Single start = Single.just(Boolean.TRUE);
        return sendCommand("change mode", true, start.delaySubscription(delayed));
    }

    /**
     * Unsupported here: always fails with code 6.
     */
    @Override
    public final Completable setRecordingMode(boolean z) {
        CameraException cameraException = new CameraException(6, "not support");
        return Completable.error(cameraException);
    }

    @Override
    public final Observable deleteFiles(WCFile... files) {
        Objects.requireNonNull(files, "fileArr is null");
        ObservableTask task = new ObservableTask(3, this, files);
        return CameraDevice.observeAsync(task);
    }

    @Override
    public final Completable closeSession() {
        return release();
    }

    /**
     * Runs a FileDownloadTask with ThumbnailFrameSource through RunnableTask code 10, targeting
     * the file's thumbnail path with a ".tmp" sibling as the temp file. Disposing the Completable
     * runs FlagSetTask code 1 on the task.
     */
    @Override
    public final Completable createThumbnail(Context context, WCFile file) {
        Objects.requireNonNull(context, "context is null");
        File destination = file.getThumbnailFile(context);
        StringBuilder builder = new StringBuilder();
        builder.append(destination.getAbsolutePath());
        builder.append(".tmp");
        File tempFile = new File(builder.toString());
        ThumbnailFrameSource source = new ThumbnailFrameSource(this);
        FileDownloadTask task = new FileDownloadTask(file, destination, tempFile, source);
        return CameraDevice.completeAsync(new RunnableTask(10, this, task))
                .doOnDispose(new FlagSetTask(task, 1));
    }

    /**
     * Requests the "playback mode" setting value first. andThen subscribes to the EmitterTask code
     * 12 observable only after that completes, so an error there means no batches are emitted.
     */
    @Override
    public final Observable<FileBatch> observeDeviceStatus() {
        Completable requestTask = this.requestSettingValue("playback mode", true);
        EmitterTask emitterTask = new EmitterTask(this, 12);
        Observable observable = CameraDevice.observeAsync(emitterTask);
        return requestTask.andThen(observable);
    }

    /**
     * The two-argument form always goes through sendCommand.
     */
    @Override
    public final Completable setSetting(SettingKey setting, Object value) {
        return this.setSetting(setting, value, true);
    }

    /**
     * Starts through RecordTask mode 0 and waits on listener id 1 when the device is already busy,
     * otherwise on 101; an idle device gives 101.
     */
    @Override
    public final Completable startEventRecording() {
        RecordTask recordTask = new RecordTask(this, 0);
        boolean warmup = ((Boolean) CameraDevice.getValueBlocking(this.busy)).booleanValue();
        int finalListenerId = 1;
        if (!warmup) {
            finalListenerId = 101;
        }
        return this.executeWithTimeout(recordTask, finalListenerId);
    }

    @Override
    public final Completable startRecording() {
        return this.executeWithTimeout(new StartRecordTask(this, 0), 101);
    }

    /**
     * Stops through RecordTask mode 1 and waits on listener 1.
     */
    @Override
    public final Completable stopRecording() {
        return this.executeWithTimeout(new RecordTask(this, 1), 1);
    }

    /**
     * Runs CameraAction code 1 and waits on listener 1.
     */
    @Override
    public final Completable takePhoto() {
        return this.executeWithTimeout(new CameraAction(this, 1), 1);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
