/*
 * Decides at subscription time whether to start recording. get reads autoPlay, the view model's
 * isPowered and the camera's busy flag. It then returns either the camera's startRecording
 * Completable with a DeferredActionRunnable of kind 3 attached, or an already completed
 * Completable.
 */
package headlight;

import app.action.DeferredActionRunnable;

import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.ui.head_light.HeadLightViewModel2;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Supplier;

import java.util.Objects;

/**
 * The auto-play step of HeadLightFragment.onStart (kind 0), the counterpart of
 * ConditionalRecordingStarter: when auto-play is on, the camera is in video mode (isPowered) and
 * not recording (busy), recording starts and the start-recording toast follows; otherwise nothing.
 */
public final class HeadLightAutoPlayFunction implements Supplier {
    public final HeadLightViewModel2 viewModel;
    public final boolean autoPlay;
    public final CameraDevice camera;
    public final int kind;

    public HeadLightAutoPlayFunction(HeadLightViewModel2 viewModel, boolean autoPlay, CameraDevice camera, int kind) {
        this.viewModel = viewModel;
        this.autoPlay = autoPlay;
        this.camera = camera;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // requireNonNull throws NullPointerException if either LiveData holds no value yet;
        // autoPlay false short-circuits, so neither value is read then.
        if (autoPlay && Objects.requireNonNull(viewModel.isPowered.getValue())
                && !Objects.requireNonNull(camera.busy.getValue())) {
            // doOnComplete runs the follow-up only when recording completes, not when it fails.
            return camera.startRecording().doOnComplete(new DeferredActionRunnable(viewModel, 3));
        }
        return Completable.complete();
    }
}
