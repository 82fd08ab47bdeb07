/*
 * An RxJava error Consumer for GhostBoxViewModel that takes a Throwable and posts its message to
 * the owner's messageEvent for display.
 */
package app.action;

import io.reactivex.rxjava3.functions.Consumer;

import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel;

public final class GhostBoxPresenterErrorConsumer implements Consumer {

    public final int kind;

    public final GhostBoxViewModel owner;

    public GhostBoxPresenterErrorConsumer(GhostBoxViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object message) {
        // Kinds 0, 1 and every other value run identical code. The value must be a Throwable or a
        // ClassCastException is thrown, and a null message is posted unchanged.
        switch (this.kind) {
            case 0: {
                Throwable error = (Throwable) message;
                this.owner.messageEvent.post(error.getMessage());
                break;
            }
            case 1: {
                Throwable error = (Throwable) message;
                this.owner.messageEvent.post(error.getMessage());
                break;
            }
            default: {
                Throwable error = (Throwable) message;
                this.owner.messageEvent.post(error.getMessage());
            }
        }
    }

}
