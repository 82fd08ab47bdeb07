/*
 * Concrete binding for a synchronization dialog that has no bound variables and no observed data.
 * The constructor only resolves the root and six child views by slot, tags the root, and sets a
 * single pending flag. K returns true for any variable ID without storing anything, and E ignores
 * every change. w just resets dirtyFlags to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;

public final class SyncDeviceBinding extends DialogSynchronizationBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        // Slots 1 to 6 are mapped here and slot 0 is the root ConstraintLayout, so the array size
        // given to D is 7.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.txt_sync_title, 1);
        sparseIntArray.put(R.id.txt_sync_info, 2);
        sparseIntArray.put(R.id.img_sync, 3);
        sparseIntArray.put(R.id.btn_sync_from_keypad, 4);
        sparseIntArray.put(R.id.btn_sync_from_application, 5);
        sparseIntArray.put(R.id.img_close, 6);
    }

    public SyncDeviceBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.D(view, 7, VIEWS_WITH_IDS));
    }

    private SyncDeviceBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view);
        // These views have no binding fields; only their types are checked.
        Button btnSyncFromApplication = (Button) bindings[5];
        Button btnSyncFromKeypad = (Button) bindings[4];
        AppCompatImageView imgClose = (AppCompatImageView) bindings[6];
        AppCompatImageView imgSync = (AppCompatImageView) bindings[3];
        TextView txtSyncInfo = (TextView) bindings[2];
        TextView txtSyncTitle = (TextView) bindings[1];
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 1 makes A report a pending binding until the first w call clears it. Nothing else in
            // this class sets the flags again, so A returns false from then on.
            this.dirtyFlags = 1;
        }
        G();
    }

    @Override
    public final boolean A() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void w() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean K(int i, Object obj) {
        return true;
    }

    @Override
    public final boolean E(Object obj, int i, int fieldId) {
        return false;
    }
}
