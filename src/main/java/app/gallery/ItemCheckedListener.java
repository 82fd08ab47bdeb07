/*
 * Copies a checkbox's state into the model item behind a grouped gallery row. Kind 0 writes
 * secondChecked on a PhotoGroupAdapter item, and any other kind writes thirdChecked on a
 * MediaGroupAdapter item.
 */
package app.gallery;

import android.widget.CompoundButton;

import adapter.AdapterHolder;
import adapter.BaseViewHolder;

import com.zennolia.projectx.ui.wc_gallery.MediaGroupAdapter;
import com.zennolia.projectx.ui.wc_gallery.PhotoGroupAdapter;

public final class ItemCheckedListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Picks the adapter and holder types; the objects passed in must match it, or the casts throw.
     */
    public final int kind;
    public final AdapterHolder adapter;
    public final BaseViewHolder viewHolder;

    public ItemCheckedListener(AdapterHolder adapter, BaseViewHolder viewHolder, int kind) {
        this.kind=kind;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final AdapterHolder adapterHolder = adapter;
        final BaseViewHolder holderBase = viewHolder;
        switch (kind) {
            case 0:{
                final PhotoGroupAdapter adapter = (PhotoGroupAdapter) adapterHolder;
                final PhotoGroupAdapter.GroupViewHolder holder = (PhotoGroupAdapter.GroupViewHolder) holderBase;
                // The position is read when the change fires, not when the listener was created,
                // so it follows rows that have moved since binding.
                adapter.getItem(holder.getAdapterPosition()).secondChecked=isChecked;
                break;
            }

            default:{
                final MediaGroupAdapter adapter = (MediaGroupAdapter) adapterHolder;
                final MediaGroupAdapter.GroupViewHolder holder = (MediaGroupAdapter.GroupViewHolder) holderBase;
                adapter.getItem(holder.getAdapterPosition()).thirdChecked=isChecked;
                break;
            }
        }


    }

}
