/*
 * Keeps the views of the camera control screen in step with a HeadLightViewModel2 and turns their
 * clicks into view-model and camera commands. LiveData changes come back into E with the
 * localFieldId used at registration, and E only sets bits in mDirtyFlags. requestRebind then leads
 * to executeBindings, which takes and clears the bits under the lock, re-reads only the LiveData
 * those bits cover and writes the results to the views. During a pass, executeBindings also sets
 * higher bits in its local copy to record which branch a value took, and later view updates test
 * those bits. Clicks arrive in _internalCallbackOnClick with the index given to each
 * ClickListener. The camera command cases take a token from the view model's eventQueue, subscribe
 * an RxJava Completable and hand the observer to addDisposable.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.action.ActionIndexRunnable;
import app.action.ActionRunnable;
import app.action.ActionSlotRunnable;
import app.action.ConnectionRunnable;
import app.action.DeferredActionRunnable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickListener;
import app.camera.task.ActionTask;
import app.camera.task.CaptureMode;
import app.camera.task.UiTask;
import connection.ConnectionManager;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import app.headlight.HeadLightErrorConsumer;
import app.headlight.HeadLightStateMapper;
import app.headlight.HeadLightToFullScreenAction;
import app.headlight.HeadLightToWcGalleryAction;
import app.headlight.HeadLightToastRunnable;
import app.headlight.ZalveVioStopNavigator;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Completable;
import androidx.core.content.ContextCompat;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.WCVideoView;
import com.zennolia.projectx.manager.ModeTask;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.head_light.HeadLightViewModel2;

import java.util.Objects;

/**
 * This binds HeadLightViewModel2 LiveData to the camera control layout and routes eight clickable
 * views through onClick by index. Each observed LiveData owns one bit in mDirtyFlags.
 */
public final class CameraControlBinding extends HeadLightFragmentBinding implements ClickListener.Listener {
    /**
     * Of the slots listed here, the private constructor reads back only 22 (player), as a
     * WCVideoView; the slots 0 to 16 that it casts directly are not in this map.
     */
    public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();
    // Bit set of pending binding updates.
    public long mDirtyFlags = -1L;
    /**
     * mboundView2 and mboundView3 are the two side selectors: activated on the first bind, enabled
     * only when connected, selected by the isDeviceOnline XOR streamEnabled result, and clicked
     * through cases 1 and 2.
     */
    public final AppCompatImageView mboundView2;
    public final AppCompatImageView mboundView3;
    /**
     * Both groups are only shown or hidden: mboundView4 while connecting, mboundView5 while
     * scanning.
     */
    public final Group mboundView4;
    public final Group mboundView5;
    public final ClickListener mCallback13;
    public final ClickListener mCallback11;
    public final ClickListener mCallback17;
    public final ClickListener mCallback12;
    public final ClickListener mCallback14;
    public final ClickListener mCallback18;
    public final ClickListener mCallback16;
    public final ClickListener mCallback15;

    static {
        VIEW_ID_TO_INDEX.put(R.id.img_select_device_icon, 17);
        VIEW_ID_TO_INDEX.put(R.id.constraintLayout, 18);
        VIEW_ID_TO_INDEX.put(R.id.img_car, 19);
        VIEW_ID_TO_INDEX.put(R.id.guideline3, 20);
        VIEW_ID_TO_INDEX.put(R.id.nsv_cam, 21);
        VIEW_ID_TO_INDEX.put(R.id.player, 22);
        VIEW_ID_TO_INDEX.put(R.id.img_wifi, 23);
        VIEW_ID_TO_INDEX.put(R.id.txt_connecting, 24);
        VIEW_ID_TO_INDEX.put(R.id.txt_connect_note, 25);
        VIEW_ID_TO_INDEX.put(R.id.txt_connect_note1, 26);
        VIEW_ID_TO_INDEX.put(R.id.cl_control, 27);
        VIEW_ID_TO_INDEX.put(R.id.view_video_mode, 28);
        VIEW_ID_TO_INDEX.put(R.id.img_video_mode, 29);
        VIEW_ID_TO_INDEX.put(R.id.txt_video_mode, 30);
        VIEW_ID_TO_INDEX.put(R.id.view_photo_mode, 31);
        VIEW_ID_TO_INDEX.put(R.id.img_photo_mode, 32);
        VIEW_ID_TO_INDEX.put(R.id.txt_photo_mode, 33);
        VIEW_ID_TO_INDEX.put(R.id.img_gallery, 34);
        VIEW_ID_TO_INDEX.put(R.id.txt_gallery, 35);
    }

    public CameraControlBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.D(root, 36, VIEW_ID_TO_INDEX));
    }

    /**
     * Casts array slots to the views the base class keeps, with slot 0 as the root
     * ConstraintLayout and slot 22 as the WCVideoView. It then clears each bound view's tag,
     * builds the click listeners and queues a first bind.
     */
    private CameraControlBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, (Button) objArr[6], (ConstraintLayout) objArr[14], (ConstraintLayout) objArr[13], (ConstraintLayout) objArr[12], (ConstraintLayout) objArr[11], (AppCompatImageView) objArr[15], (AppCompatImageView) objArr[7], (AppCompatImageView) objArr[8], (WCVideoView) objArr[22], (TextView) objArr[16], (TextView) objArr[10], (TextView) objArr[9], (TextView) objArr[1]);
        this.confirmButton.setTag(null);
        this.containerLayout.setTag(null);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.thirdLayout.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.mboundView2 = (AppCompatImageView) objArr[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatImageView) objArr[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Group) objArr[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Group) objArr[5];
        this.mboundView5.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.captionText.setTag(null);
        // Lets this binding be looked up from the root view later.
        root.setTag(R.id.dataBinding, this);
        // Each ClickListener carries the index that selects a case in _internalCallbackOnClick: 1
        // and 2 for mboundView2 and mboundView3, 3 confirmButton, 4 secondIcon, 5 thirdLayout, 6
        // secondLayout, 7 firstLayout, 8 containerLayout.
        this.mCallback13 = new ClickListener(this, 4);
        this.mCallback11 = new ClickListener(this, 1);
        this.mCallback17 = new ClickListener(this, 5);
        this.mCallback12 = new ClickListener(this, 2);
        this.mCallback14 = new ClickListener(this, 3);
        this.mCallback18 = new ClickListener(this, 8);
        this.mCallback16 = new ClickListener(this, 6);
        this.mCallback15 = new ClickListener(this, 7);
        // Only bit 2048 is set, so the first executeBindings binds the listeners through mask
        // 0x800. Because 0x800 is part of every other base mask, the same pass also binds every
        // view value.
        synchronized (this) {
            this.mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    /**
     * True while any change has been marked and not yet consumed by executeBindings, which resets
     * mDirtyFlags to 0.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Receives LiveData change reports keyed by the localFieldId passed to
     * updateLiveDataRegistration in executeBindings and marks the matching bit. Only fieldId 0
     * counts as a change. Unknown ids return false, and a true result is what lets the base class
     * schedule a rebind.
     */
    @Override
    public final boolean E(Object object, int localFieldId, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            case 1:
                return onChangeViewModelLoading(fieldId);
            case 2:
                return onChangeViewModelDeviceState(fieldId);
            case 3:
                return onChangeViewModelIsDeviceOnline(fieldId);
            case 4:
                return onChangeViewModelStreamEnabled(fieldId);
            case 5:
                return onChangeViewModelMac(fieldId);
            case 6:
                return onChangeViewModelConnected(fieldId);
            case 7:
                return onChangeViewModelStatusText(fieldId);
            case 8:
                return onChangeViewModelBusy(fieldId);
            case 9:
                return onChangeViewModelIsPowered(fieldId);
            default:
                return false;
        }
    }

    /**
     * Each LiveData handler below has the same shape: only fieldId 0 counts, and the bit set is 1
     * shifted left by the localFieldId, here 1 << 1 = 2.
     */
    public final boolean onChangeViewModelLoading(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeViewModelDeviceState(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeViewModelIsDeviceOnline(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeViewModelStreamEnabled(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * 32 = 1 << 5. mac is read only under mask 0xc20, so this bit changes only valueText's text,
     * not its visibility.
     */
    public final boolean onChangeViewModelMac(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    public final boolean onChangeViewModelConnected(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * 128 = 1 << 7. statusText is read only under mask 0xc80, so this bit changes only
     * subtitleText's text.
     */
    public final boolean onChangeViewModelStatusText(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    public final boolean onChangeViewModelBusy(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * 512 = 1 << 9. isPowered feeds masks 0xe00 and 0xf01, so this bit alone refreshes the layout
     * selection and the first icon's image, tint and label.
     */
    public final boolean onChangeViewModelIsPowered(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Only variable id 9 is accepted; any other id returns false and changes nothing. Bit 1024 is
     * in every base mask except the listener mask 0x800, so a new view model re-registers and
     * re-reads its LiveData without rebinding the listeners. The click cases read this.viewModel
     * when the click happens, so they already act on the new view model.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            this.viewModel = (HeadLightViewModel2) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            notifyPropertyChanged(9);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so a change that lands during the pass sets a
     * fresh bit and causes another pass instead of being lost. The local copy then gains higher
     * bits that record branch outcomes, which later blocks test: 0x2000, 0x800000 and 0x20000000
     * when powered, 0x20000 when busy, and 0x200000 when not connected.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HeadLightViewModel2 viewModel = this.viewModel;
        boolean isConnected;
        boolean notConnected;
        boolean notPowered;
        boolean isScanning;
        boolean isDisconnected;
        boolean isPowered;
        Boolean busyValue;
        int thirdIconTint;
        DeviceState deviceState;
        String sideLabel;
        String viewModelMacGetValue;
        LiveData viewModelCurrentDevice;
        String viewModelStatusTextGetValue;
        CameraDevice viewModelCurrentDeviceGetValue;
        LiveData viewModelBusy;
        boolean sideSwapped;
        boolean sideNotSwapped;
        Drawable thirdIconDrawable;
        boolean isBusy;
        // 0xfff covers bits 0 to 11. If none is set, the else branch gives every value its
        // default, no branch bit is added, and no view is touched.
        if ((0xfffL & dirtyFlags) != 0L) {
            boolean streamEnabled;
            // 0xd5b holds bits 0, 1, 3, 4, 6, 8, 10 and 11: every change that needs currentDevice
            // or one of the device's own LiveData. currentDevice is registered again at id 0 on
            // each pass, so swapping the device triggers this block.
            if ((0xd5bL & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    viewModelCurrentDevice = viewModel.currentDevice;
                } else {
                    viewModelCurrentDevice = null;
                }
                updateLiveDataRegistration(0, viewModelCurrentDevice);
                if (viewModelCurrentDevice != null) {
                    viewModelCurrentDeviceGetValue = (CameraDevice) viewModelCurrentDevice.getValue();
                } else {
                    viewModelCurrentDeviceGetValue = null;
                }
                // streamEnabled belongs to the device, so it is registered at id 4 again whenever
                // the device may have changed. A null device registers null, which unboxes to
                // false.
                if ((dirtyFlags & 0xc19L) != 0L) {
                    LiveData viewModelStreamEnabled;
                    if (viewModelCurrentDeviceGetValue != null) {
                        viewModelStreamEnabled = viewModelCurrentDeviceGetValue.streamEnabled;
                    } else {
                        viewModelStreamEnabled = null;
                    }
                    updateLiveDataRegistration(4, viewModelStreamEnabled);
                    streamEnabled = ViewDataBinding.safeUnbox(viewModelStreamEnabled != null ? (Boolean) viewModelStreamEnabled.getValue() : null);
                    if ((dirtyFlags & 0xc11L) != 0L) {
                        dirtyFlags |= streamEnabled ? 8589934592L : 4294967296L;
                    }
                    // Example: streamEnabled true gives the driver-side label, while false or
                    // unset gives the passenger-side label. The text reaches captionText under the
                    // same 0xc11 mask.
                    sideLabel = (dirtyFlags & 0xc11L) != 0L
                            ? this.captionText.getResources().getString(streamEnabled ? R.string.label_driver_side_upper : R.string.label_passenger_side_upper)
                            : null;
                } else {
                    sideLabel = null;
                    streamEnabled = false;
                }
                // 0xc41 covers currentDevice, connected, a new view model and the first bind.
                // Connected shows ic_event with a transparent tint, otherwise ic_rec with a red
                // tint. With no device, connected unboxes to false, so the red ic_rec shows.
                long connectedFlags = dirtyFlags & 0xc41L;
                if (connectedFlags != 0L) {
                    LiveData viewModelConnected;
                    if (viewModelCurrentDeviceGetValue != null) {
                        viewModelConnected = viewModelCurrentDeviceGetValue.connected;
                    } else {
                        viewModelConnected = null;
                    }
                    updateLiveDataRegistration(6, viewModelConnected);
                    boolean connected = ViewDataBinding.safeUnbox(viewModelConnected != null ? (Boolean) viewModelConnected.getValue() : null);
                    if (connectedFlags != 0L) {
                        if (connected) {
                            dirtyFlags |= 0x8000L | 2147483648L;
                        } else {
                            dirtyFlags |= 0x4000L | 1073741824L;
                        }
                    }
                    thirdIconTint = ViewDataBinding.getColorFromResource(this.thirdIcon, connected ? R.color.transparent : R.color.red);
                    Context context;
                    int drawableId;
                    if (connected) {
                        context = this.thirdIcon.getContext();
                        drawableId = R.drawable.ic_event;
                    } else {
                        context = this.thirdIcon.getContext();
                        drawableId = R.drawable.ic_rec;
                    }
                    thirdIconDrawable = ContextCompat.getDrawable(context, drawableId);
                } else {
                    thirdIconTint = 0;
                    thirdIconDrawable = null;
                }
                // 0xd03 covers currentDevice, loading, busy, a new view model and the first bind.
                // loading belongs here because the third icon's visibility depends on busy as
                // well. A busy device adds 0x20000, which later gates reading loading.
                long busyFlags = dirtyFlags & 0xd03L;
                if (busyFlags != 0L) {
                    if (viewModelCurrentDeviceGetValue != null) {
                        viewModelBusy = viewModelCurrentDeviceGetValue.busy;
                    } else {
                        viewModelBusy = null;
                    }
                    updateLiveDataRegistration(8, viewModelBusy);
                    if (viewModelBusy != null) {
                        busyValue = (Boolean) viewModelBusy.getValue();
                    } else {
                        busyValue = null;
                    }
                    isBusy = ViewDataBinding.safeUnbox(busyValue);
                    if (busyFlags != 0L) {
                        if (isBusy) {
                            dirtyFlags |= 0x20000L;
                        } else {
                            dirtyFlags |= 0x10000L;
                        }
                    }
                    if ((dirtyFlags & 0x2000L) != 0L) {
                        if (isBusy) {
                            dirtyFlags |= 0x2000000L;
                        } else {
                            dirtyFlags |= 0x1000000L;
                        }
                    }
                    if ((dirtyFlags & 0x800000L) != 0L) {
                        if (isBusy) {
                            dirtyFlags |= 0x8000000L;
                        } else {
                            dirtyFlags |= 0x4000000L;
                        }
                    }
                } else {
                    viewModelBusy = null;
                    busyValue = null;
                    isBusy = false;
                }
            } else {
                viewModelCurrentDevice = null;
                viewModelCurrentDeviceGetValue = null;
                sideLabel = null;
                thirdIconTint = 0;
                streamEnabled = false;
                thirdIconDrawable = null;
                viewModelBusy = null;
                busyValue = null;
                isBusy = false;
            }
            // 0xc04 covers deviceState, a new view model and the first bind. A null state counts
            // as not connected, not disconnected and not scanning, which later makes isConnecting
            // true.
            long deviceStateFlags = dirtyFlags & 0xc04L;
            if (deviceStateFlags != 0L) {
                LiveData viewModelDeviceState;
                if (viewModel != null) {
                    viewModelDeviceState = viewModel.deviceState;
                } else {
                    viewModelDeviceState = null;
                }
                updateLiveDataRegistration(2, viewModelDeviceState);
                if (viewModelDeviceState != null) {
                    deviceState = (DeviceState) viewModelDeviceState.getValue();
                } else {
                    deviceState = null;
                }
                DeviceState connectedState = DeviceState.STATE_CONNECTED;
                notConnected = deviceState != connectedState;
                isDisconnected = deviceState == DeviceState.STATE_DISCONNECTED;
                isScanning = deviceState == DeviceState.STATE_SCANNING;
                isConnected = deviceState == connectedState;
                if (deviceStateFlags != 0L) {
                    if (notConnected) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                deviceState = null;
                isConnected = false;
                isDisconnected = false;
                isScanning = false;
                notConnected = false;
            }
            // isDeviceOnline XOR streamEnabled picks the selected side. Example: online true with
            // stream true gives false, so mboundView2 is selected; online true with stream false
            // gives true, so mboundView3 is selected. Unset values unbox to false.
            if ((dirtyFlags & 0xc19L) != 0L) {
                LiveData<Boolean> viewModelIsDeviceOnline;
                if (viewModel != null) {
                    viewModelIsDeviceOnline = viewModel.isDeviceOnline;
                } else {
                    viewModelIsDeviceOnline = null;
                }
                updateLiveDataRegistration(3, viewModelIsDeviceOnline);
                boolean swapped = ViewDataBinding.safeUnbox(viewModelIsDeviceOnline != null ? viewModelIsDeviceOnline.getValue() : null) ^ streamEnabled;
                sideSwapped = ViewDataBinding.safeUnbox(swapped);
                sideNotSwapped = ViewDataBinding.safeUnbox(!swapped);
            } else {
                sideNotSwapped = false;
                sideSwapped = false;
            }
            if ((dirtyFlags & 0xc20L) != 0L) {
                LiveData<String> viewModelMac;
                if (viewModel != null) {
                    viewModelMac = viewModel.mac;
                } else {
                    viewModelMac = null;
                }
                updateLiveDataRegistration(5, viewModelMac);
                if (viewModelMac != null) {
                    viewModelMacGetValue = viewModelMac.getValue();
                } else {
                    viewModelMacGetValue = null;
                }
            } else {
                viewModelMacGetValue = null;
            }
            if ((dirtyFlags & 0xc80L) != 0L) {
                LiveData viewModelStatusText;
                if (viewModel != null) {
                    viewModelStatusText = viewModel.statusText;
                } else {
                    viewModelStatusText = null;
                }
                updateLiveDataRegistration(7, viewModelStatusText);
                if (viewModelStatusText != null) {
                    viewModelStatusTextGetValue = (String) viewModelStatusText.getValue();
                } else {
                    viewModelStatusTextGetValue = null;
                }
            } else {
                viewModelStatusTextGetValue = null;
            }
            // 0xf01 covers currentDevice, busy, isPowered, a new view model and the first bind.
            // Powered adds 0x2000, 0x800000 and 0x20000000, which send the next busy block to
            // compute the record or stop label, icon and recordActive. Unpowered leaves the
            // snapshot choice to the 0xf01 block further down.
            long poweredFlags = dirtyFlags & 0xf01L;
            if (poweredFlags != 0L) {
                LiveData<Boolean> viewModelIsPowered;
                if (viewModel != null) {
                    viewModelIsPowered = viewModel.isPowered;
                } else {
                    viewModelIsPowered = null;
                }
                updateLiveDataRegistration(9, viewModelIsPowered);
                isPowered = ViewDataBinding.safeUnbox(viewModelIsPowered != null ? viewModelIsPowered.getValue() : null);
                if (poweredFlags != 0L) {
                    if (isPowered) {
                        dirtyFlags |= 0x2000L | 0x800000L | 536870912L;
                    } else {
                        dirtyFlags |= 0x1000L | 0x400000L | 268435456L;
                    }
                }
                // notPowered is needed only for the layout selection under 0xe00.
                if ((dirtyFlags & 0xe00L) != 0L) {
                    notPowered = ViewDataBinding.safeUnbox(!isPowered);
                } else {
                    notPowered = false;
                }
            } else {
                isPowered = false;
                notPowered = false;
            }
        } else {
            viewModelMacGetValue = null;
            sideNotSwapped = false;
            isPowered = false;
            deviceState = null;
            viewModelStatusTextGetValue = null;
            sideSwapped = false;
            isConnected = false;
            notPowered = false;
            isDisconnected = false;
            thirdIconDrawable = null;
            isScanning = false;
            thirdIconTint = 0;
            viewModelCurrentDeviceGetValue = null;
            viewModelCurrentDevice = null;
            sideLabel = null;
            notConnected = false;
            viewModelBusy = null;
            busyValue = null;
            isBusy = false;
        }
        boolean recordActive;
        Drawable firstIconDrawable;
        String recordLabel;
        // 0x20802000 is the three bits added when powered. currentDevice and busy are read again
        // here because the first block skips them when only isPowered changed: 0xd5b lacks bit 9.
        // Example: power turns on while idle, so the dirty bits are 0x200. Busy is read here, and
        // the label becomes record instead of staying null.
        if ((dirtyFlags & 0x20802000L) != 0L) {
            if (viewModel != null) {
                viewModelCurrentDevice = viewModel.currentDevice;
            }
            updateLiveDataRegistration(0, viewModelCurrentDevice);
            if (viewModelCurrentDevice != null) {
                viewModelCurrentDeviceGetValue = (CameraDevice) viewModelCurrentDevice.getValue();
            }
            if (viewModelCurrentDeviceGetValue != null) {
                viewModelBusy = viewModelCurrentDeviceGetValue.busy;
            }
            updateLiveDataRegistration(8, viewModelBusy);
            // Falls back to the busyValue read earlier when no busy LiveData is available.
            isBusy = ViewDataBinding.safeUnbox(viewModelBusy != null ? (Boolean) viewModelBusy.getValue() : busyValue);
            if ((dirtyFlags & 0xd03L) != 0L) {
                if (isBusy) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x2000L) != 0L) {
                dirtyFlags |= !isBusy ? 16777216L : 33554432L;
            }
            if ((dirtyFlags & 0x800000L) != 0L) {
                dirtyFlags |= isBusy ? 134217728L : 67108864L;
            }
            if ((dirtyFlags & 0x2000L) != 0L) {
                // When powered, busy shows the stop label and idle shows the record label; the
                // icon below follows the same choice with ic_stop_rec or ic_rec.
                recordLabel = this.titleText.getResources().getString(isBusy ? R.string.label_stop_upper : R.string.label_record_upper);
            } else {
                recordLabel = null;
            }
            if ((dirtyFlags & 0x800000L) != 0L) {
                if (isBusy) {
                    firstIconDrawable = ContextCompat.getDrawable(this.firstIcon.getContext(), R.drawable.ic_stop_rec);
                } else {
                    firstIconDrawable = ContextCompat.getDrawable(this.firstIcon.getContext(), R.drawable.ic_rec);
                }
            } else {
                firstIconDrawable = null;
            }
            // recordActive ends up true only when powered and idle, and it later turns the first
            // icon red.
            if ((dirtyFlags & 0x20000000L) != 0L) {
                recordActive = !isBusy;
            } else {
                recordActive = false;
            }
        } else {
            firstIconDrawable = null;
            recordLabel = null;
            recordActive = false;
        }
        boolean notDisconnected;
        // 0x200000 is set only when deviceState is not STATE_CONNECTED. This flag is therefore
        // true for any state other than connected and disconnected, null included.
        if ((dirtyFlags & 0x200000L) != 0L && deviceState != DeviceState.STATE_DISCONNECTED) {
            notDisconnected = true;
        } else {
            notDisconnected = false;
        }
        // 0xf01 includes bit 9, so every power change recomputes the first icon. Powered and idle
        // gives a red ic_rec with the record label. Powered and busy gives a black ic_stop_rec
        // with the stop label. Unpowered gives a black ic_snapshot with the snapshot label.
        long firstIconFlags = dirtyFlags & 0xf01L;
        int firstIconTint;
        if (firstIconFlags != 0L) {
            // Without power the record button turns into a snapshot button.
            if (!isPowered) {
                recordLabel = this.titleText.getResources().getString(R.string.label_snapshot_upper);
            }
            if (!isPowered) {
                firstIconDrawable = ContextCompat.getDrawable(this.firstIcon.getContext(), R.drawable.ic_snapshot);
            }
            if (!isPowered) {
                recordActive = false;
            }
            if (firstIconFlags != 0L) {
                dirtyFlags |= recordActive ? 524288L : 262144L;
            }
            firstIconTint = ViewDataBinding.getColorFromResource(this.firstIcon, recordActive ? R.color.red : R.color.black);
        } else {
            firstIconDrawable = null;
            recordLabel = null;
            firstIconTint = 0;
        }
        // Connecting means neither connected nor disconnected. In STATE_SCANNING both mboundView4
        // and mboundView5 show.
        long deviceStateFlags = dirtyFlags & 0xc04L;
        boolean isConnecting;
        if (deviceStateFlags != 0L) {
            isConnecting = !notConnected ? false : notDisconnected;
        } else {
            isConnecting = false;
        }
        boolean showThirdIcon;
        // 0x20000 is set only when the device is busy, so loading is read and registered at id 1
        // only then.
        if ((dirtyFlags & 0x20000L) != 0L) {
            LiveData viewModelLoading;
            if (viewModel != null) {
                viewModelLoading = viewModel.loading;
            } else {
                viewModelLoading = null;
            }
            updateLiveDataRegistration(1, viewModelLoading);
            showThirdIcon = ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
        } else {
            showThirdIcon = false;
        }
        // The third icon becomes visible only when busy and loading are both true. Outside the
        // 0xd03 mask its visibility is left as it is.
        boolean busyChanged = (dirtyFlags & 0xd03L) != 0L;
        if (!busyChanged || !isBusy) {
            showThirdIcon = false;
        }
        // In this class only the constructor sets bit 2048. Listeners and the activated state of
        // the side selectors are therefore applied once, on the first bind; setVariable's 1024
        // does not repeat them.
        if ((dirtyFlags & 0x800L) != 0L) {
            this.confirmButton.setOnClickListener(this.mCallback14);
            this.containerLayout.setOnClickListener(this.mCallback18);
            this.firstLayout.setOnClickListener(this.mCallback15);
            this.secondLayout.setOnClickListener(this.mCallback16);
            this.thirdLayout.setOnClickListener(this.mCallback17);
            this.secondIcon.setOnClickListener(this.mCallback13);
            View leftSide = this.mboundView2;
            if (!leftSide.isActivated()) {
                leftSide.setActivated(true);
            }
            this.mboundView2.setOnClickListener(this.mCallback11);
            View rightSide = this.mboundView3;
            if (!rightSide.isActivated()) {
                rightSide.setActivated(true);
            }
            this.mboundView3.setOnClickListener(this.mCallback12);
        }
        // confirmButton shows only when disconnected. The side selectors and three of the layouts
        // are enabled only when connected. firstLayout is never disabled here, so its click (case
        // 7) also works while disconnected.
        if (deviceStateFlags != 0L) {
            BindingAdapters.setVisible(this.confirmButton, isDisconnected);
            BindingAdapters.setEnabled(this.containerLayout, isConnected);
            BindingAdapters.setEnabled(this.secondLayout, isConnected);
            BindingAdapters.setEnabled(this.thirdLayout, isConnected);
            BindingAdapters.setEnabled(this.mboundView2, isConnected);
            BindingAdapters.setEnabled(this.mboundView3, isConnected);
            BindingAdapters.setVisible(this.mboundView4, isConnecting);
            BindingAdapters.setVisible(this.mboundView5, isScanning);
            BindingAdapters.setVisible(this.subtitleText, isConnected);
        }
        // secondLayout is selected without power and thirdLayout with power. Both values come from
        // the same isPowered read, so exactly one is selected after each update.
        if ((0xe00L & dirtyFlags) != 0L) {
            BindingAdapters.setSelected(this.secondLayout, notPowered);
            BindingAdapters.setSelected(this.thirdLayout, isPowered);
        }
        if ((dirtyFlags & 0xf01L) != 0L) {
            this.firstIcon.setColorFilter(firstIconTint);
            BindingAdapters.setImage(this.firstIcon, firstIconDrawable, null);
            TextViewBindingAdapter.setText(this.titleText, recordLabel);
        }
        if ((dirtyFlags & 0xc41L) != 0L) {
            this.thirdIcon.setColorFilter(thirdIconTint);
            BindingAdapters.setImage(this.thirdIcon, thirdIconDrawable, null);
        }
        if (busyChanged) {
            BindingAdapters.setVisible(this.thirdIcon, showThirdIcon);
        }
        if ((dirtyFlags & 0xc19L) != 0L) {
            BindingAdapters.setSelected(this.mboundView2, sideNotSwapped);
            BindingAdapters.setSelected(this.mboundView3, sideSwapped);
        }
        if ((dirtyFlags & 0xc80L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelStatusTextGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0L) {
            TextViewBindingAdapter.setText(this.valueText, viewModelMacGetValue);
        }
        // valueText shows the mac text only while busy. The 0xd01 mask lets a busy change toggle
        // its visibility without reading mac again.
        if ((0xd01L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(this.valueText, isBusy);
        }
        if ((dirtyFlags & 0xc11L) != 0L) {
            TextViewBindingAdapter.setText(this.captionText, sideLabel);
        }
    }

    /**
     * Dispatches by the ClickListener index. Cases 1 and 2 break out to the shared setPowerState
     * call at the end, and every other case returns on its own. Case 1 passes isDeviceOnline as it
     * is and case 2 passes its negation; both unbox the value, so isDeviceOnline must hold one.
     */
    @Override
    public final void _internalCallbackOnClick(int index, View view) {
        DeviceState connectedState = DeviceState.STATE_CONNECTED;
        HeadLightViewModel2 target;
        boolean state;
        switch (index) {
            case 1:
                target = this.viewModel;
                if (target != null) {
                    LiveData<Boolean> isDeviceOnline = target.isDeviceOnline;
                    if (isDeviceOnline != null) {
                        state = isDeviceOnline.getValue().booleanValue();
                        break;
                    }
                }
                return;
            case 2:
                target = this.viewModel;
                if (target != null) {
                    LiveData<Boolean> isDeviceOnline = target.isDeviceOnline;
                    if (isDeviceOnline != null) {
                        state = !isDeviceOnline.getValue().booleanValue();
                        break;
                    }
                }
                return;
            // Case 3 (confirmButton, shown only when disconnected) marks the view model active and
            // calls onDeviceInfo again with the last stored ssid and password.
            case 3: {
                HeadLightViewModel2 viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    viewModel3.isActive = true;
                    viewModel3.onDeviceInfo(viewModel3.lastSsid, viewModel3.lastPassword);
                }
                return;
            }
            // Case 4 (secondIcon) has no device or connection check; it builds a
            // HeadLightToFullScreenAction from the device index and uid.
            case 4: {
                HeadLightViewModel2 viewModel4 = this.viewModel;
                if (viewModel4 != null) {
                    androidx.activity.b0_2.a(viewModel4, new HeadLightToFullScreenAction(viewModel4.deviceIndex, viewModel4.deviceUid));
                }
                return;
            }
            // Case 5 (thirdLayout) does nothing when there is no device, when deviceState is not
            // STATE_CONNECTED, when the device state already equals VIDEO, or when acquire yields
            // no token. The doFinally action gets the token and runs once the chain completes,
            // fails or is disposed.
            case 5: {
                HeadLightViewModel2 viewModel5 = this.viewModel;
                if (viewModel5 != null) {
                    CameraDevice device = viewModel5.currentDevice.getValue();
                    if (device != null && viewModel5.deviceState.getValue() == connectedState) {
                        CaptureMode mode = CaptureMode.VIDEO;
                        if (Objects.equals(device.state.getValue(), mode)) {
                            return;
                        }
                        ConnectionManager.ConnectionState token = viewModel5.eventQueue.acquire();
                        if (token == null) {
                            return;
                        }
                        // The mode change runs first and startRecording only after it completes.
                        Completable operation = device.changeState(mode).andThen(device.startRecording()).doFinally(new ConnectionRunnable(token, 4));
                        // CallbackCompletableObserver takes the error consumer first and the
                        // completion action second, in RxJava's order.
                        CallbackCompletableObserver observer = new CallbackCompletableObserver(new HeadLightErrorConsumer(viewModel5, 1), new ActionTask(5, viewModel5, mode));
                        operation.subscribe(observer);
                        viewModel5.addDisposable(observer);
                        return;
                    }
                }
                return;
            }
            // Case 6 (secondLayout) follows the same checks as case 5 for PHOTO. It also reads
            // busy before building the chain, so busy must hold a value for requireNonNull to
            // pass.
            case 6: {
                HeadLightViewModel2 viewModel6 = this.viewModel;
                if (viewModel6 != null) {
                    CameraDevice device2 = viewModel6.currentDevice.getValue();
                    if (device2 != null && viewModel6.deviceState.getValue() == connectedState) {
                        CaptureMode mode2 = CaptureMode.PHOTO;
                        if (Objects.equals(device2.state.getValue(), mode2)) {
                            return;
                        }
                        ConnectionManager.ConnectionState token2 = viewModel6.eventQueue.acquire();
                        if (token2 == null) {
                            return;
                        }
                        Boolean busyValue = device2.busy.getValue();
                        Objects.requireNonNull(busyValue);
                        boolean focus = busyValue;
                        // When busy, stopRecording runs before the mode change; otherwise the
                        // empty operation lets the mode change start at once.
                        Completable operation2 = (focus ? device2.stopRecording() : Completable.complete()).andThen(device2.changeState(mode2)).doFinally(new ConnectionRunnable(token2, 3));
                        // focus tells ModeTask whether a recording was stopped before the mode
                        // change.
                        CallbackCompletableObserver observer2 = new CallbackCompletableObserver(new HeadLightErrorConsumer(viewModel6, 0), new ModeTask(viewModel6, mode2, focus, 1));
                        operation2.subscribe(observer2);
                        viewModel6.addDisposable(observer2);
                        return;
                    }
                }
                return;
            }
            // Case 7 (firstLayout) is the only command case with a disconnected path. Without a
            // device or a connection it builds a HeadLightToWcGalleryAction with the device index,
            // uid, lastSsid and true, and no token is taken.
            case 7: {
                HeadLightViewModel2 viewModel7 = this.viewModel;
                if (viewModel7 != null) {
                    CameraDevice device3 = viewModel7.currentDevice.getValue();
                    if (device3 != null && viewModel7.deviceState.getValue() == connectedState) {
                        ConnectionManager.ConnectionState token3 = viewModel7.eventQueue.acquire();
                        if (token3 == null) {
                            return;
                        }
                        Boolean busyValue = device3.busy.getValue();
                        Objects.requireNonNull(busyValue);
                        boolean focus2 = busyValue;
                        // When connected, stopRecording runs only if busy, and the navigator is
                        // told which path was taken.
                        Completable operation3 = (focus2 ? device3.stopRecording() : Completable.complete()).doFinally(new ActionIndexRunnable(token3, 6));
                        CallbackCompletableObserver observer3 = new CallbackCompletableObserver(new HeadLightErrorConsumer(viewModel7, 0), new ZalveVioStopNavigator(viewModel7, focus2, 0));
                        operation3.subscribe(observer3);
                        viewModel7.addDisposable(observer3);
                        return;
                    }
                    String ssid = viewModel7.lastSsid;
                    androidx.activity.b0_2.a(viewModel7, new HeadLightToWcGalleryAction(viewModel7.deviceIndex, viewModel7.deviceUid, ssid, true));
                }
                return;
            }
            case 8: {
                HeadLightViewModel2 viewModel8 = this.viewModel;
                if (viewModel8 != null) {
                    CameraDevice device4 = viewModel8.currentDevice.getValue();
                    if (device4 != null && viewModel8.deviceState.getValue() == connectedState) {
                        ConnectionManager.ConnectionState token4 = viewModel8.eventQueue.acquire();
                        if (token4 == null) {
                            return;
                        }
                        // isPowered must hold a value here, and the token has already been
                        // acquired at this point.
                        Boolean poweredValue = viewModel8.isPowered.getValue();
                        Objects.requireNonNull(poweredValue);
                        Completable operation4;
                        Action onComplete;
                        Consumer onError;
                        // Each branch has its own command and callbacks. Powered and busy runs
                        // stopRecording, powered and idle runs startRecording, and unpowered runs
                        // takePhoto.
                        if (poweredValue) {
                            Boolean busyValue = device4.busy.getValue();
                            Objects.requireNonNull(busyValue);
                            if (busyValue) {
                                operation4 = device4.stopRecording().doFinally(new ActionRunnable(token4, 3));
                                onComplete = new UiTask(viewModel8, 6);
                                onError = new HeadLightStateMapper(viewModel8, 0);
                            } else {
                                operation4 = device4.startRecording().doFinally(new ActionSlotRunnable(token4, 6));
                                onComplete = new DeferredActionRunnable(viewModel8, 3);
                                onError = new HeadLightErrorConsumer(viewModel8, 0);
                            }
                        } else {
                            operation4 = device4.takePhoto().doFinally(new ActionIndexRunnable(token4, 5));
                            onComplete = new HeadLightToastRunnable(viewModel8, 0);
                            onError = new HeadLightErrorConsumer(viewModel8, 1);
                        }
                        // Whichever branch ran, one observer collects the chosen callbacks, and
                        // the subscription is handed to addDisposable.
                        CallbackCompletableObserver observer4 = new CallbackCompletableObserver(onError, onComplete);
                        operation4.subscribe(observer4);
                        viewModel8.addDisposable(observer4);
                        return;
                    }
                }
                return;
            }
            // Indices outside 1 to 8 are ignored.
            default:
                return;
        }
        // Reached only from cases 1 and 2 through break, with target and state set there.
        target.setPowerState(state);
    }
}
