/*
 * Supplies the rows of the icon picker: each row is an IconItem pairing an icon with its selected
 * flag, diffed by IconDiffCallback. Every row uses the same binding-backed view holder. The
 * constructor hands the first callback to the base adapter and keeps the second as the select
 * listener.
 */
package com.zennolia.projectx.ui.rock_light.add_step;

import androidx.recyclerview.widget.RecyclerView;

import adapter.AdapterHolder;
import adapter.BaseViewHolder;
import app.databinding.AdapterZalveVioSelectIconBinding;
import app.devicesetup.MultiCallback2;
import app.devicesetup.MultiCallback3;

import com.zennolia.projectx.model.GhostBoxIcon;

import java.lang.reflect.InvocationTargetException;

public final class ZalveVioIconAdapter extends AdapterHolder<ZalveVioIconAdapter.IconItem, ZalveVioIconAdapter.IconViewHolder> {
    /**
     * Immutable, so a change of selection means a new item, whose differing selected flag the diff
     * callback reports as changed content.
     */
    public static final class IconItem {
        public final GhostBoxIcon icon;
        public final boolean selected;

        public IconItem(GhostBoxIcon icon, boolean selected) {
            this.icon = icon;
            this.selected = selected;
        }
    }

    public final ZalveVioIconAdapter.SelectListener selectListener;

    public ZalveVioIconAdapter(MultiCallback3 listener, MultiCallback2 selectListener) {
        super(new IconDiffCallback(),listener);
        this.selectListener = selectListener;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        try {
            // viewType is ignored; all rows share one holder type.
            return new IconViewHolder(parent);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw only gives the compiler a statement that ends
            // the method.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the view holder's checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface SelectListener {
    }

    public final class IconViewHolder extends BaseViewHolder<AdapterZalveVioSelectIconBinding> {

        public IconViewHolder(RecyclerView parent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // The base constructor takes the binding class rather than an inflated binding.
            super(parent, AdapterZalveVioSelectIconBinding.class);
        }
    }
}
