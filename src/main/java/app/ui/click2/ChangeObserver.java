/*
 * Dispatches each LiveData change to one handler, chosen by the integer caseId fixed at
 * construction and acting on the target object given with it. Each branch casts target and the
 * changed value to the types it expects. It then shows a disconnection dialog, toggles a loading
 * dialog, shows a Snackbar or toast, submits a list to an adapter, opens a URI, launches a
 * permission request, or updates scan, camera or Ghost Box switch state on a view model. The
 * observer itself holds only its two final fields; state that carries from one change to the next
 * lives in the target's fields, such as its dialog, scan callback or busy flags. The constructor's
 * caller must pair id and target correctly, because a mismatch fails only at the first change,
 * with a ClassCastException.
 */
package app.ui.click2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel2;
import com.zennolia.projectx.ui.ghost_box.SelectChannelFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.EditFunctionFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.LowVoltageFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.OverCProtectionFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.SelectIconFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuDimmerForKeypadFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuEngineOffTimeoutFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuSelectPresetFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuShareCodeFragment;
import com.zennolia.projectx.ui.head_light.HeadLightViewModel;
import com.zennolia.projectx.ui.home.AddDeviceFragment;
import com.zennolia.projectx.ui.home.DeviceListViewModel2;
import com.zennolia.projectx.ui.home.ScanViewModel;
import com.zennolia.projectx.ui.home.SelectWifiDeviceFragment;
import com.zennolia.projectx.ui.rock_light.CameraViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioColorFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioFullScreenFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioLightFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioScanFragment;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioEditFunctionFragment;
import com.zennolia.projectx.ui.vehicle.VehicleAdapter2;
import com.zennolia.projectx.ui.wc_gallery.PhotoGroupAdapter;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryFragment;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryPreviewFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingDeviceInfoFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingListFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingOptionListFragment;

import java.text.SimpleDateFormat;
import java.util.List;

import app.action.ActionIndexRunnable;
import app.action.DateFormatInitRunnable;
import app.action.DismissDialogClickListener2;
import app.action.GhostBoxErrorConsumer;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import app.camera.task.RecordEventType;
import connection.ConnectionManager;
import io.reactivex.rxjava3.core.Completable;
import relation.DeviceListResponse;
import app.result.StatusResult;
import app.sensors.BleScanner;
import app.sensors.ViewScaler;
import app.ui.ScreenSize;
import app.ui.common.ImmersiveDialogBuilder;
import app.ui.common.LoadingDialogFactory;
import app.ui.listeners.ConfirmDialogClickListener;
import app.ui.listeners.DialogActionClickListener;
import app.ui.observers.ConfirmActionClickListener;
import app.ui.support.DialogClickListener;
import app.util.Toasts;

/**
 * Observer that routes each LiveData change to the screen or view model chosen by {@code caseId}.
 */
public final class ChangeObserver implements Observer {
    /**
     * Selects the branch in onChanged; ids 1 to 28 have their own case, and every other value, 0
     * included, runs the default branch.
     */
    public final int caseId;
    /**
     * Object the chosen branch acts on, cast there to a fixed type such as a fragment, view model
     * or adapter; the cast runs on each change, so a target of the wrong type fails only when the
     * first value arrives.
     */
    public final Object target;

    /**
     * Takes the target first and the id second, the reverse of the field order.
     */
    public ChangeObserver(Object keep, int case_id) {
        this.caseId = case_id;
        this.target = keep;
    }

    /**
     * Runs on each LiveData change; the expected type of arg depends on caseId: DeviceState,
     * Boolean, String, List, String[], RecordEventType, ConnectionStatus or an ignored Void.
     */
    @Override
    public final void onChanged(Object arg) {
        // Compared by identity in the dialog branches; since DeviceState is an enum, only the
        // STATE_DISCONNECTED constant passes, and any other state or null returns at once.
        DeviceState deviceState = DeviceState.STATE_DISCONNECTED;
        switch (caseId) {
            // Id 0 was FirebaseUI's phone-code screen observer (clears its error text), merged here by the
            // shrinker; the app never builds it.
            case 1:
                SelectChannelFragment selectChannelFragment = (SelectChannelFragment) target;
                if (deviceState != arg) {
                    return;
                }
                Context context = selectChannelFragment.requireContext();
                // The theme id is resolved twice from the same context, first from 0 and then from
                // that result, and the dialog builder below is created on this wrapper so it picks
                // up that theme.
                Context contextThemeWrapper = new ContextThemeWrapper(context, ImmersiveDialogBuilder.resolveDialogTheme(context, ImmersiveDialogBuilder.resolveDialogTheme(context, 0)));
                contextThemeWrapper.getSystemService("layout_inflater");
                ScreenSize screenSize = ScreenSize.getInstance(contextThemeWrapper);
                new ViewScaler(contextThemeWrapper, screenSize.width, screenSize.height, screenSize.densityDpi);
                ImmersiveDialogBuilder build = new ImmersiveDialogBuilder(contextThemeWrapper);
                build.setCancelable(false);
                build.setTitle(R.string.label_keypad_disconnected);
                build.setMessage(R.string.msg_keypad_disconnected);
                // The dialog is non-cancelable, so back presses and outside taps do not close it;
                // the button runs ConfirmActionClickListener with this fragment and index 1.
                build.setPositiveButton(selectChannelFragment.getString(R.string.label_confirm_upper), new ConfirmActionClickListener(selectChannelFragment, 1));
                build.show();
                return;
            case 2:
                GhostBoxViewModel2 ghostBoxViewModel = (GhostBoxViewModel2) target;
                Boolean isEnabled = (Boolean) arg;
                DeviceListResponse deviceListResponse = ghostBoxViewModel.keypadInfo.getValue();
                // Skips the command when keypad info or the connected address is missing, or when
                // the requested value already matches the state read from the response; for
                // example, a true arriving while isEnabled(0, lastIndex) is already true sends
                // nothing.
                if (deviceListResponse == null || ghostBoxViewModel.connectedAddress == null || isEnabled.booleanValue() == deviceListResponse.isEnabled(0, deviceListResponse.getLastIndex())) {
                    return;
                }
                // When acquire returns null, no connection state is available and no command is
                // sent.
                ConnectionManager.ConnectionState connectionState = ghostBoxViewModel.sessionController.acquire();
                if (connectionState == null) {
                    // Publishes the opposite of the requested value, so a true that cannot be sent
                    // leaves isBluetoothEnabled false.
                    ghostBoxViewModel.isBluetoothEnabled.setValue(isEnabled.booleanValue() ? false : true);
                    return;
                } else {
                    // doFinally runs ActionIndexRunnable with the acquired connection state once
                    // the command completes, fails or is disposed, so that step follows every
                    // outcome.
                    Completable task = ghostBoxViewModel.deviceManager.setGhostBoxSwitch(ghostBoxViewModel.keypadId, ghostBoxViewModel.connectedAddress, ghostBoxViewModel.keypadAddress, isEnabled.booleanValue()).doFinally(new ActionIndexRunnable(connectionState, 2));
                    // Errors go to GhostBoxErrorConsumer bound to the view model; completion runs
                    // DateFormatInitRunnable with index 3.
                    CallbackCompletableObserver callbackPair = new CallbackCompletableObserver(new GhostBoxErrorConsumer(ghostBoxViewModel, 1), new DateFormatInitRunnable(3));
                    task.subscribe(callbackPair);
                    // The same CallbackCompletableObserver passed to subscribe is registered with the view model.
                    // Both the success and error handlers are therefore tied to this view model.
                    ghostBoxViewModel.addDisposable(callbackPair);
                    return;
                }
            case 3:
                EditFunctionFragment editFunctionFragment = (EditFunctionFragment) target;
                if (deviceState != arg) {
                    return;
                }
                Context context2 = editFunctionFragment.requireContext();
                Context contextThemeWrapper2 = new ContextThemeWrapper(context2, ImmersiveDialogBuilder.resolveDialogTheme(context2, ImmersiveDialogBuilder.resolveDialogTheme(context2, 0)));
                contextThemeWrapper2.getSystemService("layout_inflater");
                ScreenSize screenSize2 = ScreenSize.getInstance(contextThemeWrapper2);
                new ViewScaler(contextThemeWrapper2, screenSize2.width, screenSize2.height, screenSize2.densityDpi);
                ImmersiveDialogBuilder build2 = new ImmersiveDialogBuilder(contextThemeWrapper2);
                build2.setCancelable(false);
                build2.setTitle(R.string.label_keypad_disconnected);
                build2.setMessage(R.string.msg_keypad_disconnected);
                // Same disconnection dialog as case 1; only the button handler differs, here
                // DialogClickListener with index 0.
                build2.setPositiveButton(editFunctionFragment.getString(R.string.label_confirm_upper), new DialogClickListener(editFunctionFragment, 0));
                build2.show();
                return;
            case 4:
                LowVoltageFragment lowVoltageFragment = (LowVoltageFragment) target;
                Boolean showLoading = (Boolean) arg;
                // Only a true value changes the screen, by setting the action bar title; false is
                // ignored and the title stays as it was.
                if (showLoading.booleanValue()) {
                    lowVoltageFragment.getActionBarHelper().setTitle(lowVoltageFragment.getString(R.string.label_add_device_setting_upper));
                    return;
                }
                return;
            case 5:
                OverCProtectionFragment overCProtectionFragment = (OverCProtectionFragment) target;
                Boolean showLoading2 = (Boolean) arg;
                // Same rule as case 4: true sets the title, false does nothing.
                if (showLoading2.booleanValue()) {
                    overCProtectionFragment.getActionBarHelper().setTitle(overCProtectionFragment.getString(R.string.label_add_device_setting_upper));
                    return;
                }
                return;
            case 6:
                SelectIconFragment selectIconFragment = (SelectIconFragment) target;
                Boolean showLoading3 = (Boolean) arg;
                // A true value with no showing dialog creates a loading dialog and stores it in
                // the fragment's dialog field, which a later false value reads to dismiss it.
                if (showLoading3.booleanValue()) {
                    Dialog dialog = selectIconFragment.dialog;
                    if (dialog == null || !dialog.isShowing()) {
                        selectIconFragment.dialog = LoadingDialogFactory.createLoadingDialog(selectIconFragment.requireContext());
                        return;
                    }
                }
                // A false value dismisses the stored dialog if it is showing; a null or already
                // hidden dialog is left alone, so repeated false values make no extra calls.
                Dialog dialog2 = selectIconFragment.dialog;
                if (dialog2 == null || !dialog2.isShowing()) {
                    return;
                }
                selectIconFragment.dialog.dismiss();
                return;
            case 7:
                MenuDimmerForKeypadFragment menuDimmerForKeypadFragment = (MenuDimmerForKeypadFragment) target;
                if (deviceState != arg) {
                    return;
                }
                Context context3 = menuDimmerForKeypadFragment.requireContext();
                Context contextThemeWrapper3 = new ContextThemeWrapper(context3, ImmersiveDialogBuilder.resolveDialogTheme(context3, ImmersiveDialogBuilder.resolveDialogTheme(context3, 0)));
                contextThemeWrapper3.getSystemService("layout_inflater");
                ScreenSize screenSize3 = ScreenSize.getInstance(contextThemeWrapper3);
                new ViewScaler(contextThemeWrapper3, screenSize3.width, screenSize3.height, screenSize3.densityDpi);
                ImmersiveDialogBuilder build3 = new ImmersiveDialogBuilder(contextThemeWrapper3);
                build3.setCancelable(false);
                build3.setTitle(R.string.label_keypad_disconnected);
                build3.setMessage(R.string.msg_keypad_disconnected);
                // The button handler is ConfirmDialogClickListener with index 4; otherwise the
                // dialog matches case 1.
                build3.setPositiveButton(menuDimmerForKeypadFragment.getString(R.string.label_confirm_upper), new ConfirmDialogClickListener(menuDimmerForKeypadFragment, 4));
                build3.show();
                return;
            case 8:
                MenuEngineOffTimeoutFragment menuEngineOffTimeoutFragment = (MenuEngineOffTimeoutFragment) target;
                Boolean showLoading4 = (Boolean) arg;
                // Same loading-dialog toggle as case 6, using this fragment's dialog field.
                if (showLoading4.booleanValue()) {
                    Dialog dialog3 = menuEngineOffTimeoutFragment.dialog;
                    if (dialog3 == null || !dialog3.isShowing()) {
                        menuEngineOffTimeoutFragment.dialog = LoadingDialogFactory.createLoadingDialog(menuEngineOffTimeoutFragment.requireContext());
                        return;
                    }
                }
                Dialog dialog4 = menuEngineOffTimeoutFragment.dialog;
                if (dialog4 == null || !dialog4.isShowing()) {
                    return;
                }
                menuEngineOffTimeoutFragment.dialog.dismiss();
                return;
            case 9:
                MenuLowVoltageFragment menuLowVoltageFragment = (MenuLowVoltageFragment) target;
                String message = (String) arg;
                // arg is the message text; requireView throws IllegalStateException if the
                // fragment has no view when the message arrives.
                Snackbar.make(menuLowVoltageFragment.requireView(), message, Snackbar.LENGTH_SHORT).show();
                return;
            case 10:
                MenuSelectPresetFragment menuSelectPresetFragment = (MenuSelectPresetFragment) target;
                List presets = (List) arg;
                // Hands the whole list to the fragment's preset adapter, replacing what it shows.
                menuSelectPresetFragment.presetAdapter.submitList(presets);
                return;
            case 11:
                MenuShareCodeFragment menuShareCodeFragment = (MenuShareCodeFragment) target;
                if (deviceState != arg) {
                    return;
                }
                Context context4 = menuShareCodeFragment.requireContext();
                Context contextThemeWrapper4 = new ContextThemeWrapper(context4, ImmersiveDialogBuilder.resolveDialogTheme(context4, ImmersiveDialogBuilder.resolveDialogTheme(context4, 0)));
                contextThemeWrapper4.getSystemService("layout_inflater");
                ScreenSize screenSize4 = ScreenSize.getInstance(contextThemeWrapper4);
                new ViewScaler(contextThemeWrapper4, screenSize4.width, screenSize4.height, screenSize4.densityDpi);
                ImmersiveDialogBuilder build4 = new ImmersiveDialogBuilder(contextThemeWrapper4);
                build4.setCancelable(false);
                build4.setTitle(R.string.label_keypad_disconnected);
                build4.setMessage(R.string.msg_keypad_disconnected);
                // The button handler is DialogActionClickListener with index 10.
                build4.setPositiveButton(menuShareCodeFragment.getString(R.string.label_confirm_upper), new DialogActionClickListener(menuShareCodeFragment, 10));
                build4.show();
                return;
            case 12:
                HeadLightViewModel.ConnectionListener connectionListener = (HeadLightViewModel.ConnectionListener) target;
                RecordEventType recordEventType = (RecordEventType) arg;
                // Only START_EVENT shows the toast, and it uses the view model's Application
                // context, so no fragment or view is needed; every other event type is ignored.
                if (RecordEventType.START_EVENT == recordEventType) {
                    Toasts.make(connectionListener.viewModel.getApplication(), R.string.msg_event_recording).show();
                    return;
                }
                return;
            case 13:
                AddDeviceFragment addDeviceFragment = (AddDeviceFragment) target;
                String address = (String) arg;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // arg is parsed as a URI and opened with ACTION_VIEW; startActivity throws
                // ActivityNotFoundException if nothing on the device handles that URI.
                intent.setData(Uri.parse(address));
                addDeviceFragment.startActivity(intent);
                return;
            case 14:
                ScanViewModel scanViewModel = (ScanViewModel) target;
                Boolean isEnabled2 = (Boolean) arg;
                // Starts true, so a true arg only marks scanning on; this branch never starts a
                // scan itself.
                boolean isBluetoothAvailable = true;
                // On false, a running scan is stopped through its stored callback, the callback is
                // cleared and one bluetoothDisabledEvent is posted; two false values in a row stop
                // and post once, because the second finds scanning already false.
                if (!isEnabled2.booleanValue()) {
                    if (scanViewModel.scanning) {
                        BleScanner.ScanCallback callback = scanViewModel.scanCallback;
                        if (callback != null) {
                            scanViewModel.scanner.stopScan(callback);
                            scanViewModel.scanCallback = null;
                        }
                        scanViewModel.bluetoothDisabledEvent.post(null);
                    }
                    isBluetoothAvailable = false;
                }
                scanViewModel.scanning = isBluetoothAvailable;
                return;
            case 15:
                DeviceListViewModel2 viewModel = (DeviceListViewModel2) target;
                Boolean isBluetoothAvailable2 = (Boolean) arg;
                // Same logic as case 14, applied to DeviceListViewModel2, with busy in the role of
                // scanning.
                boolean isBusy = true;
                if (!isBluetoothAvailable2) {
                    if (viewModel.busy) {
                        BleScanner.ScanCallback callback2 = viewModel.scanCallback;
                        if (callback2 != null) {
                            viewModel.bluetoothScanner.stopScan(callback2);
                            viewModel.scanCallback = null;
                        }
                        viewModel.bluetoothDisabledEvent.post(null);
                    }
                    isBusy = false;
                }
                viewModel.busy = isBusy;
                return;
            case 16:
                SelectWifiDeviceFragment selectWifiDeviceFragment = (SelectWifiDeviceFragment) target;
                String message2 = (String) arg;
                // Same Snackbar pattern as case 9, with the same need for a live fragment view.
                Snackbar.make(selectWifiDeviceFragment.requireView(), message2, Snackbar.LENGTH_SHORT).show();
                return;
            case 17:
                CameraViewModel cameraViewModel = (CameraViewModel) target;
                String[] args = (String[]) arg;
                // arg must hold at least three entries, read as ssid, id and password; a shorter
                // array throws ArrayIndexOutOfBoundsException.
                String ssid = args[0];
                String wcId = args[1];
                String wifiPassword = args[2];
                // When all three fields are empty, the camera is disabled and no connection is
                // made; any non-empty field, for example an ssid alone, enables it and connects.
                if (ssid.equals("") && wcId.equals("") && wifiPassword.equals("")) {
                    cameraViewModel.enabled.setValue(false);
                    return;
                } else {
                    cameraViewModel.enabled.setValue(true);
                    // The password is sent as bytes from getBytes, which uses the platform default
                    // charset, UTF-8 on Android.
                    cameraViewModel.connect(ssid, wcId, true, wifiPassword.getBytes());
                    return;
                }
            case 18:
                ZalveVioColorFragment zalveVioColorFragment = (ZalveVioColorFragment) target;
                String message3 = (String) arg;
                Snackbar.make(zalveVioColorFragment.requireView(), message3, Snackbar.LENGTH_SHORT).show();
                return;
            case 19:
                ZalveVioFullScreenFragment zalveVioFullScreenFragment = (ZalveVioFullScreenFragment) target;
                Void signal = (Void) arg;
                // Inflated without a parent, so layout parameters on the layout's root are
                // dropped.
                View dialogView = zalveVioFullScreenFragment.getLayoutInflater().inflate(R.layout.dialog_custom_1_button, null);
                Context context5 = zalveVioFullScreenFragment.requireContext();
                ImmersiveDialogBuilder dialog5 = new ImmersiveDialogBuilder(context5);
                dialog5.setView(dialogView);
                dialog5.setCancelable(false);
                // The dialog is created before the text and button are set; they are looked up on
                // the inflated view, which works whether or not that view is attached yet.
                AlertDialog dialog6 = dialog5.create();
                TextView content = dialogView.findViewById(R.id.txt_content);
                content.setText(R.string.msg_rock_light_has_connected_to_others);
                Button okBtn = dialogView.findViewById(R.id.btn_mid);
                okBtn.setText(zalveVioFullScreenFragment.getString(R.string.label_ok_upper));
                // The button's listener receives the created dialog together with index 5.
                okBtn.setOnClickListener(new DismissDialogClickListener2(dialog6, 5));
                dialog6.show();
                return;
            case 20:
                ZalveVioLightFragment zalveVioLightFragment = (ZalveVioLightFragment) target;
                Void requestSignal = (Void) arg;
                // The value is ignored, so any post, even null, launches the RECORD_AUDIO
                // permission string through the fragment's launcher.
                zalveVioLightFragment.mediaPickerLauncher.launch("android.permission.RECORD_AUDIO");
                return;
            case 21:
                ZalveVioScanFragment zalveVioScanFragment = (ZalveVioScanFragment) target;
                String message4 = (String) arg;
                Snackbar.make(zalveVioScanFragment.requireView(), message4, Snackbar.LENGTH_SHORT).show();
                return;
            case 22:
                ZalveVioEditFunctionFragment zalveVioEditFunctionFragment = (ZalveVioEditFunctionFragment) target;
                Boolean showLoading5 = (Boolean) arg;
                if (showLoading5.booleanValue()) {
                    Dialog dialog7 = zalveVioEditFunctionFragment.dialog;
                    if (dialog7 == null || !dialog7.isShowing()) {
                        // Same loading-dialog toggle as cases 6 and 8.
                        zalveVioEditFunctionFragment.dialog = LoadingDialogFactory.createLoadingDialog(zalveVioEditFunctionFragment.requireContext());
                        return;
                    }
                }
                Dialog dialog8 = zalveVioEditFunctionFragment.dialog;
                if (dialog8 == null || !dialog8.isShowing()) {
                    return;
                }
                zalveVioEditFunctionFragment.dialog.dismiss();
                return;
            // Adapter targets take the list directly; a value that is not a List throws
            // ClassCastException.
            case 23:
                ((VehicleAdapter2) target).submitList((List) arg);
                return;
            case 24:
                ((PhotoGroupAdapter) target).submitList((List) arg);
                return;
            case 25:
                WCGalleryFragment wCGalleryFragment = (WCGalleryFragment) target;
                String message5 = (String) arg;
                // Same Snackbar pattern as case 9.
                Snackbar.make(wCGalleryFragment.requireView(), message5, Snackbar.LENGTH_SHORT).show();
                return;
            case 26:
                WCGalleryPreviewFragment wCGalleryPreviewFragment = (WCGalleryPreviewFragment) target;
                String message6 = (String) arg;
                Snackbar.make(wCGalleryPreviewFragment.requireView(), message6, Snackbar.LENGTH_SHORT).show();
                return;
            case 27:
                WCSettingDeviceInfoFragment wCSettingDeviceInfoFragment = (WCSettingDeviceInfoFragment) target;
                if (deviceState != arg) {
                    return;
                }
                Context context6 = wCSettingDeviceInfoFragment.requireContext();
                Context contextThemeWrapper5 = new ContextThemeWrapper(context6, ImmersiveDialogBuilder.resolveDialogTheme(context6, ImmersiveDialogBuilder.resolveDialogTheme(context6, 0)));
                contextThemeWrapper5.getSystemService("layout_inflater");
                ScreenSize screenSize5 = ScreenSize.getInstance(contextThemeWrapper5);
                new ViewScaler(contextThemeWrapper5, screenSize5.width, screenSize5.height, screenSize5.densityDpi);
                ImmersiveDialogBuilder build5 = new ImmersiveDialogBuilder(contextThemeWrapper5);
                build5.setCancelable(false);
                // Uses the rock-light disconnection strings, unlike cases 1, 3, 7 and 11, which
                // use the keypad ones; the button runs DialogClickListener with index 8.
                build5.setTitle(R.string.label_rock_light_disconnected);
                build5.setMessage(R.string.msg_rock_light_disconnected);
                build5.setPositiveButton(wCSettingDeviceInfoFragment.getString(R.string.label_confirm_upper), new DialogClickListener(wCSettingDeviceInfoFragment, 8));
                build5.show();
                return;
            case 28:
                WCSettingListFragment wCSettingListFragment = (WCSettingListFragment) target;
                ConnectionManager.ConnectionStatus status = (ConnectionManager.ConnectionStatus) arg;
                // Branches on the ConnectionStatus constant's position rather than its name, so
                // reordering that enum changes which states reach each branch.
                int ordinal = status.ordinal();
                // Position 0 dismisses the loading dialog if it is showing.
                if (ordinal == 0) {
                    Dialog dialog9 = wCSettingListFragment.dialog;
                    if (dialog9 == null || !dialog9.isShowing()) {
                        return;
                    }
                    wCSettingListFragment.dialog.dismiss();
                    return;
                }
                // Position 2 shows a loading dialog unless one is already showing; every other
                // position does nothing.
                if (ordinal == 2) {
                    Dialog dialog10 = wCSettingListFragment.dialog;
                    if (dialog10 == null || !dialog10.isShowing()) {
                        wCSettingListFragment.dialog = LoadingDialogFactory.createLoadingDialog(wCSettingListFragment.requireContext());
                        return;
                    }
                    return;
                }
                return;
            // Reached by every id outside 1 to 28, including 0 and negatives, so the target must
            // then be a WCSettingOptionListFragment or the cast throws.
            default:
                WCSettingOptionListFragment wCSettingOptionListFragment = (WCSettingOptionListFragment) target;
                if (deviceState != arg) {
                    return;
                }
                Context context7 = wCSettingOptionListFragment.requireContext();
                Context contextThemeWrapper6 = new ContextThemeWrapper(context7, ImmersiveDialogBuilder.resolveDialogTheme(context7, ImmersiveDialogBuilder.resolveDialogTheme(context7, 0)));
                contextThemeWrapper6.getSystemService("layout_inflater");
                ScreenSize screenSize6 = ScreenSize.getInstance(contextThemeWrapper6);
                new ViewScaler(contextThemeWrapper6, screenSize6.width, screenSize6.height, screenSize6.densityDpi);
                ImmersiveDialogBuilder build6 = new ImmersiveDialogBuilder(contextThemeWrapper6);
                build6.setCancelable(false);
                build6.setTitle(R.string.label_rock_light_disconnected);
                build6.setMessage(R.string.msg_rock_light_disconnected);
                // Rock-light dialog as in case 27, with DialogActionClickListener and index 20 as
                // the button handler.
                build6.setPositiveButton(wCSettingOptionListFragment.getString(R.string.label_confirm_upper), new DialogActionClickListener(wCSettingOptionListFragment, 20));
                build6.show();
                return;
        }
    }
}
