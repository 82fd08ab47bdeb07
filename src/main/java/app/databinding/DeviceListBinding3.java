/*
 * Binds the device-selection screen: two buttons and a device list, driven by a ScanViewModel set
 * through setVariable. The constructor marks bit 0x2 dirty so the first executeBindings attaches
 * the two ClickListener instances, which route taps back into _internalCallbackOnClick with source
 * id 1 or 2. Source 1 stops any running scan, empties the device list and starts a new scan.
 * Source 2 turns the selected scan item into a DeviceInfo; if its address was already seen it
 * navigates home, otherwise it inserts the device on the io scheduler and reports back on the main
 * thread. dirtyFlags is read and written under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickListener;
import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.home.ScanResultAdapter;
import com.zennolia.projectx.ui.home.ScanViewModel;
import app.dao.DeviceDao;
import relation.KeyRequest;
import relation.DeviceListResponse;
import app.device.DeviceAdvertisement;
import app.model.DeviceInfo;
import androidx.navigation.ActionOnlyNavDirections;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.core.Completable;
import app.sensors.BleScanner;
import io.reactivex.rxjava3.schedulers.Schedulers;
import settings.BoundCallback;
import app.camera.task.ActionTask;

import java.util.Collections;

public final class DeviceListBinding3 extends SelectDeviceBinding implements ClickListener.Listener {

    /**
     * Maps layout view ids to slots of the view array the constructor unpacks; slots 3 to 5 come
     * from these ids, while slots 0 to 2 are the root layout and the two buttons.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        VIEW_INDEXES.put(R.id.background, 3);
        VIEW_INDEXES.put(R.id.rv_device, 4);
        VIEW_INDEXES.put(R.id.txt_info, 5);
    }

    /**
     * Bit 0x1 marks a new view model and bit 0x2 the initial bind that attaches the click
     * listeners.
     */
    public long dirtyFlags;

    public DeviceListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The view array has 6 slots; the RecyclerView sits at index 4, as VIEW_INDEXES maps
        // rv_device.
        this(bindingComponent, root, D(root, 6, VIEW_INDEXES));
    }

    private DeviceListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] os) {
        super(bindingComponent, root, (Button) os[2], (Button) os[1], (RecyclerView) os[4]);
        dirtyFlags = -1L;
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        ((ConstraintLayout) os[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        // confirmClickListener carries source id 2 and clearClickListener source id 1;
        // _internalCallbackOnClick switches on these ids, not on which button was pressed.
        confirmClickListener = new ClickListener(this, 2);
        clearClickListener = new ClickListener(this, 1);

        synchronized (this) {
            // Only bit 0x2 is pending after construction, so the first executeBindings wires the
            // listeners even before a view model is set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 9 is the only one accepted; any other id leaves state untouched and returns
        // false.
        if (9 == variableId) {
            this.viewModel = (ScanViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(9);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean E(Object localFieldObj, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a change arriving during binding
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Only the initial-bind bit attaches listeners; a new view model (0x1) needs no view
        // update here, since the click handler reads this.viewModel at tap time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelButton.setOnClickListener(confirmClickListener);
            this.confirmButton.setOnClickListener(clearClickListener);
        }
    }

    public final ClickListener clearClickListener;
    public final ClickListener confirmClickListener;

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                ScanViewModel viewModel = this.viewModel;
                // Taps before a view model is set do nothing.
                if ((viewModel != null ? 1 : 0) != 0) {
                    BleScanner.ScanCallback session = viewModel.scanCallback;
                    // The old scan callback is stopped and cleared before startScan, so the
                    // previous session is not left running alongside the new one.
                    if (session != null) {
                        viewModel.scanner.stopScan(session);
                        viewModel.scanCallback = null;
                    }
                    // Emptying the list first means the new scan's results start from an empty
                    // list.
                    viewModel.devices.setValue(Collections.emptyList());
                    viewModel.startScan();
                }
                break;
            }
            case 2: {
                ScanViewModel viewModel = this.viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    ScanResultAdapter.ScanItem selected = viewModel.selectedDevice;
                    // Without a selection, a localized prompt is posted as a message event and
                    // nothing is saved.
                    if (selected == null) {
                        String message = viewModel.getString(R.string.msg_select_at_least_one_device);
                        viewModel.messageEvent.post(message);
                    } else {
                        DeviceAdvertisement discovered = selected.broadcast;
                        String address = discovered.deviceMac;
                        String name = selected.label;
                        // The advertised device type's ordinal picks the class: 0 builds a
                        // DeviceListResponse, 2 a KeyRequest, any other a plain DeviceInfo
                        // carrying the view model's deviceType. All three get the view model's
                        // deviceId, the advertised MAC and the item label.
                        int ordinal = discovered.deviceType.ordinal();
                        DeviceInfo device;
                        if (ordinal != 0) {
                            if (ordinal != 2) {
                                device = new DeviceInfo(viewModel.deviceId, address, viewModel.deviceType, name, null, true);
                            } else {
                                device = new KeyRequest(viewModel.deviceId, address, name, null, true);
                            }
                        } else {
                            device = new DeviceListResponse(viewModel.deviceId, address, true, name, null, true);
                        }
                        // An address already in seenAddresses is not inserted again; the screen
                        // only navigates back home.
                        if (viewModel.seenAddresses.contains(device.address)) {
                            androidx.activity.b0_2.a(viewModel, new ActionOnlyNavDirections(R.id.action_popup_to_home));
                        } else {
                            DeviceDao dao = viewModel.database.deviceDao();
                            DeviceInfo[] devices = {device};
                            // ActionTask mode 2 runs on the DAO with a one-element array; the work
                            // runs on the io scheduler and its result is observed on the main
                            // thread.
                            ActionTask insert = new ActionTask(2, dao, devices);
                            Completable task = Completable.fromAction(insert)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread());
                            BoundCallback first = new BoundCallback(viewModel, 8);
                            BoundCallback second = new BoundCallback(viewModel, 28);
                            // CallbackCompletableObserver takes the error consumer first and the
                            // completion action second, so second (code 28) handles failure and
                            // first (code 8) handles success.
                            CallbackCompletableObserver observer = new CallbackCompletableObserver(second, first);
                            task.subscribe(observer);
                            // Adding the observer to the view model ties its disposal to the view
                            // model's other subscriptions.
                            viewModel.addDisposable(observer);
                        }
                    }
                }
                break;
            }
        }
    }
}
