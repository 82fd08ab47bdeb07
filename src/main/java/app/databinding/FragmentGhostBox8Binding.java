/*
 * Keeps eight GhostButton views and a check box in step with a GhostBoxViewModel's live data and a
 * shared button listener. Setters and E set bits in mDirtyFlags, and w() takes and clears them
 * under the lock, then reruns only the blocks those bits select. A busy change, for example,
 * touches only edit mode. Without a view model every button gets null keys and states and false
 * modes.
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
 * Binds the eight ghost buttons of fragment_ghost_box_8 to a GhostBoxViewModel and a button
 * listener, in the way the twelve-button binding does for its keys 0 to 7: key i shows on button
 * i + 1 and every button follows the box's own state.
 */
public final class FragmentGhostBox8Binding extends GhostBoxBinding3 {

    /**
     * Slot numbers match the indexes the private constructor casts; the highest, 10, is why the
     * public constructor asks for 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.panel, 1);
        sViewsWithIds.put(R.id.ghost_button_1, 2);
        sViewsWithIds.put(R.id.ghost_button_2, 3);
        sViewsWithIds.put(R.id.ghost_button_3, 4);
        sViewsWithIds.put(R.id.ghost_button_4, 5);
        sViewsWithIds.put(R.id.ghost_button_5, 6);
        sViewsWithIds.put(R.id.ghost_button_6, 7);
        sViewsWithIds.put(R.id.ghost_button_7, 8);
        sViewsWithIds.put(R.id.ghost_button_8, 9);
        sViewsWithIds.put(R.id.check_box, 10);
    }

    // Local fields: 0 device info, 1 box state, 4 busy, 5 syncing, 6 auto connect. Bits 7 and 8 mark a new listener or view model, bit 9 the first pass.
    private long mDirtyFlags = -1L;

    /**
     * Buttons one to eight in order, so index i is also the lightStates index that w() gives that
     * button.
     */
    private final GhostButton[] buttons;

    /** Writes the check box state back into the view model. */
    private final InverseBindingListener checkBoxCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Read at change time, so a tick goes to whichever model is current; with no model the
            // tick is not stored.
            GhostBoxViewModel model = ghostBoxModel;
            if (model != null) {
                model.autoConnect.setValue(checkBox.isChecked());
            }
        }
    };

    public FragmentGhostBox8Binding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.D(root, 11, sViewsWithIds));
    }

    private FragmentGhostBox8Binding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (View) bindings[1], (GhostButton) bindings[2], (GhostButton) bindings[3],
                (GhostButton) bindings[4], (GhostButton) bindings[5], (GhostButton) bindings[6],
                (GhostButton) bindings[7], (GhostButton) bindings[8], (GhostButton) bindings[9],
                (CheckBox) bindings[10]);
        ((View) bindings[0]).setTag(null);
        buttons = new GhostButton[] {buttonOne, buttonTwo, buttonThree, buttonFour, buttonFive, buttonSix,
                buttonSeven, buttonEight};
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only bit 9 is set, which w() treats like a new model: every value block runs and
            // both listeners are attached.
            mDirtyFlags = 0x200L;
        }
        G();
    }

    @Override
    public void setButtonModel(GhostButton.GhostButtonListener listener) {
        buttonModel = listener;
        synchronized (this) {
            // Bit 7 reruns only the setListener loop, so no live data is reread.
            mDirtyFlags |= 0x80L;
        }
        s(3);
        G();
    }

    @Override
    public void setGhostBoxModel(GhostBoxViewModel model) {
        ghostBoxModel = model;
        synchronized (this) {
            // Bit 8 is in the all mask, so every value block reruns against the new model; the
            // button listener is not reapplied.
            mDirtyFlags |= 0x100L;
        }
        s(9);
        G();
    }

    @Override
    public boolean K(int variableId, Object value) {
        // Id 3 is the button listener and 9 the view model, the same ids the setters pass to s;
        // other ids return false as not handled.
        if (variableId == 3) {
            setButtonModel((GhostButton.GhostButtonListener) value);
        } else if (variableId == 9) {
            setGhostBoxModel((GhostBoxViewModel) value);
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
        // Only fieldId 0 on local fields 0 to 6 counts, and it sets bit localFieldId: a change on
        // field 4, busy, sets 0x10 and reruns only edit mode.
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
            // Taken and cleared in one locked step, so a change during the pass sets bits for the
            // next pass rather than being lost.
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GhostBoxViewModel model = ghostBoxModel;
        // A new view model or the first pass rereads every value.
        long all = 0x300L;

        if ((flags & (all | 0x1L)) != 0L) {
            LiveData<DeviceListResponse> deviceData = model != null ? model.deviceInfo : null;
            L(0, deviceData);
            DeviceListResponse device = deviceData != null ? deviceData.getValue() : null;
            List<LightState> keys = device != null ? device.lightStates : null;
            for (int i = 0; i < buttons.length; i++) {
                // A list shorter than eight, for example five entries, leaves buttons six to eight
                // with a null key.
                buttons[i].setKeyPadKey(keys != null && i < keys.size() ? keys.get(i) : null);
            }
            // Enabled only when device info exists and its enabled flag is true.
            BindingAdapters.setEnabled(checkBox, device != null && device.enabled);
        }
        if ((flags & (all | 0x2L)) != 0L) {
            LiveData<DeviceState> stateData = model != null ? model.deviceState : null;
            L(1, stateData);
            DeviceState state = stateData != null ? stateData.getValue() : null;
            for (GhostButton button : buttons) {
                button.setDeviceState(state);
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
            CompoundButtonBindingAdapter.setChecked(checkBox,
                    ViewDataBinding.I(autoConnectData != null ? autoConnectData.getValue() : null));
        }
        // 0x280 is bit 7 or bit 9: the listener goes on after setButtonModel or on the first pass,
        // but not on a new model.
        if ((flags & 0x280L) != 0L) {
            for (GhostButton button : buttons) {
                button.setListener(buttonModel);
            }
        }
        if ((flags & 0x200L) != 0L) {
            // Only on the first pass; the inverse listener reads ghostBoxModel at change time, so
            // it never needs reattaching.
            CompoundButtonBindingAdapter.setListeners(checkBox, checkBoxCheckedAttrChanged);
        }
    }
}
