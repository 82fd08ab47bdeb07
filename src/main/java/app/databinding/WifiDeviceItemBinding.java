/*
 * Binds one Wi-Fi list row, showing the item's SSID and selected state and handling taps on the
 * row. setVariable stores the item (id 8) or the view holder (id 4) and sets bits in mDirtyFlags.
 * executeBindings clears those bits under the lock and updates the row. Taps go to mClickListener,
 * built with this binding as its listener. _internalCallbackOnClick finds the adapter, fragment
 * and WifiScanViewModel from the view holder and publishes a new item list with only the tapped
 * address selected.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.zennolia.projectx.ui.home.SelectWifiDeviceFragment;
import com.zennolia.projectx.ui.home.WifiAdapter;
import com.zennolia.projectx.ui.home.WifiScanViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.rx2.TaggedCallback;
import app.ui.ViewModelFragment;
import app.callback.ClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class WifiDeviceItemBinding extends SelectWifiDeviceItemBinding implements ClickListener.Listener {

    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): handler
        flag 2 (0x4L): initial binding
      flag mapping end*/
    public final ConstraintLayout mRootLayout;
    public final TextView mNameText;
    public final ClickListener mClickListener;

    public WifiDeviceItemBinding(DataBindingComponent bindingComponent, View root) {
        // The constructor reads only slots 0 (root layout) and 1 (name text), and no id map is
        // passed.
        this(bindingComponent, root, ViewDataBinding.D(root, 2, null));
    }

    private WifiDeviceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        mNameText = (TextView) bindings[1];
        mNameText.setTag(null);
        root.setTag(com.zennolia.projectx.R.id.dataBinding, this);
        // Id 1 is passed with this binding as listener. _internalCallbackOnClick receives an int
        // selection but does not branch on it.
        mClickListener = new ClickListener(this, 1);
        synchronized(this) {
            // 4 is the initial bit and the only one that installs the click listener. It also
            // falls within 0x5, so the first pass sets the text and selection.
            mDirtyFlags = 4L;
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
    public final boolean E(Object localFieldObject, int localFieldId, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        // Only setVariable and setItemHandler do.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean resultProcessed = true;
        if (8 == variableId) {
            this.mItem = (WifiAdapter.WifiItem) value;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(8);
            requestRebind();
        }
        else if (4 == variableId) {
            setItemHandler((WifiAdapter.ViewHolder) value);
        }
        else {
            // Unknown ids return false, so the caller can tell the variable was not taken.
            resultProcessed = false;
        }
        return resultProcessed;
    }

    public final void setItemHandler(WifiAdapter.ViewHolder itemHandler) {
        this.mHandler = itemHandler;
        synchronized(this) {
            // No mask in executeBindings includes 0x2, so a new holder starts a pass that changes
            // no view. The click path reads mHandler at tap time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    // marks the clicked item as selected in the view model's item list
    @Override
    public final void _internalCallbackOnClick(final int selection, View event) {
        final WifiAdapter.ViewHolder handler = mHandler;
        final boolean isNullable = handler != null;

        // do not proceed if null handler
        if (!isNullable) {
            return;
        }
        final WifiAdapter adapter = ((WifiAdapter) handler.getBindingAdapter());
        final boolean isNullable1 = adapter.listener != null;

        // do not proceed if null listener
        if (!isNullable1) {
            return;
        }
        // get the item using position
        WifiAdapter.WifiItem item = adapter.getItem(handler.getAdapterPosition());

        // The adapter's listener is cast to TaggedCallback, and its target to
        // SelectWifiDeviceFragment, from which the view model is taken.
        ViewModelFragment fragment = (SelectWifiDeviceFragment) ((TaggedCallback) adapter.listener).target;
        WifiScanViewModel viewModel = (WifiScanViewModel) fragment.getViewModel();
        // A null item throws before selectedWifi is assigned. A null current list throws after it.
        Objects.requireNonNull(item, "item is null");
        viewModel.selectedWifi = item;
        MutableLiveData items = viewModel.wifiItems;
        List<WifiAdapter.WifiItem> current = (List<WifiAdapter.WifiItem>) items.getValue();
        Objects.requireNonNull(current);
        // Every entry is rebuilt rather than edited, keeping address and SSID and setting the flag
        // by comparing addresses with Objects.equals. For example, list A, B, C with B tapped
        // gives A false, B true, C false. Two entries sharing B's address would both become true.
        ArrayList<WifiAdapter.WifiItem> updated = new ArrayList<>(current.size());
        for (WifiAdapter.WifiItem entry : current) {
            String id = entry.address;
            boolean selected = Objects.equals(id, item.address);
            String name = entry.ssid;
            updated.add(new WifiAdapter.WifiItem(id, name, selected));
        }
        // Setting a new list object means observers see a changed value. setValue must run on the
        // main thread, where click callbacks run.
        items.setValue(updated);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WifiAdapter.WifiItem item = mItem;
        // 0x5 covers the item bit and the initial bit. A handler-only change (0x2) leaves
        // itemFlags at zero and skips both view updates.
        long itemFlags = dirtyFlags & 0x5L;
        boolean itemSelected;
        String itemName;
        if (itemFlags != 0L && item != null) {
            // On screen, selection comes from item.connected.
            itemSelected = item.connected;
            itemName = item.ssid;
        } else {
            itemSelected = false;
            // A null item gives not selected and null text, which clears the name.
            itemName = null;
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            mRootLayout.setOnClickListener(mClickListener);
        }
        if (itemFlags != 0L) {
            BindingAdapters.setSelected(mRootLayout, itemSelected);
            TextViewBindingAdapter.setText(mNameText, itemName);
        }
    }
}
