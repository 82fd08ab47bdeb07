/*
 * Shows each media group as a row with four check boxes, one for each of the group's file lists,
 * and keeps the selection state on the Group objects themselves. Binding copies the four flags
 * into the row's check boxes and attaches a fresh listener to each. toggleSelection flips all four
 * flags for one row, and selectAll does the same for every row. Both write the flags first and
 * then notify with the PAYLOAD_REFRESH payload so the rows rebind. toggleSelection and confirm
 * also report through the optional Listener. DiffCallback compares groups by title and file lists
 * only.
 */
package com.zennolia.projectx.ui.wc_gallery;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import app.databinding.WcGalleryVideoItemBinding;
import app.gallery.CheckChangeListener;
import app.gallery.ItemCheckedListener;
import app.gallery.ItemCheckedListener2;
import app.gallery.ItemSelectedListener;

import com.zennolia.projectx.camera.WCFile;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MediaGroupAdapter extends adapter.AdapterHolder<MediaGroupAdapter.Group, MediaGroupAdapter.GroupViewHolder> {

    /**
     * One row's data: four file lists held by reference as passed in, a title, and per-list check
     * flags plus an expanded flag that the adapter changes in place.
     */
    public static final class Group {

        public final List<WCFile> firstFiles;
        public final List<WCFile> secondFiles;
        public final List<WCFile> thirdFiles;
        public final List<WCFile> fourthFiles;

        public final String title;
        public boolean firstChecked = false;
        public boolean secondChecked = false;
        public boolean thirdChecked = false;
        public boolean fourthChecked = false;
        public boolean expanded = false;

        /**
         * The raw ArrayList parameters go unchecked into the List<WCFile> fields, so callers must
         * pass lists of WCFile. The check flags always start false, whatever lists are given.
         */
        public Group(String title, ArrayList firstFiles, ArrayList secondFiles, ArrayList thirdFiles, ArrayList fourthFiles, boolean expanded) {
            this.title = title;
            this.firstFiles = firstFiles;
            this.secondFiles = secondFiles;
            this.thirdFiles = thirdFiles;
            this.fourthFiles = fourthFiles;
            this.expanded = expanded;
        }
    }

    public final class GroupViewHolder extends adapter.BaseViewHolder<WcGalleryVideoItemBinding> {

        public GroupViewHolder(RecyclerView parent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            super(parent, WcGalleryVideoItemBinding.class);
        }

        /**
         * The row's selection toggle (item binding): selects all of the group's lists, or clears
         * them when all are selected, then refreshes the row and reports the change.
         */
        public final void toggleSelection() {
            // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder no longer
            // maps to an adapter row, so the toggle is dropped then.
            int position = getAdapterPosition();
            if (position == -1) {
                return;
            }
            final Group group = MediaGroupAdapter.this.getItem(position);
            // checked is false only when all four are already set. For example, first and second
            // set with third and fourth clear gives true, and every flag becomes true.
            boolean checked = !(group.firstChecked && group.secondChecked && group.thirdChecked && group.fourthChecked);
                group.firstChecked = checked;
                group.secondChecked = checked;
                group.thirdChecked = checked;
                group.fourthChecked = checked;
            // The notification comes after the flags are written so the rebind reads the new
            // values.
            MediaGroupAdapter.this.notifyItemChanged(position, "PAYLOAD_REFRESH");
            if (listener != null) {
                listener.onSelectionChanged();
            }
        }

        /**
         * Gathers the lists whose flags are set, in first-to-fourth order, and then calls
         * onSelectionChanged. Without a listener nothing happens.
         */
        public final void confirm() {
            if (listener != null) {
                final Group group = MediaGroupAdapter.this.getItem(getAdapterPosition());
                List<List<WCFile>> items = new ArrayList<>();
                if (group.firstChecked) {
                    items.add(group.firstFiles);
                }
                if (group.secondChecked) {
                    items.add(group.secondFiles);
                }
                if (group.thirdChecked) {
                    items.add(group.thirdFiles);
                }
                if (group.fourthChecked) {
                    items.add(group.fourthFiles);
                }
                listener.onSelectionChanged();
            }
        }
    }

    /**
     * Callbacks to the screen. The listener may be null; the calls made from this adapter are each
     * guarded by a null check.
     */
    public interface Listener {

        void onEmpty();

        void onSelectionChanged();

        void onPrimaryClick(Group group);

        void onSecondaryClick(Group group);

        void onTertiaryClick(Group group);

        void onQuaternaryClick(Group group);

    }

    /**
     * Read only in onBindHolder, so a change appears on a row only after that row is rebound.
     */
    public boolean selectionMode = false;

    public final Listener listener;

    public MediaGroupAdapter(ta.e_2 host, Listener listener) {
        super(new MediaGroupAdapter.DiffCallback(), host);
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
        // The cast holds because onCreateViewHolder creates only GroupViewHolder instances.
        GroupViewHolder viewHolder = (GroupViewHolder) holder;
        WcGalleryVideoItemBinding binding = viewHolder.binding;
        binding.setSelected(selectionMode);

        Group group = getItem(position);
        // The flags are copied into the boxes on every bind, because recycled rows would otherwise
        // show the state of the group they held before.
        binding.checkBox1.setChecked(group.firstChecked);
        binding.checkBox2.setChecked(group.secondChecked);
        binding.checkBox3.setChecked(group.thirdChecked);
        binding.checkBox4.setChecked(group.fourthChecked);

        // New listener objects are attached on each bind, each given this adapter and the current
        // holder so a check change can reach the bound row.
        binding.checkBox1.setOnCheckedChangeListener(new ItemCheckedListener2(this, viewHolder));
        binding.checkBox2.setOnCheckedChangeListener(new CheckChangeListener(this, viewHolder, 1));
        binding.checkBox3.setOnCheckedChangeListener(new ItemCheckedListener(this, viewHolder, 1));
        binding.checkBox4.setOnCheckedChangeListener(new ItemSelectedListener(this, viewHolder));
    }

    public final void selectAll(boolean checked) {
        // getItemCount is read on each pass. With no items the loop is skipped and the range
        // notification covers zero rows.
        for (int i = 0; i < getItemCount(); i++) {
            Group group = getItem(i);
            group.firstChecked = checked;
            group.secondChecked = checked;
            group.thirdChecked = checked;
            group.fourthChecked = checked;
        }
        notifyItemRangeChanged(0, getItemCount(), "PAYLOAD_REFRESH");
    }

    // Rethrows checked exceptions from the view holder constructor without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(e), so the compiler
        // treats the catch block as ending there.
        throw (T) thrown;
    }

    /**
     * 对比回调
     */
    public static final class DiffCallback extends DiffUtil.ItemCallback<Group> {

        @Override
        public final boolean areContentsTheSame(Group oldItem, Group newItem) {
            // Check flags and expanded are left out, so toggling selection alone never counts as a
            // content change for DiffUtil. Those changes reach the rows through the
            // PAYLOAD_REFRESH notifications instead.
            return Objects.equals(oldItem.title, newItem.title)
                    && Objects.equals(oldItem.firstFiles, newItem.firstFiles)
                    && Objects.equals(oldItem.secondFiles, newItem.secondFiles)
                    && Objects.equals(oldItem.thirdFiles, newItem.thirdFiles)
                    && Objects.equals(oldItem.fourthFiles, newItem.fourthFiles);
        }

        @Override
        public final boolean areItemsTheSame(Group oldItem, Group newItem) {
            // Returning true treats every old and new group as the same item, so DiffUtil never
            // tells groups apart by identity and decides updates from areContentsTheSame alone.
            return true;
        }
    }

}
