/*
 * Handles two buttons of the gallery preview screen. Kind 0 downloads the file at the pager's
 * current position through the view model. Any other kind stops the view model's running download
 * job and clears it.
 */
package app.gallery;

import android.view.View;

import app.camera.task.RecordingJob;
import app.databinding.WcGalleryPreviewBinding;

import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.ui.wc_gallery.WCFileDownloadViewModel;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryPreviewFragment;

import java.util.List;

public final class PreviewFileClickListener implements View.OnClickListener {

    public final int kind;
    public final WCGalleryPreviewFragment fragment;

    public PreviewFileClickListener(WCGalleryPreviewFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View v) {
        final WCGalleryPreviewFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                int currentItem = fragment.getBinding().pager.getCurrentItem();
                List<WCFile> files = fragment.thumbnailAdapter.getCurrentList();
                // Out-of-range positions, including -1, are ignored, so no download starts.
                if (currentItem != -1 && currentItem < files.size()) {

                    WCFile file = files.get(currentItem);
                    // The file is passed with the flag set to false.
                    fragment.getViewModel().download(file,false);

                }



                break;
            }
            default: {


                WCFileDownloadViewModel viewModel=fragment.getViewModel();
                RecordingJob job=viewModel.downloadJob;
                if(job!=null){
                    // The job field is cleared after stopping, so a second press finds null and
                    // does nothing.
                    job.stop(false);
                    viewModel.downloadJob=null;
                }

                break;
            }

        }


    }
}
