/*
 * Base binding for the rock-light setting category list layout. It keeps a title and a subtitle
 * TextView as final fields and a viewModel field for the layout's expressions, and inflate builds
 * it through ViewDataBinding.inflateInternal with no binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ui.rock_light.menu.ZalveVioSettingCategoryViewModel;

public abstract class ZalveVioCategoryListBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * No setter is declared here, and the field stays null until assigned.
     */
    public ZalveVioSettingCategoryViewModel viewModel;
    public ZalveVioCategoryListBinding(Object _bindingComponent, View _root, TextView titleText,
                TextView subtitleText) {
        super(1, _root, _bindingComponent);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static ZalveVioCategoryListBinding inflate(LayoutInflater inflater, ViewGroup root,
                boolean attachToRoot) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        return (ZalveVioCategoryListBinding)ViewDataBinding.inflateInternal(inflater,
                com.zennolia.projectx.R.layout.fragment_rock_light_setting_category_list, root, attachToRoot, null);
    }
}
