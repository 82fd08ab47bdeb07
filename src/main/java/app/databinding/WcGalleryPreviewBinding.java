/*
 * Abstract binding for the fragment_wc_gallery_preview layout. It holds previous, next and close
 * image views, a ViewPager2 for the preview pages and a WCFileDownloadViewModel field. inflate
 * builds the concrete instance from that layout ID and casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.wc_gallery.WCFileDownloadViewModel;

public abstract class WcGalleryPreviewBinding extends ViewDataBinding {

    public final AppCompatImageView prevButton;
    public final AppCompatImageView nextButton;
    public final AppCompatImageView closeButton;
    public final ViewPager2 pager;
    /**
     * The view model is mutable and starts null. The constructor fixes only the four view fields,
     * taking its image-view parameters in the order prev, next, close, followed by the pager.
     */
    public WCFileDownloadViewModel viewModel;

    public WcGalleryPreviewBinding(Object obj, View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, ViewPager2 viewPager2) {
        super(1, view, obj);
        this.prevButton = appCompatImageView;
        this.nextButton = appCompatImageView2;
        this.closeButton = appCompatImageView3;
        this.pager = viewPager2;
    }

    public static WcGalleryPreviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Reading the mapper makes sure the binding mapper is initialised before inflating.
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        return (WcGalleryPreviewBinding) B(layoutInflater, R.layout.fragment_wc_gallery_preview, viewGroup, attachToRoot, null);
    }
}
