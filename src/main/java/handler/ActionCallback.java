/*
 * Posts the message of a failed keypad task to GhostBoxViewModel2's messageEvent, finding the view
 * model through whatever target the kind implies.
 */
package handler;

import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel2;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error consumers of the virtual keypad. Kind 18 (view model): loading the stored controller
 * failed. Kind 19 (its connection callback): the command sent to a ghost box after it connected
 * failed. Either way the message is shown.
 */
public final class ActionCallback implements Consumer {
    public final Object target;
    public final int kind;

    public ActionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        // For kind 19 the target is a ConnectionCallback and its outer view model is used; any
        // other kind expects the view model itself.
        GhostBoxViewModel2 vm = kind == 19 ? ((GhostBoxViewModel2.ConnectionCallback) target).outer : (GhostBoxViewModel2) target;
        vm.messageEvent.post(((Throwable) value).getMessage());
    }
}
