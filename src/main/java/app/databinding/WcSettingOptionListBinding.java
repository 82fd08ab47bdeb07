/*
 * Base binding for the setting option list screen, which exposes a single RecyclerView; inflate
 * builds it from fragment_wc_setting_option_list.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.R;

public abstract class WcSettingOptionListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public WcSettingOptionListBinding(Object bindingComponent, View view, RecyclerView recyclerView) {
        super(0, view, bindingComponent);
        this.recyclerView = recyclerView;
    }

    /**
     * The result is cast to this type, so a layout mapped to another binding fails with
     * ClassCastException.
     */
    public static WcSettingOptionListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBindingUtil.a;
        return (WcSettingOptionListBinding) ViewDataBinding.B(inflater, R.layout.fragment_wc_setting_option_list, parent, attachToParent, null);
    }
}
