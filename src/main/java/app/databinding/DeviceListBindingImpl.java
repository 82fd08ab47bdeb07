/*
 * Binding for the device list screen, which holds a RecyclerView, a background, a warning image
 * and a note text. Nothing in it is bound to data: w only clears the dirty bits, and K accepts
 * variable id 9 without storing it. The screen's content therefore comes from whatever drives the
 * RecyclerView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.home.GhostBoxViewModel;

public final class DeviceListBindingImpl extends AddSwitchBoxesBinding {

    /**
     * Maps each layout id to its slot in the bindings array; slot 0 is the root, so four ids need
     * an array of five.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewIds.put(R.id.background, 1);
        sViewIds.put(R.id.rv_device, 2);
        sViewIds.put(R.id.img_warning, 3);
        sViewIds.put(R.id.txt_note, 4);
    }

    public DeviceListBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.D(view, 5, sViewIds));
    }

    // Takes the views mapped from the layout so they can be handed to the superclass.
    private DeviceListBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 2 is rv_device, the only view the superclass keeps.
        super(dataBindingComponent, view, (RecyclerView) bindings[2]);
        AppCompatImageView background = (AppCompatImageView) bindings[1];
        AppCompatImageView imgWarning = (AppCompatImageView) bindings[3];
        AppCompatTextView txtNote = (AppCompatTextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 alone marks the pending first pass; w clears it without touching any view.
            this.mDirtyFlags = 2L;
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
        // The cast still runs, so passing id 9 with any other type throws ClassCastException; all
        // other ids return false.
        if (9 == variableId) {
            GhostBoxViewModel ghostBoxViewModel = (GhostBoxViewModel) variable;
        } else {
            return false;
        }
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
