/*
 * A consumer for the gallery's local scan: it takes the FileBatch it receives and hands the
 * batch's files to the gallery view model for grouping. The kind field is stored, but accept never
 * reads it, so every instance behaves the same way.
 */
package devicesetup;

import app.camera.task.FileBatch;

import com.zennolia.projectx.ui.wc_gallery.WCGalleryViewModel;
import com.zennolia.projectx.ui.wc_setting.WCSettingCategoryAdapter;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Lambda group. Kind 13: the gallery's local scan delivered its batch: the local files are grouped
 * by day into the primary lists. Kind 14: the category rows' click listener of
 * WCSettingCategoryListFragment (the item binding reads the fragment from `target`).
 */
public final class ActionCallback implements WCSettingCategoryAdapter.ItemClickListener, Consumer {
    public final Object target;
    public final int kind;

    public ActionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        ((WCGalleryViewModel) target).groupFiles(((FileBatch) obj).files, true);
    }
}
