/*
 * Runs as a completion Action and undoes a listener registration made earlier in the same chain.
 * The listener is read from a shared one-element array when the action runs, so it sees a value
 * stored after construction.
 */
package app.lambdas;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.ui.ghost_box.menu.PresetDetailViewModel;

import io.reactivex.rxjava3.functions.Action;

/**
 * Action lambda group. Kind 6: after a share-code send to one keypad, the connection listener that
 * bindDevice stored in the one-element holder is removed from the view model's device manager.
 */
public final class TaggedHandler implements Action {
    public final int kind;
    public final Object target;
    public final Object holder;

    public TaggedHandler(int kind, Object target, Object holder) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public void run() {
        PresetDetailViewModel viewModel = (PresetDetailViewModel) target;
        DeviceManager.DeviceStateListener listener = ((DeviceManager.DeviceStateListener[]) holder)[0];
        // If the slot still holds null, nothing was stored and removal is skipped. Otherwise the
        // listener is removed through the view model's presetStore.
        if (listener != null) {
            viewModel.presetStore.removeListener(listener);
        }
    }
}
