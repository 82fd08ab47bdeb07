package app.gallery;

import android.view.View;

import androidx.appcompat.app.b_2;

import app.actionmenu.ConsumerAdapter;
import app.camera.task.CameraTask;
import app.devicesetup.MultiCallback;
import app.rx.android.MainThreadScheduler;
import app.rx.core.ResultSource;
import app.rx.disposable.Subscription;
import app.rx.observers.CallbackObserver;
import app.rx.schedulers.ComputationSchedulers;
import app.rx.single.CallableSource;
import app.work.DispatchTask;
import app.work.TaskCallable;

import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.camera.local.LocalFileStore;
import com.zennolia.projectx.ui.wc_gallery.WCFileDownloadViewModel;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryPreviewFragment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Confirm handler of the delete dialog. It deletes the file at the captured position, either from
 * local storage or on the camera, then closes the dialog.
 */
public final class DeleteFileClickListener implements View.OnClickListener {

    public final WCGalleryPreviewFragment fragment;
    public final List files;
    public final int position;
    public final b_2 dialog;

    public DeleteFileClickListener(WCGalleryPreviewFragment fragment, List files, int position, b_2 dialog) {

        this.fragment = fragment;
        this.files = files;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int defaultIndex = WCGalleryPreviewFragment.DEFAULT_INDEX;
        WCFileDownloadViewModel viewModel = fragment.getViewModel();
        // Relies on the position still being in range. It was checked against the list only when
        // the dialog opened.
        WCFile file = (WCFile) this.files.get(this.position);

        ResultSource single;
        if (viewModel.localMode.getValue()) {
            WCFile[] targets = {file};
            LocalFileStore store = viewModel.localFileStore;
            DispatchTask task = new DispatchTask(11, store, targets);
            TaskCallable callable = new TaskCallable(task, 10);
            // The local delete runs on the worker scheduler, and its result is delivered on the
            // main thread.
            single = new CallableSource<>(callable).subscribeOn(ComputationSchedulers.WORKER).observeOn(MainThreadScheduler.get());

        } else {
            CameraDevice cameraDevice = viewModel.cameraDevice.getValue();
            // With no camera connected, the dialog just closes. Nothing is deleted and no
            // subscription is stored.
            if (cameraDevice == null) {
                this.dialog.dismiss();
                return;
            }
            single = cameraDevice.deleteFile(file);

        }

        AtomicReference<Subscription> ref = viewModel.deleteSubscription;
        CallbackObserver observer = new CallbackObserver<>(new ConsumerAdapter(viewModel,10), new MultiCallback(viewModel,10), new CameraTask(3, viewModel, file));
        single.subscribe(observer);
        // The observer is stored after subscribing so that PreviewDeleteClickListener kind 1 can
        // dispose it. An earlier stored subscription is replaced without being disposed.
        ref.getAndSet(observer);
        this.dialog.dismiss();


    }
}
