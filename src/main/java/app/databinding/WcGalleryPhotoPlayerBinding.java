/*
 * Abstract binding for the gallery photo player layout, holding its single image view and a view
 * model field that callers set directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.wc_gallery.WCFilePathViewModel;

public abstract class WcGalleryPhotoPlayerBinding extends ViewDataBinding {
    public final ImageView photoView;
    public WCFilePathViewModel mViewModel;
    public WcGalleryPhotoPlayerBinding(Object _bindingComponent, View _root,
            ImageView photoView) {
        super(1, _root, _bindingComponent);
        this.photoView = photoView;
    }

    /**
     * Inflates fragment_wc_gallery_photo_player without a binding component; the cast throws
     * ClassCastException if that layout's binding is another class.
     */
    public static WcGalleryPhotoPlayerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attached) {
        return (WcGalleryPhotoPlayerBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_wc_gallery_photo_player, parent, attached, null);
    }
}
