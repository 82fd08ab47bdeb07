/*
 * Binds the device-sharing screen to a DeviceListViewModel2 and turns its two button clicks into
 * view-model work. Setting the model (id 9) or a change in its hasSelection LiveData sets a dirty
 * bit. w() snapshots and clears those bits, re-reads hasSelection and sets the collapse view's
 * visibility from it, and on its first pass it also attaches the two click listeners. Confirm
 * routes the selected broadcast item to a message, a share-code event, an occupied event, or a
 * bind request followed by a node command carrying a freshly generated six-digit code. Cancel
 * stops the Bluetooth scan and starts it again.
 */
package app.databinding;

import android.app.Application;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.horizon.async.MapOperator;
import app.callback.ClickListener;
import app.device.DeviceAdvertisement;
import com.jeremyliao.liveeventbus.core.Observable;
import actions.ActionType;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import app.rx2.TaggedCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.sensors.BleScanner;
import io.reactivex.rxjava3.core.Completable;
import app.ble.devices.ByteUtils;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.hisilicon.HisiliconAction;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.manager.DispatchRunnable;
import com.zennolia.projectx.ui.home.BroadcastListAdapter;
import com.zennolia.projectx.ui.home.DeviceListViewModel2;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DeviceSharingBinding extends FragmentSelectKeypadBinding implements ClickListener.Listener {
    /**
     * Slots 4 to 14 come from these ids, and slots 0 to 3 are cast directly in the constructor.
     * The 15 passed in the public constructor is one past the highest slot.
     */
    public static final SparseIntArray viewIndexes;
    /**
     * The ids 1 and 2 given to these listeners are the cases _internalCallbackOnClick switches on:
     * 1 cancels and 2 confirms.
     */
    public final ClickListener cancelClickListener;
    public final ClickListener confirmClickListener;
    public final View collapseView;
    /**
     * Bit 1 means hasSelection changed, bit 2 means a new view model, and bit 4 means the click
     * listeners still have to be attached. The bits are read and written under the object lock.
     */
    public long dirtyFlags;

    public DeviceSharingBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.D(view, 15, DeviceSharingBinding.viewIndexes));
    }

    // The views are mapped once and then handed on to the super constructor
    private DeviceSharingBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (Button) bindings[2], (Button) bindings[1], (RecyclerView) bindings[9], (RecyclerView) bindings[12]);
        // -1 marks everything while the fields are assigned. The locked write below leaves only
        // bit 4, which no other method here sets, so w() attaches the click listeners on its first
        // pass only.
        this.dirtyFlags = -1L;
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[4];
        Guideline guideline = (Guideline) bindings[14];
        TextView textView = (TextView) bindings[13];
        TextView textView2 = (TextView) bindings[5];
        TextView textView3 = (TextView) bindings[6];
        TextView textView4 = (TextView) bindings[7];
        TextView textView5 = (TextView) bindings[10];
        View view2 = (View) bindings[8];
        View view3 = (View) bindings[11];
        this.leftButton.setTag((Object) null);
        this.rightButton.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        (this.collapseView = (View) bindings[3]).setTag((Object) null);
        view.setTag(R.id.dataBinding, (Object) this);
        this.cancelClickListener = new ClickListener(this, 1);
        this.confirmClickListener = new ClickListener(this, 2);
        synchronized (this) {
            this.dirtyFlags = 4L;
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
    public final boolean E(Object object, int n, int n2) {
        boolean b = false;
        // Only observed index 0 (hasSelection) with change code 0 sets bit 1. Anything else
        // returns false and leaves the flags unchanged.
        if (n != 0) {
            return false;
        }
        LiveData hasSelection = (LiveData) object;
        if (n2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                b = true;
                return b;
            }
        }
        return b;
    }

    @Override
    public final boolean K(int n, Object o) {
        // Id 9 is the only variable handled. The model is stored, bit 2 is set so the next w()
        // re-reads hasSelection from it, and true is returned. Other ids return false.
        if (9 == n) {
            DeviceListViewModel2 viewModel = (DeviceListViewModel2) o;
            this.viewModel = viewModel;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            this.s(9);
            G();
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(final int i, final View currentTarget) {
        switch (i) {
            default: {
                return;
            }
            case 2: {
                DeviceListViewModel2 viewModel = this.viewModel;
                boolean b = false;
                if (viewModel != null) {
                    b = true;
                }
                // A click that arrives before a view model is set is ignored.
                if (b) {
                    // Get selected
                    BroadcastListAdapter.BroadcastItem currentSelected = viewModel.selectedDevice.getValue();

                    // message starts as the selected item itself. That is what the flagged branch
                    // posts to shareCodeEvent and what the bind branch hands to the completion
                    // runnable.
                    Object message = currentSelected;
                    Observable event;
                    // The branches are tried in this order: no selection, MAC already in keyCache,
                    // flagged, addressSet, then binding. A flagged item whose MAC is cached
                    // therefore takes the keyCache branch.
                    if (currentSelected == null) {
                        message = viewModel.getString2(R.string.msg_select_at_least_one_device);
                        event = viewModel.messageEvent;
                    } else if (viewModel.keyCache.containsKey(currentSelected.broadcast.deviceMac)) {
                        // Returns at once, which skips the shared event post at the end of the
                        // chain.
                        androidx.activity.b0_2.a(viewModel, ActionType.create());
                        return;
                    } else if (currentSelected.flagged) {
                        event = viewModel.shareCodeEvent;
                    } else if (currentSelected.addressSet) {
                        // The device type is posted instead of the selected item, and the method
                        // returns before the shared post below.
                        viewModel.occupiedEvent.post(viewModel.deviceType);
                        return;
                    } else {
                        // Bind Device
                        String newCode = String.format(Locale.ENGLISH, "%06d", new SecureRandom().nextInt(999999));
                        byte[] bArr2 = ByteUtils.toPasswordBytes(newCode);
                        // One shared slot is handed to both bindDevice and the doFinally action,
                        // so the action sees whatever bindDevice stores there.
                        DeviceManager.DeviceStateListener[] listeners = new DeviceManager.DeviceStateListener[1];

                        viewModel.loading.setValue(Boolean.TRUE);
                        Application application = viewModel.getApplication();
                        DeviceManager deviceManager = viewModel.deviceManager;
                        DeviceAdvertisement advertisement = currentSelected.broadcast;
                        String temp = advertisement.deviceMac;
                        // If the bind observable goes 30 seconds without emitting or finishing,
                        // timeout ends it with an error on the main-thread scheduler.
                        io.reactivex.rxjava3.core.Observable result = deviceManager.bindDevice(application, temp, listeners, null)
                                .timeout(30L, TimeUnit.SECONDS, AndroidSchedulers.mainThread());
                        MapOperator mapOp = new MapOperator(18);
                        // ignoreElements waits only for completion. The node command (sent with
                        // the MAC as both address arguments, plus the code bytes) therefore starts
                        // only after binding completes and never after a bind error. doFinally
                        // runs once on completion, on error or on disposal.
                        Completable y4 = result.ignoreElements().andThen(deviceManager.sendNodeCommand(temp, temp, bArr2))
                                .doFinally(new HisiliconAction(5, viewModel, listeners));

                        DispatchRunnable runnable = new DispatchRunnable(4, viewModel, message, bArr2);
                        TaggedCallback tc = new TaggedCallback(viewModel, 25);
                        // In RxJava's CallbackCompletableObserver the first argument handles
                        // errors and the second runs on completion. So tc receives failures,
                        // including the timeout, and runnable handles success with the selected
                        // item and the code bytes.
                        CallbackCompletableObserver pair = new CallbackCompletableObserver(tc, runnable);
                        y4.subscribe(pair);
                        viewModel.addDisposable(pair);
                        return;
                    }
                    // Reached only by the no-selection and flagged branches, which are the only
                    // paths that assign event.
                    event.post(message);
                }
                return;
            }
            case 1: {
                DeviceListViewModel2 viewModel2 = this.viewModel;
                boolean b3 = false;
                if (viewModel2 != null) {
                    b3 = true;
                }
                if (b3) {
                    // Cancel
                    BleScanner.ScanCallback callback = viewModel2.scanCallback;
                    // Stopping only when a callback exists covers a cancel before any scan has
                    // started. Clearing the field afterwards keeps a second cancel from stopping
                    // the same callback again.
                    if (callback != null) {
                        viewModel2.bluetoothScanner.stopScan(callback);
                        viewModel2.scanCallback = null;
                    }
                    // Clear the device list and scan again
                    viewModel2.devices = Collections.emptyList();
                    viewModel2.startBluetoothScan();
                }
                break;
            }
        }
    }

    @Override
    public final void w() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step. A change signalled while the views
        // are being updated then sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final DeviceListViewModel2 viewModel = this.viewModel;
        boolean b = false;
        // 0x7 covers all three bits, so a new model, a hasSelection change or the first pass each
        // causes hasSelection to be re-read.
        final long n = dirtyFlags & 0x7L;
        if (n != 0L) {
            LiveData<Boolean> hasSelection;
            if (viewModel != null) {
                hasSelection = viewModel.hasSelection;
            }
            else {
                hasSelection = null;
            }
            this.L(0, hasSelection);
            b = I(hasSelection != null ? hasSelection.getValue() : null);
        }
        // Only bit 4, set by the constructor, attaches the listeners: confirm goes on leftButton
        // and cancel on rightButton.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.leftButton.setOnClickListener(this.confirmClickListener);
            this.rightButton.setOnClickListener(this.cancelClickListener);
        }
        // Visibility is written only when n was nonzero. Otherwise b was never computed, and its
        // false default would hide the view for no reason.
        if (n != 0L) {
            BindingAdapters.setVisible(this.collapseView, b);
        }
    }

    static {
        (viewIndexes = new SparseIntArray()).put(R.id.background, 4);
        DeviceSharingBinding.viewIndexes.put(R.id.txt_paired, 5);
        DeviceSharingBinding.viewIndexes.put(R.id.txt_shared, 6);
        DeviceSharingBinding.viewIndexes.put(R.id.txt_title_devices, 7);
        DeviceSharingBinding.viewIndexes.put(R.id.view_line_my_device, 8);
        DeviceSharingBinding.viewIndexes.put(R.id.rv_my_device, 9);
        DeviceSharingBinding.viewIndexes.put(R.id.txt_title_others, 10);
        DeviceSharingBinding.viewIndexes.put(R.id.view_line_others, 11);
        DeviceSharingBinding.viewIndexes.put(R.id.rv_others_device, 12);
        DeviceSharingBinding.viewIndexes.put(R.id.txt_info, 13);
        DeviceSharingBinding.viewIndexes.put(R.id.guideline, 14);
    }
}
