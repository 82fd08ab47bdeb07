/*
 * Attaches a binding with no variables and no observed data to a layout with a title, content text
 * and two buttons. The constructor clears the root's tag, registers the binding on the root view
 * and schedules one pass, and that pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ConfirmDialogBindingImpl extends Dialog2ButtonBinding {

    /**
     * 当前视图索引映射表
     */
    public static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(com.zennolia.projectx.R.id.txt_title, 1);

        viewIndexMap.put(com.zennolia.projectx.R.id.txt_content, 2);

        viewIndexMap.put(com.zennolia.projectx.R.id.btn_left, 3);

        viewIndexMap.put(com.zennolia.projectx.R.id.btn_right, 4);

        viewIndexMap.put(com.zennolia.projectx.R.id.view, 5);

        viewIndexMap.put(com.zennolia.projectx.R.id.view2, 6);
    }

    /**
     * 脏标志
     */
    public long dirtyFlags = -1L;

    public ConfirmDialogBindingImpl(DataBindingComponent component, View view) {
        super(component, view);
        // Of the returned array only slot 0, the root layout, is read here. The slots 1–6 that
        // viewIndexMap pairs with ids go unused in this class.
        Object[] views = ViewDataBinding.D(view, 7, viewIndexMap);

        ConstraintLayout constraintLayoutRoot = (ConstraintLayout) views[0];
        constraintLayoutRoot.setTag(null);
        view.setTag(com.zennolia.projectx.R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object o) {
        // Returns true for any id and stores nothing, because no field here takes a variable.
        return true;
    }

    @Override
    public final boolean E(Object o, int localFieldId, int fieldId) {
        // No data is observed, so every change report returns false.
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
