/*
 * Shows photo groups as rows with two check boxes, one per file list, with the selection flags
 * stored on each Group. Binding copies both flags into the boxes and attaches new listeners.
 * toggleSelected flips both flags for one row, and selectAll sets them on every row. Each change
 * then notifies with the PAYLOAD_REFRESH payload so the rows rebind. toggleSelected and confirm
 * report to the optional Listener.
 */
package com.zennolia.projectx.ui.wc_gallery;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import app.databinding.AdapterWcGalleryPhotoItemBinding;
import app.gallery.CheckChangeListener;
import app.gallery.ItemCheckedListener;

import com.zennolia.projectx.camera.WCFile;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class PhotoGroupAdapter extends adapter.AdapterHolder<PhotoGroupAdapter.Group, PhotoGroupAdapter.GroupViewHolder> {

    /**
     * Row data for two file lists, kept by reference, plus check flags and an expanded flag that
     * the adapter mutates in place.
     */
    public static final class Group {

        public final List<WCFile> firstFiles;
        public final List<WCFile> secondFiles;

        public final String title;
        public boolean firstChecked;
        public boolean secondChecked;
        public boolean expanded = false;

        /**
         * The raw lists are stored unchecked, so they must hold WCFile. The two check flags are
         * not initialized and so start false by Java's field default.
         */
        public Group(String title, ArrayList firstFiles, ArrayList secondFiles, boolean expanded) {
            this.title = title;
            this.firstFiles = firstFiles;
            this.secondFiles = secondFiles;
            this.expanded = expanded;
        }
    }

    public final class GroupViewHolder extends adapter.BaseViewHolder<AdapterWcGalleryPhotoItemBinding> {

        public GroupViewHolder(RecyclerView parent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            super(parent, AdapterWcGalleryPhotoItemBinding.class);
        }

        /**
         * The row's selection toggle (item binding): selects all of the group's lists, or clears
         * them when all are selected, then refreshes the row and reports the change.
         */
        public final void toggleSelected() {
            // A position of -1 means the holder is detached from any adapter row, and then nothing
            // is toggled.
            int position = getAdapterPosition();
            if (position == -1) {
                return;
            }
            final Group group = PhotoGroupAdapter.this.getItem(position);
            // If only firstChecked is set, checked becomes true and both flags get set. If both
            // are set, checked becomes false and both are cleared.
            boolean checked = !(group.firstChecked && group.secondChecked);
                group.firstChecked = checked;
                group.secondChecked = checked;
            PhotoGroupAdapter.this.notifyItemChanged(position, "PAYLOAD_REFRESH");
            if (listener != null) {
                listener.onSelectionChanged();
            }
        }

        /**
         * Collects the checked lists, first before second, then calls onSelectionChanged; this
         * happens only when a listener exists.
         */
        public final void confirm() {
            if (listener != null) {
                final Group group = PhotoGroupAdapter.this.getItem(getAdapterPosition());
                List<List<WCFile>> items = new ArrayList<>();
                if (group.firstChecked) {
                    items.add(group.firstFiles);
                }
                if (group.secondChecked) {
                    items.add(group.secondFiles);
                }
                listener.onSelectionChanged();
            }
        }
    }

    public interface Listener {

        void onEmpty();

        void onSelectionChanged();

        void onPrimaryClick(Group group);

        void onSecondaryClick(Group group);

    }

    /**
     * Applied to the binding only when a row binds, so toggling it needs a rebind to show.
     */
    public boolean selectionMode = false;

    public final Listener listener;

    public PhotoGroupAdapter(ta.e_2 host, Listener listener) {
        super(new DiffCallback(), host);
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        try {
            return new GroupViewHolder(parent);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void onBindHolder(adapter.BaseViewHolder holder, int position) {
        GroupViewHolder viewHolder = (GroupViewHolder) holder;
        AdapterWcGalleryPhotoItemBinding binding = viewHolder.binding;
        // Every bind pushes the current selectionMode into the row binding.
        binding.setSelected(selectionMode);

        Group group = getItem(position);
        // The boxes are restored from the group on each bind so recycled rows do not keep a
        // previous group's checks.
        binding.firstCheckBox.setChecked(group.firstChecked);
        binding.secondCheckBox.setChecked(group.secondChecked);

        // A fresh listener for each box per bind carries the adapter and this holder to the check
        // callback.
        binding.firstCheckBox.setOnCheckedChangeListener(new CheckChangeListener(this, viewHolder, 0));
        binding.secondCheckBox.setOnCheckedChangeListener(new ItemCheckedListener(this, viewHolder, 0));
    }

    public final void selectAll(boolean checked) {
        // With an empty list the loop does nothing and the range change covers zero rows.
        for (int i = 0; i < getItemCount(); i++) {
            Group group = getItem(i);
            group.firstChecked = checked;
            group.secondChecked = checked;
        }
        notifyItemRangeChanged(0, getItemCount(), "PAYLOAD_REFRESH");
    }

    // Rethrows checked exceptions from the view holder constructor without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so the caught throwable is rethrown as is; the
        // return type exists only for the throw rethrow(e) call form.
        throw (T) thrown;
    }

    /**
     * 对比回调
     */
    public static final class DiffCallback extends DiffUtil.ItemCallback<Group> {

        @Override
        public final boolean areContentsTheSame(Group oldItem, Group newItem) {
            // Only the title and the two lists are compared; selection and expanded changes are
            // refreshed through the payload notifications instead.
            return Objects.equals(oldItem.title, newItem.title)
                    && Objects.equals(oldItem.firstFiles, newItem.firstFiles)
                    && Objects.equals(oldItem.secondFiles, newItem.secondFiles);
        }

        @Override
        public final boolean areItemsTheSame(Group oldItem, Group newItem) {
            // Every pair of groups counts as the same item, so DiffUtil relies on
            // areContentsTheSame for all decisions.
            return true;
        }
    }

}
