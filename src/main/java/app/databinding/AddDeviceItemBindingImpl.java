/*
 * Implements the add-device row binding. K stores the row's item or view holder and sets a bit in
 * a mask of pending changes; w() then copies the item's type label and icon onto the row's views.
 * Bit 1 marks a new item, bit 2 a new view holder, and bit 4 the first bind, which is also the
 * only bind that attaches the click listener. A row click goes through _internalCallbackOnClick.
 * It looks up the clicked item through the view holder's adapter and picks navigation directions
 * from the device type's ordinal, using the home id from the list fragment's view model.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.b0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.devicesetup.ActionAddDeviceToAddSwitchBoxes;
import app.devicesetup.ActionAddDeviceToSelectDevice;
import app.devicesetup.AddDeviceToSelectWifiDeviceAction;
import app.ime.ImeCallbackAdapter;
import app.ui.ViewModelFragment;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.home.AddDeviceFragment;
import com.zennolia.projectx.ui.home.DeviceListAdapter;
import com.zennolia.projectx.ui.home.DeviceListViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickListener;
import androidx.navigation.NavDirections;
import java.util.Objects;
import androidx.core.content.ContextCompat;

public final class AddDeviceItemBindingImpl extends AddDeviceItemBinding implements ClickListener.Listener {

    /**
     * Pending-change bits, read and written under synchronized(this): 1 is the item, 2 the view
     * holder, 4 the first bind. The constructor replaces the initial -1 with 4.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final ClickListener clickListener;

    public AddDeviceItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.D(root, 3, null));
    }

    private AddDeviceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2]);
        this.deviceIcon.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.deviceName.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Built once with this binding and 1. The callback it reaches ignores the values passed to
        // it, and w() attaches it to the root layout only when bit 4 is set.
        this.clickListener = new ClickListener(this, 1);

        synchronized (this) {
            // Only bit 4 is pending after construction, so the first w() clears the row (the item
            // is still null) and attaches the click listener.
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
    public final boolean K(int variableId, Object object) {
        boolean variableSet = true;
        if (8 == variableId) {
            selectedItem = (DeviceListAdapter.DeviceItem) object;
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            s(8);
            G();
        } else if (4 == variableId) {
            setItem((DeviceListAdapter.DeviceViewHolder) object);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Stores the view holder and sets bit 2. w() tests only bits 1 and 4, so a new holder changes
     * no view and is read only when the row is clicked.
     */
    public final void setItem(DeviceListAdapter.DeviceViewHolder item) {
        this.clickHandler = item;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        s(4);
        G();
    }

    @Override
    public final void _internalCallbackOnClick(int position, View parent) {
        DeviceListAdapter.DeviceViewHolder clickHandler = this.clickHandler;
        boolean hasItem = clickHandler != null;

        if (hasItem) {
            // This cast throws ClassCastException if the holder is bound to an adapter other than
            // a DeviceListAdapter.
            DeviceListAdapter adapter = ((DeviceListAdapter) clickHandler.getBindingAdapter());

            // Invoke listener
            if (adapter.listener != null) {
                // The position is read at click time, so the item is the one at the holder's
                // current position, not necessarily its position when bound.
                DeviceListAdapter.DeviceItem item = adapter.getItem(clickHandler.getAdapterPosition());

                // The listener holds the fragment that shows the list
                ViewModelFragment target = (AddDeviceFragment) ((ImeCallbackAdapter) adapter.listener).target;

                // Reaching the view model casts the listener to ImeCallbackAdapter, its target to
                // AddDeviceFragment and the view model to DeviceListViewModel; any other type
                // throws ClassCastException before navigation.
                DeviceListViewModel vm = (DeviceListViewModel) target.getViewModel();
                // Throws NullPointerException with "item is null" when getItem returns null, so
                // nothing is navigated.
                Objects.requireNonNull(item, "item is null");
                DeviceType deviceType = item.deviceType;
                // Branches on DeviceType's declaration order, so reordering its constants changes
                // where each type navigates. Ordinal 0 goes to Wi-Fi device selection with the
                // home id and type, 1 to device selection with both, and 2 to switch-box setup
                // with only the home id; any other ordinal returns without navigating.
                int ordinal = deviceType.ordinal();
                int homeId = vm.homeId;
                NavDirections directions;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            return;
                        }
                        directions = new ActionAddDeviceToAddSwitchBoxes(homeId);
                    } else {
                        directions = new ActionAddDeviceToSelectDevice(homeId, deviceType);
                    }
                } else {
                    directions = new AddDeviceToSelectWifiDeviceAction(homeId, deviceType);
                }
                // Reached only for ordinals 0 to 2, with the view model and the chosen directions
                // passed to b0_2.a.
                b0_2.a(vm, directions);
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

        DeviceListAdapter.DeviceItem item = this.selectedItem;

        String text = null;
        Drawable icon = null;
        // Mask 5 is bits 1 and 4: the item changed or this is the first bind. Example: after K(8,
        // item) the flags are 1, so 1 & 5 = 1 refreshes the text and icon, while 1 & 4 = 0 leaves
        // the click listener as it is.
        long changeValue = dirtyFlags & 5L;
        if (changeValue != 0) {
            DeviceType deviceType = null;
            if (item != null) {
                deviceType = item.deviceType;
            }

            // With a null item or null type, both text and icon stay null, so the name is cleared
            // and the icon background removed.
            if (deviceType != null) {
                text = deviceType.getLabel(r.getContext());
                Context context = r.getContext();
                Objects.requireNonNull(context, "context is null");
                int iconRes = deviceType.iconRes;
                icon = ContextCompat.getDrawable(context, iconRes);
            }
        }

        if (changeValue != 0) {
            this.deviceIcon.setBackground(icon);
            TextViewBindingAdapter.setText(this.deviceName, text);
        }
        // Only the constructor sets bit 4, so the listener is attached once per binding.
        if ((dirtyFlags & 4) != 0) this.rootLayout.setOnClickListener(this.clickListener);
    }
}
