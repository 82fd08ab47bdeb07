/*
 * Backs the file preview screen: it keeps the list of camera files, the connected camera device
 * and the camera's local store, downloads one file at a time, and navigates to the photo or video
 * viewer. download reports on downloadProgressEvent with 0 at the start, whole percentages while
 * running, and then 100 or 101 on success or -1 or -2 on failure. For files already on the phone
 * it sends a notice on messageEvent instead. downloadJob is the shared state: it is set while a
 * download runs, cleared when the job ends, and stopped in onCleared.
 */
package com.zennolia.projectx.ui.wc_gallery;

import android.app.Application;

import androidx.activity.b0_2;
import androidx.activity.i_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.disposables.Disposable;
import errors.CameraException;
import com.jeremyliao.liveeventbus.core.Observable;
import app.gallery.ActionWcGalleryPreviewToWcGalleryPhotoPlayer;
import app.gallery.ActionWcGalleryPreviewToWcGalleryVideoPlayer;
import app.gallery.WcGalleryPreviewFragmentArgs;
import androidx.navigation.NavDirections;
import app.camera.task.FileType;
import app.camera.task.RecordingJob;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.camera.local.LocalFileStore;
import com.zennolia.projectx.manager.WifiConnector;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class WCFileDownloadViewModel extends AppViewModel {

    public final int popupHomeAction;
    public final String title;
    public final LocalFileStore fileStore;
    public final MutableLiveData<Boolean> mobile;
    public final MutableLiveData<List<WCFile>> files;
    /**
     * Set in the constructor from WifiConnector. If getDevice gives null, download returns without
     * doing anything.
     */
    public final MutableLiveData<CameraDevice> device = new MutableLiveData<>(null);
    public final Observable<Integer> deleteProgressEvent;

    public final AtomicReference<Disposable> subscription = new AtomicReference<>();
    public final Observable<String> messageEvent;

    /**
     * Set from the start of a download until onComplete or onError, or until onCleared stops it. A
     * download call made in that window is ignored.
     */
    public RecordingJob downloadJob;
    public final Observable<Integer> downloadProgressEvent;

    public WCFileDownloadViewModel(Application application, String cameraId, String cameraUuid, int popupHomeAction, String title, boolean mobile, WCFile[] files) {
        super(application);

        WifiConnector wifiConnector = WifiConnector.getInstance(application);

        this.popupHomeAction = popupHomeAction;
        this.title = title;
        // cameraId keys the local file store, while cameraUuid is the key for the WifiConnector
        // device lookup below.
        this.fileStore = LocalFileStore.getInstance(cameraId);
        this.mobile = new MutableLiveData<>(mobile);
        this.messageEvent = i_2.e(WCFileDownloadViewModel.class, "mMessageEvent");
        this.downloadProgressEvent = i_2.e(WCFileDownloadViewModel.class, "mDownloadProgressEvent");
        this.deleteProgressEvent = i_2.e(WCFileDownloadViewModel.class, "mDeleteProgressEvent");
        // Arrays.asList wraps the array without copying, so the list is fixed-size and backed by
        // the same array.
        this.files = new MutableLiveData<>(Arrays.asList(files));


        this.device.setValue(wifiConnector.getDevice(cameraUuid));
    }

    public final void download(WCFile file, boolean deleteOld) {
        // A null file throws NullPointerException with this message.
        Objects.requireNonNull(file, "file is null");

        CameraDevice device = this.device.getValue();
        if (null == device) {
            return;
        }

        // A file already on the phone is not downloaded again. A video or photo produces a notice,
        // and any other type returns silently.
        if (file.getFile(getApplication()).exists()) {
            FileType type = file.type;
            int message;
            if (type.isVideo()) {
                message = R.string.label_video_already_downloaded_to_your_mobile;
            } else if (type.isPhoto()) {
                message = R.string.label_photo_already_downloaded_to_your_mobile;
            } else {
                return;
            }
            messageEvent.post(getString(message));
            return;
        }

        // Only one job runs at a time; while downloadJob is set, the call is dropped without a
        // message.
        if (downloadJob == null) {
            // 0 is posted before the job starts so observers see progress begin.
            downloadProgressEvent.post(0);
            downloadJob = device.createDownloader(getApplication(), file);
            downloadJob.start(true, 100, new RecordingJob.RecordingListener() {
                @Override
                public final void onProgress(long progress, long total) {
                    // Integer math on longs gives a whole percent. For example, progress 512 of
                    // total 2048 gives 51200 / 2048 = 25.
                    downloadProgressEvent.post((int) (progress * 100 / total));
                }

                @Override
                public final void onError(Throwable error) {
                    // Clearing the job first lets a later download call start again.
                    downloadJob = null;
                    // A CameraException with code 7 posts -2, and any other error posts -1.
                    // Negative values mark failure apart from the 0 to 101 range.
                    int errorCode = error instanceof CameraException && ((CameraException) error).code == 7 ? -2 : -1;
                    downloadProgressEvent.post(errorCode);
                }

                @Override
                public final void onComplete() {
                    downloadJob = null;
                    // Completion posts 101 when deleteOld was requested and 100 otherwise, so
                    // observers can tell the two cases apart.
                    downloadProgressEvent.post(deleteOld ? 101 : 100);
                }

            });
        }
    }


    /**
     * Picks the video or photo player action by file type and passes it on for navigation; other
     * types return without navigating.
     */
    public final void openFile(WCFile file) {
        Objects.requireNonNull(file, "file is null");

        FileType type = file.type;
        NavDirections direction;
        if (type.isVideo()) {
            direction = new ActionWcGalleryPreviewToWcGalleryVideoPlayer(popupHomeAction, file);
        } else if (type.isPhoto()) {
            direction = new ActionWcGalleryPreviewToWcGalleryPhotoPlayer(popupHomeAction, file);
        } else {
            return;
        }
        b0_2.a(this, direction);
    }

    public static final class Factory extends FragmentViewModelFactory {
        public final String cameraAddress;
        public final String cameraSsid;
        public final int popupHomeAction;
        public final String title;
        public final boolean mobile;
        public final WCFile[] files;

        public Factory(Fragment fragment) {
            super(fragment);

            // requireArguments throws when the fragment has no arguments.
            WcGalleryPreviewFragmentArgs args = WcGalleryPreviewFragmentArgs.fromBundle(fragment.requireArguments());
            args.getVehicleId();
            // cameraAddress and cameraSsid become the constructor's cameraId and cameraUuid, in
            // that order.
            this.cameraAddress = args.getCameraAddress();
            this.cameraSsid = args.getCameraSsid();
            this.popupHomeAction = args.getPopupHomeAction();
            this.title = args.getTitle();
            this.mobile = args.isMobile();
            this.files = args.getFileArr();
        }

        @Override
        public final ViewModel createViewModel(Application application) {
            return new WCFileDownloadViewModel(application, cameraAddress, cameraSsid, popupHomeAction, title, mobile, files);
        }
    }

    @Override
    public final void onCleared() {
        // The null check covers the case where no download is running. Otherwise the job is
        // stopped with false and the field cleared before the superclass cleanup.
        if (downloadJob != null) {
            downloadJob.stop(false);
            downloadJob = null;
        }
        super.onCleared();
    }
}
