/*
 * Handles RxJava emissions for the gallery view model. Which one depends on the kind given at
 * construction: it either forwards a Throwable's message to messageEvent, or signals
 * deleteProgressEvent with 0.
 */
package app.gallery;

import io.reactivex.rxjava3.functions.Consumer;

import com.zennolia.projectx.ui.wc_gallery.WCGalleryViewModel;

public final class ResultConsumer implements Consumer {
    public final int kind;
    public final WCGalleryViewModel viewModel;

    public ResultConsumer(WCGalleryViewModel wCGalleryViewModel, int i) {
        this.kind = i;
        this.viewModel = wCGalleryViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        WCGalleryViewModel wCGalleryViewModel = this.viewModel;
        switch (i) {
            case 0:
                // The value is cast to Throwable, so only error emissions may reach this kind.
                wCGalleryViewModel.messageEvent.post(((Throwable) obj).getMessage());
                return;
            default:
                // Ignores the emitted value and always posts 0.
                wCGalleryViewModel.deleteProgressEvent.post(0);
                return;
        }
    }
}
