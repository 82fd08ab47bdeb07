/*
 * Concrete binding for the change-Wi-Fi-password dialog. The constructor takes the dialog's views,
 * tags the root with this binding and sets a single change bit, which w() clears. It binds no
 * data, so w() writes to no view, K accepts every variable without storing it, and E never reports
 * a change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.zennolia.projectx.R;

public final class ChangeWifiPasswordDialogBindingImpl extends ChangeWifiPasswordDialogBinding {

    /**
     * Maps each view id to the index the private constructor reads from its array: title 1, value
     * field 2, cancel 3, OK 4, and the two plain views 5 and 6. Index 0, the root
     * ConstraintLayout, is not in the map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.et_value, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.btn_ok, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.view2, 6);
    }

    public ChangeWifiPasswordDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.D(root, 7, sViewsWithIds));
    }

    private ChangeWifiPasswordDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root);
        Button cancelButton = (Button) objects[3];
        Button okButton = (Button) objects[4];
        AppCompatEditText valueText = (AppCompatEditText) objects[2];
        TextView titleText = (TextView) objects[1];
        View view = (View) objects[5];
        View view2 = (View) objects[6];
        ((ConstraintLayout) objects[0]).setTag(null);
        // Stores this binding in the root view's R.id.dataBinding tag, so code holding only the
        // root view can get the binding back from that tag.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 1 is the only state; A() reports a pending bind until w() clears it.
            this.mDirtyFlags = 1L;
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
    public final boolean K(int variableId, Object value) {
        return true;
    }

    @Override
    public final void w() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
