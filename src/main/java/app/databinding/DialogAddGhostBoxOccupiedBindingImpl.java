/*
 * Concrete binding for the occupied-device dialog. The constructor resolves the root and three
 * id'd views into a four-slot array, tags the root with this binding and sets one pending bit
 * before requesting a rebind. Nothing is bound or observed, so executeBindings only clears the
 * bits and hasPendingBindings reports whether any remain.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;

public final class DialogAddGhostBoxOccupiedBindingImpl extends DialogAddGhostBoxOccupiedBinding {

    /**
     * Slot 0 is the root, so the three ids take slots 1 to 3 and the array passed below has 4
     * entries.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txt_device_occupied, 1);
        sViewsWithIds.put(R.id.img_close, 2);
        sViewsWithIds.put(R.id.img_reset_keypad, 3);
    }

    public DialogAddGhostBoxOccupiedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.D(root, 4, sViewsWithIds));
    }

    private DialogAddGhostBoxOccupiedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // these views are looked up but not bound
        final androidx.appcompat.widget.AppCompatImageView mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        final androidx.appcompat.widget.AppCompatImageView mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        final android.widget.TextView mboundView1 = (android.widget.TextView) bindings[1];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the all-ones initializer, which ran right after the super call, with
                // one bit for the first pass.
                mDirtyFlags = 0x1L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and keeps no value.
        return true;
    }

    @Override
    public final boolean E(Object object, int localFieldId, int fieldId) {
        // Never reports a change, since nothing is registered.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
