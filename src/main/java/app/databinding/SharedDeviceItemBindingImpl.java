/*
 * Implements the broadcast-device row binding. K stores the row's BroadcastItem in listenerOne (id
 * 8) or its BroadcastViewHolder in listenerTwo (id 4), setting a change bit each time. w() copies
 * the item's label into the title, picks the shared-device or paired-device icon from flagged, and
 * sets the image's selected state from addressSet and the row's from connected. A row click
 * fetches the item at the holder's adapter position and passes it to the adapter listener's
 * onSelected.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.home.BroadcastListAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickListener;
import androidx.core.content.ContextCompat;

public final class SharedDeviceItemBindingImpl extends AdapterSelectKeypadItemBinding implements ClickListener.Listener {

    // views
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    // click listener
    public final ClickListener clickListener;
    /**
     * Pending-change bits, read and written under synchronized(this): 1 is the item, 2 the view
     * holder, 4 the first bind. The constructor sets them to 4.
     */
    public long mDirtyFlags = -1L;

    public SharedDeviceItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.D(root, 3, null));
    }

    private SharedDeviceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2, the image, goes to the superclass as imageView; index 0 is the root layout and
        // index 1 the title.
        super(bindingComponent, root, (AppCompatImageView) bindings[2]);
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // w() attaches this to the root layout only when bit 4 is set, which happens on the first
        // bind.
        this.clickListener = new ClickListener(this, 1);

        synchronized (this) {
            mDirtyFlags = 4L;
        }

        G();
    }

    @Override
    public final boolean A() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final boolean E(Object target, int field, int variableId) {
        return false;
    }

    @Override
    public final boolean K(int variableId, Object obj) {
        boolean variableSet = true;

        if (8 == variableId) {
            this.listenerOne = (BroadcastListAdapter.BroadcastItem) obj;
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            s(8);
            G();
        }
        else if (4 == variableId) {
            setItem((BroadcastListAdapter.BroadcastViewHolder) obj);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    // Variable 'listenerTwo'
    public final void setItem(BroadcastListAdapter.BroadcastViewHolder item) {
        // Bit 2 alone changes no view in w(); the holder is read only when the row is clicked.
        this.listenerTwo = item;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        s(4);
        G();
    }

    @Override
    public final void _internalCallbackOnClick(int position, View parent) {
        BroadcastListAdapter.BroadcastViewHolder listenerTwo = this.listenerTwo;
        boolean hasItem = listenerTwo != null;

        if (hasItem) {
            BroadcastListAdapter adapter = ((BroadcastListAdapter) listenerTwo.getBindingAdapter());

            // Invoke listener
            if (adapter.listener != null) {
                // The position is looked up at click time, not taken from when the row was bound.
                BroadcastListAdapter.BroadcastItem item = adapter.getItem(listenerTwo.getAdapterPosition());
                adapter.listener.onSelected(item);
            }
        }
    }

    @Override
    public final void w() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        final BroadcastListAdapter.BroadcastItem item = this.listenerOne;

        Drawable icon = null;
        String title = null;
        boolean flagged = false;
        boolean connected = false;
        boolean addressSet = false;

        // Example: after K(8, item) the flags are 1, so 1 & 5 = 1 refreshes the icon, the title
        // and both selected states, while 1 & 4 = 0 leaves the listener alone. A new holder alone
        // (bit 2) gives 2 & 5 = 0 and skips both blocks.
        long changeValue = dirtyFlags & 5L;
        if (changeValue != 0) {
            // With a null item all three booleans stay false and the title stays null, so the row
            // gets the paired-device icon, no title, and false for the icon's and the row's selected state.
            if (item != null) {
                flagged = item.flagged;
                connected = item.connected;
                title = item.label;
                addressSet = item.addressSet;
            }

            if (changeValue != 0) {
                dirtyFlags |= flagged ? 16L : 8L;
            }

            Context context = this.imageView.getContext();
            // A true flagged picks ic_shared_device and a false one, including for a null item,
            // picks ic_paired_device; the drawable is loaded with the image view's context.
            int iconResId = flagged ? R.drawable.ic_shared_device : R.drawable.ic_paired_device;
            icon = ContextCompat.getDrawable(context, iconResId);
        }

        if ((dirtyFlags & 5L) != 0) {
            // addressSet and connected set selected states on different views, independently of
            // which icon is shown.
            BindingAdapters.setSelected(this.imageView, addressSet);
            BindingAdapters.setImage(this.imageView, icon, null);
            BindingAdapters.setSelected(this.rootLayout, connected);

            TextViewBindingAdapter.setText(this.titleText, title);
        }

        // Only the constructor sets bit 4, so the click listener is attached once per binding.
        if ((dirtyFlags & 4) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }
}
