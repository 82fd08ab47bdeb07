/*
 * Binds one row of the music selection list. It shows a media item's name and selected state; on
 * tap, it records the item in SelectMusicFragment and resubmits the list with the selection moved.
 * K stores the item (id 8, bit 1) or the view holder (id 4, bit 2). w redraws name and selection
 * when bit 1 or the first-pass bit 4 is set, and attaches the click listener only on the first
 * pass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;
import com.zennolia.projectx.R;
import com.zennolia.projectx.model.MediaItem;
import com.zennolia.projectx.ui.rock_light.ZalveVioMediaAdapter;
import com.zennolia.projectx.ui.rock_light.SelectMusicFragment;
import app.devicesetup.MultiCallback2;

import java.util.ArrayList;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SelectMusicItemBindingImpl extends SelectMusicItemBinding implements ClickListener.Listener {

    public final ConstraintLayout root;
    public final TextView txtName;
    public final ClickListener clickListener;
    public long mDirtyFlags = -1L;

    public SelectMusicItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        super(view, dataBindingComponent);
        Object[] bindings;
        // Two tagged views and no id map: slot 0 is the root, slot 1 the name.
        bindings = ViewDataBinding.D(view, 2, null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.txtName = (TextView) bindings[1];
        this.txtName.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.G();
    }

    @Override
    public final boolean A() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean E(Object field, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final boolean K(int variableId, Object variable) {
        if (8 == variableId) {
            this.item = (ZalveVioMediaAdapter.SelectableMediaItem) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            this.s(8);
            this.G();
        } else if (4 == variableId) {
            this.setItem((ZalveVioMediaAdapter.MediaViewHolder) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Despite its name, setItem stores the view holder, not the item; the item arrives through
     * variable id 8.
     */
    public final void setItem(ZalveVioMediaAdapter.MediaViewHolder mediaViewHolder) {
        this.handler = mediaViewHolder;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        this.s(4);
        this.G();
    }

    // Stores the clicked item and marks it, and only it, as selected.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View viewSource) {
        ZalveVioMediaAdapter.MediaViewHolder mediaViewHolder = this.handler;
        if (mediaViewHolder != null) {
            // The adapter and item are found from the holder at click time, so a row reused for
            // another position acts on its current item.
            ZalveVioMediaAdapter zalveVioMediaAdapter = ((ZalveVioMediaAdapter) mediaViewHolder.getBindingAdapter());
            if (zalveVioMediaAdapter.listener != null) {
                ZalveVioMediaAdapter.SelectableMediaItem selectableMediaItem = zalveVioMediaAdapter.getItem(mediaViewHolder.getAdapterPosition());
                // The listener is cast to MultiCallback2 and its target to SelectMusicFragment;
                // any other listener type throws ClassCastException here.
                SelectMusicFragment fragment = (SelectMusicFragment) ((MultiCallback2) zalveVioMediaAdapter.listener).target;
                fragment.selectedItem = selectableMediaItem;
                // Selection is matched by media id, so two entries sharing an id would both end up
                // selected.
                int id = selectableMediaItem.item.id;
                ArrayList<ZalveVioMediaAdapter.SelectableMediaItem> arrayList = new ArrayList<>();
                // Every entry is rebuilt so that selected is true exactly when its media id
                // matches.
                for (ZalveVioMediaAdapter.SelectableMediaItem currentItem : fragment.mediaAdapter.getCurrentList()) {
                    arrayList.add(new ZalveVioMediaAdapter.SelectableMediaItem(currentItem, currentItem.item.id == id));
                }
                // A new list of new wrappers is submitted, so each entry's selected flag changes
                // through a fresh object instead of by mutating the current one.
                fragment.mediaAdapter.submitList(arrayList);
            }
        }
    }

    @Override
    public final void w() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ZalveVioMediaAdapter.SelectableMediaItem selectableMediaItem = this.item;
        String name = null;
        boolean selected = false;
        // Mask 5 is item plus first pass. Example: a new item sets bit 1, and 1 & 5 = 1, so name
        // and selection are redrawn; 1 & 4 = 0 leaves the listener alone. A holder change alone
        // gives 2 & 5 = 0.
        long changedFlags = dirtyFlags & 5L;
        if (changedFlags != 0L) {
            MediaItem mediaItem;
            if (selectableMediaItem != null) {
                selected = selectableMediaItem.selected;
                mediaItem = selectableMediaItem.item;
            } else {
                // A null item or a null media item shows null text and unselected.
                mediaItem = null;
            }
            if (mediaItem != null) {
                name = mediaItem.name;
            }
        }
        if ((dirtyFlags & 4L) != 0L) {
            this.root.setOnClickListener(this.clickListener);
        }
        if (changedFlags != 0L) {
            BindingAdapters.setSelected(this.root, selected);
            TextViewBindingAdapter.setText(this.txtName, name);
        }
    }
}
