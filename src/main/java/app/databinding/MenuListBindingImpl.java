/*
 * Binds a menu-list layout whose only view handed to the base class is a RecyclerView, plus the
 * root. No variables or data are bound, so the single pass the constructor schedules only clears
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class MenuListBindingImpl extends FragmentMenuListBinding {

    /**
     * 当前视图索引映射表
     */
    public static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(com.zennolia.projectx.R.id.background, 1);

        viewIndexMap.put(com.zennolia.projectx.R.id.rv_menu, 2);
    }

    /**
     * 脏标志
     */
    public long dirtyFlags = -1L;

    public MenuListBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.D(view, 3, viewIndexMap));
    }

    // 由映射得到的视图数组构造
    private MenuListBindingImpl(DataBindingComponent component, View view, Object[] views) {
        // views[2] is the slot viewIndexMap pairs with rv_menu. Slot 0 is the root, and slot 1 is
        // not read.
        super(component, view, (RecyclerView) views[2]);

        ConstraintLayout constraintLayoutRoot = (ConstraintLayout) views[0];
        constraintLayoutRoot.setTag(null);
        view.setTag(com.zennolia.projectx.R.id.dataBinding, this);

        synchronized (this) {
            // Bit 1 makes hasPendingBindings report work until the first executeBindings clears
            // it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object o) {
        // Returns true for any id and keeps nothing, because there is no variable field.
        return true;
    }

    @Override
    public final boolean E(Object o, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
