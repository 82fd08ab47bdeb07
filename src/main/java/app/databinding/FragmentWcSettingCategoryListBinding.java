/*
 * Binds the fragment_wc_setting_category_list layout, whose only exposed view is one RecyclerView
 * held in list. inflate builds the tree and returns it typed as this binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.R;

public abstract class FragmentWcSettingCategoryListBinding extends ViewDataBinding {

    public final RecyclerView list;

    public FragmentWcSettingCategoryListBinding(Object bindingComponent, View root, RecyclerView list) {
        super(0, root, bindingComponent);
        this.list = list;
    }

    public static FragmentWcSettingCategoryListBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // The cast throws ClassCastException if that layout resolves to a binding of another type.
        return (FragmentWcSettingCategoryListBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_wc_setting_category_list, root, attachToRoot, null);
    }
}
