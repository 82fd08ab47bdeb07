/*
 * Binds a device search row: it copies a DeviceItem's name, selected flag and paired state onto a
 * text view, the row layout and an image, and forwards a tap to the adapter's listener. K and
 * setPresenter store a variable, raise a bit in mDirtyFlags and call G. w then takes and clears
 * those bits under the lock and touches only the views whose bits are raised. Bit 1 is the device,
 * bit 2 the presenter and bit 4 the first pass after construction.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;
import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.add_device.DeviceListAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.content.ContextCompat;

public final class AddDeviceSearchItemBindingImpl extends AddDeviceSearchItemBinding implements ClickListener.Listener {

    public final ConstraintLayout root;
    public final TextView txtName;
    public final ClickListener clickListener;
    /**
     * Every read and write of these bits happens under synchronized(this), so setters and w do not
     * race on them.
     */
    public long mDirtyFlags = -1L;

    public AddDeviceSearchItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // The layout has three tagged views and no id map, so the slots are 0 root, 1 name text, 2
        // image.
        this(dataBindingComponent, view, ViewDataBinding.D(view, 3, null));
    }

    // Takes the views mapped from the layout so they can be handed to the superclass.
    private AddDeviceSearchItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (AppCompatImageView) bindings[2]);
        this.imageView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.txtName = (TextView) bindings[1];
        this.txtName.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Source id 1 reaches _internalCallbackOnClick, which ignores it because the row has one
        // clickable view.
        this.clickListener = new ClickListener(this, 1);
        synchronized (this) {
            // Only bit 4 is raised, so the first w clears the views (the device is still null) and
            // attaches the click listener.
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

    /**
     * No observable fields are bound, so no field change ever marks the row dirty.
     */
    @Override
    public final boolean E(Object field, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final boolean K(int variableId, Object variable) {
        if (8 == variableId) {
            this.device = (DeviceListAdapter.DeviceItem) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            this.s(8);
            this.G();
        } else if (4 == variableId) {
            this.setPresenter((DeviceListAdapter.DeviceViewHolder) variable);
        } else {
            return false;
        }
        return true;
    }

    public final void setPresenter(DeviceListAdapter.DeviceViewHolder deviceViewHolder) {
        this.presenter = deviceViewHolder;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        this.s(4);
        this.G();
    }

    /**
     * The presenter is read at click time, which is why bit 2 causes no view update in w. The item
     * is looked up from the holder's current adapter position, not from the device field.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View viewSource) {
        DeviceListAdapter.DeviceViewHolder deviceViewHolder = this.presenter;
        if (deviceViewHolder != null) {
            DeviceListAdapter.DeviceItem deviceItem;
            DeviceListAdapter deviceListAdapter = ((DeviceListAdapter) deviceViewHolder.getBindingAdapter());
            if (deviceListAdapter.listener != null) {
                deviceItem = deviceListAdapter.getItem(deviceViewHolder.getAdapterPosition());
                deviceListAdapter.listener.onDeviceSelected(deviceItem);
            }
        }
    }

    @Override
    public final void w() {
        Drawable drawable;
        long dirtyFlags;
        String displayName;
        boolean selected;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DeviceListAdapter.DeviceItem deviceItem = this.device;
        // Mask 5 is device plus first pass. Setting a device gives 1 & 5 = 1, so the row redraws
        // but the listener is not re-attached. A presenter change alone gives 2 & 5 = 0, and
        // nothing is redrawn.
        long changedFlags = dirtyFlags & 5L;
        if (changedFlags != 0L && deviceItem != null) {
            selected = deviceItem.selected;
            displayName = deviceItem.displayName;
            // A device with an address shows the paired icon; any other device gets a transparent
            // colour drawable.
            drawable = ContextCompat.getDrawable(this.r.getContext(),
                    deviceItem.hasAddress ? R.drawable.drawable_paired_device : android.R.color.transparent);
        } else {
            // With no device, the views are reset to no image, unselected and null text instead of
            // keeping earlier values.
            selected = false;
            drawable = null;
            displayName = null;
        }
        if (changedFlags != 0L) {
            BindingAdapters.setImage(this.imageView, drawable, null);
            BindingAdapters.setSelected(this.root, selected);
            TextViewBindingAdapter.setText(this.txtName, displayName);
        }
        if ((dirtyFlags & 4L) != 0L) {
            this.root.setOnClickListener(this.clickListener);
        }
    }
}
