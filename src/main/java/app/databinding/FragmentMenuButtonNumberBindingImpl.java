/*
 * Concrete binding for the button-number menu. The constructor resolves seven view slots, passes
 * five buttons to the base class and requests a first rebind with bit 0x4. setVariable stores the
 * view model under bit 0x2 and E sets bit 0x1 for local field 0, the keyPadLayout LiveData.
 * executeBindings reads that LiveData and marks one of button1, button2 or button3 as selected for
 * the 10, 12 or 8 button layout, and none if the value is null or another type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennolia.projectx.R;

public final class FragmentMenuButtonNumberBindingImpl extends FragmentMenuButtonNumberBinding {

    /**
     * Slots 1 to 3 are the three layout buttons, so the id map starts at 4; btn_save and
     * btn_cancel sit at 5 and 6.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.background, 4);
        sViewsWithIds.put(R.id.btn_save, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
    }

    public FragmentMenuButtonNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.D(root, 7, sViewsWithIds));
    }

    private FragmentMenuButtonNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is not slot order: button1 is slot 2, button2 slot 3, button3 slot 1,
        // button4 is btn_cancel at 6 and button5 is btn_save at 5.
        super(bindingComponent, root
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
        );
        // looked up but not bound
        AppCompatImageView background = (AppCompatImageView) bindings[4];
        // Only the three expression-bound buttons have tags to clear; button4 and button5 are
        // found by id.
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.button3.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Initial-bind bit; it falls inside the 0x7 mask, so the first pass sets the
                // selection state.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted: the view model is stored, bit 0x2 set, property 9 notified and a
        // rebind requested; other ids return false.
        if (9 == variableId) {
            this.viewModel = (com.zennolia.projectx.ui.ghost_box.menu.MenuButtonNumberViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // local field 0 is viewModel.keyPadLayout
    @Override
    public final boolean E(Object object, int localFieldId, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        LiveData data = (LiveData) object;
        // For local field 0, field id 0 sets bit 0x1 and returns true; anything else returns false
        // without touching the bits.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock so a change during binding leaves a new bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelKeyPadLayoutGetValueLAYOUT12BUTTONS = false;
        boolean viewModelKeyPadLayoutGetValueLAYOUT10BUTTONS = false;
        boolean viewModelKeyPadLayoutGetValueLAYOUT8BUTTONS = false;
        com.zennolia.projectx.ui.ghost_box.menu.MenuButtonNumberViewModel viewModel = this.viewModel;
        // viewModel.keyPadLayout.getValue()
        com.zennolia.projectx.model.KeyPadLayoutType viewModelKeyPadLayoutGetValue1 = null;
        androidx.lifecycle.LiveData<com.zennolia.projectx.model.KeyPadLayoutType> viewModelKeyPadLayout = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.keyPadLayout
                    viewModelKeyPadLayout = viewModel.keyPadLayout;
                }
                // Called even with null so the registration follows the current view model.
                updateLiveDataRegistration(0, viewModelKeyPadLayout);


                if (viewModelKeyPadLayout != null) {
                    // read viewModel.keyPadLayout.getValue()
                    viewModelKeyPadLayoutGetValue1 = viewModelKeyPadLayout.getValue();
                }


                // read com.zennolia.projectx.model.KeyPadLayoutType.LAYOUT_12_BUTTONS == viewModel.keyPadLayout.getValue()
                viewModelKeyPadLayoutGetValueLAYOUT12BUTTONS = (viewModelKeyPadLayoutGetValue1) == (com.zennolia.projectx.model.KeyPadLayoutType.LAYOUT_12_BUTTONS);
                // read com.zennolia.projectx.model.KeyPadLayoutType.LAYOUT_10_BUTTONS == viewModel.keyPadLayout.getValue()
                viewModelKeyPadLayoutGetValueLAYOUT10BUTTONS = (viewModelKeyPadLayoutGetValue1) == (com.zennolia.projectx.model.KeyPadLayoutType.LAYOUT_10_BUTTONS);
                // read com.zennolia.projectx.model.KeyPadLayoutType.LAYOUT_8_BUTTONS == viewModel.keyPadLayout.getValue()
                viewModelKeyPadLayoutGetValueLAYOUT8BUTTONS = (viewModelKeyPadLayoutGetValue1) == (com.zennolia.projectx.model.KeyPadLayoutType.LAYOUT_8_BUTTONS);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Trace: a value of LAYOUT_12_BUTTONS passes true for button2 and false for button1
            // and button3; a null value passes false for all three, since every comparison fails.
            BindingAdapters.setSelected(this.button1, viewModelKeyPadLayoutGetValueLAYOUT10BUTTONS);
            BindingAdapters.setSelected(this.button2, viewModelKeyPadLayoutGetValueLAYOUT12BUTTONS);
            BindingAdapters.setSelected(this.button3, viewModelKeyPadLayoutGetValueLAYOUT8BUTTONS);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
