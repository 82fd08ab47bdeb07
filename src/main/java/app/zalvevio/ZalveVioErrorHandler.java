/*
 * Rx Consumer that forwards each received Throwable to the camera view model's handleError. The
 * view model and a kind number are fixed at construction.
 */
package app.zalvevio;

import com.zennolia.projectx.ui.rock_light.CameraViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class ZalveVioErrorHandler implements Consumer {

    public final int kind;
    public final CameraViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // A value that is not a Throwable fails this cast with ClassCastException before
                // handleError runs.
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
