/*
 * Reports errors from RxJava streams to the gallery view model. The kind given at construction
 * picks between posting the error message alone and first clearing the progress message, then
 * posting it.
 */
package app.gallery;

import io.reactivex.rxjava3.functions.Consumer;

import com.zennolia.projectx.ui.wc_gallery.WCGalleryViewModel;

public final class ErrorConsumer implements Consumer {
    public final int kind;
    public final WCGalleryViewModel viewModel;

    public ErrorConsumer(WCGalleryViewModel wCGalleryViewModel, int i) {
        this.kind = i;
        this.viewModel = wCGalleryViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        WCGalleryViewModel wCGalleryViewModel = this.viewModel;
        switch (i) {
            case 0:
                // Expects a Throwable; any other value fails the cast with ClassCastException.
                wCGalleryViewModel.messageEvent.post(((Throwable) obj).getMessage());
                return;
            default:
                // The message text is cleared before the error is posted, so stale progress text
                // is gone when the error shows.
                wCGalleryViewModel.message.postValue(null);
                wCGalleryViewModel.messageEvent.post(((Throwable) obj).getMessage());
                return;
        }
    }
}
