/*
 * Implements many one-method callback interfaces in one class and routes each call on the kind
 * fixed at construction, casting target to the type that branch expects. apply either seeds a
 * ghost box controller row (kind 0) or takes a snapshot of BLE scan results. accept handles home
 * device selection, error messages for several view models, a loading flag, address lists and BLE
 * disconnects. onActivityResult handles the Wi-Fi and audio permission flows. The remaining
 * methods ignore kind, so a kind paired with the wrong target type fails with ClassCastException
 * on first use.
 */
package app.devicesetup;

import com.jeremyliao.liveeventbus.LiveEventBus;

import android.bluetooth.BluetoothGatt;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;

import actions.ActionType;
import app.action.ActionClickListener;
import app.ble.cascade.BleDevice;
import app.ble.devices.ByteUtils;
import app.dao.DeviceDao;
import app.model.DeviceInfo;
import io.reactivex.rxjava3.disposables.Disposable;
import app.rx2.TaggedCallback;
import app.sensors.BleScanner;
import app.state.TaskHandler;
import app.ui.common.ImmersiveDialogBuilder;
import app.ui.listeners.DialogActionClickListener;
import app.ui.observers.ConfirmActionClickListener;
import app.ui.support.DialogClickListener;
import app.ble.gatt.BleConnection;
import app.auth.callback.TaskCallback;
import connection.ConnectionManager;
import daotasks.DeviceDaoAction;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import handlers.CompletableErrorLogger;
import errors.ResponseException;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import types.DeviceGroup;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Completable;
import relation.DeviceListResponse;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import tasks.ObservableTask;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.home.BroadcastListAdapter;
import com.zennolia.projectx.ui.home.DeviceListViewModel2;
import com.zennolia.projectx.ui.home.GhostBoxViewModel;
import com.zennolia.projectx.ui.home.HomeViewModel;
import com.zennolia.projectx.ui.home.SelectKeypadFragment;
import com.zennolia.projectx.ui.home.SelectWifiDeviceFragment;
import com.zennolia.projectx.ui.home.WifiScanViewModel;
import com.zennolia.projectx.ui.rock_light.ModeViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioSelectPresetViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioLightFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioMediaAdapter;
import com.zennolia.projectx.ui.rock_light.ZalveVioModeViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel2;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioIconAdapter;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioSelectIconViewModel;
import com.zennolia.projectx.ui.wc_gallery.ThumbnailAdapter;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingListViewModel;
import com.zennolia.projectx.ui.wc_setting.WCSettingViewModel;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

// Shared callback: `kind` selects which target type and behaviour apply.
public final class MultiCallback2 implements Function, Consumer,
        BroadcastListAdapter.BroadcastListener, ActivityResultCallback, ZalveVioMediaAdapter.OnItemClickListener,
        ZalveVioIconAdapter.SelectListener, ta.e_2, ThumbnailAdapter.Listener, ConnectionManager.StateListener, io.reactivex.rxjava3.core.CompletableOnSubscribe {
    /**
     * Every branch reads or drives this object, so its runtime type must be the one the chosen
     * kind casts to.
     */
    public final Object target;
    public final int kind;

    public MultiCallback2(Object host, int kind) {
        this.kind = kind;
        this.target = host;
    }

    @Override
    public void onStateChanged(ConnectionManager.ConnectionState connState) {

        // The new state and target, cast to ConnectionManager, are passed straight to
        // ConnectionManager.applyState.
        ConnectionManager.applyState((ConnectionManager) target, connState);
    }

    @Override
    public Object apply(Object result) {
        switch (kind) {
            case 0:
                // Inserts a ghost box controller with a random address and password when none exists yet.
                GhostBoxViewModel host = (GhostBoxViewModel) target;
                List deviceList = (List) result;
                host.getClass();
                Completable task;
                // Only an empty list seeds a row. A non-empty list returns an already completed
                // Completable, so nothing is written.
                if (deviceList.size() == 0) {
                    // Each octet is (int)(Math.random()*256), which falls in 0..255. For example,
                    // a draw of 0.5 gives 128, printed as 80.
                    String mac = String.format("%02X:%02X:%02X:%02X:%02X:%02X", Integer.valueOf((int) (Math.random() * 256.0)),
                            Integer.valueOf((int) (Math.random() * 256.0)), Integer.valueOf((int) (Math.random() * 256.0)),
                            Integer.valueOf((int) (Math.random() * 256.0)), Integer.valueOf((int) (Math.random() * 256.0)), Integer.valueOf((int) (Math.random() * 256.0)));
                    // The SecureRandom value is zero-padded to six decimal digits before
                    // ByteUtils.toPasswordBytes converts it. For example, 42 becomes "000042".
                    byte[] password = ByteUtils.toPasswordBytes(String.format(Locale.ENGLISH, "%06d", Integer.valueOf(new SecureRandom().nextInt(999999))));
                    DeviceListResponse device = new DeviceListResponse(host.homeId, mac, false,
                            host.getString2(R.string.label_ghost_box_controller_upper), password, true);
                    DeviceDao dao = host.database.deviceDao();
                    DeviceInfo[] entries = {device};
                    dao.getClass();
                    // Completable.fromAction defers the DAO action, so the insert runs only when
                    // the caller subscribes to the returned Completable.
                    task = Completable.fromAction(new DeviceDaoAction(2, dao, entries));
                } else {
                    task = Completable.complete();
                }
                return task;
            default:
                BleScanner.ScanCallback places = (BleScanner.ScanCallback) target;
                Long devices = (Long) result;
                // changed is cleared and the values are copied while holding the results lock, so
                // both steps are atomic with respect to other code locking the same map. The new
                // ArrayList is not affected by later map changes.
                synchronized (places.results) {
                    places.changed = false;
                    return new ArrayList<>(places.results.values());
                }
        }
    }

    @Override
    public void accept(Object t) {
        switch (kind) {
            case 1:
                HomeViewModel host = (HomeViewModel) target;
                Integer index = (Integer) t;
                host.getClass();
                host.selectedIndex = index;

                // Both old streams are disposed before new ones are created, so only the current
                // index feeds the host. This also stops them when the index switches to -1.
                if (host.connectSubscription != null) {
                    host.connectSubscription.dispose();
                    host.connectSubscription = null;
                }
                if (host.deviceSubscription != null) {
                    host.deviceSubscription.dispose();
                    host.deviceSubscription = null;
                }
                // For index -1 no queries are made; devices becomes an empty list, editMode false
                // and status an empty string.
                if (index != -1) {
                    DeviceType[] types = {
                            DeviceType.HEADLIGHT,
                            DeviceType.ROCK_LIGHT,
                            DeviceType.KEYPAD_WITH_GHOST_BOX,
                            DeviceType.GHOST_BOX_CONTROLLER,
                    };
                    // Emits devices of the four listed types for this index on the main thread.
                    // RequestMax makes the subscriber request without limit, so every emission is
                    // delivered.
                    Flowable devices = host.database.deviceDao().observeDevicesByType(index, types)
                            .observeOn(AndroidSchedulers.mainThread());
                    LambdaSubscriber connectObserver = new LambdaSubscriber<>(
                            new TaskCallback(host, 26),
                            new CompletableErrorLogger(9), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
                    devices.subscribe(connectObserver);
                    // Kept so the next selection can dispose it; the count stream below is kept
                    // the same way.
                    host.connectSubscription = connectObserver;

                    Flowable device = host.database.deviceDao().observeCount(index)
                            .observeOn(AndroidSchedulers.mainThread());
                    LambdaSubscriber deviceObserver = new LambdaSubscriber<>(
                            new TaggedCallback(host, 22),
                            new TaskHandler(18), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
                    device.subscribe(deviceObserver);
                    host.deviceSubscription = deviceObserver;
                } else {
                    host.devices.setValue(Collections.emptyList());
                    host.editMode.setValue(false);
                    host.status.setValue("");
                }

                return;
            case 4:
                ModeViewModel host4 = (ModeViewModel) target;
                Throwable e = (Throwable) t;
                // Only the throwable's message is posted, and getMessage may return null.
                host4.messageEvent.post(e.getMessage());
                return;
            case 6:
                ZalveVioModeViewModel host6 = (ZalveVioModeViewModel) target;
                Throwable e6 = (Throwable) t;
                host6.messageEvent.post(e6.getMessage());
                return;
            case 7:
                ZalveVioSelectPresetViewModel host7 = (ZalveVioSelectPresetViewModel) target;
                Throwable e7 = (Throwable) t;
                host7.messageEvent.post(e7.getMessage());
                return;
            case 8:
                ZalveVioViewModel2 host8 = (ZalveVioViewModel2) target;
                Throwable e8 = (Throwable) t;
                host8.getClass();
                // Three empty strings are posted on SELECT_INDEX_KEY before the error message.
                LiveEventBus.get(ZalveVioFragment.SELECT_INDEX_KEY)
                        .post(new String[]{"", "", ""});
                host8.messageEvent.post(e8.getMessage());
                return;
            case 11:
                ZalveVioSelectIconViewModel host11 = (ZalveVioSelectIconViewModel) target;
                Disposable subscription = (Disposable) t;
                // Any Disposable delivered here only raises isLoading; nothing else is recorded.
                host11.isLoading.setValue(true);
                return;
            case 14:
                WCSettingViewModel host14 = (WCSettingViewModel) target;
                Throwable e14 = (Throwable) t;
                host14.messageEvent.post(e14.getMessage());
                return;
            case 15:
                WCSettingListViewModel host15 = (WCSettingListViewModel) target;
                Throwable e15 = (Throwable) t;
                host15.messageEvent.post(e15.getMessage());
                return;
            case 18:
                DeviceGroup host18 = (DeviceGroup) target;
                List messages = (List) t;
                // Nothing happens without a listener. messages must hold at least two entries,
                // read as left at index 0 and right at index 1.
                if (host18.listener != null) {
                    List left = (List) messages.get(0);
                    List right = (List) messages.get(1);
                    // size is called on right, so right must not be null. Only a non-empty list is
                    // forwarded to onAddresses.
                    if (right.size() > 0) {
                        host18.listener.onAddresses(right);
                    }
                    if (left != null) {
                        host18.listener.getClass();
                        Objects.toString(left);
                        ActionType.hide();
                    }
                }
                return;
            default:
                BleDevice host19 = (BleDevice) target;
                Throwable e19 = (Throwable) t;
                // Any error delivered here calls disconnect2 on the device; the throwable itself
                // is not inspected.
                host19.disconnect2();
                return;
        }


    }


    @Override
    public void onActivityResult(Object t) {
        switch (kind) {
            case 3:
                SelectWifiDeviceFragment host = (SelectWifiDeviceFragment) target;
                ActivityResult result = (ActivityResult) t;
                // The ActivityResult is not read; only the current Wi-Fi state decides the next
                // step, and a disabled radio shows the Wi-Fi dialog instead.
                if (host.getViewModel().scanner.manager.isWifiEnabled()) {
                    // When WifiScanViewModel.SDK_SUPPORTS_COMPANION is set, companion pairing
                    // starts; otherwise a plain scan starts.
                    if (WifiScanViewModel.SDK_SUPPORTS_COMPANION) {
                        host.getViewModel().startCompanionPairing(host.requireActivity());
                    } else {
                        host.getViewModel().startScan();
                    }
                } else {
                    host.showWifiDialog();
                }
                return;
            default:
                ZalveVioLightFragment host17 = (ZalveVioLightFragment) target;
                Boolean success = (Boolean) t;
                host17.getClass();
                // A null Boolean would throw here on unboxing. false shows a non-cancelable dialog
                // with confirm, settings and cancel buttons; true shows a choice between the app
                // media player and the phone microphone.
                if (!success) {

                    AlertDialog.Builder builder = new ImmersiveDialogBuilder(host17.requireContext());
                    int r4 = R.string.label_require_permissions;
                    builder.setTitle(r4);
                    int r0 = R.string.msg_require_record_audio_permissions;
                    builder.setMessage(r0);
                    builder.setCancelable(false);
                    builder.setPositiveButton(R.string.label_confirm_upper, new DialogActionClickListener(host17, 11));
                    builder.setNegativeButton(R.string.label_setting_upper, new ActionClickListener(host17, 4));
                    builder.setNeutralButton(R.string.label_cancel_upper, null);
                    builder.show();
                } else {

                    AlertDialog.Builder builder17 = new ImmersiveDialogBuilder(host17.requireContext());
                    int r2 = R.string.label_music_upper;
                    builder17.setTitle(r2);
                    int r3 = R.string.label_app_media_player_upper;
                    builder17.setPositiveButton(r3, new ConfirmActionClickListener(host17, 5));
                    builder17.setNegativeButton(R.string.label_phone_microphone_upper, new DialogClickListener(host17, 3));
                    builder17.setNeutralButton(R.string.label_cancel_upper, null);
                    builder17.setCancelable(false);
                    builder17.show();
                }
                return;
        }
    }

    @Override
    public void onSelected(BroadcastListAdapter.BroadcastItem manufacturerSpecificData) {
        SelectKeypadFragment selectKeypadFragment = (SelectKeypadFragment) target;
        // The selected broadcast item is passed to the keypad fragment's view model unchanged.
        selectKeypadFragment.getViewModel().selectDevice(manufacturerSpecificData);
    }

    @Override
    public androidx.lifecycle.LifecycleOwner h() {
        // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so
        // call this only while the gallery view exists.
        return ((WCGalleryFragment) target).getViewLifecycleOwner();
    }

    @Override
    public void subscribe(CompletableEmitter callback) {
        BleConnection connection = (BleConnection) target;
        Disposable subscription;
        // getAndSet(null) takes the stored subscription and clears it in one step, so repeated
        // calls dispose it at most once.
        if ((subscription = connection.disposable.getAndSet(null)) != null) {

            subscription.dispose();
        }
        BluetoothGatt gatt;
        // gatt is cleared first, so a second call finds null and completes at once instead of
        // disconnecting twice.
        if ((gatt = connection.gatt) != null) {
            connection.gatt = null;
            // The old state is saved before updateConnectionState(3) overwrites it, because the
            // check below depends on it.
            int prevState = connection.connectionState;
            connection.updateConnectionState(3);
            // Every pending request fails with a ResponseException whose message names this
            // connection's address.
            connection.failAllPending(new ResponseException(
                    String.format(Locale.ENGLISH, "BluetoothDevice(%s) interrupt by disconnect()", connection.address)));
            // The emitter is stored before gatt.disconnect() is called, so it is already in place
            // for any completion that follows.
            connection.pendingDisconnect = callback;
            gatt.disconnect();
            // When the saved state was 1, the emitter completes here and the state becomes 0;
            // otherwise it stays in pendingDisconnect.
            if (prevState == 1) {
                connection.pendingDisconnect = null;
                callback.onComplete();
                connection.updateConnectionState(0);
            }
        } else {

            // With no open GATT there is nothing to close, so the Completable finishes
            // immediately.
            callback.onComplete();
        }
    }
}
