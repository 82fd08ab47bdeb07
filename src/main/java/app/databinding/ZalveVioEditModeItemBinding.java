/*
 * Abstract binding type for the adapter_rock_light_edit_mode_item layout, holding a viewModel
 * field and an inflate helper that returns the inflated binding cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import app.zalvevio.ZalveVioEmptyBinding;

public abstract class ZalveVioEditModeItemBinding extends ViewDataBinding {

    public ZalveVioEmptyBinding viewModel;

    public ZalveVioEditModeItemBinding(View view, Object obj) {
        super(0, view, obj);
    }

    /**
     * Inflates adapter_rock_light_edit_mode_item with no binding component and casts the result;
     * attachToRoot decides whether root receives the view.
     */
    public static ZalveVioEditModeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Reading the mapper makes sure it is initialized before inflating
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        return (ZalveVioEditModeItemBinding) ViewDataBinding.inflateInternal(inflater,
                com.zennolia.projectx.R.layout.adapter_rock_light_edit_mode_item, root, attachToRoot, null);
    }
}
