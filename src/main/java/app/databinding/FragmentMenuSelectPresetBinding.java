/*
 * Holds the select and cancel buttons and the preset list of its layout, looked up once in the
 * constructor. There are no variables or observed fields, so K and E always return false and w()
 * only clears mDirtyFlags, after which A() reports nothing pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.R;

/**
 * The binding of fragment_menu_select_preset (the preset-selection menu of a keypad): finds the views by id and keeps the
 * root. The layout binds no expressions, so a pass only clears the pending flag.
 */
public final class FragmentMenuSelectPresetBinding extends MenuSelectPresetBinding {

    /**
     * Slots 1 to 3 match the casts in the private constructor; the highest slot, 3, is why the
     * public constructor asks for 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.select_button, 1);
        sViewsWithIds.put(R.id.cancel_button, 2);
        sViewsWithIds.put(R.id.preset_list, 3);
    }

    private long mDirtyFlags = -1L;

    public FragmentMenuSelectPresetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.D(root, 4, sViewsWithIds));
    }

    private FragmentMenuSelectPresetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[1], (Button) bindings[2], (RecyclerView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A single bit marks the first pass as pending until w() clears it.
            mDirtyFlags = 1L;
        }
        G();
    }

    @Override
    public boolean K(int variableId, Object value) {
        return false;
    }

    @Override
    public boolean A() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean E(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public void w() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
