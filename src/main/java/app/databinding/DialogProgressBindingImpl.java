/*
 * Concrete binding, built on the preview-download base, for a progress dialog made of a
 * LineSeekBar and six TextViews under a ConstraintLayout root. The constructor picks those views
 * out of the slot array through viewsWithIds, tags the root view with this binding and marks it
 * dirty. The overrides then only track whether dirtyFlags is nonzero, because the class has no
 * variables or observed fields to apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;
import com.zennolia.projectx.widget.LineSeekBar;

public final class DialogProgressBindingImpl extends DialogPreviewDownloadBinding {
    public long dirtyFlags;

    /**
     * Maps each view id to its index in the eight-entry array that ViewDataBinding.D returns;
     * index 0 is the root, cast to ConstraintLayout below, so the listed views start at 1.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.pg_progress, 1);
        viewsWithIds.put(R.id.txt_title, 2);
        viewsWithIds.put(R.id.txt_progress, 3);
        viewsWithIds.put(R.id.txt_negative, 4);
        viewsWithIds.put(R.id.txt_positive, 5);
        viewsWithIds.put(R.id.txt_progress_btn, 6);
        viewsWithIds.put(R.id.txt_message, 7);
    }

    public DialogProgressBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view);
        this.dirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.D(view, 8, viewsWithIds);
        LineSeekBar progressBar = (LineSeekBar) bindings[1];
        TextView messageText = (TextView) bindings[7];
        TextView negativeText = (TextView) bindings[4];
        TextView positiveText = (TextView) bindings[5];
        TextView progressText = (TextView) bindings[3];
        TextView progressButtonText = (TextView) bindings[6];
        TextView titleText = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starting at 1 makes A report pending work until w resets the flags to 0.
            this.dirtyFlags = 1L;
        }
        G();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean A() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean E(Object observable, int fieldId, int propertyId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean K(int variableId, Object variable) {
        // Accepts every variable id and stores nothing.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void w() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
