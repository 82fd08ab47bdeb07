/*
 * Binds an eight-button keypad layout to a GhostBoxViewModel2. executeBindings reads the view
 * model's LiveData values and pushes them into eight GhostButtons, a check box and two background
 * views. The shared state is the bitmask mDirtyFlags: setters and LiveData change callbacks each
 * set one bit under a lock and request a rebind. executeBindings then takes and clears the mask
 * and refreshes only the views whose bits are set. The check box writes back into
 * isBluetoothEnabled through checkedListener, and a tap on backgroundImage posts to
 * showSyncDialogEvent. The constructor's 0x8000 bit makes the first pass bind everything and
 * install the listeners once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.callback.ClickListener;
import relation.DeviceListResponse;
import app.model.LightState;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel2;
import com.zennolia.projectx.widget.GhostButton;

import java.util.List;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

/**
 * Fills the view and variable fields declared by VirtualKeypadBinding2 and adds the dirty-bit
 * bookkeeping; as a ClickListener.Listener it receives the backgroundImage click in
 * _internalCallbackOnClick.
 */
public final class GhostBoxItemBinding extends VirtualKeypadBinding2 implements ClickListener.Listener {

    /**
     * Sends the view with id background to slot 12 of the 13-slot array that the private
     * constructor unpacks.
     */
    public static final SparseIntArray viewIndexMap;

    /**
     * Installed on backgroundImage during the first pass only; its taps arrive in
     * _internalCallbackOnClick.
     */
    public final ClickListener clickCallback;

    /**
     * Taken from slot 10; its visibility follows the device-type check in executeBindings and its
     * enabled state follows connectionState.
     */
    public final ImageView backgroundImage;

    /**
     * Reverse path for the check box: each toggle writes the new checked value into
     * viewModel.isBluetoothEnabled, and a null view model or null LiveData drops the change. The
     * write fires the id 7 observer, which sets 0x80 and rebinds the box through setChecked.
     */
    public final InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = rememberCheckBox.isChecked();
            GhostBoxViewModel2 viewModel = GhostBoxItemBinding.this.viewModel;
            boolean viewModelBoolean = viewModel != null;
            if (viewModelBoolean) {
                MutableLiveData<Boolean> viewModelIsBluetoothEnabled = viewModel.isBluetoothEnabled;
                boolean viewModelIsBluetoothEnabledBoolean = viewModelIsBluetoothEnabled != null;
                if (viewModelIsBluetoothEnabledBoolean) {
                    viewModelIsBluetoothEnabled.setValue(checked);
                }
            }
        }
    };

    /**
     * Bit layout: 0x1 keypadInfo; 0x10, 0x400, 0x8, 0x200, 0x20, 0x800, 0x2 and 0x1000 the
     * nodeStates entries 0 to 7; 0x4 isLoading; 0x40 isConnecting; 0x80 isBluetoothEnabled; 0x100
     * connectionState; 0x2000 pressListener; 0x4000 viewModel; 0x8000 the one-time first bind. The
     * constructor replaces the -1 start value with 0x8000, and every read and write of the mask
     * happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(com.zennolia.projectx.R.id.background, 12);
    }

    /**
     * Passes rootView, the slot count 13 and viewIndexMap to ViewDataBinding.D, whose array result
     * the private constructor unpacks.
     */
    public GhostBoxItemBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.D(rootView, 13, viewIndexMap));
    }

    /**
     * Slot 0 is the root ConstraintLayout, 1 the background view, 2 to 9 keyButton1 to keyButton8,
     * 10 backgroundImage and 11 the check box. A layout with other view types in these slots fails
     * the casts with ClassCastException.
     */
    private GhostBoxItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1]
                , (GhostButton) bindings[2]
                , (GhostButton) bindings[3]
                , (GhostButton) bindings[4]
                , (GhostButton) bindings[5]
                , (GhostButton) bindings[6]
                , (GhostButton) bindings[7]
                , (GhostButton) bindings[8]
                , (GhostButton) bindings[9]
                , (CheckBox) bindings[11]
        );
        // Tags are cleared on every captured view and on the root layout once the views sit in
        // fields.
        this.backgroundView.setTag(null);
        this.keyButton1.setTag(null);
        this.keyButton2.setTag(null);
        this.keyButton3.setTag(null);
        this.keyButton4.setTag(null);
        this.keyButton5.setTag(null);
        this.keyButton6.setTag(null);
        this.keyButton7.setTag(null);
        this.keyButton8.setTag(null);
        this.rememberCheckBox.setTag(null);
        ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
        layout0.setTag(null);
        this.backgroundImage = (ImageView) bindings[10];
        this.backgroundImage.setTag(null);
        // Storing the binding under R.id.dataBinding lets code that holds only the root view get
        // back to this binding.
        root.setTag(com.zennolia.projectx.R.id.dataBinding, this);
        // _internalCallbackOnClick does not branch on the id passed here, so this callback is the
        // only click source it serves.
        this.clickCallback = new ClickListener(this, 1);
        // Only 0x8000 is set, yet every mask in executeBindings contains 0x8000. The first pass
        // therefore reads every source, applies every view, and also installs the listeners that
        // are guarded by 0x8000 alone.
        synchronized (this) {
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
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
    public final boolean onFieldChange(Object observable, int localFieldId, int fieldChangeFlags) {
        switch (localFieldId) {
            case 0: {
                LiveData keypadInfo = (LiveData) observable;
                boolean changed = false;
                if (fieldChangeFlags == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                LiveData nodeState = (LiveData) observable;
                return onChangeNodeState6(fieldChangeFlags);
            }
            case 2: {
                LiveData editMode = (LiveData) observable;
                return onChangeEditMode(fieldChangeFlags);
            }
            case 3: {
                LiveData nodeState = (LiveData) observable;
                return onChangeNodeState2(fieldChangeFlags);
            }
            case 4: {
                LiveData nodeState = (LiveData) observable;
                return onChangeNodeState0(fieldChangeFlags);
            }
            case 5: {
                LiveData nodeState = (LiveData) observable;
                return onChangeNodeState4(fieldChangeFlags);
            }
            case 6: {
                LiveData deleteMode = (LiveData) observable;
                return onChangeDeleteMode(fieldChangeFlags);
            }
            case 7: {
                MutableLiveData rememberChecked = (MutableLiveData) observable;
                return onChangeRememberChecked(fieldChangeFlags);
            }
            case 8: {
                LiveData connectionState = (LiveData) observable;
                return onChangeConnectionState(fieldChangeFlags);
            }
            case 9: {
                LiveData nodeState = (LiveData) observable;
                return onChangeNodeState3(fieldChangeFlags);
            }
            case 10: {
                LiveData nodeState = (LiveData) observable;
                return onChangeNodeState1(fieldChangeFlags);
            }
            case 11: {
                LiveData nodeState = (LiveData) observable;
                return onChangeNodeState5(fieldChangeFlags);
            }
            case 12: {
                LiveData nodeState = (LiveData) observable;
                return onChangeNodeState7(fieldChangeFlags);
            }
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setPressListener((GhostButton.GhostButtonListener) variable);
        } else if (9 == variableId) {
            setViewModel((GhostBoxViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setPressListener(GhostButton.GhostButtonListener PressListener) {
        this.pressListener = PressListener;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setViewModel(GhostBoxViewModel2 ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    /**
     * The eight nodeStates handlers differ only in their bit: entry 0 sets 0x10, 1 sets 0x400, 2
     * sets 0x8, 3 sets 0x200, 4 sets 0x20, 5 sets 0x800, 6 sets 0x2 and 7 sets 0x1000. Entry n
     * drives keyButton(n+1).
     */
    public final boolean onChangeNodeState0(int fieldChangeFlags) {
        if (fieldChangeFlags == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeNodeState1(int fieldChangeFlags) {
        if (fieldChangeFlags == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeNodeState2(int fieldChangeFlags) {
        if (fieldChangeFlags == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeNodeState3(int fieldChangeFlags) {
        if (fieldChangeFlags == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeNodeState4(int fieldChangeFlags) {
        if (fieldChangeFlags == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeNodeState5(int fieldChangeFlags) {
        if (fieldChangeFlags == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeNodeState6(int fieldChangeFlags) {
        if (fieldChangeFlags == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeNodeState7(int fieldChangeFlags) {
        if (fieldChangeFlags == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x40 tracks isConnecting, which reaches every button through setDeleteMode.
     */
    public final boolean onChangeDeleteMode(int fieldChangeFlags) {
        if (fieldChangeFlags == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 tracks isLoading, which reaches every button through setEditMode.
     */
    public final boolean onChangeEditMode(int fieldChangeFlags) {
        if (fieldChangeFlags == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x80 tracks isBluetoothEnabled, which also fires after checkedListener's own write.
     */
    public final boolean onChangeRememberChecked(int fieldChangeFlags) {
        if (fieldChangeFlags == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x100 tracks connectionState, which sets the enabled state of backgroundImage.
     */
    public final boolean onChangeConnectionState(int fieldChangeFlags) {
        if (fieldChangeFlags == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        GhostBoxViewModel2 viewModel = this.viewModel;
        boolean viewModelBoolean = viewModel != null;
        if (viewModelBoolean) {
            viewModel.showSyncDialogEvent.post(Boolean.TRUE);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The fields are read once so both phases see the same listener and model, even if a
        // setter runs meanwhile.
        GhostButton.GhostButtonListener pressListener = this.pressListener;
        GhostBoxViewModel2 viewModel = this.viewModel;
        // 0xa000 is 0x8000 | 0x2000, so the listener is applied on the first pass and after each
        // setPressListener.
        long dirtyFlagsListener = 0xa000L & dirtyFlags;
        DeviceState nodeState5;
        DeviceState nodeState3;
        DeviceState nodeState4;
        DeviceState nodeState6;
        DeviceState nodeState2;
        boolean deleteMode;
        DeviceState nodeState7;
        boolean showCheckBox;
        LightState key0;
        LightState key1;
        LightState key2;
        LightState key3;
        boolean showBackgroundImage;
        DeviceState nodeState1;
        boolean rememberChecked;
        boolean connected;
        boolean isController;
        LightState key5;
        LightState key6;
        LightState key7;
        LightState key4;
        DeviceState nodeState0;
        boolean editMode;
        // 0xdfff is every bit except 0x2000. When only the listener changed, the whole read phase
        // is skipped and the else branch fills defaults that no apply step uses.
        if ((0xdfffL & dirtyFlags) != 0L) {
            // 0xc001 combines the keypadInfo, view model and first-pass bits. For example, flags
            // 0x4000 give 0x4000 & 0xc001 = 0x4000, so a new model re-reads keypadInfo.
            if ((dirtyFlags & 0xc001L) != 0L) {
                LiveData keypadInfo;
                if (viewModel != null) {
                    keypadInfo = viewModel.keypadInfo;
                } else {
                    keypadInfo = null;
                }
                // Registration id 0 routes keypadInfo changes to onFieldChange case 0; a null
                // argument drops whatever id 0 watched before, as happens after the view model is
                // cleared.
                updateLiveDataRegistration(0, keypadInfo);
                DeviceListResponse ghostBoxData;
                if (keypadInfo != null) {
                    ghostBoxData = (DeviceListResponse) keypadInfo.getValue();
                } else {
                    ghostBoxData = null;
                }
                List keys;
                DeviceType deviceType;
                if (ghostBoxData != null) {
                    keys = ghostBoxData.lightStates;
                    // This value goes to setEnabled on the check box, not to its visibility.
                    showCheckBox = ghostBoxData.enabled;
                    deviceType = ghostBoxData.type;
                } else {
                    deviceType = null;
                    keys = null;
                    showCheckBox = false;
                }
                // A non-null lightStates list must hold at least eight entries, or get throws
                // IndexOutOfBoundsException. Entry i goes to keyButton(i+1), and a null list
                // leaves every key null.
                if (keys != null) {
                    key0 = (LightState) keys.get(0);
                    key1 = (LightState) keys.get(1);
                    key2 = (LightState) keys.get(2);
                    key3 = (LightState) keys.get(3);
                    key4 = (LightState) keys.get(4);
                    key5 = (LightState) keys.get(5);
                    key6 = (LightState) keys.get(6);
                    key7 = (LightState) keys.get(7);
                } else {
                    key7 = null;
                    key0 = null;
                    key1 = null;
                    key2 = null;
                    key3 = null;
                    key4 = null;
                    key5 = null;
                    key6 = null;
                }
                DeviceType type = DeviceType.GHOST_BOX_CONTROLLER;
                // These two are always opposites. A null device type, including a missing
                // DeviceListResponse, shows backgroundImage and hides backgroundView.
                showBackgroundImage = deviceType != type;
                isController = deviceType == type;
            } else {
                // These defaults are never applied, because the matching apply block under 0xc001
                // is skipped too.
                isController = false;
                key7 = null;
                showCheckBox = false;
                key0 = null;
                key1 = null;
                key2 = null;
                key3 = null;
                key4 = null;
                key5 = null;
                key6 = null;
                showBackgroundImage = false;
            }
            // Each nodeStates block follows the same pattern: fetch entry n of
            // viewModel.nodeStates, register it under its own id, and read its DeviceState, which
            // is null when the model or LiveData is absent. Here entry 6 uses id 1 and bit 0x2 and
            // feeds keyButton7.
            if ((dirtyFlags & 0xc002L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.nodeStates.get(6);
                } else {
                    data = null;
                }
                updateLiveDataRegistration(1, data);
                if (data != null) {
                    nodeState6 = (DeviceState) data.getValue();
                } else {
                    nodeState6 = null;
                }
            } else {
                nodeState6 = null;
            }
            // editMode comes from isLoading; safeUnbox turns a null Boolean, or a missing
            // LiveData, into false.
            if ((dirtyFlags & 0xc004L) != 0L) {
                LiveData editModeData;
                if (viewModel != null) {
                    editModeData = viewModel.isLoading;
                } else {
                    editModeData = null;
                }
                updateLiveDataRegistration(2, editModeData);
                editMode = ViewDataBinding.safeUnbox(editModeData != null ? (Boolean) editModeData.getValue() : null);
            } else {
                editMode = false;
            }
            if ((dirtyFlags & 0xc008L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.nodeStates.get(2);
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                if (data != null) {
                    nodeState2 = (DeviceState) data.getValue();
                } else {
                    nodeState2 = null;
                }
            } else {
                nodeState2 = null;
            }
            if ((dirtyFlags & 0xc010L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.nodeStates.get(0);
                } else {
                    data = null;
                }
                updateLiveDataRegistration(4, data);
                if (data != null) {
                    nodeState0 = (DeviceState) data.getValue();
                } else {
                    nodeState0 = null;
                }
            } else {
                nodeState0 = null;
            }
            if ((dirtyFlags & 0xc020L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.nodeStates.get(4);
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                if (data != null) {
                    nodeState4 = (DeviceState) data.getValue();
                } else {
                    nodeState4 = null;
                }
            } else {
                nodeState4 = null;
            }
            // deleteMode comes from isConnecting and likewise falls back to false.
            if ((dirtyFlags & 0xc040L) != 0L) {
                LiveData deleteModeData;
                if (viewModel != null) {
                    deleteModeData = viewModel.isConnecting;
                } else {
                    deleteModeData = null;
                }
                updateLiveDataRegistration(6, deleteModeData);
                deleteMode = ViewDataBinding.safeUnbox(deleteModeData != null ? (Boolean) deleteModeData.getValue() : null);
            } else {
                deleteMode = false;
            }
            // Reads the same LiveData that checkedListener writes, which closes the two-way
            // binding of the check box.
            if ((dirtyFlags & 0xc080L) != 0L) {
                LiveData viewModelIsBluetoothEnabled;
                if (viewModel != null) {
                    viewModelIsBluetoothEnabled = viewModel.isBluetoothEnabled;
                } else {
                    viewModelIsBluetoothEnabled = null;
                }
                updateLiveDataRegistration(7, viewModelIsBluetoothEnabled);
                rememberChecked = ViewDataBinding.safeUnbox(viewModelIsBluetoothEnabled != null
                        ? (Boolean) viewModelIsBluetoothEnabled.getValue() : null);
            } else {
                rememberChecked = false;
            }
            if ((dirtyFlags & 0xc100L) != 0L) {
                LiveData connectionState;
                if (viewModel != null) {
                    connectionState = viewModel.connectionState;
                } else {
                    connectionState = null;
                }
                updateLiveDataRegistration(8, connectionState);
                // connected is true only for STATE_CONNECTED; any other state, a null value or a
                // missing LiveData gives false.
                if ((connectionState != null ? (DeviceState) connectionState.getValue() : null) == DeviceState.STATE_CONNECTED) {
                    connected = true;
                } else {
                    connected = false;
                }
            } else {
                connected = false;
            }
            if ((dirtyFlags & 0xc200L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.nodeStates.get(3);
                } else {
                    data = null;
                }
                updateLiveDataRegistration(9, data);
                if (data != null) {
                    nodeState3 = (DeviceState) data.getValue();
                } else {
                    nodeState3 = null;
                }
            } else {
                nodeState3 = null;
            }
            if ((dirtyFlags & 0xc400L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.nodeStates.get(1);
                } else {
                    data = null;
                }
                updateLiveDataRegistration(10, data);
                if (data != null) {
                    nodeState1 = (DeviceState) data.getValue();
                } else {
                    nodeState1 = null;
                }
            } else {
                nodeState1 = null;
            }
            if ((dirtyFlags & 0xc800L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.nodeStates.get(5);
                } else {
                    data = null;
                }
                updateLiveDataRegistration(11, data);
                if (data != null) {
                    nodeState5 = (DeviceState) data.getValue();
                } else {
                    nodeState5 = null;
                }
            } else {
                nodeState5 = null;
            }
            // 0xd000 is 0x8000 | 0x4000 | 0x1000, the entry 7 bit plus the two shared bits.
            if ((dirtyFlags & 0xd000L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.nodeStates.get(7);
                } else {
                    data = null;
                }
                updateLiveDataRegistration(12, data);
                if (data != null) {
                    nodeState7 = (DeviceState) data.getValue();
                } else {
                    nodeState7 = null;
                }
            } else {
                nodeState7 = null;
            }
        } else {
            key6 = null;
            showCheckBox = false;
            showBackgroundImage = false;
            deleteMode = false;
            key5 = null;
            key4 = null;
            key0 = null;
            key1 = null;
            key7 = null;
            key2 = null;
            isController = false;
            nodeState0 = null;
            key3 = null;
            connected = false;
            rememberChecked = false;
            editMode = false;
            nodeState1 = null;
            nodeState2 = null;
            nodeState3 = null;
            nodeState4 = null;
            nodeState5 = null;
            nodeState6 = null;
            nodeState7 = null;
        }
        // Apply phase: each block uses the same mask as its read, so only views tied to a changed
        // source are touched.
        if ((dirtyFlags & 0xc001L) != 0L) {
            // backgroundView and backgroundImage get opposite visibility from the same device-type
            // result.
            BindingAdapters.setVisible(this.backgroundView, isController);
            this.keyButton1.setKeyPadKey(key0);
            this.keyButton2.setKeyPadKey(key1);
            this.keyButton3.setKeyPadKey(key2);
            this.keyButton4.setKeyPadKey(key3);
            this.keyButton5.setKeyPadKey(key4);
            this.keyButton6.setKeyPadKey(key5);
            this.keyButton7.setKeyPadKey(key6);
            this.keyButton8.setKeyPadKey(key7);
            BindingAdapters.setEnabled(this.rememberCheckBox, showCheckBox);
            BindingAdapters.setVisible(this.backgroundImage, showBackgroundImage);
        }
        if ((dirtyFlags & 0xc040L) != 0L) {
            this.keyButton1.setDeleteMode(deleteMode);
            this.keyButton2.setDeleteMode(deleteMode);
            this.keyButton3.setDeleteMode(deleteMode);
            this.keyButton4.setDeleteMode(deleteMode);
            this.keyButton5.setDeleteMode(deleteMode);
            this.keyButton6.setDeleteMode(deleteMode);
            this.keyButton7.setDeleteMode(deleteMode);
            this.keyButton8.setDeleteMode(deleteMode);
        }
        // Each button receives only its own nodeStates entry, so a change in one entry updates one
        // button.
        if ((dirtyFlags & 0xc010L) != 0L) {
            this.keyButton1.setDeviceState(nodeState0);
        }
        if ((dirtyFlags & 0xc004L) != 0L) {
            this.keyButton1.setEditMode(editMode);
            this.keyButton2.setEditMode(editMode);
            this.keyButton3.setEditMode(editMode);
            this.keyButton4.setEditMode(editMode);
            this.keyButton5.setEditMode(editMode);
            this.keyButton6.setEditMode(editMode);
            this.keyButton7.setEditMode(editMode);
            this.keyButton8.setEditMode(editMode);
        }
        if (dirtyFlagsListener != 0L) {
            this.keyButton1.setListener(pressListener);
            this.keyButton2.setListener(pressListener);
            this.keyButton3.setListener(pressListener);
            this.keyButton4.setListener(pressListener);
            this.keyButton5.setListener(pressListener);
            this.keyButton6.setListener(pressListener);
            this.keyButton7.setListener(pressListener);
            this.keyButton8.setListener(pressListener);
        }
        if ((dirtyFlags & 0xc400L) != 0L) {
            this.keyButton2.setDeviceState(nodeState1);
        }
        if ((dirtyFlags & 0xc008L) != 0L) {
            this.keyButton3.setDeviceState(nodeState2);
        }
        if ((dirtyFlags & 0xc200L) != 0L) {
            this.keyButton4.setDeviceState(nodeState3);
        }
        if ((dirtyFlags & 0xc020L) != 0L) {
            this.keyButton5.setDeviceState(nodeState4);
        }
        if ((0xc800L & dirtyFlags) != 0L) {
            this.keyButton6.setDeviceState(nodeState5);
        }
        if ((dirtyFlags & 0xc002L) != 0L) {
            this.keyButton7.setDeviceState(nodeState6);
        }
        if ((0xd000L & dirtyFlags) != 0L) {
            this.keyButton8.setDeviceState(nodeState7);
        }
        // The androidx adapter calls setChecked only when the value differs from the box's current
        // state, so the write-back from checkedListener does not loop.
        if ((0xc080L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.rememberCheckBox, rememberChecked);
        }
        // Runs on the first pass only: nothing but the constructor sets 0x8000 and the snapshot
        // clears it, so the check-box listener and the click callback are installed once.
        if ((0x8000L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.rememberCheckBox, checkedListener);
            this.backgroundImage.setOnClickListener(this.clickCallback);
        }
        // setEnabled gets the connected flag again on every connectionState change and after a new
        // view model.
        if ((dirtyFlags & 0xc100L) != 0L) {
            BindingAdapters.setEnabled(this.backgroundImage, connected);
        }
    }
}
