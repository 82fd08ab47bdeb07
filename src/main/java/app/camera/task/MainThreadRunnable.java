/*
 * Another kind-switched RxJava Action for deferred cleanup and UI updates. It disposes
 * subscriptions, releases a video player, tears down a camera connection and clears a pending
 * sign-in. It also fails an emitter on timeout, sets view-model flags, shows toasts and posts
 * events. The target must match the type its kind casts to. Any kind without a case posts 100 to
 * the gallery view model's delete progress event.
 */
package app.camera.task;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.WCVideoView;
import com.zennolia.projectx.camera.hisilicon.HisiliconCamera;
import com.zennolia.projectx.manager.AccountManager;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.IconStepViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuEngineOffTimeoutViewModel;
import com.zennolia.projectx.ui.head_light.HeadLightViewModel;
import com.zennolia.projectx.ui.rock_light.CameraViewModel;
import com.zennolia.projectx.ui.vehicle.VehicleViewModel;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryViewModel;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.core.ObservableEmitter;
import app.util.Toasts;

import java.text.SimpleDateFormat;

public final class MainThreadRunnable implements Action {
    public final int kind;
    public final Object target;

    public MainThreadRunnable(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final void run() throws Exception {
        switch (this.kind) {
            case 0:
                ((Disposable)this.target).dispose();
                return;
            case 1:
                WCVideoView.Player player = (WCVideoView.Player)this.target;
                // The listener is cleared before release, so whatever release triggers has no
                // listener to reach.
                player.setListener(null);
                player.release();
                return;
            case 2:
                HisiliconCamera hisiliconCamera = (HisiliconCamera)this.target;
                // Both references are emptied with getAndSet(null), so each subscription is
                // disposed once and before the disconnect request is sent.
                Disposable andSet = hisiliconCamera.sessionRef.getAndSet(null);
                if (andSet != null) {
                    andSet.dispose();
                }
                Disposable andSet1 = hisiliconCamera.previewRef.getAndSet(null);
                if (andSet1 != null) {
                    andSet1.dispose();
                }
                // blockingAwait holds the calling thread until the request finishes and rethrows
                // its error from run.
                hisiliconCamera.requestSettingValue("disconncet", false).blockingAwait();
                return;

            case 3:
                ((AccountManager)this.target).pendingSignIn.getAndSet(null);
                return;
            // Ends the observable with an error instead of completing it, marking a timeout.
            case 4:
                ((ObservableEmitter)this.target).onError(new IllegalStateException("onTimeout"));
                return;
            case 5:
                ((com.zennolia.projectx.ui.ghost_box.ChildDeviceViewModel)this.target).loading.setValue(Boolean.TRUE);
                return;
            case 6:
                ((IconStepViewModel)this.target).isEditMode.setValue(Boolean.FALSE);
                return;
            case 7:
                ((MenuEngineOffTimeoutViewModel)this.target).isSaving.setValue(Boolean.FALSE);
                return;
            case 8:
                HeadLightViewModel viewModel1 = (HeadLightViewModel)this.target;
                Toasts.make(viewModel1.getApplication(), R.string.msg_stop_recording).show();
                return;
            case 9:
                CameraViewModel viewModel = (CameraViewModel)this.target;
                Toasts.make(viewModel.getApplication(), R.string.msg_start_recording).show();
                return;
            case 10:
                ((VehicleViewModel)this.target).saveEvent.post(null);
                return;
            default:
                ((WCGalleryViewModel)this.target).deleteProgressEvent.post(100);
        }
    }
}
