/*
 * Backs the camera gallery screen. On construction it starts a background scan of the device's
 * local file store and subscribes to the current camera's status stream, and it hands both
 * subscriptions to addDisposable. groupFiles sorts a file list and splits it into one group per
 * calendar day, then within each day into buckets chosen by file type. It posts the media groups
 * and photo groups to either the primary or the secondary pair of LiveData. flushDateGroups closes
 * one day's buckets for it, dispatchFilesEvent builds the preview navigation for one day's files,
 * and onCleared disposes any job left in pendingJob.
 */
package com.zennolia.projectx.ui.wc_gallery;

import android.app.Application;

import androidx.activity.b0_2;
import androidx.activity.i_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.camera.local.LocalFileStore;
import com.zennolia.projectx.manager.WifiConnector;

import devicesetup.ActionCallback;
import io.reactivex.rxjava3.disposables.Disposable;
import app.functional.EmptyFunctions;
import app.gallery.ErrorConsumer;
import gallery.FailureConsumer;
import app.gallery.GalleryComparator;
import app.gallery.SelectionProgressConsumer;
import app.gallery.WCGalleryFragmentArgs;
import app.gallery.ActionWcGalleryToWcGalleryPreview;
import hooks.StreamHook;
import com.jeremyliao.liveeventbus.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.camera.task.FileBatch;
import app.camera.task.FileType;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnLifecycle;
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import sync.SyncCallback;
import app.horizon.async.MultiTaskHandler;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class WCGalleryViewModel extends AppViewModel {
    /**
     * Shared formatter for group labels: a four-digit year, two-digit month and two-digit day
     * joined by underscores. The fixed English locale keeps the output the same whatever the
     * device language is.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy_MM_dd", Locale.ENGLISH);
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    public final MutableLiveData<CameraDevice> currentCamera = new MutableLiveData<>(null);
    public final MutableLiveData<String> message = new MutableLiveData<>(null);

    /**
     * groupFiles writes media groups to primaryGroups or secondaryGroups and photo groups to the
     * matching OtherGroups field, chosen by its isPrimary flag. All of these start as empty lists,
     * so an observer gets a value at once.
     */
    public final MutableLiveData<List<MediaGroupAdapter.Group>> primaryGroups = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<List<PhotoGroupAdapter.Group>> primaryOtherGroups = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<List<MediaGroupAdapter.Group>> secondaryGroups = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<List<PhotoGroupAdapter.Group>> secondaryOtherGroups = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<List<WCFile>> primaryFiles = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<List<WCFile>> secondaryFiles = new MutableLiveData<>(new ArrayList<>());

    /**
     * Holds at most one job; onCleared takes it out atomically and disposes it.
     */
    public final AtomicReference<Disposable> pendingJob = new AtomicReference<>();
    /**
     * Seeded from the constructor flag; dispatchFilesEvent requires it to hold a non-null value.
     */
    public final MutableLiveData<Boolean> isSelectionMode;

    /**
     * Decides whether groupFiles keeps all six type buckets or merges them into three, and it is
     * passed into every group that flushDateGroups builds.
     */
    public final boolean advancedMode;
    public final int deviceType;
    public final String deviceKey, deviceId;

    public final int pageSize;
    public final LocalFileStore localStorage;

    public final Observable<String> messageEvent;
    public final Observable<Integer> deleteProgressEvent;

    public WCGalleryViewModel(Application app, int deviceType, String deviceKey, String deviceId, int pageSize, boolean isSelectionMode, boolean advancedMode) {
        super(app);
        final WifiConnector connector = WifiConnector.getInstance(app);

        this.deviceType = deviceType;
        this.deviceKey = deviceKey;
        this.deviceId = deviceId;
        this.pageSize = pageSize;

        this.isSelectionMode = new MutableLiveData<>(isSelectionMode);
        this.localStorage = LocalFileStore.getInstance(deviceKey);
        this.advancedMode = advancedMode;

        messageEvent = i_2.e(WCGalleryViewModel.class, "mMessageEvent");
        deleteProgressEvent = i_2.e(WCGalleryViewModel.class, "mDeleteProgressEvent");

        Application context = getApplication();
        Objects.requireNonNull(context, "context is null");
        // The scan wraps a MultiTaskHandler over the local store as the source of an
        // ObservableCreate, so the work starts only on subscribe. It runs on the computation
        // scheduler and delivers to ActionCallback on the main thread, with errors going to
        // FailureConsumer.
        MultiTaskHandler scanTask = new MultiTaskHandler(1, localStorage, context, deviceKey);
        SyncCallback scanSource = new SyncCallback(scanTask, 10);
        io.reactivex.rxjava3.core.Observable scanStream = new ObservableCreate<>(scanSource).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
        ActionCallback onScanned = new ActionCallback(this, 13);
        FailureConsumer onScanFailed = new FailureConsumer(this, 0);
        EmptyFunctions.EmptyAction emptyAction = EmptyFunctions.EMPTY_ACTION;
        LambdaObserver scanObserver = new LambdaObserver<>(onScanned, onScanFailed, emptyAction, Functions.emptyConsumer());
        scanStream.subscribe(scanObserver);
        addDisposable(scanObserver);

        final CameraDevice camera = connector.getDevice(deviceId);
        // setValue needs the main thread, so the view model has to be created there. The value is
        // null when the connector knows no device for deviceId.
        this.currentCamera.setValue(camera);

        io.reactivex.rxjava3.core.Observable statusSource;
        // Without a camera the status source is a single empty batch, so the status consumer still
        // runs once and the stream then completes instead of never emitting.
        if (camera != null) {
            statusSource = camera.observeDeviceStatus();
        } else {
            FileBatch emptyBatch = new FileBatch(0, new ArrayList<>());
            statusSource = new ObservableJust<>(emptyBatch);
        }
        StreamHook statusHook = new StreamHook(this, 11);
        // StreamHook runs when the status stream is subscribed, and the dispose action does
        // nothing.
        io.reactivex.rxjava3.core.Observable statusStream = new ObservableDoOnLifecycle<>(statusSource, statusHook, emptyAction);
        SelectionProgressConsumer onStatus = new SelectionProgressConsumer(this, 0);
        ErrorConsumer onStatusFailed = new ErrorConsumer(this, 1);
        LambdaObserver statusObserver = new LambdaObserver<>(onStatus, onStatusFailed, emptyAction, Functions.emptyConsumer());
        statusStream.subscribe(statusObserver);
        addDisposable(statusObserver);
    }

    /**
     * Closes one day. If any of the four media buckets holds files it adds one media group, and if
     * either photo bucket does it adds one photo group, both labelled with dateMillis formatted by
     * DATE_FORMAT. Buckets are copied before they are cleared because the caller reuses the same
     * lists for the next day; with every bucket empty nothing is added.
     */
    public final void flushDateGroups(long dateMillis, ArrayList<MediaGroupAdapter.Group> mediaGroups, ArrayList<PhotoGroupAdapter.Group> photoGroups, ArrayList<WCFile> photoFiles, ArrayList<WCFile> normalFiles,
                                      ArrayList<WCFile> collisionFiles, ArrayList<WCFile> taggedFiles, ArrayList<WCFile> normalPhotos, ArrayList<WCFile> collisionPhotos) {

        String dateStr = DATE_FORMAT.format(dateMillis);
        if (photoFiles.size() > 0 || normalFiles.size() > 0 || collisionFiles.size() > 0 || taggedFiles.size() > 0) {
            mediaGroups.add(new MediaGroupAdapter.Group(dateStr, new ArrayList<>(photoFiles), new ArrayList<>(normalFiles), new ArrayList<>(collisionFiles), new ArrayList<>(taggedFiles), advancedMode));
            photoFiles.clear();
            normalFiles.clear();
            collisionFiles.clear();
            taggedFiles.clear();
        }

        if (normalPhotos.size() > 0 || collisionPhotos.size() > 0) {
            photoGroups.add(new PhotoGroupAdapter.Group(dateStr, new ArrayList<>(normalPhotos), new ArrayList<>(collisionPhotos), advancedMode));
            normalPhotos.clear();
            collisionPhotos.clear();
        }
    }

    /**
     * Sorts the caller's list in place, then walks it once, grouping by year and day-of-year in
     * the default time zone. Only adjacent files of the same day share a group, so the result
     * relies on the sort keeping each day together. Example: with A1 and A2 on one day and B1 on
     * the next, A1 flushes empty buckets, which adds nothing, and A2 joins A1. B1 then flushes day
     * A labelled with A2's time, and the final flush emits day B. An empty list posts two empty
     * lists.
     */
    public final void groupFiles(List<WCFile> fileList, boolean isPrimary) {
        Collections.sort(fileList, new GalleryComparator(0));

        final ArrayList<MediaGroupAdapter.Group> mediaGroups = new ArrayList<>();
        final ArrayList<PhotoGroupAdapter.Group> photoGroups = new ArrayList<>();

        final ArrayList<WCFile> photoFiles = new ArrayList<>();
        final ArrayList<WCFile> normalFiles = new ArrayList<>();
        final ArrayList<WCFile> collisionFiles = new ArrayList<>();
        final ArrayList<WCFile> taggedFiles = new ArrayList<>();
        final ArrayList<WCFile> normalPhotos = new ArrayList<>();
        final ArrayList<WCFile> collisionPhotos = new ArrayList<>();

        // Starting at zero makes the first file always count as a new day, and that first flush
        // finds every bucket empty.
        int currentYear = 0, currentDay = 0;
        long dateMillis = 0;
        Calendar calendar = Calendar.getInstance();

        for (WCFile file : fileList) {
            calendar.setTimeInMillis(file.createTime);
            final int fileYear = calendar.get(Calendar.YEAR),
                    fileDay = calendar.get(Calendar.DAY_OF_YEAR);

            if (fileYear != currentYear || fileDay != currentDay) {
                // dateMillis still holds the previous file's time here, so the closed day's groups
                // get that day's label, not the new day's.
                flushDateGroups(dateMillis, mediaGroups, photoGroups, photoFiles, normalFiles, collisionFiles, taggedFiles, normalPhotos, collisionPhotos);
                currentYear = fileYear;
                currentDay = fileDay;
            }

            final FileType type = file.type;
            // Files are bucketed by the declaration order of their type
            if (advancedMode) {
                // Advanced mode keeps one bucket per ordinal from 0 to 5. Any other ordinal
                // matches no case in either switch, and that file is left out of every group.
                switch (type.ordinal()) {
                    case 0:
                        normalFiles.add(file);
                        break;
                    case 1:
                        taggedFiles.add(file);
                        break;
                    case 2:
                        photoFiles.add(file);
                        break;
                    case 3:
                        collisionFiles.add(file);
                        break;
                    case 4:
                        normalPhotos.add(file);
                        break;
                    case 5:
                        collisionPhotos.add(file);
                        break;
                }
            } else {
                // Without advanced mode, ordinals are merged in pairs, so the collision and tagged
                // buckets stay empty and each day builds at most three buckets.
                switch (type.ordinal()) {
                    case 0:
                    case 1:
                        normalFiles.add(file);
                        break;
                    case 2:
                    case 3:
                        photoFiles.add(file);
                        break;
                    case 4:
                    case 5:
                        normalPhotos.add(file);
                        break;
                }
            }

            // Time of the last file placed; the next flush reads it as the label of the day being
            // closed.
            dateMillis = calendar.getTimeInMillis();
        }

        // Closes the last day, which no day change inside the loop flushes. The postValue calls
        // that follow can be made from any thread, and observers receive the lists on the main
        // thread; rapid repeated calls may deliver only the latest lists.
        flushDateGroups(dateMillis, mediaGroups, photoGroups, photoFiles, normalFiles, collisionFiles, taggedFiles, normalPhotos, collisionPhotos);

        (isPrimary ? primaryGroups : secondaryGroups).postValue(mediaGroups);
        (isPrimary ? primaryOtherGroups : secondaryOtherGroups).postValue(photoGroups);
    }

    /**
     * Builds the preview action for one day's files. It carries the device fields, pageSize, the
     * day label, the current selection mode and the files copied into an array, and it is passed
     * with this view model to b0_2.a. A null date, null list or null selection-mode value throws
     * NullPointerException.
     */
    public final void dispatchFilesEvent(String dateStr, List<WCFile> fileList) {
        Objects.requireNonNull(dateStr, "date is null");
        Objects.requireNonNull(fileList, "fileList is null");
        Boolean selectionMode = isSelectionMode.getValue();
        Objects.requireNonNull(selectionMode);

        b0_2.a(this, new ActionWcGalleryToWcGalleryPreview(
                deviceType, deviceKey, deviceId,
                pageSize, dateStr, selectionMode,
                fileList.toArray(new WCFile[0])
        ));
    }

    @Override
    public final void onCleared() {
        // getAndSet clears the slot while taking the job, so a job is disposed here at most once.
        Disposable job = pendingJob.getAndSet(null);
        if (job != null) {
            job.dispose();
        }

        super.onCleared();
    }

    /**
     * Builds the gallery view model from the fragment's navigation arguments.
     */
    public static final class WCGalleryViewModelFactory extends FragmentViewModelFactory {
        public final int vehicleId;
        public final String cameraAddress;
        public final String cameraSsid;
        public final int popupHomeAction;
        public final boolean isMobile, isDualType;

        @Override
        public final ViewModel createViewModel(Application application) {
            // Arguments go in by position: vehicleId fills deviceType, cameraAddress fills
            // deviceKey, cameraSsid fills deviceId, popupHomeAction fills pageSize, isMobile fills
            // isSelectionMode and isDualType fills advancedMode.
            return new WCGalleryViewModel(
                    application, vehicleId,
                    cameraAddress, cameraSsid,
                    popupHomeAction, isMobile, isDualType);
        }

        public WCGalleryViewModelFactory(Fragment fragment) {
            super(fragment);

            // requireArguments throws IllegalStateException when the fragment has no arguments
            // bundle. The values are copied once here and reused by each createViewModel call.
            WCGalleryFragmentArgs args = WCGalleryFragmentArgs.fromBundle(fragment.requireArguments());
            vehicleId = args.getVehicleId();
            cameraAddress = args.getCameraAddress();
            cameraSsid = args.getCameraSsid();
            popupHomeAction = args.getPopupHomeAction();
            isMobile = args.isMobile();
            isDualType = args.isDualType();
        }
    }
}
