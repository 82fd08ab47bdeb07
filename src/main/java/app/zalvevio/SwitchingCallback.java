/*
 * Gathers many small callbacks in one class, each behaving according to the kind and target given
 * at construction. onChanged, accept, onActivityResult, test, subscribe and h each switch on kind
 * and cast target to the type that branch needs; apply and onItemClick ignore kind. The caller
 * must pair each kind with the matching target and use the matching interface method, because an
 * unlisted kind falls into that method's default branch and its cast. The same kind number can
 * mean different things in different methods.
 */
package app.zalvevio;

import android.bluetooth.BluetoothGattCharacteristic;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ble.gatt.BleConnection;
import app.ble.gatt.CharacteristicNotifier;
import app.ble.gatt.NotificationValueMapper;

import app.sensors.BleScanner;

import camera.IgnoringObserver;

import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.rock_light.ModeViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioFullScreenFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioModeViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioEditPresetViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioEffectViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel2;
import com.zennolia.projectx.ui.rock_light.SelectMusicFragment;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioEditViewModel;
import com.zennolia.projectx.ui.rock_light.menu.ZalveVioSettingViewModel;
import com.zennolia.projectx.ui.vehicle.SelectVehicleFragment;
import com.zennolia.projectx.ui.vehicle.SelectVehicleViewModel;
import com.zennolia.projectx.ui.vehicle.VehicleAdapter2;
import com.zennolia.projectx.ui.vehicle.VehicleProfileFragment;
import com.zennolia.projectx.ui.vehicle.VehicleViewModel;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingCategoryListFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingItemAdapter;
import com.zennolia.projectx.ui.wc_setting.WCSettingListFragment;

import relation.KeyRequest;

import app.ble.cascade.BleDevice;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.internal.operators.mixed.ObservableConcatMapCompletable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.internal.util.ErrorMode;

import ta.e_2;
import java.util.concurrent.Callable;

import types.DeviceGroup;

import io.reactivex.rxjava3.schedulers.Schedulers;




import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public final class SwitchingCallback implements Consumer, Function, ActivityResultCallback, SingleOnSubscribe,
        VehicleAdapter2.ItemClickListener, WCSettingItemAdapter.WCSettingItemListener, e_2, Predicate, androidx.lifecycle.Observer {
    /**
     * Selects the branch in each switching method; only the pairing with target gives it meaning.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch; nothing else in the class holds state.
     */
    public final Object target;

    public SwitchingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Observer kinds of the camera setting screens reached from the rock light. 27 (device info
     * screen, on the rock light's connect state): a disconnected light shows the "rock light
     * disconnected" notice, whose confirm goes back to the rock light screen, as the rock light's own
     * setting screens do. 28 (setting list, on its loading flag): the loading dialog shows while
     * true and closes when false.
     */
    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 27: {
                com.zennolia.projectx.ui.wc_setting.WCSettingDeviceInfoFragment fragment =
                        (com.zennolia.projectx.ui.wc_setting.WCSettingDeviceInfoFragment) target;
                // Any other connect state is ignored, so only a disconnect raises the notice.
                if (value == DeviceState.STATE_DISCONNECTED) {
                    app.ui.common.ImmersiveDialogBuilder builder = new app.ui.common.ImmersiveDialogBuilder(fragment.requireContext());
                    // Not cancelable, so the confirm button is the only way to close the dialog
                    // and leave the screen.
                    builder.setCancelable(false);
                    builder.setTitle(com.zennolia.projectx.R.string.label_rock_light_disconnected);
                    builder.setMessage(com.zennolia.projectx.R.string.msg_rock_light_disconnected);
                    builder.setPositiveButton(fragment.getString(com.zennolia.projectx.R.string.label_confirm_upper),
                            (dialog, which) -> fragment.navigate(com.zennolia.projectx.R.id.action_popup_to_rock_light, null));
                    builder.show();
                }
                return;
            }
            default: {
                // Any value other than Boolean.TRUE, including null, counts as not loading and
                // closes a dialog that is showing.
                WCSettingListFragment fragment = (WCSettingListFragment) target;
                android.app.Dialog dialog = fragment.dialog;
                if (Boolean.TRUE.equals(value)) {
                    // A new dialog is created only when none is showing, so repeated true values
                    // do not stack dialogs.
                    if (dialog == null || !dialog.isShowing()) {
                        fragment.dialog = app.ui.common.LoadingDialogFactory.createLoadingDialog(fragment.requireContext());
                    }
                } else if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0: {
                ((MutableLiveData) this.target).setValue(object);
                return;
            }
            case 5: {
                ((ZalveVioEffectViewModel) this.target).messageEvent.post(((Throwable) object).getMessage());
                return;
            }
            case 6: {
                ((ZalveVioEditPresetViewModel) this.target).messageEvent.post(((Throwable) object).getMessage());
                return;
            }
            case 8: {
                ((ZalveVioEditViewModel) this.target).isEditing.setValue(Boolean.TRUE);
                return;
            }
            case 9: {
                KeyRequest data = (KeyRequest) object;
                ((ZalveVioSettingViewModel) this.target).intLiveData.setValue(data.zalveVioConfig.mode);
                return;
            }
            case 11: {
                Integer index = (Integer) object;
                ((SelectVehicleViewModel) this.target).isLoading.setValue(index.intValue() != -1);
                return;
            }
            // Expects a list with at least three inner lists: index 0 ignored addresses, index 1
            // connected, index 2 removed. Fewer entries throw IndexOutOfBoundsException.
            case 20: {
                DeviceGroup group = (DeviceGroup) this.target;
                List lists = (List) object;
                // With no listener on the group, the whole update is dropped.
                if (group.listener != null) {
                    List ignored = (List) lists.get(0);
                    List connected = (List) lists.get(1);
                    List removed = (List) lists.get(2);
                    if (connected.size() > 0) {
                        DeviceManager.ConnectionListener listener = (DeviceManager.ConnectionListener) group.listener;
                        Objects.toString(connected);
                        e5.a_2.W();
                        // Each connected address is announced separately as STATE_CONNECTED, with
                        // the listener's hub address.
                        for (String address : (List<String>) connected) {
                            DeviceManager.notifyListeners(listener.outer, listener.hubAddress, address, DeviceState.STATE_CONNECTED);
                        }
                    }
                    // Removed addresses go to the listener in one call, and only when there are
                    // any.
                    if (removed.size() > 0) {
                        group.listener.onAddresses(removed);
                    }
                    if (ignored != null) {
                        Objects.toString(ignored);
                        e5.a_2.W();
                    }
                }
                return;
            }
            default: {
                BleScanner.ScanCallback snapshot = (BleScanner.ScanCallback) this.target;
                // Locking on results means the pruning and the clearing of addresses happen as one
                // step for any code that locks on the same map.
                synchronized (snapshot.results) {
                    // Drop every cached entry that was not seen since the last tick
                    if (snapshot.results.keySet().retainAll(snapshot.addresses)) {
                        // retainAll returns true only when it removed something. For example, keys
                        // A, B and C with addresses A and C drop B and set changed.
                        snapshot.changed = true;
                    }
                    // Clearing starts the next tick's window, so a device stays cached only if it
                    // is seen again before the next call.
                    snapshot.addresses.clear();
                    return;
                }
            }
        }
    }

    @Override
    public final void onActivityResult(Object object) {
        switch (this.kind) {
            case 2: {
                ZalveVioFragment fragment = (ZalveVioFragment) this.target;
                // Only a failed check is handled; when Bluetooth is enabled nothing more happens.
                if (!fragment.getViewModel().permissionChecker.isEnabled()) {
                    fragment.showBluetoothDisabledDialog();
                }
                return;
            }
            case 3: {
                ZalveVioFullScreenFragment fragment = (ZalveVioFullScreenFragment) this.target;
                Boolean value = fragment.getViewModel().deviceManager.wifiEnabled.getValue();
                // Throws NullPointerException if wifiEnabled has no value yet, instead of treating
                // it as off.
                Objects.requireNonNull(value);
                if (value) {
                    ZalveVioViewModel viewModel = fragment.getViewModel();
                    // isActive is set before connect so it is already true while the connection
                    // attempt runs.
                    viewModel.isActive = true;
                    viewModel.connect(viewModel.deviceId, viewModel.passwordBytes);
                } else {
                    fragment.showWifiDisabledDialog();
                }
                return;
            }
            default: {
                ((SelectMusicFragment) this.target).requestMediaPermission(false);
                return;
            }
        }
    }

    @Override
    public final Object apply(Object object) {
        // Used as a function from a (characteristic, enable) entry to a Completable that turns
        // notifications for that characteristic on or off.
        BleDevice device = (BleDevice) this.target;
        Map.Entry entry = (Map.Entry) object;
        BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) entry.getKey();
        boolean enable = (Boolean) entry.getValue();
        BleConnection bluetoothLeConnection = device.connection;
        // Checked before the uuid is read, so a null key fails with this message rather than a
        // bare NullPointerException.
        Objects.requireNonNull(characteristic, "characteristic is null");
        UUID uuid = characteristic.getUuid();
        CharacteristicNotifier request = new CharacteristicNotifier(bluetoothLeConnection, enable, characteristic, uuid);
        // The notifier becomes an Observable whose subscription runs on the io scheduler.
        Observable single = new ObservableCreate<>(request).subscribeOn(Schedulers.io());
        NotificationValueMapper result = new NotificationValueMapper(bluetoothLeConnection);
        // Always passes for 2, the prefetch used below.
        ObjectHelper.verifyPositive(2, "capacityHint");
        // Maps each item from the notifier to a Completable with the mapper and runs them one at a
        // time, with up to two items prefetched; ErrorMode.IMMEDIATE ends the result on the first
        // error from either side.
        return new ObservableConcatMapCompletable<>(single, result, ErrorMode.IMMEDIATE, 2);
    }

    @Override
    public final void onItemClick(VehicleAdapter2.OptionItem optionItem) {
        VehicleViewModel viewModel = ((VehicleProfileFragment) this.target).getViewModel();
        String title = optionItem.title;
        // makeName is set before onMakeChanged runs, so the new title is already in place when it
        // is called; the step is then reset to NONE.
        viewModel.makeName.setValue(title);
        viewModel.onMakeChanged();
        viewModel.step.setValue(VehicleViewModel.Step.NONE);
    }

    @Override
    public final boolean test(Object object) {
        switch (this.kind) {
            case 1: {
                ((ModeViewModel) this.target).messageEvent.post(((Throwable) object).getMessage());
                // Returning true for every Throwable means each error is accepted after its
                // message is posted.
                return true;
            }
            default: {
                ((ZalveVioModeViewModel) this.target).messageEvent.post(((Throwable) object).getMessage());
                return true;
            }
        }
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        switch (this.kind) {
            case 17: {
                // Reads the value through a temporary observer. observeForever must run on the
                // main thread, or LiveData throws IllegalStateException.
                LiveData data = (LiveData) this.target;
                // Read the current value through a temporary observer
                IgnoringObserver observer = new IgnoringObserver(1);
                // Adding an observer makes the LiveData active, so one that sets its value on
                // becoming active has done so before getValue reads it.
                data.observeForever(observer);
                Object value = data.getValue();
                data.removeObserver(observer);
                // The value read is emitted once, even if it is null.
                emitter.onSuccess(value);
                return;
            }
            default: {
                // Runs the Callable on the subscribing thread; any Exception it throws becomes the
                // Single's error instead of propagating.
                Callable supplier = (Callable) this.target;
                try {
                    emitter.onSuccess(supplier.call());
                } catch (Exception exception) {
                    emitter.onError(exception);
                }
                return;
            }
        }
    }

    @Override
    public final LifecycleOwner h() {
        Fragment fragment;
        // Kinds 10, 13 and 14 each expect their own fragment type; every other kind expects a
        // WCSettingListFragment.
        switch (this.kind) {
            case 10:
                fragment = (SelectVehicleFragment) this.target;
                break;
            case 13:
                fragment = (WCGalleryFragment) this.target;
                break;
            case 14:
                fragment = (WCSettingCategoryListFragment) this.target;
                break;
            default:
                fragment = (WCSettingListFragment) this.target;
                break;
        }
        // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so
        // this must be called between onCreateView and onDestroyView.
        return fragment.getViewLifecycleOwner();
    }
}
