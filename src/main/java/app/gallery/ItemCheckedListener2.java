/*
 * Mirrors a toggle in a media group row into the firstChecked flag of the item that row currently
 * shows.
 */
package app.gallery;

import android.widget.CompoundButton;

import com.zennolia.projectx.ui.wc_gallery.MediaGroupAdapter;

public final class ItemCheckedListener2 implements CompoundButton.OnCheckedChangeListener {
    public final MediaGroupAdapter adapter;
    public final MediaGroupAdapter.GroupViewHolder viewHolder;

    public ItemCheckedListener2(MediaGroupAdapter mediaGroupAdapter, MediaGroupAdapter.GroupViewHolder groupViewHolder) {
        this.adapter = mediaGroupAdapter;
        this.viewHolder = groupViewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The position is read when the event fires, not when the listener was attached, so a
        // recycled holder updates the item it is now bound to.
        this.adapter.getItem(this.viewHolder.getAdapterPosition()).firstChecked = isChecked;
    }
}
