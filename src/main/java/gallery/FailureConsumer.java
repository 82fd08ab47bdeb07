/*
 * Reports a failed gallery stream to the user by posting the Throwable's message to the view
 * model's messageEvent.
 */
package gallery;

import com.zennolia.projectx.ui.wc_gallery.WCGalleryViewModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Kind 0: the gallery's local scan failed; its message is shown.
 */
public final class FailureConsumer implements Consumer {
    public final WCGalleryViewModel viewModel;
    public final int kind;

    public FailureConsumer(WCGalleryViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // The value is cast to Throwable, so this consumer belongs only in an error slot.
        viewModel.messageEvent.post(((Throwable) obj).getMessage());
    }
}
