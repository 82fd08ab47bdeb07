/*
 * Deletes the file currently shown in the gallery preview once the user confirms. The click takes
 * the file at the stored position and builds a deletion Observable in one of two ways. When the
 * view model's mobile flag is set, the local file store does the work on an I/O thread. Otherwise
 * the connected camera device deletes it. The view model's callbacks observe the result, the
 * observer is kept in the view model's subscription so a cancel button can dispose it, and the
 * confirm dialog is then closed.
 */
package app.gallery;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.actionmenu.ConsumerAdapter;
import app.camera.task.CameraTask;
import app.devicesetup.MultiCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.auth.callback.TaskCallbackDispatcher;

import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.camera.local.LocalFileStore;
import com.zennolia.projectx.ui.wc_gallery.WCFileDownloadViewModel;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryPreviewFragment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class DeleteFileClickListener implements View.OnClickListener {

    /**
     * Screen whose view model supplies the mobile flag, the file store, the device and the
     * subscription slot.
     */
    public final WCGalleryPreviewFragment fragment;
    /**
     * List snapshot and index taken when the confirm dialog was built; PreviewDeleteClickListener
     * checks the index against this list before creating the listener.
     */
    public final List files;
    public final int position;
    /**
     * Confirm dialog that every path through onClick dismisses.
     */
    public final AlertDialog dialog;

    public DeleteFileClickListener(WCGalleryPreviewFragment fragment, List files, int position, AlertDialog dialog) {

        this.fragment = fragment;
        this.files = files;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        WCFileDownloadViewModel viewModel = fragment.getViewModel();
        WCFile file = (WCFile) this.files.get(this.position);

        Observable single;
        // The flag is unboxed, so it must hold a non-null Boolean when the button is pressed.
        if (viewModel.mobile.getValue()) {
            WCFile[] targets = {file};
            LocalFileStore store = viewModel.fileStore;
            TaskCallbackDispatcher task = new TaskCallbackDispatcher(11, store, targets);
            h3.a_2 callable = new h3.a_2(task, 11);
            // subscribeOn moves the store work off the main thread, and observeOn brings the
            // callbacks back to it, so the view model may update UI state from them.
            single = Observable.create(callable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        } else {
            CameraDevice cameraDevice = viewModel.device.getValue();
            // Without a connected device nothing is subscribed, the stored subscription is left
            // unchanged, and the dialog just closes.
            if (cameraDevice == null) {
                this.dialog.dismiss();
                return;
            }
            single = cameraDevice.deleteFiles(file);

        }

        AtomicReference<Disposable> ref = viewModel.subscription;
        // LambdaObserver takes onNext, onError, onComplete and onSubscribe consumers in that
        // order; the completion callback also gets the deleted file.
        LambdaObserver observer = new LambdaObserver<>(new ConsumerAdapter(viewModel,10), new MultiCallback(viewModel,10), new CameraTask(3, viewModel, file), io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer());
        single.subscribe(observer);
        // Publishing the observer, which is also the Disposable, lets PreviewDeleteClickListener's
        // cancel path stop this deletion.
        ref.getAndSet(observer);
        this.dialog.dismiss();


    }
}
