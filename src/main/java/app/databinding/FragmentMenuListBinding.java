/*
 * Typed binding for fragment_menu_list whose one exposed view is the RecyclerView given to the
 * constructor; inflate passes that layout id, the caller's parent and the attach flag to
 * ViewDataBinding.B and casts the returned binding to this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.R;

public abstract class FragmentMenuListBinding extends ViewDataBinding {
    public final RecyclerView recyclerList;

    public static FragmentMenuListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        return (FragmentMenuListBinding)ViewDataBinding.B(inflater, R.layout.fragment_menu_list, root, attachToParent, null);
    }
    public FragmentMenuListBinding(Object component, View root, RecyclerView recyclerList) {
        super(0, root, component);
        this.recyclerList = recyclerList;
    }
}
