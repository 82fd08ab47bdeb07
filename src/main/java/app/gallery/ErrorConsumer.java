package app.gallery;

import com.zennolia.projectx.ui.wc_gallery.WCGalleryViewModel;

/**
 * Kind 0 forwards the throwable's message; any other kind first clears the progress text in
 * message. A null message is forwarded unchanged.
 */
public final class ErrorConsumer implements ya.b_2 {
    public final int kind;
    public final WCGalleryViewModel viewModel;

    public ErrorConsumer(WCGalleryViewModel wCGalleryViewModel, int i) {
        this.kind = i;
        this.viewModel = wCGalleryViewModel;
    }

    @Override
    public final void b(Object obj) {
        int i = this.kind;
        WCGalleryViewModel wCGalleryViewModel = this.viewModel;
        switch (i) {
            case 0:
                wCGalleryViewModel.messageEvent.b(((Throwable) obj).getMessage());
                return;
            default:
                wCGalleryViewModel.message.postValue(null);
                wCGalleryViewModel.messageEvent.b(((Throwable) obj).getMessage());
                return;
        }
    }
}
