/*
 * Declares an abstract binding for one menu list row that carries its item and view-holder click
 * handler, and inflates adapter_menu_list_item through B.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.MenuListItem;
import com.zennolia.projectx.ui.menu.MenuListAdapter;

public abstract class MenuListItemBinding extends ViewDataBinding {
   public MenuListAdapter.MenuItemViewHolder clickHandler;
    public MenuListItem item;

    public static MenuListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean useAttachToParent) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        // The caller chooses whether the row attaches to root. The result is cast to this type, so
        // the inflated layout must yield a MenuListItemBinding.
        return (MenuListItemBinding) ViewDataBinding.B(inflater, R.layout.adapter_menu_list_item, root, useAttachToParent,
                null);
    }
    public MenuListItemBinding(View view, Object bindingComponent) {
        super(0, view, bindingComponent);
    }
}
