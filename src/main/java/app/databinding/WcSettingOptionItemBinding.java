/*
 * Abstract binding for one row of the WC settings option list, holding an icon and a title view
 * fixed by the constructor; inflate creates it from the adapter_wc_setting_option_list_item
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

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.wc_setting.WCSettingItemAdapter;

public abstract class WcSettingOptionItemBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView title;
    /**
     * Both variables are mutable fields with no setters here: optionItem holds the row's
     * WCSettingItem and optionListener a WCSettingItemViewHolder. Both stay null until assigned
     * elsewhere.
     */
    public WCSettingItemAdapter.WCSettingItem optionItem;
    public WCSettingItemAdapter.WCSettingItemViewHolder optionListener;

    public WcSettingOptionItemBinding(Object obj, View view, ImageView imageView, TextView textView) {
        super(0, view, obj);
        this.icon = imageView;
        this.title = textView;
    }

    public static WcSettingOptionItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Reading the mapper makes sure the binding mapper is initialised before inflating.
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        return (WcSettingOptionItemBinding) B(layoutInflater, R.layout.adapter_wc_setting_option_list_item, viewGroup, attachToRoot, null);
    }
}
