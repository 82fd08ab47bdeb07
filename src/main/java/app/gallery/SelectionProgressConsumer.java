/*
 * Handles stream emissions for the gallery view model according to the kind given at construction.
 * One kind tracks an incoming FileBatch, shows "received/total" progress, and groups the files
 * once the batch is complete. The other posts -1 to deleteProgressEvent, whatever value arrives.
 */
package app.gallery;

import io.reactivex.rxjava3.functions.Consumer;

import androidx.lifecycle.MutableLiveData;

import com.zennolia.projectx.ui.wc_gallery.WCGalleryViewModel;

import app.camera.task.FileBatch;

public final class SelectionProgressConsumer implements Consumer {
    public final int kind;
    public final WCGalleryViewModel viewModel;

    public SelectionProgressConsumer(WCGalleryViewModel wCGalleryViewModel, int i) {
        this.kind = i;
        this.viewModel = wCGalleryViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        WCGalleryViewModel wCGalleryViewModel = this.viewModel;
        switch (i) {
            case 0:
                FileBatch fileBatch = (FileBatch) obj;
                MutableLiveData message = wCGalleryViewModel.message;
                // For a batch holding 3 of 10 files this posts "3/10".
                message.postValue(fileBatch.files.size() + "/" + fileBatch.count);
                // At or past the expected count, for example 10 of 10, the files are grouped and
                // the progress text is cleared. Until then, each emission only updates the text.
                if (fileBatch.files.size() >= fileBatch.count) {
                    // Grouping comes before the message is cleared, so the progress text stays up
                    // until grouping returns.
                    wCGalleryViewModel.groupFiles(fileBatch.files, false);
                    message.postValue(null);
                    return;
                }
                return;
            default:
                wCGalleryViewModel.deleteProgressEvent.post(-1);
                return;
        }
    }
}
