/*
 * Binds the twelve LiveData values of an IconStepViewModel to a step-editing layout made of three
 * LineSeekBars, three check boxes, a title, several labels and two divider views. It also writes
 * the user's seek-bar and check-box edits back into that view model. Each LiveData is observed
 * under a local id from 0 to 11. A change to one arrives in E, which sets the matching bit of
 * dirtyFlags, and executeBindings then snapshots and clears the flags and refreshes only the views
 * whose bits are set. Bit 0x1000 marks a new view model and forces every value to be re-read. Bit
 * 0x2000 comes from the constructor and installs the widget listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennolia.projectx.ui.ghost_box.add_step.IconStepViewModel;
import com.zennolia.projectx.widget.LineSeekBar;

public final class AddStepBindingImpl extends FragmentEditFunctionBinding {

    /**
     * 当前视图索引映射表
     */
    public static final SparseIntArray viewIndexMap;

    static {
        // Pairs layout ids with slots 15–26 of the view array. The 27 passed with this map in the
        // constructor spans slots 0–26, while the constructor itself reads only slots 0–14.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(com.zennolia.projectx.R.id.background, 15);

        viewIndexMap.put(com.zennolia.projectx.R.id.txt_instruction, 16);

        viewIndexMap.put(com.zennolia.projectx.R.id.view_mode1, 17);

        viewIndexMap.put(com.zennolia.projectx.R.id.img_mode1, 18);

        viewIndexMap.put(com.zennolia.projectx.R.id.txt_mode1, 19);

        viewIndexMap.put(com.zennolia.projectx.R.id.img_mode2, 20);

        viewIndexMap.put(com.zennolia.projectx.R.id.txt_mode2, 21);

        viewIndexMap.put(com.zennolia.projectx.R.id.txt_mode2_brightness, 22);

        viewIndexMap.put(com.zennolia.projectx.R.id.txt_mode2_speed, 23);

        viewIndexMap.put(com.zennolia.projectx.R.id.img_mode3, 24);

        viewIndexMap.put(com.zennolia.projectx.R.id.txt_mode3, 25);

        viewIndexMap.put(com.zennolia.projectx.R.id.txt_mode3_brightness, 26);
    }

    /**
     * 当前视图第一线进度滑块拖动监听
     */
    public final InverseBindingListener firstProgressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores the bar's current progress into maxRows. If the view model or maxRows is
            // null, the edit is dropped, so a drag made before setVariable changes nothing.
            // maxRows is observed under local id 10, so the write comes back through E case 10
            // like any other maxRows change.
            int progress = seekBarFirst.getProgress();
            // viewModel != null
            IconStepViewModel viewModelJavaLangObjectNull = viewModel;
            boolean viewModelJavaLangObjectNullBoolean = viewModelJavaLangObjectNull != null;
            if (viewModelJavaLangObjectNullBoolean) {
                // viewModel.MaxRows != null
                MutableLiveData<Integer> viewModelMaxRows = viewModelJavaLangObjectNull.maxRows;
                boolean viewModelMaxRowsBoolean = viewModelMaxRows != null;
                if (viewModelMaxRowsBoolean) {
                    viewModelMaxRows.setValue(progress);
                }
            }
        }
    };
    /**
     * 当前视图第二线进度滑块拖动监听
     */
    public final InverseBindingListener secondProgressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Mirrors the first bar's listener for selectedIndex, which is observed under local id
            // 5 and carries dirty bit 0x20. Nothing is written while the view model or
            // selectedIndex is null.
            int progress = seekBarSecond.getProgress();
            // viewModel != null
            IconStepViewModel viewModelJavaLangObjectNull = viewModel;
            boolean viewModelJavaLangObjectNullBoolean = viewModelJavaLangObjectNull != null;
            if (viewModelJavaLangObjectNullBoolean) {
                // viewModel.SelectedIndex != null
                MutableLiveData<Integer> viewModelSelectedIndex = viewModelJavaLangObjectNull.selectedIndex;
                boolean viewModelSelectedIndexBoolean = viewModelSelectedIndex != null;
                if (viewModelSelectedIndexBoolean) {
                    viewModelSelectedIndex.setValue(progress);
                }
            }
        }
    };
    /**
     * 当前视图第三线进度滑块拖动监听
     */
    public final InverseBindingListener thirdProgressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes this bar's progress into columnCount, which is observed under local id 4 and
            // carries dirty bit 0x10. A null view model or a null columnCount drops the value.
            int progress = seekBarThird.getProgress();
            // viewModel != null
            IconStepViewModel viewModelJavaLangObjectNull = viewModel;
            boolean viewModelJavaLangObjectNullBoolean =
                    viewModelJavaLangObjectNull != null;
            if (viewModelJavaLangObjectNullBoolean) {
                // viewModel.ColumnCount != null
                MutableLiveData<Integer> viewModelColumnCount =
                        viewModelJavaLangObjectNull.columnCount;
                boolean viewModelColumnCountBoolean = viewModelColumnCount != null;
                if (viewModelColumnCountBoolean) {
                    viewModelColumnCount.setValue(progress);
                }
            }
        }
    };
    /**
     * 当前第一视图复选框选中变化监听
     */
    public final InverseBindingListener firstCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the first box's checked state into showProgress, which is observed under
            // local id 3 and carries bit 0x8. The same null checks as the bar listeners apply.
            boolean checked = firstCheckBox.isChecked();
            // viewModel != null
            IconStepViewModel viewModelJavaLangObjectNull = viewModel;
            boolean viewModelJavaLangObjectNullBoolean = viewModelJavaLangObjectNull != null;
            if (viewModelJavaLangObjectNullBoolean) {
                // viewModel.ShowProgress != null
                MutableLiveData<Boolean> viewModelShowProgress =
                        viewModelJavaLangObjectNull.showProgress;
                boolean viewModelShowProgressBoolean = viewModelShowProgress != null;
                if (viewModelShowProgressBoolean) {
                    viewModelShowProgress.setValue(checked);
                }
            }
        }
    };
    /**
     * 当前第二视图复选框选中变化监听
     */
    public final InverseBindingListener secondCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the second box's state into isLit, which is observed under local id 6 and
            // carries bit 0x40. Nothing is written without a view model.
            boolean checked = secondCheckBox.isChecked();
            // viewModel != null
            IconStepViewModel viewModelJavaLangObjectNull = viewModel;
            boolean viewModelJavaLangObjectNullBoolean = viewModelJavaLangObjectNull != null;
            if (viewModelJavaLangObjectNullBoolean) {
                // viewModel.IsLit != null
                MutableLiveData<Boolean> viewModelIsLit = viewModelJavaLangObjectNull.isLit;
                boolean viewModelIsLitBoolean = viewModelIsLit != null;
                if (viewModelIsLitBoolean) {
                    viewModelIsLit.setValue(checked);
                }
            }
        }
    };
    /**
     * 当前第三视图复选框选中变化监听
     */
    public final InverseBindingListener thirdCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the third box's state into isPowered, which is observed under local id 2 and
            // carries bit 0x4. Nothing is written without a view model.
            boolean checked = thirdCheckBox.isChecked();
            // viewModel != null
            IconStepViewModel viewModelJavaLangObjectNull = viewModel;
            boolean viewModelJavaLangObjectNullBoolean = viewModelJavaLangObjectNull != null;
            if (viewModelJavaLangObjectNullBoolean) {
                // viewModel.IsPowered != null
                MutableLiveData<Boolean> viewModelIsPowered = viewModelJavaLangObjectNull.isPowered;
                boolean viewModelIsPoweredBoolean = viewModelIsPowered != null;
                if (viewModelIsPoweredBoolean) {
                    viewModelIsPowered.setValue(checked);
                }
            }
        }
    };
    /**
     * 标题
     */
    public final TextView titleView;
    /**
     * 脏标志
     */
    public long dirtyFlags = -1L;

    // The base class names these views by role; this class by their ids (same views, in the
    // constructor's argument order).
    public final CheckBox firstCheckBox = checkBoxFirst;
    /**
     * These aliases are assigned in field initializers, which run after the base constructor has
     * set the base fields, so they hold the same view objects. The constructor body relies on this
     * when it clears their tags.
     */
    public final CheckBox secondCheckBox = checkBoxSecond;
    public final CheckBox thirdCheckBox = checkBoxThird;
    public final TextView hintTextView = textFirst;
    public final TextView modeTwoLabelTextView = textSecond;
    public final TextView modeOneLabelTextView = textThird;
    public final TextView modeThreeLabelTextView = textFourth;
    public final TextView modeThreeHintTextView = textFifth;
    /**
     * view_mode2 and view_mode3 are the two divider views. Their clickable, focusable and hidden
     * settings all follow hasIcon.
     */
    public final View view_mode2 = dividerFirst;
    public final View view_mode3 = dividerSecond;


    /**
     * Calls ViewDataBinding.D with this root, 27 and viewIndexMap, and hands the Object[] it
     * returns to the private constructor, which casts the entries by index.
     */
    public AddStepBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.D(view, 27, viewIndexMap));
    }

    // 由映射得到的视图数组构造
    private AddStepBindingImpl(DataBindingComponent component, View view, Object[] views) {
        // Slots 1–13 go to the base class as three LineSeekBars, three CheckBoxes, five TextViews
        // and two Views. The casts must keep the base constructor's parameter order, or a view
        // lands in the wrong field or the cast throws.
        super(component, view, (LineSeekBar) views[4], (LineSeekBar) views[3], (LineSeekBar) views[7],
                (CheckBox) views[1], (CheckBox) views[2], (CheckBox) views[6], (TextView) views[13],
                (TextView) views[10], (TextView) views[8], (TextView) views[9], (TextView) views[12],
                (View) views[5], (View) views[11]);

        // Slot 0 is the root layout and slot 14 is the title, which only this class holds. The
        // root, the title and every view the base class received have their tags cleared.
        ConstraintLayout constraintLayoutRoot = (ConstraintLayout) views[0];
        constraintLayoutRoot.setTag(null);
        titleView = (TextView) views[14];
        titleView.setTag(null);
        seekBarFirst.setTag(null);
        seekBarSecond.setTag(null);
        seekBarThird.setTag(null);
        firstCheckBox.setTag(null);
        secondCheckBox.setTag(null);
        thirdCheckBox.setTag(null);
        hintTextView.setTag(null);
        modeTwoLabelTextView.setTag(null);
        modeOneLabelTextView.setTag(null);
        modeThreeLabelTextView.setTag(null);
        modeThreeHintTextView.setTag(null);
        view_mode2.setTag(null);
        view_mode3.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so code holding only the
        // view can find the binding.
        view.setTag(com.zennolia.projectx.R.id.dataBinding, this);

        // Replaces the -1 from the field initializer with bit 0x2000 alone. Every 0x3xxx mask
        // includes 0x2000, so the first executeBindings installs the listeners and also reads and
        // binds all twelve values, even before any view model is set.
        synchronized (this) {
            dirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object o) {
        // Accepts only variable id 9, and o must be an IconStepViewModel or null, since any other
        // type throws ClassCastException before a flag is set. Bit 0x1000 lies in every 0x3xxx
        // mask, so the next pass re-registers all twelve LiveData objects of the new model and
        // refreshes every view except the listener block. Any other id returns false and changes
        // nothing.
        boolean variableSet;
        if (9 == i) {
            this.viewModel = (IconStepViewModel) o;
            synchronized (this) {
                dirtyFlags |= 0x1000L;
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
        switch (localFieldId) {
            // Title, at local id 0, is handled inline. Ids 1–11 go to helpers that apply the same
            // fieldId == 0 test.
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            case 1:
                return onModeOneTextChanged(fieldId);
            case 2:
                return onCheckFlagChanged(fieldId);
            case 3:
                return onCheckOneChanged(fieldId);
            case 4:
                return onSpeedValueChanged(fieldId);
            case 5:
                return onBrightnessValueChanged(fieldId);
            case 6:
                return onCheckTwoChanged(fieldId);
            case 7:
                return onSecondTextChanged(fieldId);
            case 8:
                return onEnabledChanged(fieldId);
            case 9:
                return onToggleChanged(fieldId);
            case 10:
                return onProgressValueChanged(fieldId);
            case 11:
                return onLabelChanged(fieldId);
        }
        return false;
    }

    /**
     * 副标题数据变化处理
     *
     * @param fieldId 数据变化索引参数值字段标识
     * @return true 数据变化有效
     */
    public final boolean onModeOneTextChanged(int fieldId) {
        // Sets 0x2, which executeBindings tests with 0x3002 to re-read subtitle and set
        // modeTwoLabelTextView.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * 第三复选框状态变化处理
     *
     * @param fieldId 数据变化索引参数值字段标识
     * @return true 数据变化有效
     */
    public final boolean onCheckFlagChanged(int fieldId) {
        // Sets 0x4, which executeBindings tests with 0x3004 to re-read isPowered and set
        // thirdCheckBox.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * 第一复选框状态变化处理
     *
     * @param fieldId 数据变化索引参数值字段标识
     * @return true 数据变化有效
     */
    public final boolean onCheckOneChanged(int fieldId) {
        // Sets 0x8, which selects the showProgress read and firstCheckBox's checked state through
        // mask 0x3008.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * 第三滑块进度变化处理
     *
     * @param fieldId 数据变化索引参数值字段标识
     * @return true 数据变化有效
     */
    public final boolean onSpeedValueChanged(int fieldId) {
        // Sets 0x10, which leads executeBindings to re-read columnCount and pass it to
        // seekBarThird through mask 0x3010.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * 第二滑块进度变化处理
     *
     * @param fieldId 数据变化索引参数值字段标识
     * @return true 数据变化有效
     */
    public final boolean onBrightnessValueChanged(int fieldId) {
        // Sets 0x20, which leads to a fresh selectedIndex read and progress update on
        // seekBarSecond through mask 0x3020.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * 第二复选框状态变化处理
     *
     * @param fieldId 数据变化索引参数值字段标识
     * @return true 数据变化有效
     */
    public final boolean onCheckTwoChanged(int fieldId) {
        // Sets 0x40, which re-reads isLit and sets secondCheckBox's checked state through mask
        // 0x3040.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * 第一模式文本变化处理
     *
     * @param fieldId 数据变化索引参数值字段标识
     * @return true 数据变化有效
     */
    public final boolean onSecondTextChanged(int fieldId) {
        // Sets 0x80, which re-reads modeOneText and sets modeOneLabelTextView through mask 0x3080.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * 可用状态变化处理
     *
     * @param fieldId 数据变化索引参数值字段标识
     * @return true 数据变化有效
     */
    public final boolean onEnabledChanged(int fieldId) {
        // Sets 0x100, which re-reads isEnabled and updates the visibility of both hint views
        // through mask 0x3100.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * 图标状态变化处理
     *
     * @param fieldId 数据变化索引参数值字段标识
     * @return true 数据变化有效
     */
    public final boolean onToggleChanged(int fieldId) {
        // Sets 0x200, which re-reads hasIcon and refreshes both divider views through mask 0x3200.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * 图标标签文本变化处理
     *
     * @param fieldId 数据变化索引参数值字段标识
     * @return true 数据变化有效
     */
    public final boolean onLabelChanged(int fieldId) {
        // Sets 0x800, which re-reads iconLabel and sets modeThreeLabelTextView through mask
        // 0x3800.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * 第一滑块进度变化处理
     *
     * @param fieldId 数据变化索引参数值字段标识
     * @return true 数据变化有效
     */
    public final boolean onProgressValueChanged(int fieldId) {
        // Sets 0x400, which re-reads maxRows and sets seekBarFirst's progress through mask 0x3400.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * 是否有待执行的绑定
     *
     * @return true 存在脏标志
     */
    @Override
    public final boolean hasPendingBindings() {
        // Any set bit counts as pending, including the constructor's 0x2000 before the first pass.
        // The flags are read under the same lock that the setters use.
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * 填充当前视图数据，绑定到视图
     **/
    @Override
    public final void executeBindings() {
        // Takes and clears the flags in one locked step. A bit set by a listener while this pass
        // runs then stays for the next pass instead of being wiped.
        long dirtyFlagsLongTemp;
        synchronized (this) {
            dirtyFlagsLongTemp = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Reads the view model once into a local, so the whole pass uses one instance even if
        // setVariable swaps it meanwhile. A swap sets 0x1000 again and gets its own pass.
        IconStepViewModel viewModel = this.viewModel;
        // A local keeps its default only when its read block is skipped. The view it feeds is then
        // skipped too, because each read and its view update test the same mask.
        String viewModelTitleGetValue = null;
        String viewModelSubtitleGetValue = null;
        boolean viewModelIsPoweredGetValue = false;
        boolean viewModelShowProgressGetValue = false;
        Integer viewModelColumnCountGetValue = null;
        Integer viewModelSelectedIndexGetValue = null;
        boolean viewModelIsLitGetValue = false;
        String viewModelModeOneTextGetValue = null;
        boolean viewModelIsEnabledNot = false;
        boolean viewModelHasIconGetValue = false;
        boolean viewModelHasIconNot = false;
        Integer viewModelMaxRowsGetValue = null;
        String viewModelIconLabelGetValue = null;
        // 0x3fff covers bits 0–13, so this test passes whenever any of those bits is set.
        if ((dirtyFlagsLongTemp & 0x3fffL) != 0) {
            // Each block re-reads one LiveData when its own bit, 0x1000 (new view model) or 0x2000
            // (first pass) is set. It re-registers that LiveData under the local id that E
            // receives. For example, flags of just 0x2 run only the subtitle block.
            if ((dirtyFlagsLongTemp & 0x3001L) != 0) {
                LiveData<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlagsLongTemp & 0x3002L) != 0) {
                LiveData<String> viewModelSubtitle = null;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.subtitle;
                }
                updateLiveDataRegistration(1, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                }
            }
            if ((dirtyFlagsLongTemp & 0x3004L) != 0) {
                LiveData<Boolean> viewModelIsPowered = null;
                if (viewModel != null) {
                    viewModelIsPowered = viewModel.isPowered;
                }
                updateLiveDataRegistration(2, viewModelIsPowered);
                // safeUnbox turns a null Boolean into false, so a missing isPowered leaves
                // thirdCheckBox unchecked.
                viewModelIsPoweredGetValue =
                        safeUnbox(viewModelIsPowered != null ? viewModelIsPowered.getValue() : null);
            }
            if ((dirtyFlagsLongTemp & 0x3008L) != 0) {
                LiveData<Boolean> viewModelShowProgress = null;
                if (viewModel != null) {
                    viewModelShowProgress = viewModel.showProgress;
                }
                updateLiveDataRegistration(3, viewModelShowProgress);
                viewModelShowProgressGetValue =
                        safeUnbox(viewModelShowProgress != null ? viewModelShowProgress.getValue() : null);
            }
            if ((dirtyFlagsLongTemp & 0x3010L) != 0) {
                LiveData<Integer> viewModelColumnCount = null;
                if (viewModel != null) {
                    viewModelColumnCount = viewModel.columnCount;
                }
                updateLiveDataRegistration(4, viewModelColumnCount);
                if (viewModelColumnCount != null) {
                    viewModelColumnCountGetValue = viewModelColumnCount.getValue();
                }
            }
            if ((dirtyFlagsLongTemp & 0x3020L) != 0) {
                LiveData<Integer> viewModelSelectedIndex = null;
                if (viewModel != null) {
                    viewModelSelectedIndex = viewModel.selectedIndex;
                }
                updateLiveDataRegistration(5, viewModelSelectedIndex);
                if (viewModelSelectedIndex != null) {
                    viewModelSelectedIndexGetValue = viewModelSelectedIndex.getValue();
                }
            }
            if ((dirtyFlagsLongTemp & 0x3040L) != 0) {
                LiveData<Boolean> viewModelIsLit = null;
                if (viewModel != null) {
                    viewModelIsLit = viewModel.isLit;
                }
                updateLiveDataRegistration(6, viewModelIsLit);
                viewModelIsLitGetValue =
                        safeUnbox(viewModelIsLit != null ? viewModelIsLit.getValue() : null);
            }
            if ((dirtyFlagsLongTemp & 0x3080L) != 0) {
                LiveData<String> viewModelModeOneText = null;
                if (viewModel != null) {
                    viewModelModeOneText = viewModel.modeOneText;
                }
                updateLiveDataRegistration(7, viewModelModeOneText);
                if (viewModelModeOneText != null) {
                    viewModelModeOneTextGetValue = viewModelModeOneText.getValue();
                }
            }
            if ((dirtyFlagsLongTemp & 0x3100L) != 0) {
                LiveData<Boolean> viewModelIsEnabled = null;
                if (viewModel != null) {
                    viewModelIsEnabled = viewModel.isEnabled;
                }
                updateLiveDataRegistration(8, viewModelIsEnabled);
                // The hints are shown when isEnabled is false or null. A null value unboxes to
                // false and is negated to true.
                viewModelIsEnabledNot = safeUnbox(
                        !safeUnbox(viewModelIsEnabled != null ? viewModelIsEnabled.getValue() : null));
            }
            if ((dirtyFlagsLongTemp & 0x3200L) != 0) {
                LiveData<Boolean> viewModelHasIcon = null;
                if (viewModel != null) {
                    viewModelHasIcon = viewModel.hasIcon;
                }
                updateLiveDataRegistration(9, viewModelHasIcon);
                viewModelHasIconGetValue =
                        safeUnbox(viewModelHasIcon != null ? viewModelHasIcon.getValue() : null);
                // The raw hasIcon value goes to setHidden, and its negation goes to setClickable
                // and setFocusable. A null hasIcon therefore gives setHidden false and makes both
                // dividers clickable and focusable.
                viewModelHasIconNot = safeUnbox(!viewModelHasIconGetValue);
            }
            if ((dirtyFlagsLongTemp & 0x3400L) != 0) {
                LiveData<Integer> viewModelMaxRows = null;
                if (viewModel != null) {
                    viewModelMaxRows = viewModel.maxRows;
                }
                updateLiveDataRegistration(10, viewModelMaxRows);
                if (viewModelMaxRows != null) {
                    viewModelMaxRowsGetValue = viewModelMaxRows.getValue();
                }
            }
            if ((dirtyFlagsLongTemp & 0x3800L) != 0) {
                LiveData<String> viewModelIconLabel = null;
                if (viewModel != null) {
                    viewModelIconLabel = viewModel.iconLabel;
                }
                updateLiveDataRegistration(11, viewModelIconLabel);
                if (viewModelIconLabel != null) {
                    viewModelIconLabelGetValue = viewModelIconLabel.getValue();
                }
            }
        }
        if ((dirtyFlagsLongTemp & 0x3001L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGetValue);
        }
        if ((dirtyFlagsLongTemp & 0x3400L) != 0) {
            // maxRows feeds seekBarFirst, selectedIndex feeds seekBarSecond and columnCount feeds
            // seekBarThird. These are the same pairs the inverse listeners write back to.
            LineSeekBarBindingAdapters.bindProgress(this.seekBarFirst, viewModelMaxRowsGetValue);
        }
        // setVariable never sets 0x2000, so swapping the view model keeps these listeners. They
        // read this.viewModel on every change and so follow the new model.
        if ((dirtyFlagsLongTemp & 0x2000L) != 0) {
            LineSeekBarBindingAdapters.bindListener(this.seekBarFirst, null, null, null, firstProgressListener);
            LineSeekBarBindingAdapters.bindListener(this.seekBarSecond, null, null, null, secondProgressListener);
            LineSeekBarBindingAdapters.bindListener(this.seekBarThird, null, null, null, thirdProgressListener);
            CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, firstCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, secondCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.thirdCheckBox, thirdCheckListener);
        }
        if ((dirtyFlagsLongTemp & 0x3020L) != 0) {
            LineSeekBarBindingAdapters.bindProgress(this.seekBarSecond, viewModelSelectedIndexGetValue);
        }
        if ((dirtyFlagsLongTemp & 0x3010L) != 0) {
            LineSeekBarBindingAdapters.bindProgress(this.seekBarThird, viewModelColumnCountGetValue);
        }
        if ((dirtyFlagsLongTemp & 0x3008L) != 0) {
            // showProgress, isLit and isPowered drive the first, second and third boxes, matching
            // the check listeners' write-back targets.
            CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, viewModelShowProgressGetValue);
        }
        if ((dirtyFlagsLongTemp & 0x3040L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, viewModelIsLitGetValue);
        }
        if ((dirtyFlagsLongTemp & 0x3004L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.thirdCheckBox, viewModelIsPoweredGetValue);
        }
        if ((dirtyFlagsLongTemp & 0x3100L) != 0) {
            BindingAdapters.setVisible(this.hintTextView, viewModelIsEnabledNot);
            BindingAdapters.setVisible(this.modeThreeHintTextView, viewModelIsEnabledNot);
        }
        if ((dirtyFlagsLongTemp & 0x3002L) != 0) {
            TextViewBindingAdapter.setText(this.modeTwoLabelTextView, viewModelSubtitleGetValue);
        }
        if ((dirtyFlagsLongTemp & 0x3080L) != 0) {
            TextViewBindingAdapter.setText(this.modeOneLabelTextView, viewModelModeOneTextGetValue);
        }
        if ((dirtyFlagsLongTemp & 0x3800L) != 0) {
            TextViewBindingAdapter.setText(this.modeThreeLabelTextView, viewModelIconLabelGetValue);
        }
        if ((dirtyFlagsLongTemp & 0x3200L) != 0) {
            this.view_mode2.setClickable(viewModelHasIconNot);
            BindingAdapters.setHidden(this.view_mode2, viewModelHasIconGetValue);
            this.view_mode2.setFocusable(viewModelHasIconNot);
            this.view_mode3.setClickable(viewModelHasIconNot);
            BindingAdapters.setHidden(this.view_mode3, viewModelHasIconGetValue);
            this.view_mode3.setFocusable(viewModelHasIconNot);
        }
    }
}
