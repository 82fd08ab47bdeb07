/*
 * Base binding for one banner item, holding the BannerItem and a BannerViewHolder as its listener.
 * inflate builds it from the banner item layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.model.BannerItem;
import com.zennolia.projectx.ui.home.BannerAdapter;

public abstract class HomeBannerItemBinding extends ViewDataBinding {

    public BannerItem mBannerItem;

    public BannerAdapter.BannerViewHolder mListener;

    /**
     * Unlike the sibling bindings, this constructor takes the view before the binding component.
     */
    public HomeBannerItemBinding(View view, Object bindingComponent) {
        super(0, view, bindingComponent);
    }

    public static HomeBannerItemBinding inflate(LayoutInflater layoutInflater, ViewGroup container, boolean z) {
        return (HomeBannerItemBinding) ViewDataBinding.inflateInternal(layoutInflater, com.zennolia.projectx.R.layout.adapter_home_banner_item, container, z, null);
    }

}
