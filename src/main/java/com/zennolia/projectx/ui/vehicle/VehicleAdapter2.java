/*
 * Backs a list of option rows, where each item is just a title. Rows are matched by title through
 * OptionItemDiffCallback, and each row is a view holder built on VehicleSearchListBinding. The
 * base AdapterHolder receives the diff callback and the passed config, and the click listener is
 * kept for rows to call with their item.
 */
package com.zennolia.projectx.ui.vehicle;

import ta.e_2;
import adapter.AdapterHolder;
import adapter.BaseViewHolder;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.VehicleSearchListBinding;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;


public final class VehicleAdapter2 extends AdapterHolder<VehicleAdapter2.OptionItem, VehicleAdapter2.VehicleViewHolder> {
    public final ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(final OptionItem item);
    }

    public static final class OptionItem {
        public final String title;

        public OptionItem(final String title) {
            super();

            // A null title fails here at construction, so every option carries a title.
            this.title = Objects.requireNonNull(title, "title is null");
        }

    }

    public final class VehicleViewHolder extends BaseViewHolder<VehicleSearchListBinding> {

        public VehicleViewHolder(RecyclerView parent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // The base holder is given the binding class and builds the binding from it, which can
            // throw the declared reflective exceptions.
            super(parent, VehicleSearchListBinding.class);
        }
    }

    public VehicleAdapter2(e_2 config, ItemClickListener listener) {
        super(new OptionItemDiffCallback(), config);
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        try {
            return new VehicleViewHolder(parent);
        } catch (ReflectiveOperationException e) {
            // Reflective failures become an unchecked exception because onCreateViewHolder cannot
            // declare checked ones.
            throw new IllegalStateException(e);
        }
    }
}
