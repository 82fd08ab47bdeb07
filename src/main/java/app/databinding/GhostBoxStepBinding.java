/*
 * Binds a channel-step screen to a ChannelStepViewModel, with two seek bars bound both ways. Six
 * LiveData fields of the model are observed at indexes 0 to 5, and E() turns a change in each one
 * into one dirty bit from 0x1 to 0x20. Setting the model sets 0x40 and construction sets 0x80. w()
 * snapshots the bits and re-reads and re-applies each field only when its own bit, 0x40 or 0x80 is
 * set. The two InverseBindingListeners carry seek-bar moves back into channelLimit and
 * channelCount.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.ghost_box.add_step.ChannelStepViewModel;
import com.zennolia.projectx.widget.LineSeekBar;

public final class GhostBoxStepBinding extends FragmentLowVoltageBinding {
    /**
     * Maps background, line and three text ids to slots 10 to 14. Slots 0 to 9 are cast directly
     * in the constructor, and the 15 in the public constructor is one past slot 14.
     */
    public static final SparseIntArray viewIndexes;
    public final InverseBindingListener levelListener;
    public final InverseBindingListener progressListener;
    /**
     * Bit map: 0x1 channel, 0x2 subtitle, 0x4 title, 0x8 isExisting, 0x10 channelLimit, 0x20
     * channelCount, 0x40 new view model, 0x80 first pass. E() matches the on...Changed handlers to
     * these bits by index, not by their names.
     */
    public long dirtyFlags;
    public final AppCompatTextView titleText;
    public final TextView lowVoltageText;
    public final TextView lowVoltageTimeoutText;
    public final TextView hintText;

    public GhostBoxStepBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.D(view, 15, GhostBoxStepBinding.viewIndexes));
    }

    // The views are mapped once and then handed on to the super constructor
    private GhostBoxStepBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (AppCompatImageView) bindings[4], (LineSeekBar) bindings[3], (LineSeekBar) bindings[6], (TextView) bindings[2], (TextView) bindings[1]);
        this.progressListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // Reads the low-voltage bar's current progress and stores it in channelLimit if
                // both the view model and channelLimit exist. If either is null, the move is
                // dropped.
                final int progress = GhostBoxStepBinding.this.lowVoltageSeekBar.getProgress();
                final ChannelStepViewModel viewModel = GhostBoxStepBinding.this.viewModel;
                boolean b = false;
                if (viewModel != null) {
                    b = true;
                }
                if (b) {
                    final MutableLiveData<Integer> channelLimit = viewModel.channelLimit;
                    b = (channelLimit != null && b);
                    if (b) {
                        channelLimit.setValue(progress);
                    }
                }
            }
        };
        // Same as above for seekBar and channelCount, which w() binds back under mask
        // 0xE0.
        this.levelListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                final int progress = GhostBoxStepBinding.this.seekBar.getProgress();
                final ChannelStepViewModel viewModel = GhostBoxStepBinding.this.viewModel;
                boolean b = false;
                if (viewModel != null) {
                    b = true;
                }
                if (b) {
                    final MutableLiveData<Integer> channelCount = viewModel.channelCount;
                    b = (channelCount != null && b);
                    if (b) {
                        channelCount.setValue(progress);
                    }
                }
            }
        };
        // -1 keeps all bits set while the fields are assigned. The locked write below leaves 0x80,
        // which every mask in w() includes (0xC1, 0xC2, 0xC4, 0xC8, 0xD0, 0xE0, 0xC0 and 0x80), so
        // the first pass binds every view and attaches both listeners.
        this.dirtyFlags = -1L;
        final AppCompatImageView backgroundView = (AppCompatImageView)bindings[10];
        final View view2 = (View)bindings[11];
        final TextView textView3 = (TextView)bindings[14];
        final TextView textView = (TextView)bindings[12];
        final TextView textView2 = (TextView)bindings[13];
        this.imageView.setTag((Object)null);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        (this.titleText = (AppCompatTextView)bindings[5]).setTag((Object)null);
        (this.lowVoltageText = (TextView)bindings[7]).setTag((Object)null);
        (this.lowVoltageTimeoutText = (TextView)bindings[8]).setTag((Object)null);
        (this.hintText = (TextView)bindings[9]).setTag((Object)null);
        this.lowVoltageSeekBar.setTag((Object)null);
        this.seekBar.setTag((Object)null);
        this.valueText.setTag((Object)null);
        this.valueText.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        synchronized (this) {
            this.dirtyFlags = 128L;
        }
        G();
    }

    @Override
    public final boolean A() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean E(final Object o, final int n, final int n2) {
        final int n3 = 0;
        // n is the index w() uses when observing each field: 0 channel, 1 subtitle, 2 title, 3
        // isExisting, 4 channelLimit, 5 channelCount. Each case sets that field's bit only when n2
        // is 0 and otherwise returns false.
        switch (n) {
            default: {
                return false;
            }
            case 5: {
                final MutableLiveData mutableLiveData = (MutableLiveData)o;
                return this.onVolumeChanged(n2);
            }
            case 4: {
                final MutableLiveData liveData = (MutableLiveData)o;
                return this.onLevelChanged(n2);
            }
            case 3: {
                final LiveData liveData2 = (LiveData)o;
                return this.onLowVoltageChanged(n2);
            }
            case 2: {
                final LiveData liveData3 = (LiveData)o;
                return this.onTimeoutChanged(n2);
            }
            case 1: {
                final LiveData liveData4 = (LiveData)o;
                return this.onProgressChanged(n2);
            }
            case 0: {
                final LiveData liveData5 = (LiveData)o;
                int n4 = n3;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        n4 = 1;
                        return n4 != 0;
                    }
                }
                return n4 != 0;
            }
        }
    }

    @Override
    public final boolean K(int n, final Object o) {
        // Only id 9 is accepted. The model is stored and 0x40 is set; every field mask includes
        // 0x40, so the next w() re-reads and re-observes all six fields from the new model.
        if (9 == n) {
            this.viewModel = (ChannelStepViewModel)o;
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            this.s(9);
            G();
            return true;
        }
        return false;
    }

    /**
     * Used by E() for index 3 (isExisting). Any n other than 0 leaves the flags unchanged.
     */
    public final boolean onLowVoltageChanged(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Used for index 4 (channelLimit). Bit 0x10 feeds the 0xD0 mask that rebinds
     * lowVoltageSeekBar.
     */
    public final boolean onLevelChanged(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Used for index 2 (title). Bit 0x4 feeds the 0xC4 mask that updates hintText.
     */
    public final boolean onTimeoutChanged(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Used for index 5 (channelCount). Bit 0x20 feeds the 0xE0 mask that rebinds seekBar.
     */
    public final boolean onVolumeChanged(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Used for index 1 (subtitle). Bit 0x2 feeds the 0xC2 mask that updates lowVoltageText.
     */
    public final boolean onProgressChanged(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void w() {
        long dirtyFlags;
        // Copying and clearing under the lock means a LiveData change that arrives during this
        // pass sets a new bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ChannelStepViewModel viewModel = this.viewModel;
        Integer n4;
        String text;
        Integer n5;
        String text2;
        String text3;
        boolean b;
        boolean b2;
        // 0xFF is every bit. With none set, all values stay null or false and no view is touched,
        // because each write below tests the same mask its value was read under.
        if ((dirtyFlags & 0xFFL) != 0L) {
            // Example: only channel changes, so dirtyFlags is 0x1. Only 0xC1 matches, so channel
            // is re-read into lowVoltageTimeoutText; the other values stay null but are never
            // written, because their masks miss.
            if ((dirtyFlags & 0xC1L) != 0x0L) {
                LiveData<String> channel;
                if (viewModel != null) {
                    channel = viewModel.channel;
                }
                else {
                    channel = null;
                }
                this.L(0, channel);
                if (channel != null) {
                    text = channel.getValue();
                }
                else {
                    text = null;
                }
            }
            else {
                text = null;
            }
            if ((dirtyFlags & 0xC2L) != 0x0L) {
                LiveData<String> subtitle;
                if (viewModel != null) {
                    subtitle = viewModel.subtitle;
                }
                else {
                    subtitle = null;
                }
                this.L(1, subtitle);
                if (subtitle != null) {
                    text2 = subtitle.getValue();
                }
                else {
                    text2 = null;
                }
            }
            else {
                text2 = null;
            }
            if ((dirtyFlags & 0xC4L) != 0x0L) {
                LiveData<String> title;
                if (viewModel != null) {
                    title = viewModel.title;
                }
                else {
                    title = null;
                }
                this.L(2, title);
                if (title != null) {
                    text3 = title.getValue();
                }
                else {
                    text3 = null;
                }
            }
            else {
                text3 = null;
            }
            // deviceType is a plain field with no observer, so it is re-checked only for a new
            // model or on the first pass (0xC0). The result is true only for GHOST_BOX, and false
            // when the model is null.
            b2 = (dirtyFlags & 0xC0L) != 0x0L && (viewModel != null ? viewModel.deviceType : null) == DeviceType.GHOST_BOX;
            if ((dirtyFlags & 0xC8L) != 0x0L) {
                LiveData<Boolean> isExisting;
                if (viewModel != null) {
                    isExisting = viewModel.isExisting;
                }
                else {
                    isExisting = null;
                }
                this.L(3, isExisting);
                b = I(!I((isExisting != null) ? isExisting.getValue() : null));
            }
            else {
                b = false;
            }
            if ((dirtyFlags & 0xD0L) != 0x0L) {
                LiveData<Integer> channelLimit;
                if (viewModel != null) {
                    channelLimit = viewModel.channelLimit;
                }
                else {
                    channelLimit = null;
                }
                this.L(4, channelLimit);
                if (channelLimit != null) {
                    n5 = channelLimit.getValue();
                }
                else {
                    n5 = null;
                }
            }
            else {
                n5 = null;
            }
            if ((dirtyFlags & 0xE0L) != 0x0L) {
                LiveData<Integer> channelCount;
                if (viewModel != null) {
                    channelCount = viewModel.channelCount;
                }
                else {
                    channelCount = null;
                }
                this.L(5, channelCount);
                if (channelCount != null) {
                    n4 = channelCount.getValue();
                }
                else {
                    n4 = null;
                }
            }
            else {
                n4 = null;
            }
        }
        else {
            n4 = null;
            text = null;
            text2 = null;
            text3 = null;
            b = false;
            n5 = null;
            b2 = false;
        }
        // The three views shown only for GHOST_BOX share b2, so they are shown or hidden together.
        if ((dirtyFlags & 0xC0L) != 0L) {
            BindingAdapters.setVisible(this.imageView, b2);
            BindingAdapters.setVisible(this.titleText, b2);
            BindingAdapters.setVisible(this.lowVoltageTimeoutText, b2);
        }
        // subtitle goes to lowVoltageText, channel to lowVoltageTimeoutText and title to hintText,
        // following the masks each value was read under.
        if ((dirtyFlags & 0xC2L) != 0L) {
            TextViewBindingAdapter.setText(this.lowVoltageText, text2);
        }
        if ((dirtyFlags & 0xC1L) != 0L) {
            TextViewBindingAdapter.setText(this.lowVoltageTimeoutText, text);
        }
        if ((dirtyFlags & 0xC4L) != 0L) {
            TextViewBindingAdapter.setText(this.hintText, text3);
        }
        // channelLimit drives lowVoltageSeekBar and channelCount drives seekBar, mirroring what
        // the two listeners write back.
        if ((dirtyFlags & 0xD0L) != 0L) {
            LineSeekBarBindingAdapters.bindProgress(this.lowVoltageSeekBar, n5);
        }
        // Only bit 0x80 attaches the listeners, and only the constructor sets it here, so they are
        // attached once.
        if ((dirtyFlags & 0x80L) != 0L) {
            LineSeekBarBindingAdapters.bindListener(this.lowVoltageSeekBar, null, null, null, this.progressListener);
            LineSeekBarBindingAdapters.bindListener(this.seekBar, null, null, null, this.levelListener);
        }
        if ((dirtyFlags & 0xE0L) != 0L) {
            LineSeekBarBindingAdapters.bindProgress(this.seekBar, n4);
        }
        // The visibility of voltageText and valueText follows b, which is derived from isExisting,
        // and is updated only under 0xC8.
        if ((dirtyFlags & 0xC8L) != 0L) {
            BindingAdapters.setVisible(this.voltageText, b);
            BindingAdapters.setVisible(this.valueText, b);
        }
    }

    static {
        (viewIndexes = new SparseIntArray()).put(R.id.background, 10);
        GhostBoxStepBinding.viewIndexes.put(R.id.line, 11);
        GhostBoxStepBinding.viewIndexes.put(R.id.txt_low_voltage, 12);
        GhostBoxStepBinding.viewIndexes.put(R.id.txt_low_voltage_timeout, 13);
        GhostBoxStepBinding.viewIndexes.put(R.id.textView3, 14);
    }
}
