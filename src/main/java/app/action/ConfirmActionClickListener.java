/*
 * Handles a confirm button in a dialog on the ghost box screen. It starts one of two device
 * requests through the fragment's GhostBoxViewModel and then dismisses the dialog. The usePrimary
 * flag picks a DeviceSyncTask or a DeviceTask. Both paths acquire a connection state from the view
 * model's connection manager and run the task through DeviceManager.execute. They then subscribe
 * an observer whose completion wraps successRunnable and whose error handler gets the view model.
 * The request runs asynchronously, so the dialog closes before the device answers.
 */
package app.action;

import android.view.View;

import androidx.activity.n_2;
import androidx.appcompat.app.AlertDialog;

import com.zennolia.projectx.camera.hisilicon.ActionRunnable;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.manager.DeviceSyncTask;
import com.zennolia.projectx.manager.DeviceTask;
import com.zennolia.projectx.ui.ghost_box.GhostBoxFragment;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel;

import app.ui.ViewModelFragment;
import connection.ConnectionManager;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.core.Completable;

import java.util.Objects;

public final class ConfirmActionClickListener implements View.OnClickListener {
    public final GhostBoxFragment fragment;
    /**
     * True selects the DeviceSyncTask path and false the DeviceTask path; nothing else reads this
     * flag.
     */
    public final boolean usePrimary;
    public final Runnable successRunnable;
    public final AlertDialog dialog;

    public ConfirmActionClickListener(GhostBoxFragment fragment, boolean usePrimary, n_2 successRunnable, AlertDialog dialog) {
        this.fragment = fragment;
        this.usePrimary = usePrimary;
        this.successRunnable = successRunnable;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ViewModelFragment fragment = this.fragment;
        boolean bl = this.usePrimary;
        Runnable runnable2 = this.successRunnable;
        if (bl) {
            GhostBoxViewModel ghostBoxViewModel = (GhostBoxViewModel) fragment.getViewModel();
            // If no success callback was given, this throws NullPointerException before any
            // connection is acquired.
            Objects.requireNonNull(runnable2, "successRunnable is null");
            ConnectionManager.ConnectionState connectionState = ghostBoxViewModel.connectionManager.acquire();
            // A null connection state means nothing is sent, but the dialog below is still
            // dismissed.
            if (connectionState != null) {
                DeviceManager deviceManager = ghostBoxViewModel.deviceManager;
                String string = ghostBoxViewModel.deviceAddress;
                // The device address fills both address arguments of the task, and a null address
                // throws here.
                Objects.requireNonNull(string, "node0Address is null");
                // doFinally runs its action once the request completes, fails or is disposed,
                // handing it the view model and the connection state acquired above.
                Completable requestTask = DeviceManager.execute(new DeviceSyncTask(deviceManager, string, string, ghostBoxViewModel.deviceId))
                        .doFinally(new app.rx2.TaggedRunnable(4, ghostBoxViewModel, connectionState));
                ConditionalRunnable runnable = new ConditionalRunnable(0, runnable2);
                GhostBoxPresenterErrorConsumer errorConsumer = new GhostBoxPresenterErrorConsumer(ghostBoxViewModel, 2);
                // RxJava takes the error consumer first and the completion action second, so
                // success runs the wrapped successRunnable.
                CallbackCompletableObserver observer = new CallbackCompletableObserver(errorConsumer, runnable);
                requestTask.subscribe(observer);
                // The subscription is tracked by the view model through addDisposable.
                ghostBoxViewModel.addDisposable(observer);
            }
        } else {
            GhostBoxViewModel ghostBoxViewModel = (GhostBoxViewModel) fragment.getViewModel();
            Objects.requireNonNull(runnable2, "successRunnable is null");
            ConnectionManager.ConnectionState connectionState = ghostBoxViewModel.connectionManager.acquire();
            if (connectionState != null) {
                int n = ghostBoxViewModel.deviceId;
                DeviceManager deviceManager = ghostBoxViewModel.deviceManager;
                String string = ghostBoxViewModel.deviceAddress;
                Objects.requireNonNull(string, "node0Address is null");
                Completable requestTask = DeviceManager.execute(new DeviceTask(n, 1, deviceManager, string, string))
                        .doFinally(new ActionRunnable(5, ghostBoxViewModel, connectionState));
                RunnableDelegate2 runnableDelegate2 = new RunnableDelegate2(0, runnable2);
                GhostBoxAltErrorConsumer ghostBoxAltErrorConsumer = new GhostBoxAltErrorConsumer(ghostBoxViewModel, 2);
                CallbackCompletableObserver observer = new CallbackCompletableObserver(ghostBoxAltErrorConsumer, runnableDelegate2);
                requestTask.subscribe(observer);
                ghostBoxViewModel.addDisposable(observer);
            }
        }
        // Dismissal happens on every click, whichever path ran and whether or not a request was
        // started.
        AlertDialog alertDialog2 = this.dialog;
        alertDialog2.dismiss();
    }
}
