/*
 * Binding base for one row of the setting-category list. It keeps the row's icon view, plus two
 * variable slots: the category shown and the row's view holder. A static inflate entry passes the
 * row layout id, the parent and the attach flag to ViewDataBinding.B.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.WCSettingCategory;
import com.zennolia.projectx.ui.wc_setting.WCSettingCategoryAdapter;

public abstract class AdapterWcSettingCategoryListItemBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public WCSettingCategory category;
    public WCSettingCategoryAdapter.WCSettingCategoryViewHolder viewModel;

    public AdapterWcSettingCategoryListItemBinding(Object obj, View view, ImageView iconImage) {
        super(0, view, obj);
        this.iconImage = iconImage;
    }

    public static AdapterWcSettingCategoryListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        // The cast throws ClassCastException if the layout id does not yield an instance of this
        // binding type.
        return (AdapterWcSettingCategoryListItemBinding) ViewDataBinding.B(layoutInflater, R.layout.adapter_wc_setting_category_list_item, viewGroup, attachToParent, null);
    }
}
