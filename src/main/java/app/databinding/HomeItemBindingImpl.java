/*
 * Binds one scan-list row: the root layout reflects whether its ScanItem is selected, and the
 * title shows its label. setVariable stores the item or the holder, sets a dirty bit and requests
 * a rebind, and executeBindings then applies only what the snapshot of bits marks. A click on the
 * row walks from the holder to its adapter, then to the fragment behind the adapter's listener and
 * that fragment's ScanViewModel. There it records the chosen device and replaces the device list.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.callback.ClickListener;
import app.device.DeviceAdvertisement;
import app.rx2.TaggedCallback;
import app.ui.ViewModelFragment;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.home.ScanResultAdapter;
import com.zennolia.projectx.ui.home.ScanViewModel;
import com.zennolia.projectx.ui.home.SelectDeviceFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class HomeItemBindingImpl extends AdapterSelectDeviceItemBinding implements ClickListener.Listener {

    // dirty flag bits: 0x1 item, 0x2 holder, 0x4 click listener
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout2;
    public final TextView titleView;
    public final ClickListener clickListener8;

    public HomeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.D(root, 2, null));
    }

    private HomeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        clickListener8 = new ClickListener(this, 1);
        synchronized (this) {
            // This replaces the all-ones initial value with only the listener bit. Because the
            // item mask includes 0x4, the first pass installs the click listener and also applies
            // the item, falling back to unselected with a null label while item is null.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean E(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 8 is the item and id 4 is the holder. Any other id returns false, so the
        // caller knows the variable was not accepted.
        if (8 == variableId) {
            this.item = (ScanResultAdapter.ScanItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(8);
            requestRebind();
        } else {
            if (4 != variableId) {
                return false;
            }
            setHolder((ScanResultAdapter.ScanViewHolder) variable);
        }
        return true;
    }

    public final void setHolder(ScanResultAdapter.ScanViewHolder holder) {
        this.holder = holder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is not used, since the single click listener reports id 1. Before a holder is
        // set, a click does nothing.
        ScanResultAdapter.ScanViewHolder viewHolder = holder;
        if (viewHolder != null) {
            ScanResultAdapter adapter = ((ScanResultAdapter) viewHolder.getBindingAdapter());
            if (adapter.listener != null) {
                ScanResultAdapter.ScanItem selectedItem = adapter.getItem(viewHolder.getAdapterPosition());
                // These casts throw ClassCastException unless the listener is a TaggedCallback
                // whose target is a SelectDeviceFragment backed by a ScanViewModel.
                ViewModelFragment fragment = (SelectDeviceFragment) ((TaggedCallback) adapter.listener).target;
                ScanViewModel scanViewModel = (ScanViewModel) fragment.getViewModel();
                // This throws NullPointerException with this message when the adapter has no item
                // at the holder's position.
                Objects.requireNonNull(selectedItem, "item is null");
                scanViewModel.selectedDevice = selectedItem;
                MutableLiveData<List<ScanResultAdapter.ScanItem>> items = scanViewModel.devices;
                List<ScanResultAdapter.ScanItem> value = items.getValue();
                // The device list must already hold a value. An unset list throws here, after
                // selectedDevice has already been assigned.
                Objects.requireNonNull(value);
                // rebuild the list so that only the clicked device is marked as selected
                ArrayList<ScanResultAdapter.ScanItem> updated = new ArrayList<>(value.size());
                for (ScanResultAdapter.ScanItem scanItem : value) {
                    DeviceAdvertisement device = scanItem.broadcast;
                    // Objects.equals treats two null MACs as equal, and every row sharing the
                    // clicked MAC is marked. Example: for MACs A, B, C with B clicked, the
                    // selected flags become false, true, false.
                    updated.add(new ScanResultAdapter.ScanItem(scanViewModel.getApplication(), device,
                            Objects.equals(device.deviceMac, selectedItem.broadcast.deviceMac)));
                }
                // A new list of new ScanItem objects replaces the old one instead of mutating it.
                // setValue must run on the main thread, which is where click callbacks arrive.
                items.setValue(updated);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock, so bits set while views update
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ScanResultAdapter.ScanItem scanItem = item;
        // The mask 0x5 covers the item bit and the listener bit but not the holder bit 0x2,
        // because the holder is read only when a click happens.
        long itemFlags = dirtyFlags & 0x5L;
        boolean itemSelected;
        String itemLabel;
        if (itemFlags != 0L && scanItem != null) {
            itemSelected = scanItem.selected;
            itemLabel = scanItem.label;
        } else {
            itemSelected = false;
            itemLabel = null;
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            this.rootLayout2.setOnClickListener(clickListener8);
        }
        if (itemFlags != 0L) {
            BindingAdapters.setSelected(this.rootLayout2, itemSelected);
            TextViewBindingAdapter.setText(this.titleView, itemLabel);
        }
    }
}
