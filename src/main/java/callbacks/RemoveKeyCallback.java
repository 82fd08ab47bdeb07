/*
 * An RxJava Action that runs when a removal completes. It calls removeKey on the GhostBoxViewModel
 * held as target, passing the LightState held as arg.
 */
package callbacks;

import app.model.LightState;

import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel;

import io.reactivex.rxjava3.functions.Action;

/**
 * Completion actions after a key's child device was removed. Kind 3 (ghost box screen): the key
 * itself is then deleted from the keypad and its row reset.
 */
public final class RemoveKeyCallback implements Action {
    public final int kind;
    public final Object target;
    public final Object arg;

    public RemoveKeyCallback(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * target must be a GhostBoxViewModel and arg a LightState; otherwise the casts throw
     * ClassCastException when the action runs.
     */
    @Override
    public final void run() {
        ((GhostBoxViewModel) target).removeKey((LightState) arg);
    }
}
