/*
 * Concrete binding for the select-music screen. The constructor passes the cancel and select
 * buttons and the music RecyclerView to FragmentSelectMusicBinding, tags the root and sets one
 * change bit. No data is bound: w() only clears the bit, K accepts every variable without storing
 * it, and E never reports a change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.R;

public final class SelectMusicBindingImpl extends FragmentSelectMusicBinding {

    /**
     * Maps view ids to array indices: background 1, select button 2, cancel button 3, music list
     * 4. The root ConstraintLayout is index 0 and is not in the map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.btn_select, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
        sViewsWithIds.put(R.id.rv_select_music, 4);
    }

    public SelectMusicBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.D(_root, 5, sViewsWithIds));
    }

    private SelectMusicBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The superclass gets the cancel button (index 3) before the select button (index 2), then
        // the list (index 4); the background at index 1 is not passed.
        super(_bindingComponent, _root, (Button) bindings[3], (Button) bindings[2], (RecyclerView) bindings[4]);
        AppCompatImageView background = (AppCompatImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The only change bit; it is set here so A() is true until the first w() clears it.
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
