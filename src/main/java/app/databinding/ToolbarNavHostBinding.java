/*
 * Binds a layout of a root ConstraintLayout, an AppToolbar and a fragment container, handing the
 * toolbar to the superclass. Nothing is observed, so the overrides just track one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zennolia.projectx.R;
import com.zennolia.projectx.widget.AppToolbar;

public final class ToolbarNavHostBinding extends ActivityMainBinding {
    /**
     * toolbar maps to slot 1 and nav_host_fragment to slot 2, which the constructor casts to
     * AppToolbar and FragmentContainerView. A view of another type there would throw
     * ClassCastException.
     */
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    public ToolbarNavHostBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.D(view, 3, ToolbarNavHostBinding.viewIndexes));
    }

    // The views are mapped once and then handed on to the super constructor
    private ToolbarNavHostBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (AppToolbar) bindings[1]);
        this.dirtyFlags = -1L;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, (Object) this);
        synchronized (this) {
            // Replaces the -1 set above with bit 1, which w() clears. A() stays true until then.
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
        // Accepts every variable id without storing anything.
        return true;
    }

    @Override
    public final void w() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        (viewIndexes = new SparseIntArray()).put(R.id.toolbar, 1);
        ToolbarNavHostBinding.viewIndexes.put(R.id.nav_host_fragment, 2);
    }
}
