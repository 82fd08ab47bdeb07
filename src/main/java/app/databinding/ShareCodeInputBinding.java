/*
 * Concrete binding for the share-code dialog layout, which has a title, an invalid-code message,
 * six code fields, two buttons and two plain views. The constructor type-checks those views,
 * clears the root ConstraintLayout's tag, registers itself on the root and sets dirty bit 1 before
 * requesting a rebind. No variable is stored and executeBindings only clears the flag, so the
 * binding never writes to its views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;

public final class ShareCodeInputBinding extends DialogShareCodeBinding {
    /**
     * Slot numbers 1 to 12 are the binds indices the constructor reads; the six edit fields take
     * consecutive slots 3 to 8.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.txt_invalid_code, 2);
        sViewsWithIds.put(R.id.edt_share_code_1, 3);
        sViewsWithIds.put(R.id.edt_share_code_2, 4);
        sViewsWithIds.put(R.id.edt_share_code_3, 5);
        sViewsWithIds.put(R.id.edt_share_code_4, 6);
        sViewsWithIds.put(R.id.edt_share_code_5, 7);
        sViewsWithIds.put(R.id.edt_share_code_6, 8);
        sViewsWithIds.put(R.id.btn_left, 9);
        sViewsWithIds.put(R.id.btn_right, 10);
        sViewsWithIds.put(R.id.view, 11);
        sViewsWithIds.put(R.id.view2, 12);
    }

    public ShareCodeInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.D(root, 13, sViewsWithIds));
    }

    private ShareCodeInputBinding(DataBindingComponent bindingComponent, View root, Object[] binds) {
        super(bindingComponent, root);
        // 13 is the root plus the 12 mapped views.
        // the casts check that the layout holds the expected view types
        Button leftButton = (Button) binds[9];
        Button rightButton = (Button) binds[10];
        AppCompatEditText shareCode1 = (AppCompatEditText) binds[3];
        AppCompatEditText shareCode2 = (AppCompatEditText) binds[4];
        AppCompatEditText shareCode3 = (AppCompatEditText) binds[5];
        AppCompatEditText shareCode4 = (AppCompatEditText) binds[6];
        AppCompatEditText shareCode5 = (AppCompatEditText) binds[7];
        AppCompatEditText shareCode6 = (AppCompatEditText) binds[8];
        TextView invalidCodeText = (TextView) binds[2];
        TextView titleText = (TextView) binds[1];
        View divider = (View) binds[11];
        View divider2 = (View) binds[12];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) binds[0]).setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Set under the same lock that hasPendingBindings reads, so it reports true until
            // executeBindings runs.
            this.mDirtyFlags = 1L;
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
        // Returns true for every id, including unknown ones, and stores nothing.
        return true;
    }

    @Override
    public final boolean E(Object localFieldId, int position, int width) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view is updated; clearing the flags is the whole bind pass.
            this.mDirtyFlags = 0L;
        }

    }
}
