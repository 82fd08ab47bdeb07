/*
 * An RxJava error consumer. It takes the message of the Throwable it receives and posts it to
 * messageEvent on the view model it reaches through the ConnectionCallback held as target.
 */
package callback;

import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel2;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error consumers of node tasks. Kind 19 (virtual keypad connection callback): the node task run
 * after a ghost box connected failed; the message is shown.
 */
public final class TaskErrorCallback implements Consumer {
    public final Object target;
    public final int kind;

    public TaskErrorCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Kind is not checked here. getMessage may return null, and in that case null is what gets
     * posted.
     */
    @Override
    public final void accept(Object value) {
        ((GhostBoxViewModel2.ConnectionCallback) target).outer.messageEvent.post(((Throwable) value).getMessage());
    }
}
