/*
 * An RxJava error Consumer for GhostBoxViewModel that forwards a Throwable's message to the
 * owner's messageEvent.
 */
package app.action;

import io.reactivex.rxjava3.functions.Consumer;

import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel;

public final class GhostBoxAltErrorConsumer implements Consumer {

    public final int kind;

    public final GhostBoxViewModel owner;

    public GhostBoxAltErrorConsumer(GhostBoxViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object v) {
        // All three branches are identical, so every kind posts the message. A non-Throwable value
        // throws ClassCastException, and a null getMessage() is posted as null.
        switch (this.kind) {
            case 0: {
                Throwable error = (Throwable) v;
                this.owner.messageEvent.post(error.getMessage());
                break;
            }
            case 1: {
                Throwable error = (Throwable) v;
                this.owner.messageEvent.post(error.getMessage());
                break;
            }
            default: {
                Throwable error = (Throwable) v;
                this.owner.messageEvent.post(error.getMessage());
            }
        }
    }

}
