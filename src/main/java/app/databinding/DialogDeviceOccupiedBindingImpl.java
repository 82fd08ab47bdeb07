/*
 * Concrete binding for the dialog layout; it finds four views and keeps none of them, so nothing
 * is ever redrawn. The constructor sets one dirty bit and w clears it without touching a view. K
 * accepts any variable index and E rejects every change, and neither has any effect.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class DialogDeviceOccupiedBindingImpl extends DialogDeviceOccupiedBinding {

    // values
    // a map for view ids, which stores only non-bindable views that are needed
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The three ids take slots 1 to 3; slot 0 is the root ConstraintLayout that the
        // constructor casts below.
        viewIds.put(com.zennolia.projectx.R.id.txt_device_occupied, 1);
        viewIds.put(com.zennolia.projectx.R.id.img_close, 2);
        viewIds.put(com.zennolia.projectx.R.id.img_reset_keypad, 3);
    }
    public long dirtyFlags = -1L;

    public DialogDeviceOccupiedBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Four slots: the root plus the three mapped ids. The views are cast into locals only.
        Object[] bindings = ViewDataBinding.D(root, 4, viewIds);
        AppCompatImageView closeImage = (AppCompatImageView) bindings[2];
        AppCompatImageView resetKeypadImage = (AppCompatImageView) bindings[3];
        TextView occupiedText = (TextView) bindings[1];

        ((ConstraintLayout) (bindings[0])).setTag(null);
        root.setTag(com.zennolia.projectx.R.id.dataBinding, this);

        synchronized (this) {
            // Setting this one bit makes A report pending work until the first w pass clears it.
            dirtyFlags = 0x1L;
        }
        G();
    }


    @Override
    public final boolean A() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final boolean E(Object observable, int index, int bit) {
        return false;
    }


    /**
     * Returns true for any index without storing the value, so any variable set on this binding is
     * accepted and ignored.
     */
    @Override
    public final boolean K(int index, Object object) {
        return true;
    }


    /**
     * Only resets the flags, because no view here depends on a variable.
     */
    @Override
    public final void w() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

}
