/*
 * Click listener for the gallery fragment. Mode 0 changes the selection in one adapter and then
 * has the fragment recollect the selected files. Any other mode cancels the view model's pending
 * job.
 */
package app.gallery;

import android.view.View;

import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.ui.wc_gallery.MediaGroupAdapter;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryFragment;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryViewModel;

import java.util.List;

public final class GalleryClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final WCGalleryFragment fragment;

    public GalleryClickListener(WCGalleryFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // Both LiveData values are unboxed or dereferenced directly, so they must already
                // be set, or this throws NullPointerException. The adapter is photoAdapter when
                // selection mode is on and signatureAdapter otherwise. selectAll receives true
                // only when primaryFiles is empty.
                boolean selectionMode = (fragment.getViewModel2().isSelectionMode.getValue());
                List<WCFile> primaryFiles = (fragment.getViewModel2().primaryFiles.getValue());
                MediaGroupAdapter adapter = selectionMode ? fragment.photoAdapter : fragment.signatureAdapter;

                adapter.selectAll(primaryFiles.size() == 0);

                // Runs after selectAll so that the fragment gathers the selection the adapter has
                // just changed.
                fragment.collectSelectedFiles();

                break;
            }
            default: {
                // getAndSet(null) takes the job out and clears the slot in one step. Two quick
                // clicks therefore dispose the job at most once, and later clicks find null.
                io.reactivex.rxjava3.disposables.Disposable subscription = ((fragment.getViewModel2().pendingJob).getAndSet(null));
                if (subscription != null) {
                    subscription.dispose();
                }
                break;
            }


        }
    }
}
