/*
 * Copies a toggle's checked state into the fourthChecked flag of the media group item shown by the
 * row's view holder.
 */
package app.gallery;

import android.widget.CompoundButton;

import com.zennolia.projectx.ui.wc_gallery.MediaGroupAdapter;

public final class ItemSelectedListener implements CompoundButton.OnCheckedChangeListener {
    public final MediaGroupAdapter adapter;
    public final MediaGroupAdapter.GroupViewHolder viewHolder;

    public ItemSelectedListener(MediaGroupAdapter mediaGroupAdapter, MediaGroupAdapter.GroupViewHolder groupViewHolder) {
        this.adapter = mediaGroupAdapter;
        this.viewHolder = groupViewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The holder's adapter position is looked up per event, so the flag lands on the item the
        // row shows at that moment.
        this.adapter.getItem(this.viewHolder.getAdapterPosition()).fourthChecked = isChecked;
    }
}
