/*
 * Writes the requested on/off value into a child device view model's switchState when an RxJava
 * Completable finishes.
 */
package app.action;

import com.zennolia.projectx.ui.ghost_box.ChildDeviceViewModel;

import io.reactivex.rxjava3.functions.Action;

/**
 * Completion end of the child power switch (app.ui.observers.ChangeObserver case 3): once the
 * switch command and its connection step finished, the child's switch state takes the requested
 * value (kind 5 a ghost box child, kind 12 a rock light child; without a connection the same
 * LiveData is set to the opposite instead).
 */
public final class SwitchStateAction implements Action {
    public final int kind;
    public final ChildDeviceViewModel viewModel;
    public final boolean enabled;

    public SwitchStateAction(int kind, ChildDeviceViewModel viewModel, boolean enabled) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        // kind is not read, so ghost box and rock light children take the same path.
        // LiveData.setValue throws off the main thread, so the completing chain has to deliver
        // this action there.
        viewModel.switchState.setValue(enabled);
    }
}
