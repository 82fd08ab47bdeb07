/*
 * Binds a list layout of a root ConstraintLayout, a background image and a RecyclerView, passing
 * only the RecyclerView to the superclass. No data is observed, so the overrides only report and
 * clear one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.R;

public final class MainListBinding extends FragmentWcSettingCategoryListBinding {
    /**
     * background maps to slot 1 and rv_main to slot 2. Slot 0 is the view the constructor casts to
     * ConstraintLayout, which matches the 3 passed in the public constructor.
     */
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    public MainListBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.D(view, 3, MainListBinding.viewIndexes));
    }

    // The views are mapped once and then handed on to the super constructor
    private MainListBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (RecyclerView) bindings[2]);
        this.dirtyFlags = -1L;
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, (Object) this);
        synchronized (this) {
            // Bit 1 is the only bit this class sets. A() reports it, and w() clears it without
            // touching any view.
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
    public final boolean K(int n, Object o) {
        // Returns true for every id and stores nothing, so any variable set on this binding is
        // accepted and dropped.
        return true;
    }

    @Override
    public final void w() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        (viewIndexes = new SparseIntArray()).put(R.id.background, 1);
        MainListBinding.viewIndexes.put(R.id.rv_main, 2);
    }
}
