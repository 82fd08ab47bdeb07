/*
 * Feeds setting categories to a RecyclerView. The base AdapterHolder receives the diff callback
 * and the item click callback, while the action callback is kept as listener, and each row's
 * holder is built by the base class from its binding class.
 */
package com.zennolia.projectx.ui.wc_setting;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ItemClickCallback;
import app.databinding.AdapterWcSettingCategoryListItemBinding;
import devicesetup.ActionCallback;
import adapter.AdapterHolder;
import adapter.BaseViewHolder;

import com.zennolia.projectx.camera.WCSettingCategory;

import java.lang.reflect.InvocationTargetException;

public final class WCSettingCategoryAdapter extends AdapterHolder<WCSettingCategory, WCSettingCategoryAdapter.WCSettingCategoryViewHolder> {
    /**
     * Typed as the empty ItemClickListener interface, so ActionCallback must implement it for the
     * constructor to compile.
     */
    public final ItemClickListener listener;


    public WCSettingCategoryAdapter(ItemClickCallback clickCallback, ActionCallback listener) {
        super(new WCSettingCategoryDiffCallback(), clickCallback);
        this.listener = listener;

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        // Any failure while building the holder reaches RecyclerView as the original exception,
        // not wrapped in another one.
        try {
            return new WCSettingCategoryViewHolder(parent);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the view holder's checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final class WCSettingCategoryViewHolder extends BaseViewHolder<AdapterWcSettingCategoryListItemBinding> {

        public WCSettingCategoryViewHolder(RecyclerView view) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            super(view, AdapterWcSettingCategoryListItemBinding.class);
        }
    }

    /**
     * Declares no methods; it only gives the listener field its type.
     */
    public interface ItemClickListener {

    }

}
