/*
 * Binds a ten-button keypad screen to a view model's LiveData values. Observed LiveData, a button
 * listener and the view model itself each mark bits in mDirtyFlags, and w() later turns the set
 * bits into view updates. E() maps each local field id 0 to 14 to one bit, and K() and the two
 * setters store variables and set their bits. w() reads and clears the flags under the object's
 * lock before it touches any view. The check box is two-way: w() pushes isBluetoothEnabled into
 * it, and checkBoxandroidCheckedAttrChanged writes user changes back into the same LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.callback.ClickListener;
import app.model.LightState;
import relation.DeviceListResponse;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel2;
import com.zennolia.projectx.widget.GhostButton;

import java.util.List;

/**
 * Is handed to the ClickListener built in the constructor with id 1; its tap handling is in
 * _internalCallbackOnClick.
 */
public final class GhostBoxBinding2 extends FragmentVirtualKeypad10Binding implements ClickListener.Listener {

    /**
     * Maps R.id.background to slot 16, one past the slots 0 to 15 that the constructor reads, and
     * is passed to D together with the slot count 17.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Writes the check box state back into the view model
    public final androidx.databinding.InverseBindingListener checkBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = checkBox.isChecked();
            GhostBoxViewModel2 ghostBoxModel = GhostBoxBinding2.this.ghostBoxModel;
            // Stores the current checked value in isBluetoothEnabled, and does nothing when no
            // view model is set or its LiveData is null.
            if (ghostBoxModel != null) {
                MutableLiveData<Boolean> isBluetoothEnabled = ghostBoxModel.isBluetoothEnabled;
                if (isBluetoothEnabled != null) {
                    isBluetoothEnabled.setValue(checked);
                }
            }
        }
    };
    // Bits 0-14: observed LiveData, 0x8000: button listener, 0x10000: view model, 0x20000: initial binding
    public long mDirtyFlags = -1L;
    /**
     * Image view from bindings slot 14. w() passes isUnknownType to setVisible for it and enables
     * it only while connectionState is STATE_CONNECTED. The first pass of w() also attaches
     * clickListener to it.
     */
    public final ImageView mboundView14;
    /**
     * Created with id 1. The handler ignores the id, so every tap it delivers leads to the same
     * sync-dialog request.
     */
    public final ClickListener clickListener;

    static {
        sViewsWithIds.put(R.id.background, 16);
    }

    /**
     * Builds the bindings array from root, using 17 slots and the id map, then delegates to the
     * private constructor.
     */
    public GhostBoxBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.D(root, 17, sViewsWithIds));
    }

    /**
     * Casts slots 1 to 15 into the superclass fields and slot 0 to the root ConstraintLayout; slot
     * 16 (background) is not read here.
     */
    private GhostBoxBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1], (View) bindings[3], (View) bindings[2],
                (GhostButton) bindings[4], (GhostButton) bindings[5], (GhostButton) bindings[6],
                (GhostButton) bindings[7], (GhostButton) bindings[8], (GhostButton) bindings[9],
                (GhostButton) bindings[10], (GhostButton) bindings[11], (GhostButton) bindings[12],
                (GhostButton) bindings[13], (CheckBox) bindings[15]);
        this.panelTop.setTag(null);
        this.panelBottom.setTag(null);
        this.panelMiddle.setTag(null);
        this.ghostButton1.setTag(null);
        this.ghostButton2.setTag(null);
        this.ghostButton3.setTag(null);
        this.ghostButton4.setTag(null);
        this.ghostButton5.setTag(null);
        this.ghostButton6.setTag(null);
        this.ghostButton7.setTag(null);
        this.ghostButton8.setTag(null);
        this.ghostButton9.setTag(null);
        this.ghostButton10.setTag(null);
        this.checkBox.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        // Replaces the -1 from the field initializer with only the initial-binding bit 0x20000.
        // That bit is inside every mask w() tests (0x30001, 0x28000, 0x20000 and so on), so the
        // first pass refreshes every view and attaches the listeners.
        synchronized (this) {
            this.mDirtyFlags = 131072L;
        }
        this.G();
    }

    @Override
    public final boolean A() {
        // Returns true while any bit is still pending, including the initial bit before the first
        // w() pass clears it.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean E(Object object, int localFieldId, int fieldId) {
        // Only fieldId 0 counts as a change; any other fieldId returns false and leaves the flags
        // untouched. Local field id n sets bit 1<<n, for example id 10 (connectionState in w())
        // sets 1024.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                return this.onChangeField1(fieldId);
            case 2:
                return this.onChangeField2(fieldId);
            case 3:
                return this.onChangeField3(fieldId);
            case 4:
                return this.onChangeField4(fieldId);
            case 5:
                return this.onChangeField5(fieldId);
            case 6:
                return this.onChangeField6(fieldId);
            case 7:
                return this.onChangeField7(fieldId);
            case 8:
                return this.onChangeField8(fieldId);
            case 9:
                return this.onChangeField9(fieldId);
            case 10:
                return this.onChangeField10(fieldId);
            case 11:
                return this.onChangeField11(fieldId);
            case 12:
                return this.onChangeField12(fieldId);
            case 13:
                return this.onChangeField13(fieldId);
            case 14:
                return this.onChangeField14(fieldId);
            default:
                return false;
        }
    }

    @Override
    public final boolean K(int variableId, Object value) {
        boolean variableSet = true;
        // Variable id 3 is the button listener and 9 is the view model, the same ids the setters
        // pass to s(). Any other id returns false and stores nothing; a value of the wrong type
        // throws ClassCastException.
        if (3 == variableId) {
            this.setButtonModel((GhostButton.GhostButtonListener) value);
        } else if (9 == variableId) {
            this.setGhostBoxModel((GhostBoxViewModel2) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setButtonModel(GhostButton.GhostButtonListener buttonModel) {
        // Sets bit 0x8000, which w() tests only through the listener mask 0x28000. A new listener
        // therefore reaches all ten buttons without re-reading any LiveData.
        this.buttonModel = buttonModel;
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }

        this.s(3);
        this.G();
    }

    @Override
    public final void setGhostBoxModel(GhostBoxViewModel2 ghostBoxModel) {
        // Sets bit 0x10000, which appears in every LiveData mask (0x30001 through 0x34000). The
        // next w() then re-reads all fifteen LiveData from the new model and passes each one to L.
        this.ghostBoxModel = ghostBoxModel;
        synchronized (this) {
            this.mDirtyFlags |= 65536;
        }

        this.s(9);
        this.G();
    }

    /**
     * Each onChangeFieldN follows the same pattern: fieldId 0 sets bit 1<<N and returns true,
     * anything else returns false. Bit 1 (value 2) belongs to nodeStates.get(9), shown on
     * ghostButton2.
     */
    public final boolean onChangeField1(int fieldId) {
        boolean isChanged = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
        } else {
            isChanged = false;
        }

        return isChanged;
    }

    /**
     * Bit 2 (value 4) belongs to nodeStates.get(6), shown on ghostButton9.
     */
    public final boolean onChangeField2(int fieldId) {
        boolean isChanged = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
        } else {
            isChanged = false;
        }

        return isChanged;
    }

    /**
     * Bit 3 (value 8) belongs to isLoading, which drives setEditMode on all ten buttons.
     */
    public final boolean onChangeField3(int fieldId) {
        boolean isChanged = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
        } else {
            isChanged = false;
        }

        return isChanged;
    }

    /**
     * Bit 4 (value 16) belongs to nodeStates.get(2), shown on ghostButton5.
     */
    public final boolean onChangeField4(int fieldId) {
        boolean isChanged = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
        } else {
            isChanged = false;
        }

        return isChanged;
    }

    /**
     * Bit 5 (value 32) belongs to nodeStates.get(8), shown on ghostButton1.
     */
    public final boolean onChangeField5(int fieldId) {
        boolean isChanged = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
        } else {
            isChanged = false;
        }

        return isChanged;
    }

    /**
     * Bit 6 (value 64) belongs to nodeStates.get(0), shown on ghostButton3.
     */
    public final boolean onChangeField6(int fieldId) {
        boolean isChanged = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
        } else {
            isChanged = false;
        }

        return isChanged;
    }

    /**
     * Bit 7 (value 128) belongs to nodeStates.get(4), shown on ghostButton7.
     */
    public final boolean onChangeField7(int fieldId) {
        boolean isChanged = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
        } else {
            isChanged = false;
        }

        return isChanged;
    }

    /**
     * Bit 8 (value 256) belongs to isConnecting, which drives setDeleteMode on all ten buttons.
     */
    public final boolean onChangeField8(int fieldId) {
        boolean isChanged = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
        } else {
            isChanged = false;
        }

        return isChanged;
    }

    /**
     * Bit 9 (value 512) belongs to isBluetoothEnabled, which sets the check box's checked state.
     */
    public final boolean onChangeField9(int fieldId) {
        boolean isChanged = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
        } else {
            isChanged = false;
        }

        return isChanged;
    }

    /**
     * Bit 10 (value 1024) belongs to connectionState, which decides whether mboundView14 is
     * enabled.
     */
    public final boolean onChangeField10(int fieldId) {
        boolean isChanged = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
        } else {
            isChanged = false;
        }

        return isChanged;
    }

    /**
     * Bit 11 (value 2048) belongs to nodeStates.get(3), shown on ghostButton6.
     */
    public final boolean onChangeField11(int fieldId) {
        boolean isChanged = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
        } else {
            isChanged = false;
        }

        return isChanged;
    }

    /**
     * Bit 12 (value 4096) belongs to nodeStates.get(1), shown on ghostButton4.
     */
    public final boolean onChangeField12(int fieldId) {
        boolean isChanged = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
        } else {
            isChanged = false;
        }

        return isChanged;
    }

    /**
     * Bit 13 (value 8192) belongs to nodeStates.get(5), shown on ghostButton8.
     */
    public final boolean onChangeField13(int fieldId) {
        boolean isChanged = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
        } else {
            isChanged = false;
        }

        return isChanged;
    }

    /**
     * Bit 14 (value 16384) belongs to nodeStates.get(7), shown on ghostButton10.
     */
    public final boolean onChangeField14(int fieldId) {
        boolean isChanged = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16384;
            }
        } else {
            isChanged = false;
        }

        return isChanged;
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        // Ignores id and view. With a view model set, it posts TRUE to showSyncDialogEvent;
        // without one, the tap does nothing.
        GhostBoxViewModel2 ghostBoxModel = this.ghostBoxModel;
        boolean validatedGBM = ghostBoxModel != null;
        if (validatedGBM) {
            ghostBoxModel.showSyncDialogEvent.post(Boolean.TRUE);
        }

    }

    @Override
    public final void w() {
        long dirtyFlags;
        // Reading and clearing the flags happen in one synchronized block. A change flagged while
        // views are being updated therefore sets a fresh bit for the next pass and is not wiped by
        // this one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        GhostButton.GhostButtonListener buttonModel = this.buttonModel;
        GhostBoxViewModel2 ghostBoxModel = this.ghostBoxModel;
        // Listeners are re-applied only on the first pass or after setButtonModel (0x20000 |
        // 0x8000).
        long listenerFlags = 0x28000L & dirtyFlags;
        LightState key1;
        LightState key2;
        LightState key3;
        LightState key4;
        LightState key5;
        LightState key6;
        LightState key7;
        LightState key8;
        LightState key9;
        LightState key10;
        DeviceState state1;
        DeviceState state2;
        DeviceState state3;
        DeviceState state4;
        DeviceState state5;
        DeviceState state6;
        DeviceState state7;
        DeviceState state8;
        DeviceState state9;
        DeviceState state10;
        boolean isKnownType;
        boolean isUnknownType;
        boolean toggleEnabled;
        boolean editMode;
        boolean deleteMode;
        boolean bluetoothEnabled;
        boolean isConnected;
        // 0x37fff covers bits 0 to 14 plus the view-model and initial bits. When only 0x8000 is
        // set, the else branch fills in defaults and only the listener block below runs.
        if ((0x37fffL & dirtyFlags) != 0L) {
            // Example: a response whose type is GHOST_BOX_CONTROLLER gives isKnownType true and
            // isUnknownType false. No response leaves deviceType null, so isUnknownType is true.
            if ((dirtyFlags & 0x30001L) != 0L) {
                LiveData keypadInfo = ghostBoxModel != null ? ghostBoxModel.keypadInfo : null;
                this.L(0, keypadInfo);
                DeviceListResponse response = keypadInfo != null
                        ? (DeviceListResponse) keypadInfo.getValue() : null;
                List keypads;
                DeviceType deviceType;
                if (response != null) {
                    keypads = response.lightStates;
                    toggleEnabled = response.enabled;
                    deviceType = response.type;
                } else {
                    deviceType = null;
                    keypads = null;
                    toggleEnabled = false;
                }
                // keypads must hold at least ten entries, or get throws IndexOutOfBoundsException.
                // Each button takes the same list index as its node state: ghostButton1 uses index
                // 8, ghostButton2 uses index 9, and ghostButton3 to ghostButton10 use indices 0 to
                // 7.
                if (keypads != null) {
                    key2 = (LightState) keypads.get(9);
                    key1 = (LightState) keypads.get(8);
                    key3 = (LightState) keypads.get(0);
                    key4 = (LightState) keypads.get(1);
                    key5 = (LightState) keypads.get(2);
                    key6 = (LightState) keypads.get(3);
                    key7 = (LightState) keypads.get(4);
                    key8 = (LightState) keypads.get(5);
                    key9 = (LightState) keypads.get(6);
                    key10 = (LightState) keypads.get(7);
                } else {
                    key1 = null;
                    key2 = null;
                    key3 = null;
                    key4 = null;
                    key5 = null;
                    key6 = null;
                    key7 = null;
                    key8 = null;
                    key9 = null;
                    key10 = null;
                }
                // A null deviceType counts as unknown, so panelBottom, panelMiddle and
                // mboundView14 get true from setVisible until a controller response arrives.
                isUnknownType = deviceType != DeviceType.GHOST_BOX_CONTROLLER;
                isKnownType = deviceType == DeviceType.GHOST_BOX_CONTROLLER;
            } else {
                isKnownType = false;
                isUnknownType = false;
                toggleEnabled = false;
                key1 = null;
                key2 = null;
                key3 = null;
                key4 = null;
                key5 = null;
                key6 = null;
                key7 = null;
                key8 = null;
                key9 = null;
                key10 = null;
            }

            // Each remaining block has the same shape. Its own bit, or the view-model or initial
            // bit, re-reads the LiveData and passes it with its local field id to L. The matching
            // view block below uses the identical mask, so a defaulted value is never pushed.
            if ((dirtyFlags & 0x30002L) != 0L) {
                LiveData nodeState = ghostBoxModel != null ? ghostBoxModel.nodeStates.get(9) : null;
                this.L(1, nodeState);
                state2 = nodeState != null ? (DeviceState) nodeState.getValue() : null;
            } else {
                state2 = null;
            }

            if ((dirtyFlags & 0x30004L) != 0L) {
                LiveData nodeState = ghostBoxModel != null ? ghostBoxModel.nodeStates.get(6) : null;
                this.L(2, nodeState);
                state9 = nodeState != null ? (DeviceState) nodeState.getValue() : null;
            } else {
                state9 = null;
            }

            if ((dirtyFlags & 0x30008L) != 0L) {
                LiveData isLoading = ghostBoxModel != null ? ghostBoxModel.isLoading : null;
                this.L(3, isLoading);
                // editMode is taken from isLoading; a missing LiveData passes null to I.
                editMode = ViewDataBinding.I(isLoading != null ? (Boolean) isLoading.getValue() : null);
            } else {
                editMode = false;
            }

            if ((dirtyFlags & 0x30010L) != 0L) {
                LiveData nodeState = ghostBoxModel != null ? ghostBoxModel.nodeStates.get(2) : null;
                this.L(4, nodeState);
                state5 = nodeState != null ? (DeviceState) nodeState.getValue() : null;
            } else {
                state5 = null;
            }

            if ((dirtyFlags & 0x30020L) != 0L) {
                LiveData nodeState = ghostBoxModel != null ? ghostBoxModel.nodeStates.get(8) : null;
                this.L(5, nodeState);
                state1 = nodeState != null ? (DeviceState) nodeState.getValue() : null;
            } else {
                state1 = null;
            }

            if ((dirtyFlags & 0x30040L) != 0L) {
                LiveData nodeState = ghostBoxModel != null ? ghostBoxModel.nodeStates.get(0) : null;
                this.L(6, nodeState);
                state3 = nodeState != null ? (DeviceState) nodeState.getValue() : null;
            } else {
                state3 = null;
            }

            if ((dirtyFlags & 0x30080L) != 0L) {
                LiveData nodeState = ghostBoxModel != null ? ghostBoxModel.nodeStates.get(4) : null;
                this.L(7, nodeState);
                state7 = nodeState != null ? (DeviceState) nodeState.getValue() : null;
            } else {
                state7 = null;
            }

            if ((dirtyFlags & 0x30100L) != 0L) {
                LiveData isConnecting = ghostBoxModel != null ? ghostBoxModel.isConnecting : null;
                this.L(8, isConnecting);
                // deleteMode is taken from isConnecting.
                deleteMode = ViewDataBinding.I(isConnecting != null ? (Boolean) isConnecting.getValue() : null);
            } else {
                deleteMode = false;
            }

            if ((dirtyFlags & 0x30200L) != 0L) {
                LiveData isBluetoothEnabled = ghostBoxModel != null ? ghostBoxModel.isBluetoothEnabled : null;
                this.L(9, isBluetoothEnabled);
                bluetoothEnabled = ViewDataBinding.I(
                        isBluetoothEnabled != null ? (Boolean) isBluetoothEnabled.getValue() : null);
            } else {
                bluetoothEnabled = false;
            }

            if ((dirtyFlags & 0x30400L) != 0L) {
                LiveData connectionState = ghostBoxModel != null ? ghostBoxModel.connectionState : null;
                this.L(10, connectionState);
                // Only the exact value STATE_CONNECTED gives true; a null value or a missing view
                // model gives false.
                isConnected = (connectionState != null ? (DeviceState) connectionState.getValue() : null)
                        == DeviceState.STATE_CONNECTED;
            } else {
                isConnected = false;
            }

            if ((dirtyFlags & 0x30800L) != 0L) {
                LiveData nodeState = ghostBoxModel != null ? ghostBoxModel.nodeStates.get(3) : null;
                this.L(11, nodeState);
                state6 = nodeState != null ? (DeviceState) nodeState.getValue() : null;
            } else {
                state6 = null;
            }

            if ((dirtyFlags & 0x31000L) != 0L) {
                LiveData nodeState = ghostBoxModel != null ? ghostBoxModel.nodeStates.get(1) : null;
                this.L(12, nodeState);
                state4 = nodeState != null ? (DeviceState) nodeState.getValue() : null;
            } else {
                state4 = null;
            }

            if ((dirtyFlags & 0x32000L) != 0L) {
                LiveData nodeState = ghostBoxModel != null ? ghostBoxModel.nodeStates.get(5) : null;
                this.L(13, nodeState);
                state8 = nodeState != null ? (DeviceState) nodeState.getValue() : null;
            } else {
                state8 = null;
            }

            if ((dirtyFlags & 0x34000L) != 0L) {
                LiveData nodeState = ghostBoxModel != null ? ghostBoxModel.nodeStates.get(7) : null;
                this.L(14, nodeState);
                state10 = nodeState != null ? (DeviceState) nodeState.getValue() : null;
            } else {
                state10 = null;
            }
        } else {
            key1 = null;
            key2 = null;
            key3 = null;
            key4 = null;
            key5 = null;
            key6 = null;
            key7 = null;
            key8 = null;
            key9 = null;
            key10 = null;
            isKnownType = false;
            isUnknownType = false;
            toggleEnabled = false;
            isConnected = false;
            bluetoothEnabled = false;
            editMode = false;
            deleteMode = false;
            state1 = null;
            state2 = null;
            state3 = null;
            state4 = null;
            state5 = null;
            state6 = null;
            state7 = null;
            state8 = null;
            state9 = null;
            state10 = null;
        }

        // Visibility, the ten keys and check box enabling all depend on keypadInfo, so they
        // refresh together.
        if ((dirtyFlags & 0x30001L) != 0L) {
            BindingAdapters.setVisible(this.panelTop, isKnownType);
            BindingAdapters.setVisible(this.panelBottom, isUnknownType);
            BindingAdapters.setVisible(this.panelMiddle, isUnknownType);
            this.ghostButton1.setKeyPadKey(key1);
            this.ghostButton2.setKeyPadKey(key2);
            this.ghostButton3.setKeyPadKey(key3);
            this.ghostButton4.setKeyPadKey(key4);
            this.ghostButton5.setKeyPadKey(key5);
            this.ghostButton6.setKeyPadKey(key6);
            this.ghostButton7.setKeyPadKey(key7);
            this.ghostButton8.setKeyPadKey(key8);
            this.ghostButton9.setKeyPadKey(key9);
            this.ghostButton10.setKeyPadKey(key10);
            // The check box is enabled from response.enabled, and gets false while no response
            // exists.
            BindingAdapters.setEnabled(this.checkBox, toggleEnabled);
            BindingAdapters.setVisible(this.mboundView14, isUnknownType);
        }

        if ((dirtyFlags & 0x30100L) != 0L) {
            this.ghostButton1.setDeleteMode(deleteMode);
            this.ghostButton2.setDeleteMode(deleteMode);
            this.ghostButton3.setDeleteMode(deleteMode);
            this.ghostButton4.setDeleteMode(deleteMode);
            this.ghostButton5.setDeleteMode(deleteMode);
            this.ghostButton6.setDeleteMode(deleteMode);
            this.ghostButton7.setDeleteMode(deleteMode);
            this.ghostButton8.setDeleteMode(deleteMode);
            this.ghostButton9.setDeleteMode(deleteMode);
            this.ghostButton10.setDeleteMode(deleteMode);
        }

        if ((dirtyFlags & 0x30020L) != 0L) {
            this.ghostButton1.setDeviceState(state1);
        }

        if ((dirtyFlags & 0x30008L) != 0L) {
            this.ghostButton1.setEditMode(editMode);
            this.ghostButton2.setEditMode(editMode);
            this.ghostButton3.setEditMode(editMode);
            this.ghostButton4.setEditMode(editMode);
            this.ghostButton5.setEditMode(editMode);
            this.ghostButton6.setEditMode(editMode);
            this.ghostButton7.setEditMode(editMode);
            this.ghostButton8.setEditMode(editMode);
            this.ghostButton9.setEditMode(editMode);
            this.ghostButton10.setEditMode(editMode);
        }

        if (listenerFlags != 0L) {
            this.ghostButton1.setListener(buttonModel);
            this.ghostButton2.setListener(buttonModel);
            this.ghostButton3.setListener(buttonModel);
            this.ghostButton4.setListener(buttonModel);
            this.ghostButton5.setListener(buttonModel);
            this.ghostButton6.setListener(buttonModel);
            this.ghostButton7.setListener(buttonModel);
            this.ghostButton8.setListener(buttonModel);
            this.ghostButton9.setListener(buttonModel);
            this.ghostButton10.setListener(buttonModel);
        }

        if ((dirtyFlags & 0x30002L) != 0L) {
            this.ghostButton2.setDeviceState(state2);
        }

        if ((dirtyFlags & 0x30040L) != 0L) {
            this.ghostButton3.setDeviceState(state3);
        }

        if ((dirtyFlags & 0x31000L) != 0L) {
            this.ghostButton4.setDeviceState(state4);
        }

        if ((dirtyFlags & 0x30010L) != 0L) {
            this.ghostButton5.setDeviceState(state5);
        }

        if ((dirtyFlags & 0x30800L) != 0L) {
            this.ghostButton6.setDeviceState(state6);
        }

        if ((dirtyFlags & 0x30080L) != 0L) {
            this.ghostButton7.setDeviceState(state7);
        }

        if ((dirtyFlags & 0x32000L) != 0L) {
            this.ghostButton8.setDeviceState(state8);
        }

        if ((dirtyFlags & 0x30004L) != 0L) {
            this.ghostButton9.setDeviceState(state9);
        }

        if ((dirtyFlags & 0x34000L) != 0L) {
            this.ghostButton10.setDeviceState(state10);
        }

        // The inverse listener at the top writes user taps back into the same isBluetoothEnabled
        // LiveData that this reads from.
        if ((dirtyFlags & 0x30200L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, bluetoothEnabled);
        }

        // Runs only on the first pass, which attaches the inverse listener to the check box and
        // clickListener to the image. Later passes never reattach them.
        if ((dirtyFlags & 0x20000L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, this.checkBoxandroidCheckedAttrChanged);
            this.mboundView14.setOnClickListener(this.clickListener);
        }

        // The image is enabled only while connectionState holds STATE_CONNECTED.
        if ((dirtyFlags & 0x30400L) != 0L) {
            BindingAdapters.setEnabled(this.mboundView14, isConnected);
        }
    }
}
