/*
 * Adapter for a selectable media list: each row is a SelectableMediaItem, changes between lists
 * are worked out by MediaItemDiffCallback, and the base AdapterHolder receives the callback given
 * to the constructor. Each row's view holder is built from SelectMusicItemBinding, and the checked
 * reflection exceptions its construction declares are rethrown unchecked so onCreateViewHolder
 * keeps the platform signature.
 */
package com.zennolia.projectx.ui.rock_light;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.model.MediaItem;

import app.databinding.SelectMusicItemBinding;

import app.devicesetup.MultiCallback2;
import app.devicesetup.MultiCallback3;

import adapter.AdapterHolder;
import adapter.BaseViewHolder;

import java.lang.reflect.InvocationTargetException;


public final class ZalveVioMediaAdapter extends AdapterHolder<ZalveVioMediaAdapter.SelectableMediaItem, ZalveVioMediaAdapter.MediaViewHolder> {

    public final ZalveVioMediaAdapter.OnItemClickListener listener;


    public ZalveVioMediaAdapter(MultiCallback3 callback, MultiCallback2 listener) {

        // The diff callback is created here, so every instance compares rows by item id, name and
        // selection.
        super(new MediaItemDiffCallback(), callback);
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        try {
            return new ZalveVioMediaAdapter.MediaViewHolder(parent);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; its RuntimeException return type only lets this line read
            // as a throw, so the compiler accepts the catch block.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the reflection exceptions of the binding lookup unchecked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original Throwable propagates unchanged without being
        // wrapped.
        throw (T) thrown;
    }

    public interface OnItemClickListener {
    }

    public final class MediaViewHolder extends BaseViewHolder<SelectMusicItemBinding> {

        public MediaViewHolder(RecyclerView parent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // The checked reflection exceptions this constructor declares come from this super
            // call.
            super(parent, SelectMusicItemBinding.class);
        }

    }

    /**
     * Immutable pair of a media item and its selection flag; toggling selection means building a
     * new instance.
     */
    public static final class SelectableMediaItem {
        public final MediaItem item;
        public final boolean selected;

        public SelectableMediaItem(MediaItem item, boolean selected) {
            this.item = item;
            this.selected = selected;
        }

        /**
         * Shares the same MediaItem, so the new row keeps its id and areItemsTheSame treats it as
         * the same entry, while the changed flag makes areContentsTheSame false.
         */
        public SelectableMediaItem(SelectableMediaItem copy, boolean selected) {
            this.item = copy.item;
            this.selected = selected;
        }
    }

}
