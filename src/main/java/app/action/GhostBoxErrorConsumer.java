/*
 * An RxJava error Consumer for GhostBoxViewModel2 that posts a Throwable's message to the owner's
 * messageEvent, whatever the kind.
 */
package app.action;

import io.reactivex.rxjava3.functions.Consumer;

import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel2;

public final class GhostBoxErrorConsumer implements Consumer {

    public final int kind;

    public final GhostBoxViewModel2 owner;

    public GhostBoxErrorConsumer(GhostBoxViewModel2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object e) {
        // Both branches do the same. A non-Throwable value throws ClassCastException, and a null
        // message is posted as null.
        switch (this.kind) {
            case 0: {
                Throwable error = (Throwable) e;
                this.owner.messageEvent.post(error.getMessage());
                break;
            }
            default: {
                Throwable error = (Throwable) e;
                this.owner.messageEvent.post(error.getMessage());
            }
        }
    }

}
