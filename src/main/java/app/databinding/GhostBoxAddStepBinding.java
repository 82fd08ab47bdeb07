/*
 * Keeps a program step screen and a ProgramStepViewModel in step in both directions. Each LiveData
 * the view model exposes has a registration slot and a bit in mDirtyFlags. E turns a value change
 * into that bit, and setVariable sets the view-model bit. executeBindings then clears the flags,
 * re-registers the dirty LiveData and pushes their values into three labels, two LineSeekBar
 * controls and two texts. The two slider listeners carry user moves back by writing seek bar
 * progress into channelLimit and channelCount. Bits are read and written under the binding's own
 * lock, while view updates run after the lock is released.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennolia.projectx.model.GhostBoxChannel;
import com.zennolia.projectx.ui.ghost_box.add_step.ProgramStepViewModel;
import com.zennolia.projectx.widget.LineSeekBar;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class GhostBoxAddStepBinding extends FragmentOverCProtectionBinding {

    /**
     * Maps layout view ids to slots 8 to 11 of the bindings array that the constructor unpacks;
     * slots 0 to 7 are read in the constructor without an entry here.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(com.zennolia.projectx.R.id.background, 8);
        VIEW_IDS.put(com.zennolia.projectx.R.id.line, 9);
        VIEW_IDS.put(com.zennolia.projectx.R.id.txt_ch1_over_c_protection, 10);
        VIEW_IDS.put(com.zennolia.projectx.R.id.txt_ch2_over_c_protection, 11);
    }

    /**
     * Writes the first seek bar's progress back into channelLimit. It reads stepViewModel on
     * every call, so it follows a view model set after the listener was attached. With no view
     * model or no channelLimit, the move is dropped.
     */
    public final InverseBindingListener sliderOneListener = new InverseBindingListener() {

        // Calls setValue on a MutableLiveData, which LiveData allows only on the main thread, so
        // this must be called from there.
        @Override
        public final void onChange() {
            // Inverse of stepViewModel.channelLimit
            final int callbackArg = seekBarFirst.getProgress();
            // localize variables for thread safety
            // stepViewModel != null
            boolean stepViewModelJavaLangObjectNull = false;
            // stepViewModel
            ProgramStepViewModel stepViewModel = GhostBoxAddStepBinding.this.stepViewModel;
            // stepViewModel.channelLimit != null
            boolean stepViewModelChannelLimitJavaLangObjectNull = false;
            // stepViewModel.channelLimit
            MutableLiveData<Integer> stepViewModelChannelLimit = null;



            stepViewModelJavaLangObjectNull = (stepViewModel) != (null);
            if (stepViewModelJavaLangObjectNull) {


                stepViewModelChannelLimit = stepViewModel.channelLimit;

                stepViewModelChannelLimitJavaLangObjectNull = (stepViewModelChannelLimit) != (null);
                if (stepViewModelChannelLimitJavaLangObjectNull) {




                    // Because channelLimit is observed under slot 5 once executeBindings has
                    // registered it, this write comes back through E as bit 0x20 and reruns
                    // bindProgress on seekBarFirst with the value just read.
                    stepViewModelChannelLimit.setValue(callbackArg);
                }
            }
        }
    };
    /**
     * Mirror of sliderOneListener for seekBarSecond: its progress goes into
     * stepViewModel.channelCount, the view model is looked up on each call, and the move is
     * dropped when stepViewModel or channelCount is null.
     */
    public final InverseBindingListener sliderTwoListener = new InverseBindingListener() {

        @Override
        public final void onChange() {
            // Inverse of stepViewModel.channelCount
            final int callbackArg = seekBarSecond.getProgress();
            // localize variables for thread safety
            // stepViewModel != null
            boolean stepViewModelJavaLangObjectNull = false;
            // stepViewModel
            ProgramStepViewModel stepViewModel = GhostBoxAddStepBinding.this.stepViewModel;
            // stepViewModel.channelCount != null
            boolean stepViewModelChannelCountJavaLangObjectNull = false;
            // stepViewModel.channelCount
            MutableLiveData<Integer> stepViewModelChannelCount = null;



            stepViewModelJavaLangObjectNull = (stepViewModel) != (null);
            if (stepViewModelJavaLangObjectNull) {


                stepViewModelChannelCount = stepViewModel.channelCount;

                stepViewModelChannelCountJavaLangObjectNull = (stepViewModelChannelCount) != (null);
                if (stepViewModelChannelCountJavaLangObjectNull) {




                    // For example, progress 3 becomes channelCount 3; as slot 3 is registered, E
                    // then sets bit 0x8 and the next pass binds 3 back into seekBarSecond.
                    stepViewModelChannelCount.setValue(callbackArg);
                }
            }
        }
    };
    /**
     * labelOne, labelTwo and labelThree show programLabel, title and subtitle respectively, as set
     * in executeBindings.
     */
    public final TextView labelOne;
    public final TextView labelThree;
    public final TextView labelTwo;
    /**
     * Pending-change bits: 0x1 programLabel, 0x2 title, 0x4 isExisting, 0x8 channelCount, 0x10
     * channel, 0x20 channelLimit, 0x40 subtitle, 0x100 a new view model, 0x200 the first pass. The
     * -1 start is replaced by 0x200 in the constructor.
     */
    public long mDirtyFlags = -1L;

    public GhostBoxAddStepBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The private constructor reads slots 0 to 11 of the array this call returns.
        this(bindingComponent, root, ViewDataBinding.D(root, 12, VIEW_IDS));
    }
    private GhostBoxAddStepBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 4, 7 and 6 go to the superclass, whose fields seekBarFirst, seekBarSecond,
        // valueText and labelText are used below.
        super(bindingComponent, root
            , (LineSeekBar) bindings[2]
            , (LineSeekBar) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        // The views in slots 8 to 11 are only cast here and get no bound values.
        AppCompatImageView background = (AppCompatImageView) bindings[8];
        View line = (View) bindings[9];
        TextView txtCh1OverCProtection = (TextView) bindings[10];
        TextView txtCh2OverCProtection = (TextView) bindings[11];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.labelOne = (TextView) bindings[1];
        this.labelOne.setTag(null);
        this.labelTwo = (TextView) bindings[3];
        this.labelTwo.setTag(null);
        this.labelThree = (TextView) bindings[5];
        this.labelThree.setTag(null);
        this.seekBarFirst.setTag(null);
        this.seekBarSecond.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so it can be found from
        // that view.
        root.setTag(com.zennolia.projectx.R.id.dataBinding, this);
        synchronized(this) {
                // the 0x200 bit is part of every mask, so this rebinds everything
                mDirtyFlags = 0x200L;
        }
        // Schedules the first executeBindings, which with bit 0x200 set attaches both slider
        // listeners and binds every value.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit means a binding pass is still owed; reading under the lock matches the
        // locked writes in E and setVariable.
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
        // Variable id 1 is cast, so a value of another type throws ClassCastException, but it sets
        // no bit and triggers no rebind. Only id 9 changes what is shown, and any other id returns
        // false.
        if (1 == variableId) {
            // the channel variable is accepted but not bound
            GhostBoxChannel channel = (GhostBoxChannel) variable;
        }
        else if (9 == variableId) {
            this.stepViewModel = (ProgramStepViewModel) variable;
            synchronized(this) {
                // Bit 0x100 is in every value mask, so the next pass re-reads and re-registers all
                // seven LiveData of the new view model; it is not 0x200, so the listeners are not
                // attached again.
                mDirtyFlags |= 0x100L;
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
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // programLabel, 1 title, 2 isExisting, 3 channelCount, 4 channel, 5 channelLimit, 6
        // subtitle. Only fieldId 0 marks a bit and returns true. Any other field or slot returns
        // false and sets nothing.
        switch (localFieldId) {
            case 0 : {
                LiveData<?> stepViewModelProgramLabel = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                LiveData<?> stepViewModelTitle = (LiveData<?>) object;
                return onChangeStepViewModelTitle(fieldId);
            }
            case 2 : {
                LiveData<?> stepViewModelIsExisting = (LiveData<?>) object;
                return onChangeStepViewModelIsExisting(fieldId);
            }
            case 3 : {
                MutableLiveData<?> stepViewModelChannelCount = (MutableLiveData<?>) object;
                return onChangeStepViewModelChannelCount(fieldId);
            }
            case 4 : {
                LiveData<?> stepViewModelChannel = (LiveData<?>) object;
                return onChangeStepViewModelChannel(fieldId);
            }
            case 5 : {
                MutableLiveData<?> stepViewModelChannelLimit = (MutableLiveData<?>) object;
                return onChangeStepViewModelChannelLimit(fieldId);
            }
            case 6 : {
                LiveData<?> stepViewModelSubtitle = (LiveData<?>) object;
                return onChangeStepViewModelSubtitle(fieldId);
            }
        }
        return false;
    }
    /**
     * Like the other onChange handlers below, this sets its slot's single bit only for fieldId 0
     * and reports whether it did.
     */
    public final boolean onChangeStepViewModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStepViewModelIsExisting(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStepViewModelChannelCount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStepViewModelChannel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStepViewModelChannelLimit(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStepViewModelSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change that arrives while views
        // are updated sets a fresh bit and is bound on the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // localize variables for thread safety
        // stepViewModel
        ProgramStepViewModel stepViewModel = this.stepViewModel;
        // stepViewModel.programLabel.getValue()
        java.lang.String stepViewModelProgramLabelJavaLangStringNullStepViewModelProgramLabel = null;
        // stepViewModel.programLabel
        androidx.lifecycle.LiveData<java.lang.String> stepViewModelProgramLabel = null;
        // stepViewModel.title.getValue()
        java.lang.String stepViewModelTitleJavaLangStringNullStepViewModelTitle = null;
        // stepViewModel.title
        androidx.lifecycle.LiveData<java.lang.String> stepViewModelTitle = null;
        // channel == GHOST_BOX_CHANNEL_2 ? false : true
        boolean ghostBox_channelGhostBox_CHANNEL_2False = false;
        // stepViewModel.channel.getValue()
        com.zennolia.projectx.model.GhostBoxChannel channel = null;
        // stepViewModel.channel
        androidx.lifecycle.LiveData<com.zennolia.projectx.model.GhostBoxChannel> stepViewModelChannel = null;
        // stepViewModel.channelLimit.getValue()
        java.lang.Integer stepViewModelChannelLimitGetValue = null;
        // stepViewModel.channelLimit
        androidx.lifecycle.MutableLiveData<java.lang.Integer> stepViewModelChannelLimit = null;
        // stepViewModel.channelCount.getValue()
        java.lang.Integer stepViewModelChannelCountGetValue = null;
        // stepViewModel.channelCount
        androidx.lifecycle.MutableLiveData<java.lang.Integer> stepViewModelChannelCount = null;
        // channel == GHOST_BOX_CHANNEL_1 ? false : true
        boolean ghostBox_channelGhostBox_CHANNEL_1Fal = false;
        // !SafeUnbox.unbox(stepViewModel.isExisting)
        boolean stepViewModelIsExistingSafeUnbox = false;
        // stepViewModel.isExisting
        androidx.lifecycle.LiveData<java.lang.Boolean> stepViewModelIsExisting = null;
        // stepViewModel.isExisting.getValue()
        java.lang.Boolean stepViewModelIsExistingIsExistingGetValue = null;
        // stepViewModel.subtitle.getValue()
        java.lang.String stepViewModelSubtitleJavaLangStringNullStepViewModelSubtitle = null;
        // stepViewModel.subtitle
        androidx.lifecycle.LiveData<java.lang.String> stepViewModelSubtitle = null;

        // 0x37f is every value bit plus 0x100 and 0x200, so this gate opens whenever anything
        // needs reading.
        if ((dirtyFlags & 0x37fL) != 0) {


            // Each block pairs its own bit with 0x100 and 0x200. For example, after only a title
            // change dirtyFlags is 0x2, so just the 0x302 block and the labelTwo update run, while
            // a new view model (0x100) runs them all.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (stepViewModel != null) {
                        // read stepViewModel.programLabel
                        stepViewModelProgramLabel = stepViewModel.programLabel;
                    }
                    // Registering a null LiveData replaces what slot 0 watched before, so after a
                    // view model swap the old one no longer triggers updates.
                    updateLiveDataRegistration(0, stepViewModelProgramLabel);


                    // With no view model or no programLabel the text stays null, and labelOne is
                    // given null text.
                    if (stepViewModelProgramLabel != null) {
                        // read stepViewModel.programLabel.getValue()
                        stepViewModelProgramLabelJavaLangStringNullStepViewModelProgramLabel = stepViewModelProgramLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (stepViewModel != null) {
                        // read stepViewModel.title
                        stepViewModelTitle = stepViewModel.title;
                    }
                    updateLiveDataRegistration(1, stepViewModelTitle);


                    if (stepViewModelTitle != null) {
                        // read stepViewModel.title.getValue()
                        stepViewModelTitleJavaLangStringNullStepViewModelTitle = stepViewModelTitle.getValue();
                    }
            }
            // Each flag is true unless channel equals the named constant. For GHOST_BOX_CHANNEL_1
            // the CHANNEL_2 flag is true and the CHANNEL_1 flag is false, and a null channel
            // leaves both true.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (stepViewModel != null) {
                        // read stepViewModel.channel
                        stepViewModelChannel = stepViewModel.channel;
                    }
                    updateLiveDataRegistration(4, stepViewModelChannel);


                    if (stepViewModelChannel != null) {
                        // read stepViewModel.channel.getValue()
                        channel = stepViewModelChannel.getValue();
                    }


                        // read channel == GHOST_BOX_CHANNEL_1 ? false : true
                        ghostBox_channelGhostBox_CHANNEL_1Fal = (channel == com.zennolia.projectx.model.GhostBoxChannel.GHOST_BOX_CHANNEL_1) ? false : true;
                        // read channel == GHOST_BOX_CHANNEL_2 ? false : true
                        ghostBox_channelGhostBox_CHANNEL_2False = (channel == com.zennolia.projectx.model.GhostBoxChannel.GHOST_BOX_CHANNEL_2) ? false : true;
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (stepViewModel != null) {
                        // read stepViewModel.channelLimit
                        stepViewModelChannelLimit = stepViewModel.channelLimit;
                    }
                    updateLiveDataRegistration(5, stepViewModelChannelLimit);


                    if (stepViewModelChannelLimit != null) {
                        // read stepViewModel.channelLimit.getValue()
                        stepViewModelChannelLimitGetValue = stepViewModelChannelLimit.getValue();
                    }
            }
            // A null isExisting unboxes to false, so the negated result is true; only an
            // isExisting of true yields false here.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (stepViewModel != null) {
                        // read stepViewModel.isExisting
                        stepViewModelIsExisting = stepViewModel.isExisting;
                    }
                    updateLiveDataRegistration(2, stepViewModelIsExisting);


                    if (stepViewModelIsExisting != null) {
                        // read stepViewModel.isExisting.getValue()
                        stepViewModelIsExistingIsExistingGetValue = stepViewModelIsExisting.getValue();
                    }

                    // read !SafeUnbox.unbox(stepViewModel.isExisting)
                    stepViewModelIsExistingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(!(androidx.databinding.ViewDataBinding.safeUnbox(stepViewModelIsExistingIsExistingGetValue)));
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (stepViewModel != null) {
                        // read stepViewModel.channelCount
                        stepViewModelChannelCount = stepViewModel.channelCount;
                    }
                    updateLiveDataRegistration(3, stepViewModelChannelCount);


                    if (stepViewModelChannelCount != null) {
                        // read stepViewModel.channelCount.getValue()
                        stepViewModelChannelCountGetValue = stepViewModelChannelCount.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (stepViewModel != null) {
                        // read stepViewModel.subtitle
                        stepViewModelSubtitle = stepViewModel.subtitle;
                    }
                    updateLiveDataRegistration(6, stepViewModelSubtitle);


                    if (stepViewModelSubtitle != null) {
                        // read stepViewModel.subtitle.getValue()
                        stepViewModelSubtitleJavaLangStringNullStepViewModelSubtitle = stepViewModelSubtitle.getValue();
                    }
            }
        }
        // All reads finish before any view is written, and each view is touched only when its own
        // bits are set, so an unrelated change leaves the other views alone.
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.labelOne, stepViewModelProgramLabelJavaLangStringNullStepViewModelProgramLabel);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            TextViewBindingAdapter.setText(this.labelTwo, stepViewModelTitleJavaLangStringNullStepViewModelTitle);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindingAdapter.setText(this.labelThree, stepViewModelSubtitleJavaLangStringNullStepViewModelSubtitle);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // seekBarFirst gets the flag that is false only for GHOST_BOX_CHANNEL_2, and
            // seekBarSecond the one that is false only for GHOST_BOX_CHANNEL_1, so at most one bar
            // is passed false.
            BindingAdapters.setEnabled(this.seekBarFirst, ghostBox_channelGhostBox_CHANNEL_2False);
            BindingAdapters.setEnabled(this.seekBarSecond, ghostBox_channelGhostBox_CHANNEL_1Fal);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Forward half of the two-way link on channelLimit; the reverse half is
            // sliderOneListener.
            LineSeekBarBindingAdapters.bindProgress(this.seekBarFirst, stepViewModelChannelLimitGetValue);
        }
        // Listeners are attached only on the first pass, and a later setVariable does not reattach
        // them. That is why they look up stepViewModel each time they are called.
        if ((dirtyFlags & 0x200L) != 0) {

            LineSeekBarBindingAdapters.bindListener(this.seekBarFirst, null, null, null, sliderOneListener);
            LineSeekBarBindingAdapters.bindListener(this.seekBarSecond, null, null, null, sliderTwoListener);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Forward half of the two-way link on channelCount; the reverse half is
            // sliderTwoListener.
            LineSeekBarBindingAdapters.bindProgress(this.seekBarSecond, stepViewModelChannelCountGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Both texts get the same flag, derived from isExisting above.
            BindingAdapters.setVisible(this.valueText, stepViewModelIsExistingSafeUnbox);
            BindingAdapters.setVisible(this.labelText, stepViewModelIsExistingSafeUnbox);
        }
    }
}
