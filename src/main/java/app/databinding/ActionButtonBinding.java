/*
 * Binds a dialog layout holding a title, content text, a middle button and a divider, with no data
 * expressions. The constructor casts the collected views, tags the root view with this binding and
 * schedules one rebind. executeBindings only clears the dirty flags, so after that first pass
 * hasPendingBindings reports false until a flag is set again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zennolia.projectx.R;

public final class ActionButtonBinding extends CustomOneButtonDialogBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1 with every bit set, and the constructor narrows it to 1; any nonzero value
     * means a rebind is still pending.
     */
    public long mDirtyFlags = -1L;

    static {

        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.txt_content, 2);
        sViewsWithIds.put(R.id.btn_mid, 3);
        sViewsWithIds.put(R.id.view, 4);
    }

    public ActionButtonBinding(DataBindingComponent o, View view) {

        super(o, view);

        Object[] bindings = D(view, 5, sViewsWithIds);

        Button btn_mid = (Button) bindings[3];
        TextView txt_content = (TextView) bindings[2];
        TextView txt_title = (TextView) bindings[1];
        View dividerView = (View) bindings[4];

        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);

        // Storing the binding under R.id.dataBinding lets data binding lookups on the root view
        // find this instance.
        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every change because this layout observes no fields.
     */
    @Override
    public boolean E(Object object, int i, int fieldId) {

        return false;
    }

    @Override
    public void executeBindings() {

        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int i, Object value) {

        return true;
    }
}
