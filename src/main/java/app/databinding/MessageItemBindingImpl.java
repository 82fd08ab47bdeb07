/*
 * Concrete binding for a message row. The constructor hands the message TextView to its
 * FragmentWcSettingDeviceInfoBinding superclass, tags the root with this binding and sets one
 * change bit. No data is bound: w() only clears that bit, K accepts every variable without looking
 * at it, and E never reports a change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.zennolia.projectx.R;

public final class MessageItemBindingImpl extends FragmentWcSettingDeviceInfoBinding {

    /**
     * Maps view ids to array indices: background 1, title 2, message 3, divider 4. The root
     * ConstraintLayout sits at index 0 outside the map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.txt_message, 3);
        sViewsWithIds.put(R.id.item_divider, 4);
    }

    public MessageItemBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.D(_root, 5, sViewsWithIds));
    }

    private MessageItemBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Only index 3, the message text, goes to the superclass. Unlike the other constructors
        // here, the superclass takes the root view first and the binding component last.
        super(_root, (TextView) bindings[3], _bindingComponent);
        AppCompatImageView background = (AppCompatImageView) bindings[1];
        View itemDivider = (View) bindings[4];
        TextView txtTitle = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding in the root view's R.id.dataBinding tag so the binding can be
        // fetched from the root view alone.
        _root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Set once here so that A() reports a pending bind until the first w().
            mDirtyFlags = 1L;
        }
        G();
    }

    @Override
    public final boolean A() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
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
