/*
 * Binding for the keypad dimmer menu; it keeps a LineSeekBar and the view model's initialValue
 * LiveData in step in both directions. A view-model change or a LiveData change raises a dirty
 * bit, and w then re-reads the value and pushes it to the seek bar. A user move runs
 * progressListener, which writes the progress back into the same LiveData. Bit 1 is the LiveData,
 * bit 2 the view model and bit 4 the first pass.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.ghost_box.menu.MenuDimmerForKeypadViewModel;
import com.zennolia.projectx.widget.LineSeekBar;

public final class DimmerMenuBindingImpl extends MenuDimmerForKeypadBinding {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    // Writes the seek bar's progress back into the view model.
    public final androidx.databinding.InverseBindingListener progressListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            int progress = dimmerSeekBar.getProgress();
            MenuDimmerForKeypadViewModel menuDimmerForKeypadViewModel = viewModel;
            // Both guards drop the write when no view model or LiveData is bound yet, so early
            // drags are lost instead of failing.
            if (menuDimmerForKeypadViewModel != null) {
                MutableLiveData<Integer> initialValue = menuDimmerForKeypadViewModel.initialValue;
                if (initialValue != null) {
                    initialValue.setValue(progress);
                }
            }
        }
    };
    public long mDirtyFlags = -1L;

    static {
        sViewIds.put(R.id.background, 2);
        sViewIds.put(R.id.txt_dimmer_info, 3);
        sViewIds.put(R.id.btn_save, 4);
        sViewIds.put(R.id.btn_cancel, 5);
        sViewIds.put(R.id.txt_dimmer, 6);
    }

    public DimmerMenuBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Seven slots: the root at 0, the seek bar at 1, and the five mapped ids at 2 to 6.
        this(dataBindingComponent, view, ViewDataBinding.D(view, 7, sViewIds));
    }

    // Takes the views mapped from the layout so they can be handed to the superclass.
    private DimmerMenuBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 5 is btn_cancel and slot 4 is btn_save. The seek bar in slot 1 has no entry in
        // sViewIds.
        super(dataBindingComponent, view, (Button) bindings[5], (Button) bindings[4], (LineSeekBar) bindings[1]);
        AppCompatImageView background = (AppCompatImageView) bindings[2];
        TextView txtDimmer = (TextView) bindings[6];
        TextView txtDimmerInfo = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.dimmerSeekBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.G();
    }

    @Override
    public final boolean A() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean E(Object field, int localFieldId, int fieldId) {
        // Slot 0 is the initialValue LiveData that w passes to L; any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData liveData = (MutableLiveData) field;
        // Only raises bit 1 and reports the change; this method does not call G itself.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean K(int variableId, Object variable) {
        if (9 == variableId) {
            this.viewModel = (MenuDimmerForKeypadViewModel) variable;
        } else {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        this.s(9);
        this.G();
        return true;
    }

    @Override
    public final void w() {
        long dirtyFlags;
        Integer progress;
        long changedFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MenuDimmerForKeypadViewModel menuDimmerForKeypadViewModel = this.viewModel;
        // Mask 7 covers every bit. Example: the LiveData changes, bit 1 is set, and 1 & 7 = 1, so
        // the value is re-read and sent to the seek bar. Meanwhile 1 & 4 = 0, so the listener is
        // left as it is.
        changedFlags = dirtyFlags & 7L;
        if (changedFlags != 0L) {
            LiveData liveData = menuDimmerForKeypadViewModel != null ? menuDimmerForKeypadViewModel.initialValue : null;
            this.L(0, liveData);
            if (liveData != null) {
                progress = (Integer) liveData.getValue();
            } else {
                // A missing view model or LiveData sends null progress to the adapter.
                progress = null;
            }
        } else {
            progress = null;
        }
        if (changedFlags != 0L) {
            LineSeekBarBindingAdapters.bindProgress(this.dimmerSeekBar, progress);
        }
        // Bit 4 is set only in the constructor, so the inverse listener is bound once.
        if ((dirtyFlags & 4L) != 0L) {
            LineSeekBarBindingAdapters.bindListener(this.dimmerSeekBar, null, null, null, this.progressListener);
        }
    }
}
