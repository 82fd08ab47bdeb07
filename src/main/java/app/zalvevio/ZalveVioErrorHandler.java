package app.zalvevio;

import com.zennolia.projectx.ui.rock_light.CameraViewModel;

import ya.b_2;

/**
 * Forwards a stream error to handleError on the camera view model. Every kind behaves the same
 * way.
 */
public final class ZalveVioErrorHandler implements b_2 {

    public final int kind;
    public final CameraViewModel viewModel;

    @Override
    public final void b(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if anything other than a Throwable arrives.
                this.viewModel.handleError((Throwable) obj);
                break;
            default:
                this.viewModel.handleError((Throwable) obj);
                break;
        }
    }

    public ZalveVioErrorHandler(CameraViewModel cameraViewModel, int i) {
        this.kind = i;
        this.viewModel = cameraViewModel;
    }
}
