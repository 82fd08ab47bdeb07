/*
 * RecyclerView adapter for icon rows. It is built on AdapterHolder, which uses IconDiffCallback to
 * diff lists, and each row holds an IconItem bound through an AdapterSelectIconBinding view
 * holder.
 */
package com.zennolia.projectx.ui.ghost_box.add_step;

import androidx.recyclerview.widget.RecyclerView;

import adapter.AdapterHolder;
import adapter.BaseViewHolder;
import app.rx2.TaggedCallback;
import com.zennolia.projectx.model.GhostBoxIcon;
import app.databinding.AdapterSelectIconBinding;
import ta.e_2;

import java.lang.reflect.InvocationTargetException;

public final class IconListAdapter extends AdapterHolder<IconListAdapter.IconItem, IconListAdapter.IconViewHolder> {

    public final IconClickListener listener;

    public IconListAdapter(e_2 function,
                           TaggedCallback listener) {
        super(new IconDiffCallback(), function);
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        try {
            return new IconViewHolder(parent);
        } catch (Throwable ex) {
            // The view holder constructor declares checked reflection exceptions. They are
            // rethrown unchanged but unchecked, so this override can keep its signature; the throw
            // keyword only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(ex);
        }
    }

    // Rethrows the throwable unchanged without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface IconClickListener {

    }

    public final class IconViewHolder extends BaseViewHolder<AdapterSelectIconBinding> {

        /**
         * Declares the reflective checked exceptions that onCreateViewHolder rethrows unchecked.
         */
        public IconViewHolder(RecyclerView parent)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            super(parent, AdapterSelectIconBinding.class);
        }

    }

    /**
     * Immutable pair of an icon and whether it is the current pick. IconPickerViewModel builds
     * these, and IconDiffCallback compares both fields.
     */
    public static final class IconItem {

        public final GhostBoxIcon icon;
        public final boolean isSelected;

        public IconItem(GhostBoxIcon icon, boolean isSelected) {
            this.icon = icon;
            this.isSelected = isSelected;
        }
    }
}
