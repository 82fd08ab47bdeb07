/*
 * Binding base for the gallery screen: four RecyclerViews, count and hint TextViews, an
 * empty-state view and a WCGalleryViewModel slot. The constructor stores most lists and texts
 * under two or three field names, so several fields point at the same view object and callers can
 * use whichever name they prefer. inflate passes fragment_wc_gallery to ViewDataBinding.B and
 * casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryViewModel;

public abstract class FragmentWcGalleryBinding extends ViewDataBinding {
    /**
     * Holds a TextView despite its name; it comes from the fifth constructor argument.
     */
    public final TextView categoryRecyclerView;
    public WCGalleryViewModel galleryViewModel;
    public final TextView emptyHintText;
    public final View emptyView;
    public final RecyclerView photoRecyclerView;
    public final TextView photoCountText;
    public final RecyclerView settingRecyclerView;
    /**
     * The fourth list argument, also reachable as secondaryList2 and secondaryOtherList.
     */
    public final RecyclerView fourthRecyclerView;
    public final TextView videoCountText;
    public final RecyclerView videoRecyclerView;
    /** The same views under the names the implementation uses (constructor argument order). */
    public final RecyclerView primaryList1;
    public final RecyclerView primaryList2;
    public final RecyclerView secondaryList1;
    public final RecyclerView secondaryList2;
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView3;
    /** The four group lists under the names the gallery screen uses. */
    public final RecyclerView primaryList;
    public final RecyclerView primaryOtherList;
    public final RecyclerView secondaryList;
    public final RecyclerView secondaryOtherList;
    /** The primary side's select-all label, as the gallery screen names it. */
    public final TextView loadingText;

    /**
     * Aliases worked through: photoRecyclerView is also primaryList1 and primaryList,
     * videoRecyclerView is also primaryList2 and primaryOtherList, settingRecyclerView is also
     * secondaryList1 and secondaryList, and emptyHintText is also textView3 and loadingText.
     * Because these are the same objects, changing a view through any alias changes it for all of
     * them.
     */
    public FragmentWcGalleryBinding(Object obj, View view, RecyclerView photoRecyclerView, RecyclerView videoRecyclerView, RecyclerView settingRecyclerView, RecyclerView fourthRecyclerView, TextView categoryRecyclerView, TextView photoCountText, TextView videoCountText, TextView emptyHintText, View emptyView) {
        super(8, view, obj);
        this.primaryList1 = photoRecyclerView;
        this.primaryList2 = videoRecyclerView;
        this.secondaryList1 = settingRecyclerView;
        this.secondaryList2 = fourthRecyclerView;
        // The two count texts each keep a second name: textView for photoCountText and textView2
        // for videoCountText.
        this.textView = photoCountText;
        this.textView2 = videoCountText;
        this.textView3 = emptyHintText;
        this.primaryList = photoRecyclerView;
        this.primaryOtherList = videoRecyclerView;
        this.secondaryList = settingRecyclerView;
        this.secondaryOtherList = fourthRecyclerView;
        this.loadingText = emptyHintText;
        this.photoRecyclerView = photoRecyclerView;
        this.videoRecyclerView = videoRecyclerView;
        this.settingRecyclerView = settingRecyclerView;
        this.fourthRecyclerView = fourthRecyclerView;
        this.categoryRecyclerView = categoryRecyclerView;
        this.photoCountText = photoCountText;
        this.videoCountText = videoCountText;
        this.emptyHintText = emptyHintText;
        // emptyView and categoryRecyclerView are the only views stored under a single name.
        this.emptyView = emptyView;
    }

    public static FragmentWcGalleryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        return (FragmentWcGalleryBinding) ViewDataBinding.B(layoutInflater, R.layout.fragment_wc_gallery, viewGroup, attachToParent, null);
    }
}
