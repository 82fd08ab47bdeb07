/*
 * Binds a layout made of a root ConstraintLayout, a background image and a RecyclerView, and
 * observes no data. The constructors cast the view slots, pass the RecyclerView to the superclass
 * and set one dirty bit. The overrides then report and clear that bit, and accept a view model
 * under variable id 9 without keeping it.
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
import com.zennolia.projectx.ui.home.DeviceListViewModel;

public final class DeviceListBinding extends FragmentAddDeviceBinding {
    /**
     * background maps to slot 1 and rv_device to slot 2. Slot 0 is the view the constructor casts
     * to ConstraintLayout, and the 3 passed in the public constructor is one past the highest
     * slot.
     */
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    public DeviceListBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.D(view, 3, DeviceListBinding.viewIndexes));
    }

    // The views are mapped once and then handed on to the super constructor
    private DeviceListBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (RecyclerView) bindings[2]);
        // -1 sets every bit while the fields are assigned. The locked write below narrows it to
        // bit 2, so A() reports pending work until w() clears it.
        this.dirtyFlags = -1L;
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, (Object) this);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        G();
    }

    @Override
    public final boolean A() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean E(Object object, int n, int n2) {
        return false;
    }

    @Override
    public final boolean K(int n, Object o) {
        // A value of another type fails the cast with ClassCastException. Any id other than 9
        // returns false.
        if (9 == n) {
            final DeviceListViewModel viewModel = (DeviceListViewModel)o;
            return true;
        }
        return false;
    }

    @Override
    public final void w() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        (viewIndexes = new SparseIntArray()).put(R.id.background, 1);
        DeviceListBinding.viewIndexes.put(R.id.rv_device, 2);
    }
}
