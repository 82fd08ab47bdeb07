/*
 * Shows one integer LiveData of a ZalveVioSettingViewModel as text and turns a tap on titleText2
 * into a navigation call. setVariable and E set dirty bits under the binding's lock, and
 * executeBindings takes and clears them, re-registers intLiveData and refreshes valueText. The tap
 * goes to a ClickListener built with this binding and the id 1, and _internalCallbackOnClick is
 * the handler that builds the action from the view model current at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.callback.ClickListener;
import com.zennolia.projectx.ui.rock_light.menu.ZalveVioSettingViewModel;
import zalvevio.nav.ActionZalveVioToMenuLowVoltage;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a ZalveVioSettingViewModel to the settings menu. Dirty bits: 0x1 intLiveData, 0x2 a new
 * view model, 0x4 the first pass. Mask 0x7 covers all three.
 */
public final class ZalveVioMenuBinding extends FragmentZalveVioSettingListBinding implements ClickListener.Listener {

    /**
     * Slots 3 to 11 of the bindings array come from these ids; slots 0 to 2 are read in the
     * constructor without an entry here.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(com.zennolia.projectx.R.id.appCompatImageView3, 3);
        VIEW_IDS.put(com.zennolia.projectx.R.id.img_low_voltage, 4);
        VIEW_IDS.put(com.zennolia.projectx.R.id.item_divider1, 5);
        VIEW_IDS.put(com.zennolia.projectx.R.id.img_default_setting, 6);
        VIEW_IDS.put(com.zennolia.projectx.R.id.txt_confirm, 7);
        VIEW_IDS.put(com.zennolia.projectx.R.id.item_divider2, 8);
        VIEW_IDS.put(com.zennolia.projectx.R.id.img_firmware_version, 9);
        VIEW_IDS.put(com.zennolia.projectx.R.id.textView7, 10);
        VIEW_IDS.put(com.zennolia.projectx.R.id.item_divider3, 11);
    }
    public final TextView titleText2;
    // value = @{intLiveData.toString()}
    public final TextView valueText;
    public long mDirtyFlags = -1L;
    public final ClickListener onClickListener;

    public ZalveVioMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.D(root, 12, VIEW_IDS));
    }
    private ZalveVioMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7, the txt_confirm view, goes to the superclass.
        super(bindingComponent, root
            , (TextView) bindings[7]
            );
        // The other views in slots 3 to 11 are only cast here and get no bound values.
        AppCompatImageView appCompatImageView3 = (AppCompatImageView) bindings[3];
        ImageView imgDefaultSetting = (ImageView) bindings[6];
        ImageView imgFirmwareVersion = (ImageView) bindings[9];
        ImageView imgLowVoltage = (ImageView) bindings[4];
        View itemDivider1 = (View) bindings[5];
        View itemDivider2 = (View) bindings[8];
        View itemDivider3 = (View) bindings[11];
        TextView textView7 = (TextView) bindings[10];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText2 = (TextView) bindings[1];
        this.titleText2.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        root.setTag(com.zennolia.projectx.R.id.dataBinding, this);
        // Created before the dirty bits are set and requestRebind is called, so it exists by the
        // time executeBindings attaches it.
        onClickListener = new ClickListener(this, 1);
        synchronized(this) {
                // the 0x4 bit is part of every mask, so this rebinds everything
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false and changes nothing.
        if (9 == variableId) {
            this.menuViewModel = (ZalveVioSettingViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(9);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean E(Object object, int localFieldId, int fieldId) {
        // Slot 0, intLiveData, is the only registration; only its fieldId 0 marks a bit, and every
        // other case returns false.
        switch (localFieldId) {
            case 0 : {
                MutableLiveData<?> menuViewModelIntLiveData = (MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a change during this pass is kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // menuViewModel.intLiveData.getValue()
        java.lang.Integer menuViewModelIntLiveDataGetValue = null;
        // menuViewModel
        ZalveVioSettingViewModel menuViewModel = this.menuViewModel;
        // menuViewModel.intLiveData
        androidx.lifecycle.MutableLiveData<java.lang.Integer> menuViewModelIntLiveData = null;
        // localize variables for thread safety
        // (intLiveData).toString()
        java.lang.String intLiveDataToString = null;

        // Every bit opens this block, since 0x7 covers all three. For example, intLiveData holding
        // 42 becomes the text 42, and a null view model, LiveData or value leaves the text null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (menuViewModel != null) {
                    // read menuViewModel.intLiveData
                    menuViewModelIntLiveData = menuViewModel.intLiveData;
                }
                // Passing null here, as when no view model is set, drops the earlier registration
                // for slot 0.
                updateLiveDataRegistration(0, menuViewModelIntLiveData);


                if (menuViewModelIntLiveData != null) {
                    // read menuViewModel.intLiveData.getValue()
                    menuViewModelIntLiveDataGetValue = menuViewModelIntLiveData.getValue();
                }


                if (menuViewModelIntLiveDataGetValue != null) {
                    // read (intLiveData).toString()
                    intLiveDataToString = (menuViewModelIntLiveDataGetValue).toString();
                }
        }
        // The click listener is attached once, on the first pass. The handler reads menuViewModel
        // at click time, so a later view model still applies.
        if ((dirtyFlags & 0x4L) != 0) {

            this.titleText2.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, intLiveDataToString);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // menuViewModel != null
        boolean menuViewModelJavaLangObjectNull = false;
        // menuViewModel
        ZalveVioSettingViewModel menuViewModel = this.menuViewModel;



        // Without a view model the tap does nothing; sourceId and the clicked view are not
        // checked.
        menuViewModelJavaLangObjectNull = (menuViewModel) != (null);
        if (menuViewModelJavaLangObjectNull) {


            // settingId and settingName are read at click time, and the view model and the new
            // action are both handed to a.
            androidx.activity.b0_2.a(menuViewModel, new ActionZalveVioToMenuLowVoltage(menuViewModel.settingId, menuViewModel.settingName));
        }
    }
}
