/*
 * Builds the list shown by the settings screen from a captured list, view model and camera, and
 * posts it to the view model's LiveData. Only kind 2 is handled.
 */
package app.common;

import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.ui.wc_setting.WCSettingViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lambda group (kind, view model, list, camera). Kind 2 (app.nav.args.WCSettingViewModelObserver,
 * stored in WCSettingViewModel.pendingTask and run again when the list screen enters advanced
 * mode): publishes the camera's settings of the view model's category as the screen's list (a
 * copy; an empty list for null). The headlight camera's system list also carries the phone's own
 * headlight position setting (a LocalSetting of category SYSTEM, kept per camera).
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final WCSettingViewModel viewModel;
    public final List list;
    public final CameraDevice camera;

    public TaskRunnable(int kind, WCSettingViewModel viewModel, List list, CameraDevice camera) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.list = list;
        this.camera = camera;
    }

    @Override
    public final void run() {
        if (kind != 2) throw new IllegalStateException("unknown TaskRunnable kind " + kind);
        // Because of the copy, later changes to the source list do not reach the posted list, and
        // adding the extra setting never alters the caller's list.
        ArrayList settings = list == null ? new ArrayList<>() : new ArrayList<>(list);
        // The extra setting is added only when both the camera class and the SYSTEM category
        // match. Every other combination posts the plain copy.
        if (camera instanceof com.zennolia.projectx.camera.hisilicon.HisiliconCamera
                && viewModel.category == com.zennolia.projectx.camera.WCSettingCategory.SYSTEM) {
            Object position = com.zennolia.projectx.camera.local.LocalSetting.getInstance(viewModel.getApplication(),
                    viewModel.cameraUid, com.zennolia.projectx.camera.WCSettingType.SYSTEM_HEADLIGHT_POSITION);
            // A null lookup adds nothing. The contains check, which uses equals, keeps the setting
            // from appearing twice when the source list already holds it.
            if (position != null && !settings.contains(position)) {
                settings.add(position);
            }
        }
        // postValue lets this run off the main thread, and observers receive the list on the main
        // thread.
        viewModel.settingsLiveData.postValue(settings);
    }
}
