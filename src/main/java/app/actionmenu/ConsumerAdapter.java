/*
 * Implements several callback interfaces in one class and picks what each call does by the int
 * kind given at construction, acting on the object held in target. Most entry points cast target
 * to the type their branch expects, so a kind must be paired with a target of that type and used
 * through the interface that handles it. accept routes RxJava values and errors to view models and
 * scan listeners, onActivityResult reacts to returned activity results, and subscribe starts a
 * Single from a BLE connection or a pending response. test posts a throwable's message, and h
 * returns a fragment's view lifecycle owner. onStateChanged ignores kind and always forwards to
 * target as a ConnectionManager.
 */
package app.actionmenu;

import android.bluetooth.BluetoothGatt;

import androidx.activity.result.ActivityResultCallback;

import com.zennolia.projectx.ui.home.HomeViewModel;
import com.zennolia.projectx.ui.menu.MenuListFragment;
import com.zennolia.projectx.ui.rock_light.CameraViewModel;
import com.zennolia.projectx.ui.rock_light.ModeViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioCamFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioLightFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioModeViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioEditPresetViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioSelectPresetFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioEffectViewModel;
import com.zennolia.projectx.ui.vehicle.SelectVehicleViewModel;
import com.zennolia.projectx.ui.wc_gallery.WCFileDownloadViewModel;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryFragment;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryViewModel;
import com.zennolia.projectx.ui.wc_setting.WCSettingViewModel;

import app.model.ZalveVioState;

import relation.KeyRequest;

import io.reactivex.rxjava3.core.SingleEmitter;

import errors.ResponseException;

import app.ble.gatt.BleConnection;

import lighting.LightMode;
import lighting.RgbColor;

import app.ble.cascade.BleDevice;

import app.sensors.BleScanner;
import app.sensors.FocusTapHelper;
import app.sensors.WifiScanner;


import io.reactivex.rxjava3.core.SingleOnSubscribe;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

import connection.ConnectionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Shared callback whose behaviour is selected by {@code kind}; {@code target} is the object it acts on.
 */
public final class ConsumerAdapter implements ta.e_2, ActivityResultCallback, Consumer, Predicate, ConnectionManager.StateListener, FocusTapHelper.KeyboardHost, SingleOnSubscribe {

    /**
     * Selects the branch in accept, onActivityResult, subscribe and h; test and onStateChanged
     * never read it.
     */
    public final int kind;
    /**
     * Cast on use to the type the chosen branch needs, so a mismatch shows as ClassCastException
     * at call time, not at construction.
     */
    public final Object target;

    public ConsumerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** The target-less kinds: 22 logs a failure of the periodic Wi-Fi scan stream. */
    public ConsumerAdapter(int kind) {
        this(null, kind);
    }

    @Override
    public final void onStateChanged(ConnectionManager.ConnectionState state) {
        // Hands the ConnectionManager in target and the new state to the static dispatchState
        // rather than calling an instance method.
        ConnectionManager.dispatchState((ConnectionManager) target, state);
    }

    @Override
    public final void accept(Object t) {
        int kind = this.kind;
        Object target = this.target;
        // Any kind not listed below falls to the default Wi-Fi scan-listener branch.
        switch (kind) {
            case 22:
                // Kind 22 never reads target, so it works with the target-less constructor; t must
                // be a Throwable.
                android.util.Log.w("WifiScan", "scan failed", (Throwable) t);
                return;
            case 2:
                ModeViewModel viewModel = (ModeViewModel) target;
                KeyRequest keyRequest = (KeyRequest) t;
                viewModel.getClass();
                ZalveVioState state = keyRequest.getCurrentState();
                // Without an altPattern the colour comes from led0, or is colour 4 in amber mode
                // (loop), as LedStateManager sends it. Otherwise it comes from the state's own color.
                viewModel.currentCommand = state.altPattern == null ? (state.loop ? RgbColor.COLOR_4 : state.led0.color) : state.color;
                // selectedMode receives the ordinal of the chosen RgbColor, so it holds an enum
                // position, not the colour object.
                viewModel.selectedMode.setValue(viewModel.currentCommand.ordinal());
                return;
            case 4:
                ZalveVioModeViewModel viewModel2 = (ZalveVioModeViewModel) target;
                KeyRequest keyRequest2 = (KeyRequest) t;
                viewModel2.getClass();
                LightMode state2 = keyRequest2.getCurrentState().pattern;
                // previousMode is set to the same pattern as the live mode value, so both agree
                // right after this update.
                viewModel2.previousMode = state2;
                viewModel2.mode.setValue(state2);
                return;
            // Kinds 5, 12 and 8 post the throwable's message, which is null for exceptions built
            // without one.
            case 5:
                ((ZalveVioEditPresetViewModel) target).messageEvent.post(((Throwable) t).getMessage());
                return;
            case 11:
                ((WCGalleryViewModel) target).message.setValue("");
                return;
            case 12:
                ((WCSettingViewModel) target).messageEvent.post(((Throwable) t).getMessage());
                return;
            case 8:
                ((SelectVehicleViewModel) target).messageEvent.post(((Throwable) t).getMessage());
                return;
            case 10:
                ((WCFileDownloadViewModel) target).getClass();
                ((WCFileDownloadViewModel) target).downloadProgressEvent.post(((List) t).size() * 100);
                return;
            case 17:
                ((BleScanner.ScanCallback) target).onResults((ArrayList) t);
                return;
            default:
                WifiScanner.ScanListener wifiScanListener = (WifiScanner.ScanListener) target;
                // A false value posts "Scan throttled" through the view model behind the listener,
                // which is cast to the WifiScanViewModel listener type. A true value does nothing.
                if (!((Boolean) t).booleanValue()) {
                    ((com.zennolia.projectx.ui.home.WifiScanViewModel.ScanListener) wifiScanListener).viewModel.messageEvent.post("Scan throttled");
                    return;
                }
                return;
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                ZalveVioCamFragment zalveVioCamFragment = (ZalveVioCamFragment) target;
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
                // wifiEnabled is read from LiveData, and requireNonNull throws
                // NullPointerException if it has no value yet instead of treating it as false.
                Boolean connected = zalveVioCamFragment.getViewModel().deviceManager.wifiEnabled.getValue();
                Objects.requireNonNull(connected);
                if (connected) {
                    CameraViewModel viewModel2 = zalveVioCamFragment.getViewModel();
                    // isActive is set before connect, so the view model is already marked active
                    // for the connection it starts from its stored name, id and password bytes.
                    viewModel2.isActive = true;
                    viewModel2.connect(viewModel2.deviceName, viewModel2.deviceId, false, viewModel2.passwordBytes);
                    return;
                } else {
                    // With Wi-Fi off, no connection is attempted and the fragment shows its Wi-Fi
                    // dialog instead.
                    zalveVioCamFragment.showWifiDialog();
                    return;
                }
            default:
                ZalveVioLightFragment zalveVioLightFragment = (ZalveVioLightFragment) target;
                androidx.activity.result.ActivityResult permissionResult = (androidx.activity.result.ActivityResult) result;
                // The activity result is not inspected: every result leads to launching
                // mediaPickerLauncher with the RECORD_AUDIO permission name.
                zalveVioLightFragment.mediaPickerLauncher.launch("android.permission.RECORD_AUDIO");
                return;
        }
    }

    /**
     * Posts the throwable's message to the effect view model and returns true for every input.
     */
    @Override
    public final boolean test(Object th) {
        ((ZalveVioEffectViewModel) target).messageEvent.post(((Throwable) th).getMessage());
        return true;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        switch (this.kind) {
            case 15:
                BleConnection bleConnection = (BleConnection) this.target;
                bleConnection.getClass();
                // Any ResponseException thrown in this block is reported through emitter.onError
                // instead of reaching the caller.
                try {
                    BluetoothGatt gatt = bleConnection.requireGatt();
                    // The emitter is stored before discoverServices() is called, so it is in place
                    // before discovery can complete.
                    bleConnection.pendingServices = emitter;
                    if (!gatt.discoverServices()) {
                        // On a false return, discovery never started, so the stored emitter is
                        // cleared before the error is raised.
                        bleConnection.pendingServices = null;
                        throw new ResponseException(String.format(Locale.ENGLISH, "BluetoothDevice(%s) discoverServices() failed", bleConnection.device));
                    }
                    return;
                } catch (ResponseException e) {
                    emitter.onError(e);
                    return;
                }
            default:
                BleDevice.PendingResponse pendingResponse = (BleDevice.PendingResponse) this.target;
                // Holding the pendingResponse monitor makes the check of response and the store
                // into callback one step for any code that locks the same object.
                synchronized (pendingResponse) {
                    byte[] bArr = pendingResponse.response;
                    if (bArr != null) {
                        // A response that already arrived completes the Single at once with its
                        // bytes.
                        emitter.onSuccess(bArr);
                        return;
                    } else {
                        // Otherwise the emitter is parked in callback, to be completed later from
                        // outside this method.
                        pendingResponse.callback = emitter;
                        return;
                    }
                }
        }
    }

    @Override
    public final androidx.lifecycle.LifecycleOwner h() {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 means MenuListFragment, 7 means ZalveVioSelectPresetFragment, and any other kind
        // means WCGalleryFragment.
        androidx.fragment.app.Fragment fragment = kind != 0 ? kind != 7 ? (WCGalleryFragment) target : (ZalveVioSelectPresetFragment) target : (MenuListFragment) target;
        // getViewLifecycleOwner throws IllegalStateException when the fragment's view does not
        // exist, so h must be called only while that view is created.
        return fragment.getViewLifecycleOwner();
    }
}
