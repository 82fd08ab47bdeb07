/*
 * Reacts to a new list from a LiveData by building a TaskRunnable of kind 2 over the view model,
 * that list and the camera given at construction. The task is stored as the view model's pending
 * task and then run at once on the thread that delivered the change.
 */
package app.nav.args;

import androidx.lifecycle.Observer;

import app.common.TaskRunnable;

import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.ui.wc_setting.WCSettingViewModel;

import java.util.List;
import java.util.Objects;

public final class WCSettingViewModelObserver implements Observer {
    public final WCSettingViewModel viewModel;
    /**
     * Fixed when the observer is created; every list change reuses this same camera.
     */
    public final CameraDevice camera;

    public WCSettingViewModelObserver(WCSettingViewModel viewModel, CameraDevice camera) {
        this.viewModel = viewModel;
        this.camera = camera;
    }

    @Override
    public void onChanged(Object object) {
        List list = (List) object;
        WCSettingViewModel viewModel = this.viewModel;
        Objects.requireNonNull(viewModel);
        TaskRunnable task = new TaskRunnable(2, viewModel, list, camera);
        // Replace the previously pending task with this one before running it
        viewModel.pendingTask.getAndSet(task);
        // Runs synchronously inside onChanged, after the swap, so the stored pending task is this
        // one while it runs.
        task.run();
    }
}
