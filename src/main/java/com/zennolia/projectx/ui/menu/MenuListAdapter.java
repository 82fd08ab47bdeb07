/*
 * Adapts menu items to a RecyclerView, using MenuItemDiffCallback for list updates and one view
 * holder type bound to MenuListItemBinding. The view holder's constructor declares checked
 * reflection exceptions, and onCreateViewHolder rethrows any of them unchecked.
 */
package com.zennolia.projectx.ui.menu;

import adapter.AdapterHolder;
import adapter.BaseViewHolder;
import ta.e_2;
import app.state.FragmentCallback;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.model.MenuListItem;

import app.databinding.MenuListItemBinding;

import java.lang.reflect.InvocationTargetException;

public final class MenuListAdapter extends AdapterHolder<MenuListItem, MenuListAdapter.MenuItemViewHolder> {

    public final ItemClickListener listener;

    public MenuListAdapter(e_2 clickHandler, ItemClickListener listener) {
        super(new MenuItemDiffCallback(), clickHandler);
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        try {
            return new MenuItemViewHolder(parent);
        } catch (Throwable thrown) {
            // onCreateViewHolder cannot declare checked exceptions, so any failure while building
            // the holder is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the reflective view holder constructor's checked exceptions unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable escapes as
        // is. The RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }

    public interface ItemClickListener { }

    public final class MenuItemViewHolder extends BaseViewHolder<MenuListItemBinding> {

        public MenuItemViewHolder(RecyclerView parent)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            super(parent, MenuListItemBinding.class);
        }
    }
}
