/*
 * Row binding for the vehicle list: it pushes an option item's title into a text view and routes
 * row taps to the adapter's listener. Each setter, and setVariable, stores a value, sets a dirty
 * bit under the lock and requests a rebind. executeBindings later snapshots and clears the bits
 * and updates only the views whose bits were set. Taps read the current view-holder at click time,
 * so changing the handler needs no view update.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.vehicle.VehicleAdapter2;

import app.callback.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Row binding for a VehicleAdapter2.OptionItem. Dirty bits: 0x1 is the item, 0x2 the handler, and
 * 0x4 the first bind.
 */
public final class VehicleItemBinding extends VehicleSearchListBinding implements ClickListener.Listener {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView nameText;

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public final ClickListener clickListener;

    public VehicleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(view, bindingComponent);
        // Index 0 of the bindings array is the row root layout, and index 1 is the name text.
        Object[] bindings = ViewDataBinding.D(view, 2, null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Only id 1 is used in this row, and _internalCallbackOnClick ignores its id argument.
        this.clickListener = new ClickListener(this, 1);
        synchronized (this) {
            // 0x4 alone makes the first pass attach the click listener. Because the 0x5 mask also
            // matches it, the first pass also sets the title even when no item has been assigned,
            // which gives null text.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the bits inside the lock means that a setter running during this pass sets
            // a fresh bit and causes another pass, so its change is not lost.
            this.dirtyFlags = 0;
        }
        VehicleAdapter2.OptionItem vehicleItem = this.vehicleItem;
        long vehicleItemFlags = 0x5L & dirtyFlags;
        // If the item bit is set but vehicleItem is null, the title is null and the text view is
        // cleared.
        String vehicleItemTitle = vehicleItemFlags != 0 && vehicleItem != null ? vehicleItem.title : null;
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if (vehicleItemFlags != 0) {
            TextViewBindingAdapter.setText(this.nameText, vehicleItemTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 8 and 4 are rejected by returning false, and the variable is left unset.
        if (8 == variableId) {
            this.vehicleItem = (VehicleAdapter2.OptionItem) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(8);
            requestRebind();
        }
        else if (4 == variableId) {
            setVehicleHandler((VehicleAdapter2.VehicleViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setVehicleHandler(@Nullable VehicleAdapter2.VehicleViewHolder VehicleHandler) {
        this.vehicleHandler = VehicleHandler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final boolean E(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int callbackArg_1, View callbackArg_0) {
        VehicleAdapter2.VehicleViewHolder vehicleHandler = this.vehicleHandler;
        // With no handler, or with an adapter that has no listener, the tap is dropped; otherwise
        // the item at the holder's current adapter position is passed to onItemClick.
        if (vehicleHandler != null) {
            VehicleAdapter2 vehicleHandlerAdapter = ((VehicleAdapter2) vehicleHandler.getBindingAdapter());
            if (vehicleHandlerAdapter.listener != null) {
                VehicleAdapter2.OptionItem item = vehicleHandlerAdapter.getItem(vehicleHandler.getAdapterPosition());
                vehicleHandlerAdapter.listener.onItemClick(item);
            }
        }
    }
}
