/*
 * Binds one settings row to a SettingKey. The options LiveData fills two option texts. The value
 * LiveData picks which of them is selected. settingType chooses which views show. A label LiveData
 * fills the detail text. Clicks go to a WCSettingViewHolder: the root opens the setting, labelText
 * asks for confirmation, and statusText and valueText apply option 0 or 1. setVariable,
 * setItemListener and E set dirty bits under the lock, and executeBindings snapshots them and adds
 * its own higher bits to gate later reads in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.ClickListener;
import app.camera.task.SettingKey;
import app.camera.task.ValueKey;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.WCSettingType;
import com.zennolia.projectx.ui.wc_setting.WCSettingAdapter;

/**
 * Binding for one setting row. Dirty bits: 0x1 options, 0x2 value, 0x4 valueText, 0x8 mViewModel,
 * 0x10 item listener, 0x20 first bind. Bits from 0x40 up are set only inside executeBindings, to
 * gate later reads in the same pass.
 */
public final class WcSettingItemBindingImpl extends WcSettingListItemBinding implements ClickListener.Listener {
    /**
     * The barrier and the divider get indices 9 and 10. They have ids but no binding expressions.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.barrier, 9);
        sViewsWithIds.put(R.id.item_divider, 10);
    }
    /**
     * Starts with every bit set. The constructor narrows this to 0x20 before the first G().
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mRoot;
    /**
     * Shown only when settingType.value is 4.
     */
    public final Group mSelectionGroup;
    // listeners
    public final ClickListener mCallback4;
    /**
     * Callback 1 is on the root and calls openSetting. Callback 2 is on statusText and applies
     * option 0. Callback 3 is on valueText and applies option 1. Callback 4 is on labelText and
     * calls showConfirmDialog.
     */
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;
    public final ClickListener mCallback3;

    public WcSettingItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Eleven views: indices 0 to 8 are bound views and 9 to 10 come from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.D(view, 11, sViewsWithIds));
    }

    private WcSettingItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Index 0 becomes mRoot and index 4 becomes mSelectionGroup in this class. The other bound
        // indices go to the superclass.
        super(bindingComponent, view, (ImageView) views[8], (ImageView) views[1], (TextView) views[7],
                (TextView) views[2], (TextView) views[5], (TextView) views[6], (TextView) views[3]);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        mRoot = (ConstraintLayout) views[0];
        mRoot.setTag(null);
        mSelectionGroup = (Group) views[4];
        mSelectionGroup.setTag(null);
        this.labelText.setTag(null);
        this.subtitleText.setTag(null);
        this.statusText.setTag(null);
        this.valueText.setTag(null);
        this.detailText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        mCallback4 = new ClickListener(this, 4);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        synchronized (this) {
            // 0x20 is in every mask executeBindings tests, so the first pass reads everything and
            // attaches the listeners.
            mDirtyFlags = 0x20L;
        }
        G();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean E(Object object, int index, int field) {
        // Slot 0 is options, slot 1 is value and slot 2 is the LiveData from getLiveLabel. Only
        // field 0 sets a bit.
        switch (index) {
            case 0 : {
                // mViewModel.options changed
                if (field == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                return onChangeViewModelValue(field);
            }
            case 2 : {
                return onChangeViewModelValueText(field);
            }
        }
        return false;
    }

    /**
     * Slot 1 sets 0x2, which re-reads value and redraws only the two selection states.
     */
    public final boolean onChangeViewModelValue(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4, which re-reads the label LiveData and rewrites only detailText.
     */
    public final boolean onChangeViewModelValueText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 8 sets mViewModel and id 4 sets the listener; any other id returns false.
        if (8 == variableId) {
            mViewModel = (SettingKey) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            s(8);
            G();
        }
        else if (4 == variableId) {
            setItemListener((WCSettingAdapter.WCSettingViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x10. That bit lies in none of the masks in executeBindings (0x2f lacks it), so a
     * listener change redraws nothing. Clicks pick up the new listener when they happen.
     */
    public final void setItemListener(WCSettingAdapter.WCSettingViewHolder ItemListener) {
        mSettingItem = ItemListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        s(4);
        G();
    }

    @Override
    public final void executeBindings() {
        // Copy and clear happen inside the lock, so bits set by a concurrent change land in the
        // next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingKey mViewModel = this.mViewModel;
        ValueKey[] viewModelOptionsGetValue = null;
        boolean hasSecondOption = false;
        boolean hasFirstOption = false;
        boolean viewModelValueValueInt0 = false;
        boolean viewModelValueValueInt1 = false;
        int viewModelIconRes = 0;
        String viewModelTitle = null;
        int viewModelTypeValueInt = 0;
        boolean viewModelTypeValueType2 = false;
        boolean viewModelTypeValueType5 = false;
        boolean viewModelTypeValueTyp4 = false;
        String viewModelValueTextGetValue = null;

        if ((dirtyFlags & 0x2fL) != 0) {


            // Example: an options array of length 1 gives hasFirstOption true and hasSecondOption
            // false. That sets 0x800 and 0x1000, so only the first label is read below. A null
            // array counts as length 0 and neither label is read.
            if ((dirtyFlags & 0x29L) != 0) {
                    LiveData<ValueKey[]> viewModelOptions = null;
                    if (mViewModel != null) {
                        // read mViewModel.options
                        viewModelOptions = mViewModel.getLiveOptions();
                    }
                    updateLiveDataRegistration(0, viewModelOptions);


                    if (viewModelOptions != null) {
                        // read mViewModel.options.getValue()
                        viewModelOptionsGetValue = viewModelOptions.getValue();
                    }


                    // read mViewModel.options.getValue().length
                    int viewModelOptionsGetValueLength = 0;
                    if (viewModelOptionsGetValue != null) {
                        viewModelOptionsGetValueLength = viewModelOptionsGetValue.length;
                    }


                    hasSecondOption = viewModelOptionsGetValueLength > 1;
                    hasFirstOption = viewModelOptionsGetValueLength > 0;

                    // mark which option labels have to be read below
                    if (hasSecondOption) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                    if (hasFirstOption) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
            }
            // A null model, LiveData or value unboxes to 0, which selects statusText. Example:
            // value 1 selects valueText only, and value 5 selects neither.
            if ((dirtyFlags & 0x2aL) != 0) {


                    LiveData<Integer> viewModelValue = null;
                    if (mViewModel != null) {
                        // read mViewModel.value
                        viewModelValue = mViewModel.getLiveValue();
                    }
                    updateLiveDataRegistration(1, viewModelValue);


                    Integer viewModelValueValue = null;
                    if (viewModelValue != null) {
                        // read mViewModel.value.getValue()
                        viewModelValueValue = viewModelValue.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(mViewModel.value.getValue())
                    int viewModelValueValueInt = ViewDataBinding.safeUnbox(viewModelValueValue);


                    // read ViewDataBinding.safeUnbox(mViewModel.value.getValue()) == 0
                    viewModelValueValueInt0 = (viewModelValueValueInt) == (0);
                    // read ViewDataBinding.safeUnbox(mViewModel.value.getValue()) == 1
                    viewModelValueValueInt1 = (viewModelValueValueInt) == (1);
            }
            // Icon, title and type are plain fields, so they are redrawn only on a new mViewModel
            // or on the first bind (0x28).
            if ((dirtyFlags & 0x28L) != 0) {


                    // With no model the icon stays 0, the title stays null and the type value
                    // stays 0. No type check then matches, so every type-driven view gets false.
                    WCSettingType viewModelSettingType = null;
                    if (mViewModel != null) {
                        // read mViewModel.iconRes
                        viewModelIconRes = mViewModel.iconRes;
                        // read getString(mViewModel.titleRes)
                        viewModelTitle = r.getContext().getString(mViewModel.titleRes);
                        // read mViewModel.settingType
                        viewModelSettingType = mViewModel.settingType;
                    }


                    // read mViewModel.settingType.value
                    if (viewModelSettingType != null) {
                        viewModelTypeValueInt = viewModelSettingType.value;
                    }

                    // read mViewModel.settingType.value == 2
                    viewModelTypeValueType2 = (viewModelTypeValueInt) == (2);
                    // read mViewModel.settingType.value == 5
                    viewModelTypeValueType5 = (viewModelTypeValueInt) == (5);
                    // read mViewModel.settingType.value == 4
                    viewModelTypeValueTyp4 = (viewModelTypeValueInt) == (4);

                    // mark which type checks have to be made below
                    if (viewModelTypeValueType2) {
                        // Only the non-2 branch sets 0x100 and 0x40. Those bits are what enable
                        // the type-1 and type-3 checks below, because type 2 already forces both
                        // results true.
                        dirtyFlags = dirtyFlags | 0x80L | 0x200L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40L | 0x100L;
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {


                    LiveData<String> viewModelValueText = null;
                    if (mViewModel != null) {
                        // read mViewModel.getLiveValueText(context)
                        viewModelValueText = mViewModel.getLiveLabel(r.getContext());
                    }
                    // Slot 2 is registered with whatever getLiveLabel returned this pass, or with
                    // null when there is no model.
                    updateLiveDataRegistration(2, viewModelValueText);


                    if (viewModelValueText != null) {
                        // read mViewModel.getLiveValueText(context).getValue()
                        viewModelValueTextGetValue = viewModelValueText.getValue();
                    }
            }
        }

        String secondOptionLabel = null;
        // 0x2000 is set only in a pass that re-read options and found at least two entries. Entry
        // 1 is then described with the row's context.
        if ((dirtyFlags & 0x2000L) != 0) {
            ValueKey secondOption = null;
            if (viewModelOptionsGetValue != null) {
                secondOption = ViewDataBinding.z(1, viewModelOptionsGetValue);
            }
            if (secondOption != null) {
                secondOptionLabel = secondOption.describe(r.getContext(), false);
            }
        }
        // Example: type 1 gives leftIconVisible true and detailVisible false. Type 3 gives the
        // reverse. Type 2 makes both true through the ternaries below.
        boolean viewModelTypeValueTypInt1 = (dirtyFlags & 0x100L) != 0 && viewModelTypeValueInt == 1;
        boolean viewModelTypeValueTyp3 = (dirtyFlags & 0x40L) != 0 && viewModelTypeValueInt == 3;
        String firstOptionLabel = null;
        if ((dirtyFlags & 0x800L) != 0) {
            ValueKey firstOption = null;
            if (viewModelOptionsGetValue != null) {
                firstOption = ViewDataBinding.z(0, viewModelOptionsGetValue);
            }
            if (firstOption != null) {
                firstOptionLabel = firstOption.describe(r.getContext(), false);
            }
        }
        boolean leftIconVisible = false;
        boolean detailVisible = false;
        if ((dirtyFlags & 0x28L) != 0) {
            leftIconVisible = viewModelTypeValueType2 ? true : viewModelTypeValueTypInt1;
            detailVisible = viewModelTypeValueType2 ? true : viewModelTypeValueTyp3;
        }
        // Labels are kept only when their option exists. In a pass that did not re-read options
        // both are null, but the setText calls that would use them sit behind the same 0x29 mask
        // and are skipped.
        if ((dirtyFlags & 0x29L) != 0) {
            if (!hasFirstOption) {
                firstOptionLabel = null;
            }
            if (!hasSecondOption) {
                secondOptionLabel = null;
            }
        } else {
            firstOptionLabel = null;
            secondOptionLabel = null;
        }

        // The root is clickable exactly when the left icon shows, which is for types 1 and 2.
        // rightIcon gets the model's iconRes, which is 0 with no model.
        if ((dirtyFlags & 0x28L) != 0) {
            BindingAdapters.setVisible(this.leftIcon, leftIconVisible);
            BindingAdapters.setImage(this.rightIcon, viewModelIconRes, null);
            BindingAdapters.setClickable(this.mRoot, leftIconVisible);
            BindingAdapters.setVisible(this.mSelectionGroup, viewModelTypeValueTyp4);
            BindingAdapters.setVisible(this.labelText, viewModelTypeValueType5);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelTitle);
            BindingAdapters.setVisible(this.detailText, detailVisible);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners attach on the first pass only. Each one reads mViewModel and the listener
            // afresh at click time.
            this.mRoot.setOnClickListener(mCallback1);
            this.labelText.setOnClickListener(mCallback4);
            this.statusText.setOnClickListener(mCallback2);
            this.valueText.setOnClickListener(mCallback3);
        }
        // Each option text shows as selected according to the value read above: 0 selects
        // statusText and 1 selects valueText.
        if ((dirtyFlags & 0x2aL) != 0) {
            BindingAdapters.setSelected(this.statusText, viewModelValueValueInt0);
            BindingAdapters.setSelected(this.valueText, viewModelValueValueInt1);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, firstOptionLabel);
            TextViewBindingAdapter.setText(this.valueText, secondOptionLabel);
        }
        // detailText shows the label LiveData's value, or null when the model or value is missing.
        if ((dirtyFlags & 0x2cL) != 0) {
            TextViewBindingAdapter.setText(this.detailText, viewModelValueTextGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case reads the fields once into locals and does nothing when the listener is null.
        switch (sourceId) {
            case 4: {
                // localize variables for thread safety
                // mSettingItem
                WCSettingAdapter.WCSettingViewHolder mSettingItem = this.mSettingItem;



                if((mSettingItem) != (null)) {
                    // mSettingItem.showConfirmDialog()
                    mSettingItem.showConfirmDialog();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // mSettingItem
                WCSettingAdapter.WCSettingViewHolder mSettingItem = this.mSettingItem;



                if((mSettingItem) != (null)) {
                    // mSettingItem.showSettingDialog()
                    mSettingItem.openSetting();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // mViewModel
                SettingKey mViewModel = this.mViewModel;
                // mSettingItem
                WCSettingAdapter.WCSettingViewHolder mSettingItem = this.mSettingItem;

                // An option click is dropped when the listener, the mViewModel, the options
                // LiveData or its array is missing.
                if (mSettingItem == null || mViewModel == null) {
                    break;
                }
                // read mViewModel.options
                LiveData<ValueKey[]> viewModelOptions = mViewModel.getLiveOptions();
                if (viewModelOptions == null) {
                    break;
                }
                // read mViewModel.options.getValue()
                ValueKey[] viewModelOptionsGetValue = viewModelOptions.getValue();
                if (viewModelOptionsGetValue == null) {
                    break;
                }
                // mSettingItem.applySetting(ViewDataBinding.z(0, mViewModel.options.getValue()))
                mSettingItem.applySetting(ViewDataBinding.z(0, viewModelOptionsGetValue));
                break;
            }
            // Same guards as case 2, but entry 1 of the options array is applied.
            case 3: {
                // localize variables for thread safety
                // mViewModel
                SettingKey mViewModel = this.mViewModel;
                // mSettingItem
                WCSettingAdapter.WCSettingViewHolder mSettingItem = this.mSettingItem;

                if (mSettingItem == null || mViewModel == null) {
                    break;
                }
                // read mViewModel.options
                LiveData<ValueKey[]> viewModelOptions = mViewModel.getLiveOptions();
                if (viewModelOptions == null) {
                    break;
                }
                // read mViewModel.options.getValue()
                ValueKey[] viewModelOptionsGetValue = viewModelOptions.getValue();
                if (viewModelOptionsGetValue == null) {
                    break;
                }
                // mSettingItem.applySetting(ViewDataBinding.z(1, mViewModel.options.getValue()))
                mSettingItem.applySetting(ViewDataBinding.z(1, viewModelOptionsGetValue));
                break;
            }
        }
    }
}
