/*
 * Concrete binding for the home banner layout. The constructor casts the views found under the
 * root into the types the FragmentHomeBinding constructor takes, tags the root with this binding
 * and sets one dirty bit, then requests a rebind. executeBindings only clears that bit, so no view
 * is written and hasPendingBindings turns false once it has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.home.HomeViewModel;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;

public final class HomeBannerBinding extends FragmentHomeBinding {

    /**
     * Maps each layout id to its slot in the binds array, and the constructor reads slots 1 to 5
     * by these same numbers, so changing a value here means changing the matching cast.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.background, 1);
        sViewsWithIds.put(R.id.vp_banner, 2);
        sViewsWithIds.put(R.id.banner_indicator, 3);
        sViewsWithIds.put(R.id.rv_device, 4);
        sViewsWithIds.put(R.id.guideline, 5);
    }

    public HomeBannerBinding(DataBindingComponent bindingComponent, View root) {
        // The count 6 is slot 0 for the root plus the five mapped views.
        this(bindingComponent, root, ViewDataBinding.D(root, 6, sViewsWithIds));
    }

    private HomeBannerBinding(DataBindingComponent bindingComponent, View root, Object[] binds) {
        super(bindingComponent, root, (IndicatorView) binds[3], (RecyclerView)binds[4], (Banner)binds[2]);
        // the casts check that the layout holds the expected view types
        AppCompatImageView background = (AppCompatImageView) binds[1];
        IndicatorView indicator = (IndicatorView) binds[3];
        Guideline guideline = (Guideline) binds[5];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) binds[0]).setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 2 is the only flag this class sets; hasPendingBindings reports true until
            // executeBindings resets it to zero under the same lock.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false.
        if (9 == variableId) {
            HomeViewModel model = (HomeViewModel) variable;
        } else {
            variableSet = false;
        }

        return variableSet;
    }


    @Override
    public final boolean E(Object localFieldId, int position, int width) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
