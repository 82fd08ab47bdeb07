/*
 * Keeps ten GhostButtons and a check box in step with a view model through a dirty-bit mask.
 * Setters and observed-field changes set bits, and each pass snapshots and clears the mask, then
 * redoes only the groups whose bits are set. One LiveData feeds the key assignments, one the box
 * state and two the channel states, while three booleans drive edit mode, delete mode and the
 * check box. The check box also writes back to the view model through an inverse listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.model.LightState;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel;
import com.zennolia.projectx.widget.GhostButton;

import java.util.List;

import relation.DeviceListResponse;

/**
 * Binds the ten ghost buttons of fragment_ghost_box_10 to a GhostBoxViewModel and a button
 * listener, in the way the twelve-button binding does: keys 8 and 9 show on buttons 1 and 2 and
 * follow channels 1 and 2, keys 0 to 7 show on buttons 3 to 10 and follow the box itself.
 */
public final class FragmentGhostBox10Binding extends GhostBoxFragmentBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_divider, 1);
        sViewsWithIds.put(R.id.middle_divider, 2);
        sViewsWithIds.put(R.id.bottom_divider, 3);
        sViewsWithIds.put(R.id.ghost_button_1, 4);
        sViewsWithIds.put(R.id.ghost_button_2, 5);
        sViewsWithIds.put(R.id.ghost_button_3, 6);
        sViewsWithIds.put(R.id.ghost_button_4, 7);
        sViewsWithIds.put(R.id.ghost_button_5, 8);
        sViewsWithIds.put(R.id.ghost_button_6, 9);
        sViewsWithIds.put(R.id.ghost_button_7, 10);
        sViewsWithIds.put(R.id.ghost_button_8, 11);
        sViewsWithIds.put(R.id.ghost_button_9, 12);
        sViewsWithIds.put(R.id.ghost_button_10, 13);
        sViewsWithIds.put(R.id.check_box, 14);
    }

    // Local fields: 0 device info, 1 box state, 2 and 3 channels 1 and 2, 4 busy, 5 syncing,
    // 6 auto connect. Bits 7 and 8 mark a new listener or view model, bit 9 the first pass.
    private long mDirtyFlags = -1L;

    /**
     * Fixed in button-number order, so index 0 is button 1 and index 9 is button 10. The index
     * loops in w depend on this order.
     */
    private final GhostButton[] buttons;

    /** Writes the check box state back into the view model. */
    private final InverseBindingListener checkBoxCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The value is written back only while a view model is set. With none, a user toggle
            // changes just the box.
            GhostBoxViewModel model = mViewModel;
            if (model != null) {
                model.autoConnect.setValue(mCheckBox.isChecked());
            }
        }
    };

    public FragmentGhostBox10Binding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.D(root, 15, sViewsWithIds));
    }

    private FragmentGhostBox10Binding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (View) bindings[1], (View) bindings[2], (View) bindings[3],
                (GhostButton) bindings[4], (GhostButton) bindings[5], (GhostButton) bindings[6],
                (GhostButton) bindings[7], (GhostButton) bindings[8], (GhostButton) bindings[9],
                (GhostButton) bindings[10], (GhostButton) bindings[11], (GhostButton) bindings[12],
                (GhostButton) bindings[13], (CheckBox) bindings[14]);
        ((View) bindings[0]).setTag(null);
        buttons = new GhostButton[] {mButtonFirst, mButtonSecond, mButtonThird, mButtonFourth, mButtonFifth,
                mButtonSixth, mButtonSeventh, mButtonEighth, mButtonNinth, mButtonTenth};
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Leaves only the first-pass bit. That bit belongs to both masks used in w, so the
            // first pass reads every value and also installs both listeners.
            mDirtyFlags = 0x200L;
        }
        G();
    }

    @Override
    public void setHandler(GhostButton.GhostButtonListener ghostButtonListener) {
        mHandler = ghostButtonListener;
        synchronized (this) {
            // Bit 0x80 alone reattaches the listener to the buttons without rereading any
            // LiveData.
            mDirtyFlags |= 0x80L;
        }
        s(3);
        G();
    }

    @Override
    public void setViewModel(GhostBoxViewModel ghostBoxViewModel) {
        mViewModel = ghostBoxViewModel;
        synchronized (this) {
            // Bit 0x100 is part of the reread-all mask, so a new view model refreshes every group.
            // It does not reinstall the listeners.
            mDirtyFlags |= 0x100L;
        }
        s(9);
        G();
    }

    @Override
    public boolean K(int variableId, Object value) {
        // Any other variable id returns false, so the caller knows this layout does not bind it.
        if (variableId == 3) {
            setHandler((GhostButton.GhostButtonListener) value);
        } else if (variableId == 9) {
            setViewModel((GhostBoxViewModel) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean A() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean E(Object object, int localFieldId, int fieldId) {
        // Only changes with field id 0 from local fields 0 to 6 count, and each sets bit 1 <<
        // localFieldId. A change on local field 5, for example, sets 0x20 and reruns only the
        // syncing block.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 6) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void w() {
        long flags;
        synchronized (this) {
            // The mask is snapshotted and cleared under the lock, so a change arriving during the
            // pass sets a fresh bit for the next pass and is not lost.
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GhostBoxViewModel model = mViewModel;
        // A new view model or the first pass rereads every value.
        long all = 0x300L;

        if ((flags & (all | 0x1L)) != 0L) {
            LiveData<DeviceListResponse> deviceData = model != null ? model.deviceInfo : null;
            L(0, deviceData);
            DeviceListResponse device = deviceData != null ? deviceData.getValue() : null;
            List<LightState> keys = device != null ? device.lightStates : null;
            for (int i = 0; i < buttons.length; i++) {
                // Buttons 1 and 2 take keys 8 and 9, and the rest take key i - 2, so index 2 gets
                // key 0 and index 9 gets key 7. With a list of only eight entries, keys 8 and 9
                // are out of range and those two buttons get null.
                int key = i < 2 ? 8 + i : i - 2;
                buttons[i].setKeyPadKey(keys != null && key < keys.size() ? keys.get(key) : null);
            }
            // Passes true only when a device is loaded and its enabled flag is set.
            BindingAdapters.setEnabled(mCheckBox, device != null && device.enabled);
        }
        if ((flags & (all | 0x2L)) != 0L) {
            LiveData<DeviceState> stateData = model != null ? model.deviceState : null;
            L(1, stateData);
            DeviceState state = stateData != null ? stateData.getValue() : null;
            // Starts at index 2 because buttons 1 and 2 follow the channel states, not the box.
            for (int i = 2; i < buttons.length; i++) {
                buttons[i].setDeviceState(state);
            }
        }
        for (int channel = 0; channel < 2; channel++) {
            // The bit shifts with the channel: 0x4 for channel 0 and 0x8 for channel 1, matching
            // local fields 2 and 3.
            if ((flags & (all | (0x4L << channel))) != 0L) {
                // With a view model set, channelStates must hold at least two entries, or get
                // throws for the missing channel.
                LiveData<DeviceState> channelData = model != null ? model.channelStates.get(channel) : null;
                L(2 + channel, channelData);
                buttons[channel].setDeviceState(channelData != null ? channelData.getValue() : null);
            }
        }
        if ((flags & (all | 0x10L)) != 0L) {
            MutableLiveData<Boolean> busyData = model != null ? model.busy : null;
            L(4, busyData);
            boolean editMode = ViewDataBinding.I(busyData != null ? busyData.getValue() : null);
            for (GhostButton button : buttons) {
                button.setEditMode(editMode);
            }
        }
        if ((flags & (all | 0x20L)) != 0L) {
            MutableLiveData<Boolean> syncingData = model != null ? model.syncing : null;
            L(5, syncingData);
            boolean deleteMode = ViewDataBinding.I(syncingData != null ? syncingData.getValue() : null);
            for (GhostButton button : buttons) {
                button.setDeleteMode(deleteMode);
            }
        }
        if ((flags & (all | 0x40L)) != 0L) {
            MutableLiveData<Boolean> autoConnectData = model != null ? model.autoConnect : null;
            L(6, autoConnectData);
            CompoundButtonBindingAdapter.setChecked(mCheckBox,
                    ViewDataBinding.I(autoConnectData != null ? autoConnectData.getValue() : null));
        }
        // 0x280 is the listener bit plus the first-pass bit. A new view model alone does not rerun
        // this block.
        if ((flags & 0x280L) != 0L) {
            for (GhostButton button : buttons) {
                button.setListener(mHandler);
            }
        }
        if ((flags & 0x200L) != 0L) {
            // Installed only on the first pass, since checkBoxCheckedAttrChanged is final and
            // never changes.
            CompoundButtonBindingAdapter.setListeners(mCheckBox, checkBoxCheckedAttrChanged);
        }
    }
}
