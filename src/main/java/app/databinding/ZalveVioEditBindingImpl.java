/*
 * Two-way binds the text of a name input to the nameData LiveData of a
 * ZalveVioEditPresetViewModel, in a layout with save and cancel buttons. nameData is observed
 * under local id 0, and its changes reach E, which sets bit 0x1. executeBindings then copies the
 * value into the input. Typing flows back through textChangedListener, which the first pass
 * installs through bit 0x4, while bit 0x2 marks a new view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennolia.projectx.ui.rock_light.ZalveVioEditPresetViewModel;

public final class ZalveVioEditBindingImpl extends FragmentZalveVioSavePresetBinding {

    /**
     * 当前视图索引映射表
     */
    public static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(com.zennolia.projectx.R.id.background, 2);

        viewIndexMap.put(com.zennolia.projectx.R.id.btn_save, 3);

        viewIndexMap.put(com.zennolia.projectx.R.id.btn_cancel, 4);
    }

    /**
     * 当前名称输入框内容变化监听
     */
    public final InverseBindingListener textChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the input's current text into nameData. When the view model or nameData is
            // null, the edit is dropped.
            String sourceText = TextViewBindingAdapter.getTextString(nameInput);
            // viewModel != null
            ZalveVioEditPresetViewModel viewModelJavaLangObjectNull = viewModel;
            boolean viewModelJavaLangObjectNullBoolean = viewModelJavaLangObjectNull != null;
            if (viewModelJavaLangObjectNullBoolean) {
                // viewModel.NameData != null
                MutableLiveData<String> viewModelNameData = viewModelJavaLangObjectNull.nameData;
                boolean viewModelNameDataBoolean = viewModelNameData != null;
                if (viewModelNameDataBoolean) {
                    viewModelNameData.setValue(sourceText);
                }
            }
        }
    };
    /**
     * 脏标志
     */
    public long dirtyFlags = -1L;

    public ZalveVioEditBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.D(view, 5, viewIndexMap));
    }

    // 由映射得到的视图数组构造
    private ZalveVioEditBindingImpl(DataBindingComponent component, View view, Object[] views) {
        // Slots 4 and 3 are the buttons and slot 1 is the name input, passed in the base
        // constructor's parameter order. Slot 0 is the root.
        super(component, view, (Button) views[4], (Button) views[3], (AppCompatEditText) views[1]);

        nameInput.setTag(null);
        ConstraintLayout constraintLayoutRoot = (ConstraintLayout) views[0];
        constraintLayoutRoot.setTag(null);
        view.setTag(com.zennolia.projectx.R.id.dataBinding, this);

        synchronized (this) {
            // Starting with only bit 0x4 lets the first pass both bind nameData and attach the
            // text watcher, since 0x4 lies inside the 0x7 mask.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object o) {
        boolean variableSet;
        // Accepts only id 9. Bit 0x2 makes the next pass re-read and re-register the new model's
        // nameData without attaching the watcher again. Other ids return false.
        if (9 == i) {
            this.viewModel = (ZalveVioEditPresetViewModel) o;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(9);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean E(Object o, int localFieldId, int fieldId) {
        boolean changed = false;
        // nameData is the only LiveData registered, under id 0, so any other id is ignored. Bit
        // 0x1 is set only when fieldId is 0.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * 是否有待执行的绑定
     *
     * @return true 存在脏标志
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * 填充当前视图数据，绑定到视图
     **/
    @Override
    public final void executeBindings() {
        long dirtyFlagsLongTemp;
        // Flags are taken and cleared under the lock, so a change arriving during the pass is kept
        // for the next one.
        synchronized (this) {
            dirtyFlagsLongTemp = dirtyFlags;
            dirtyFlags = 0L;
        }
        String viewModelNameDataGetValue = null;
        ZalveVioEditPresetViewModel viewModel = this.viewModel;
        // 0x7 covers all three bits, so any pending flag re-reads nameData and re-registers it
        // under id 0. With no view model or no nameData, the input is given null text.
        if ((dirtyFlagsLongTemp & 0x7L) != 0L) {
            LiveData<String> viewModelNameData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {
                viewModelNameData = viewModel.nameData;
            }
            updateLiveDataRegistration(0, viewModelNameData);
            // viewModel.NameData != null
            boolean viewModelNameDataBoolean =
                    viewModelNameData != null;
            if (viewModelNameDataBoolean) {
                viewModelNameDataGetValue = viewModelNameData.getValue();
            }
        }
        if ((dirtyFlagsLongTemp & 0x7L) != 0L) {
            TextViewBindingAdapter.setText(this.nameInput, viewModelNameDataGetValue);
        }
        // Runs only on bit 0x4, which setVariable and E never set, so the watcher is attached on
        // the first pass rather than on every data change.
        if ((dirtyFlagsLongTemp & 0x4L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.nameInput, textChangedListener);
        }
    }
}
