/*
 * Shows presets in a RecyclerView through AdapterHolder. Each LightRecord is paired with a
 * selected flag as an Item, and PresetItemDiffCallback decides which rows change. View holders are
 * built from the select-preset item binding class and keep a reference to this adapter.
 */
package com.zennolia.projectx.ui.rock_light;

import adapter.AdapterHolder;
import adapter.BaseViewHolder;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ZalveVioSelectPresetItemBinding;

import app.model.LightRecord;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

public final class ZalveVioPresetAdapter extends AdapterHolder<ZalveVioPresetAdapter.Item, ZalveVioPresetAdapter.PresetViewHolder> {
    public final Listener listener;

    public ZalveVioPresetAdapter(app.actionmenu.ConsumerAdapter itemConsumer, Listener listener) {
        // The diff callback compares Item objects, so every list given to this adapter must hold
        // Items.
        super(new PresetItemDiffCallback(), itemConsumer);
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        // PresetViewHolder's constructor declares reflection exceptions. They are rethrown
        // unchanged rather than wrapped, so the caller sees the original exception type.
        try {
            return new PresetViewHolder(parent);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the reflection exceptions of the binding lookup unchecked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable, checked or not, is thrown as it
        // is. The RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }

    /**
     * Declares no methods. The adapter only stores the instance it is given.
     */
    public interface Listener {}

    public final class PresetViewHolder extends BaseViewHolder<ZalveVioSelectPresetItemBinding> {
        /** The adapter that holds this row (the row's binding reads the item and listener through it). */
        public final ZalveVioPresetAdapter adapter = ZalveVioPresetAdapter.this;

        public PresetViewHolder(RecyclerView parent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            super(parent, ZalveVioSelectPresetItemBinding.class);
        }
    }

    public static final class Item {
        public final LightRecord preset;
        public final boolean selected;

        public Item(LightRecord preset, boolean selected) {
            // A null preset is rejected here, so the diff callback can read preset.version and
            // preset.settings without a null check.
            Objects.requireNonNull(preset, "preset is null");
            this.preset = preset;
            this.selected = selected;
        }
    }
}
