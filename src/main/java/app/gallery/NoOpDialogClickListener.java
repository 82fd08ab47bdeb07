/*
 * Do-nothing dialog click listener, used as the OK handler of the preview delete progress dialog.
 */
package app.gallery;

import android.content.DialogInterface;

import com.zennolia.projectx.ui.wc_gallery.WCGalleryPreviewFragment;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }

}
