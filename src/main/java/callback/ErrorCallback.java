/*
 * Posts a failed load's message on a preset-detail view model.
 */
package callback;

import com.zennolia.projectx.ui.ghost_box.menu.PresetDetailViewModel;

/**
 * Lambda group of error consumers. Kind 25: a failed share-code preset load posts its message on
 * the share-code screen's view model.
 */
public final class ErrorCallback implements io.reactivex.rxjava3.functions.Consumer {
    public final Object target;
    public final int kind;

    public ErrorCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * target must be a PresetDetailViewModel. kind is not read, and a null message is posted as it
     * is.
     */
    @Override
    public final void accept(Object obj) {
        ((PresetDetailViewModel) target).messageEvent.post(((Throwable) obj).getMessage());
    }
}
