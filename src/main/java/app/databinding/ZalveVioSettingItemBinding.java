/*
 * Abstract base binding for a setting list row with two icons and five text views, plus two
 * mutable fields: a SettingKey and a WCSettingAdapter view holder. Its inflate method loads
 * adapter_rock_light_setting_list_item, whose name differs from this class's. The concrete binding
 * hands the views over in constructor argument order, and the fields keep that order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.wc_setting.WCSettingAdapter;
import app.camera.task.SettingKey;

public abstract class ZalveVioSettingItemBinding extends ViewDataBinding {

    /**
     * Typed as SettingKey; it and itemModel are non-final, unlike the view fields, so they can
     * change after construction.
     */
    public SettingKey viewModel;
    public WCSettingAdapter.WCSettingViewHolder itemModel;
    public final ImageView iconPrimary;
    public final ImageView iconSecondary;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;
    public final TextView detailView;
    public final TextView hintView;

    public ZalveVioSettingItemBinding(Object localFieldObj, View root, ImageView iconPrimary,
                                       ImageView iconSecondary, TextView titleView, TextView subtitleView,
                                       TextView valueView, TextView detailView, TextView hintView) {
        // Passes 3 as the first superclass argument; each binding in this package passes its own
        // value here.
        super(3, root, localFieldObj);
        this.iconPrimary = iconPrimary;
        this.iconSecondary = iconSecondary;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.detailView = detailView;
        this.hintView = hintView;
    }

    public static ZalveVioSettingItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attached) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        return (ZalveVioSettingItemBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.adapter_rock_light_setting_list_item, viewGroup, attached, null);
    }
}
