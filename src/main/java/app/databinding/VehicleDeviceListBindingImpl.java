/*
 * Binding for the vehicle device list screen, made of a background image and one RecyclerView. It
 * binds no data, so w only resets the dirty bits and the list is filled through the RecyclerView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.R;

public final class VehicleDeviceListBindingImpl extends SelectVehicleBinding {

    /**
     * Slot 0 is the root, background maps to 1 and rv_vehicle_device to 2, so three slots are
     * needed.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewIds.put(R.id.background, 1);
        sViewIds.put(R.id.rv_vehicle_device, 2);
    }

    public VehicleDeviceListBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.D(view, 3, sViewIds));
    }

    // Takes the views mapped from the layout so they can be handed to the superclass.
    private VehicleDeviceListBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Only the RecyclerView in slot 2 is kept by the superclass.
        super(dataBindingComponent, view, (RecyclerView) bindings[2]);
        AppCompatImageView background = (AppCompatImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 marks the pending first pass.
            this.mDirtyFlags = 1L;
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

    @Override
    public final boolean E(Object field, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final boolean K(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void w() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }
}
