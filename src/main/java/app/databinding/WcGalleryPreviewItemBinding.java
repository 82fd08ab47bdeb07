/*
 * Holds the preview image and the index text of the adapter_wc_gallery_preview_item layout, along
 * with two public variables: a WCFile and a ThumbnailViewHolder. The constructor passes 0 up to
 * ViewDataBinding and stores the two views. inflate casts what ViewDataBinding.B returns for that
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.ui.wc_gallery.ThumbnailAdapter;

public abstract class WcGalleryPreviewItemBinding extends ViewDataBinding {


    // values
    public WCFile photo;
    /**
     * No setter for these fields is declared in this class.
     */
    public ThumbnailAdapter.ThumbnailViewHolder previewModel;

    // bindings
    public final ImageView previewImage;
    public final TextView indexText;

    public WcGalleryPreviewItemBinding(Object bindingComponent, View root, ImageView previewImage, TextView indexText) {
        super(0, root, bindingComponent);
        // bindings
        this.previewImage = previewImage;
        this.indexText = indexText;
    }


    /**
     * The cast throws ClassCastException if the returned object does not extend this type.
     */
    public static WcGalleryPreviewItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the field makes sure the mapper's class is initialized
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        return (WcGalleryPreviewItemBinding) ViewDataBinding.B(inflater,
                com.zennolia.projectx.R.layout.adapter_wc_gallery_preview_item, root, attachToRoot, null);
    }
}
