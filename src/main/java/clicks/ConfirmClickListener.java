/*
 * A click handler that starts the download of the stored WCFile through the preview fragment's
 * view model and then closes the stored dialog.
 */
package clicks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryPreviewFragment;

/**
 * Kind 4: "download this photo?" confirmed in the preview: the file is downloaded (deleteOld set,
 * so completion reports 101 and the preview opens the file) and the dialog closes.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final int kind;
    public final WCGalleryPreviewFragment fragment;
    public final WCFile file;
    public final AlertDialog dialog;

    public ConfirmClickListener(int kind, WCGalleryPreviewFragment fragment, WCFile file, AlertDialog dialog) {
        this.kind = kind;
        this.fragment = fragment;
        this.file = file;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The true argument is the deleteOld flag from the class comment. The dialog closes only
        // after this call returns, whatever the outcome of the download.
        fragment.getViewModel().download(file, true);
        // dialog is the AlertDialog given at construction, and it is dismissed on every click that
        // gets this far.
        dialog.dismiss();
    }
}
