/*
 * Binds a dialog layout of a root ConstraintLayout, four text views, an OK button and a plain
 * view; this binding neither observes nor writes any of them. The constructor casts each slot to
 * its expected type, tags the root view with this binding and sets one dirty bit that w() later
 * clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;

public final class TwoTextButtonBinding extends DialogAddDeviceNoticeBinding {
    /**
     * txt_one, txt_one_content, txt_two and txt_two_content map to slots 1 to 4, btn_ok to 5 and
     * view to 6. The 7 in the public constructor adds slot 0, the ConstraintLayout.
     */
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    public TwoTextButtonBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.D(view, 7, viewIndexes));
    }

    // The views are mapped once and then used by the constructor body
    private TwoTextButtonBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Unlike the other bindings with view slots, the superclass receives only the root view
        // and none of the slots.
        super(dataBindingComponent, view);
        this.dirtyFlags = -1L;
        Button button = (Button) bindings[5];
        TextView textView = (TextView) bindings[1];
        TextView textView2 = (TextView) bindings[2];
        TextView textView3 = (TextView) bindings[3];
        TextView textView4 = (TextView) bindings[4];
        View view2 = (View) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, (Object) this);
        synchronized (this) {
            this.dirtyFlags = 1L;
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
    public final boolean K(int n, Object object) {
        // Every id is reported as handled, and none is stored.
        return true;
    }

    @Override
    public final void w() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        (viewIndexes = new SparseIntArray()).put(R.id.txt_one, 1);
        TwoTextButtonBinding.viewIndexes.put(R.id.txt_one_content, 2);
        TwoTextButtonBinding.viewIndexes.put(R.id.txt_two, 3);
        TwoTextButtonBinding.viewIndexes.put(R.id.txt_two_content, 4);
        TwoTextButtonBinding.viewIndexes.put(R.id.btn_ok, 5);
        TwoTextButtonBinding.viewIndexes.put(R.id.view, 6);
    }
}
