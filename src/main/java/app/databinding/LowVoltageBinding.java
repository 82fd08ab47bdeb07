/*
 * Binds a MenuLowVoltageViewModel to a low-voltage menu: title and subtitle LiveData fill two text
 * views, primaryValue and secondaryValue set the progress of two LineSeekBar views, and two
 * inverse listeners write bar progress back into those values. Pending work lives in the
 * dirtyFlags bitmask: 0x1 title, 0x2 subtitle, 0x4 primaryValue, 0x8 secondaryValue, 0x10 view
 * model replaced, 0x20 initial binding. E and the onChange helpers set a bit when an observed
 * value changes, and K sets 0x10 when the view model is set. w takes and clears the mask under the
 * object lock, then refreshes only the views whose bits were set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageViewModel;
import com.zennolia.projectx.widget.LineSeekBar;

public final class LowVoltageBinding extends LowVoltageMenuBinding {

    /**
     * Gives slots 5 to 12 of the 13-slot bindings array to views looked up by id. From this part
     * the constructor reads only slots 11 and 12 (btn_save, btn_cancel), and it reads slots 0 to 4
     * by position.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.zennolia.projectx.R.id.background, 5);
        viewIdMap.put(com.zennolia.projectx.R.id.line, 6);
        viewIdMap.put(com.zennolia.projectx.R.id.txt_low_voltage, 7);
        viewIdMap.put(com.zennolia.projectx.R.id.img_warning, 8);
        viewIdMap.put(com.zennolia.projectx.R.id.txt_low_voltage_timeout, 9);
        viewIdMap.put(com.zennolia.projectx.R.id.textView3, 10);
        viewIdMap.put(com.zennolia.projectx.R.id.btn_save, 11);
        viewIdMap.put(com.zennolia.projectx.R.id.btn_cancel, 12);
    }

    /**
     * Starts with every bit set, but the constructor replaces it with 0x20 before the first
     * binding pass.
     */
    public long dirtyFlags = -1L;
    public final TextView txtTitle;
    public final TextView txtMessage;

    public LowVoltageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.D(root, 13, viewIdMap));
    }

    private LowVoltageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // According to viewIdMap, slot 12 is btn_cancel and slot 11 is btn_save; slots 1 and 2
        // hold the two seek bars.
        super(bindingComponent, root
                , (Button) bindings[12]
                , (Button) bindings[11]
                , (LineSeekBar) bindings[1]
                , (LineSeekBar) bindings[2]
        );
        final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.txtTitle = (TextView) bindings[3];
        this.txtTitle.setTag(null);
        this.txtMessage = (TextView) bindings[4];
        this.txtMessage.setTag(null);
        this.mLeftSeekBar.setTag(null);
        this.mRightSeekBar.setTag(null);
        root.setTag(com.zennolia.projectx.R.id.dataBinding, this);
        synchronized(this) {
            // With only 0x20 set, every mask in w still matches (0x20 & 0x31 = 0x20), so the first
            // pass reads all four LiveData values and also attaches the listeners.
            this.dirtyFlags = 0x20L;
        }
        G();
    }

    /**
     * Reports pending work whenever any dirty bit is set, read under the same lock that w uses to
     * clear the mask.
     */
    @Override
    public final boolean A() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * localFieldId matches the slot passed to L in w: 0 title, 1 subtitle, 2 primaryValue, 3
     * secondaryValue. Only fieldId 0 sets a bit and returns true; any other field id or slot
     * returns false and leaves the mask unchanged.
     */
    @Override
    public final boolean E(Object object, int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeSubtitle(fieldId);
            case 2 :
                return onChangePrimaryValue(fieldId);
            case 3 :
                return onChangeSecondaryValue(fieldId);
        }
        return false;
    }

    /**
     * Accepts only variable id 9, and the cast throws if the value is not a
     * MenuLowVoltageViewModel. The 0x10 bit lies in all four LiveData masks of w, so every value
     * is read again from the new view model, but the 0x20 listener step does not run again.
     */
    @Override
    public final boolean K(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            this.mViewModel = (MenuLowVoltageViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            s(9);
            G();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The 0x4 bit matches only the 0x34 mask in w, so a primaryValue change refreshes the left
     * seek bar and nothing else.
     */
    public final boolean onChangePrimaryValue(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSecondaryValue(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reading and zeroing the flags inside one synchronized block means a change that arrives
     * while views are being updated sets a fresh bit for the next pass instead of being lost.
     */
    @Override
    public final void w() {
        long dirtyFlags = 0;
        String titleValue = null;
        String subtitleValue = null;
        Integer primaryValueGetValue = null;
        Integer secondaryValueGetValue = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MenuLowVoltageViewModel viewModel = mViewModel;

        // 0x3f covers all six bits. Each inner mask joins one value bit with 0x10 and 0x20, so a
        // new view model or the first pass reads every value.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<String> title = null;
                if (viewModel != null) {
                    title = viewModel.title;
                }
                // With no view model, title stays null and L still receives slot 0 with null, so
                // titleValue stays null for the setText call below.
                L(0, title);
                if (title != null) {
                    titleValue = title.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<String> subtitle = null;
                if (viewModel != null) {
                    subtitle = viewModel.subtitle;
                }
                L(1, subtitle);
                if (subtitle != null) {
                    subtitleValue = subtitle.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<Integer> primaryValue = null;
                if (viewModel != null) {
                    primaryValue = viewModel.primaryValue;
                }
                L(2, primaryValue);
                if (primaryValue != null) {
                    primaryValueGetValue = primaryValue.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<Integer> secondaryValue = null;
                if (viewModel != null) {
                    secondaryValue = viewModel.secondaryValue;
                }
                L(3, secondaryValue);
                if (secondaryValue != null) {
                    secondaryValueGetValue = secondaryValue.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.txtTitle, titleValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.txtMessage, subtitleValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            LineSeekBarBindingAdapters.bindProgress(this.mLeftSeekBar, primaryValueGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only once, on the initial binding
            LineSeekBarBindingAdapters.bindListener(this.mLeftSeekBar, null, null, null, brightnessListener);
            LineSeekBarBindingAdapters.bindListener(this.mRightSeekBar, null, null, null, speedListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            LineSeekBarBindingAdapters.bindProgress(this.mRightSeekBar, secondaryValueGetValue);
        }
    }

    // Two-way binding: writes the seek bar progress back into the view model
    public final InverseBindingListener brightnessListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Progress is dropped when there is no view model or no primaryValue; otherwise
            // setValue stores it, and LiveData requires that call on the main thread.
            LowVoltageMenuBinding viewBinder = LowVoltageBinding.this;
            int progress = viewBinder.mLeftSeekBar.getProgress();
            MenuLowVoltageViewModel viewModel = viewBinder.mViewModel;
            if (viewModel != null) {
                MutableLiveData<Integer> primaryValue = viewModel.primaryValue;
                if (primaryValue != null) {
                    primaryValue.setValue(progress);
                }
            }
        }
    };
    /**
     * Mirrors brightnessListener for the right seek bar, writing its progress into secondaryValue
     * under the same null checks.
     */
    public final InverseBindingListener speedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            LowVoltageMenuBinding viewBinder = LowVoltageBinding.this;
            int progress = viewBinder.mRightSeekBar.getProgress();
            MenuLowVoltageViewModel viewModel = viewBinder.mViewModel;
            if (viewModel != null) {
                MutableLiveData<Integer> secondaryValue = viewModel.secondaryValue;
                if (secondaryValue != null) {
                    secondaryValue.setValue(progress);
                }
            }
        }
    };
}
