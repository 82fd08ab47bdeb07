/*
 * Checkbox listener shared by two group adapters. Mode 0 writes the new checked state into the
 * firstChecked flag of a PhotoGroupAdapter item, and any other mode writes it into the
 * secondChecked flag of a MediaGroupAdapter item. The item is looked up through the holder's
 * adapter position at the moment of the change, so a holder that has been rebound updates its
 * current row.
 */
package app.gallery;

import android.widget.CompoundButton;

import com.zennolia.projectx.ui.wc_gallery.MediaGroupAdapter;
import com.zennolia.projectx.ui.wc_gallery.PhotoGroupAdapter;

import adapter.AdapterHolder;
import adapter.BaseViewHolder;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final AdapterHolder owner;
    public final BaseViewHolder item;

    public CheckChangeListener(AdapterHolder owner, BaseViewHolder item, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean newValue) {
        switch (mode){
            case 0:{
                // The casts assume mode 0 was paired with a PhotoGroupAdapter and its
                // GroupViewHolder. A mismatched pair throws ClassCastException.
                PhotoGroupAdapter photoGroupAdapter = (PhotoGroupAdapter)owner;
                PhotoGroupAdapter.GroupViewHolder groupViewHolder = (PhotoGroupAdapter.GroupViewHolder)item;

                photoGroupAdapter.getItem(groupViewHolder.getAdapterPosition()).firstChecked = newValue;
                break;
            }
            default:{
                MediaGroupAdapter mediaGroupAdapter = (MediaGroupAdapter)owner;
                MediaGroupAdapter.GroupViewHolder groupViewHolder = (MediaGroupAdapter.GroupViewHolder)item;

                mediaGroupAdapter.getItem(groupViewHolder.getAdapterPosition()).secondChecked = newValue;
                break;
            }
        }
    }
}
