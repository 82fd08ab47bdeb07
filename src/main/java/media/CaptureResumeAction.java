/*
 * Decides, when subscribed, whether resuming a camera screen should start recording, and returns
 * either that Completable or one that has already completed. The decision is deferred to get() so
 * the view model's video flag and the camera's busy state are read at resume time, not when the
 * action was built.
 */
package media;

import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.ui.rock_light.CameraViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Supplier;

/**
 * Supplier lambda group (viewModel, autoStart, camera, kind) of the rock light camera screens'
 * resume: after the capture mode is restored, a camera in video mode that is not recording starts
 * recording, but only on an ordinary resume (autoStart). Kind 1 reads the video flag of
 * CameraViewModel (ZalveVioCamFragment), kind 2 that of ZalveVioViewModel
 * (ZalveVioFullScreenFragment). Otherwise nothing is done.
 */
public final class CaptureResumeAction implements Supplier<CompletableSource> {
    public final Object viewModel;
    public final boolean autoStart;
    public final CameraDevice camera;
    public final int kind;

    public CaptureResumeAction(Object viewModel, boolean autoStart, CameraDevice camera, int kind) {
        this.viewModel = viewModel;
        this.autoStart = autoStart;
        this.camera = camera;
        this.kind = kind;
    }

    @Override
    public final CompletableSource get() {
        // Without autoStart the kind is never examined, so even an unknown kind completes quietly.
        if (!autoStart) {
            return Completable.complete();
        }
        Boolean video;
        switch (kind) {
            case 1:
                // getValue returns null before the LiveData has a value; Boolean.TRUE.equals below
                // treats null as false.
                video = ((CameraViewModel) viewModel).readyState.getValue();
                break;
            case 2:
                video = ((ZalveVioViewModel) viewModel).readyState.getValue();
                break;
            default:
                throw new IllegalStateException("unknown CaptureResumeAction kind " + kind);
        }
        Boolean recording = camera.busy.getValue();
        // Recording starts only when video is true and recording is not true. A video flag that is
        // null or false, or a busy flag that is true, completes without acting.
        if (Boolean.TRUE.equals(video) && !Boolean.TRUE.equals(recording)) {
            // The camera's recording Completable is returned as is, so its errors reach the
            // subscriber.
            return camera.startRecording();
        }
        return Completable.complete();
    }
}
