/*
 * Abstract binding for one setting list row, holding two icons and five text views plus two
 * assignable fields: mSettingItem keeps the row's WCSettingViewHolder and mViewModel keeps a
 * SettingKey.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.wc_setting.WCSettingAdapter;

import app.camera.task.SettingKey;

public abstract class WcSettingListItemBinding extends ViewDataBinding {

    /**
     * Neither field is final or set by the constructor, so both stay null until code outside this
     * class assigns them.
     */
    public WCSettingAdapter.WCSettingViewHolder mSettingItem;
    public SettingKey mViewModel;

    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView subtitleText;
    public final TextView statusText;
    public final TextView detailText;
    public WcSettingListItemBinding(Object _bindingComponent, View _root, ImageView leftIcon, ImageView rightIcon, TextView labelText, TextView valueText, TextView subtitleText, TextView statusText, TextView detailText) {
        super(3, _root, _bindingComponent);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.labelText = labelText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.detailText = detailText;
    }

    /**
     * Inflates adapter_wc_setting_list_item, adding it to root only when attachToRoot is true,
     * with no binding component; a binding of another class for that layout makes the cast throw.
     */
    public static WcSettingListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (WcSettingListItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.adapter_wc_setting_list_item, root, attachToRoot, null);
    }
}
