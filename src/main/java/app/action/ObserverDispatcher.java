/*
 * Routes LiveData changes to one of about thirty screens, view models and an adapter through a
 * single Observer class, so each owner needs no Observer class of its own. The owner and an
 * integer kind are fixed at construction, and each onChanged call switches on kind, casts both the
 * owner and the new value to the types that branch expects, and then updates the UI. The branches
 * fall into a few patterns: a non-cancelable disconnect dialog, a loading dialog that is shown or
 * dismissed, a short Snackbar, a list handed to an adapter, or a one-off action. The only state
 * outside the call is what each branch reads or writes on its owner, such as a fragment's dialog
 * or pendingAction field.
 */
package app.action;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.IntentSenderRequest;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.z0_2;
import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel2;
import com.zennolia.projectx.ui.ghost_box.SelectChannelFragment;
import com.zennolia.projectx.ui.ghost_box.TriggerDeviceFragment;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.BackLightColorFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.LowVoltageFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.OverCProtectionFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.SelectIconFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuEngineOffTimeoutFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuSavePresetFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuSelectPresetFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuShareCodeFragment;
import com.zennolia.projectx.ui.head_light.HeadLightFragment;
import com.zennolia.projectx.ui.head_light.HeadLightFullScreenFragment;
import com.zennolia.projectx.ui.head_light.HeadLightViewModel2;
import com.zennolia.projectx.ui.home.AddSwitchBoxesFragment;
import com.zennolia.projectx.ui.home.SelectDeviceFragment;
import com.zennolia.projectx.ui.home.SelectKeypadFragment;
import com.zennolia.projectx.ui.home.SelectWifiDeviceFragment;
import com.zennolia.projectx.ui.login.LoginFragment;
import com.zennolia.projectx.ui.menu.MenuListFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioFullScreenFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioLightFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioScanFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel2;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioSelectIconFragment;
import com.zennolia.projectx.ui.rock_light.menu.ZalveVioSettingCategoryListFragment;
import com.zennolia.projectx.ui.vehicle.SelectVehicleFragment;
import com.zennolia.projectx.ui.vehicle.SelectVehicleViewModel;
import com.zennolia.projectx.ui.vehicle.VehicleAdapter2;

import app.databinding.FragmentHeadLightFullScreenBinding;
import app.camera.task.RecordEventType;
import connection.ConnectionManager;
import app.zalvevio.ButtonEnableTextWatcher;
import app.zalvevio.ZalveVioDialogClickListener;
import app.sensors.ViewScaler;
import app.ui.common.ImmersiveDialogBuilder;
import app.ui.common.LoadingDialogFactory;
import app.ui.listeners.ConfirmDialogClickListener;
import app.ui.listeners.DialogActionClickListener;
import app.ui.observers.ConfirmActionClickListener;
import app.ui.observers.DialogDismissClickListener;
import app.ui.observers.MultiActionClickListener;
import app.ui.support.DialogClickListener;
import app.ui.ScreenSize;
import app.util.Toasts;

import java.util.List;
import java.util.Objects;

/** Forwards LiveData changes to the owner picked by {@code kind}. */
public final class ObserverDispatcher implements Observer {
    /**
     * Selects the switch branch in onChanged. Values 0 to 28 each have their own case, and any
     * other value, negative ones included, goes to the default branch, which treats target as a
     * VehicleAdapter2.
     */
    public final int kind;
    /**
     * The object that each branch casts to its own type. If kind and target do not match, the
     * mismatch shows up only at the first onChanged call, as a ClassCastException.
     */
    public final Object target;

    /**
     * Stores both arguments as given and checks neither. The caller must pair each kind with the
     * owner type that its branch casts to, and the value type the LiveData emits must match the
     * same branch.
     */
    public ObserverDispatcher(Object fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    /**
     * The declared type of value is Object, so each branch casts it to its own expected type. A
     * value of the wrong type, or a null where a branch unboxes a Boolean or calls ordinal, throws
     * inside this call.
     */
    @Override
    public final void onChanged(Object value) {
        Object object = this.target;
        int i = this.kind;
        // Both enum constants are read once at the top and then compared by reference (==) in
        // several branches. That works because enum constants are singletons.
        RecordEventType event = RecordEventType.START_EVENT;
        DeviceState state = DeviceState.STATE_DISCONNECTED;
        switch (i) {
            case 0:
                SelectChannelFragment selectChannelFragment = (SelectChannelFragment) object;
                // Only the exact STATE_DISCONNECTED constant opens the dialog. Every other state,
                // and null, takes the getClass branch, which does nothing visible.
                if (value != state) {
                    selectChannelFragment.getClass();
                } else {
                    Context context = selectChannelFragment.requireContext();
                    // The inner call resolves a theme id from 0, and its result goes back into
                    // resolveDialogTheme. The final id wraps the fragment's context, so the dialog
                    // builder inflates with that theme.
                    int theme = ImmersiveDialogBuilder.resolveDialogTheme(context, ImmersiveDialogBuilder.resolveDialogTheme(context, 0));
                    Context themedContext = new ContextThemeWrapper(context, theme);
                    LayoutInflater inflater = (LayoutInflater) themedContext.getSystemService("layout_inflater");
                    ScreenSize screenSize = ScreenSize.getInstance(themedContext);
                    new ViewScaler(themedContext, screenSize.width, screenSize.height, screenSize.density);
                    ImmersiveDialogBuilder dialogBuilder = new ImmersiveDialogBuilder(themedContext);
                    // The dialog cannot be cancelled, so the only way out is the positive button.
                    // That button's listener receives the fragment and the tag 1 and handles what
                    // happens on confirm.
                    dialogBuilder.setCancelable(false);
                    int message2 = R.string.label_keypad_disconnected;
                    dialogBuilder.setTitle(message2);
                    int label = R.string.msg_keypad_disconnected;
                    dialogBuilder.setMessage(label);
                    int btnViewId = R.string.label_confirm_upper;
                    String mOkBtnContent = selectChannelFragment.getString(btnViewId);
                    dialogBuilder.setPositiveButton(mOkBtnContent, new ConfirmDialogClickListener(selectChannelFragment, 1));
                    dialogBuilder.show();
                }
                break;
            case 1:
                TriggerDeviceFragment triggerDeviceFragment = (TriggerDeviceFragment) object;
                ConnectionManager.ConnectionStatus status = (ConnectionManager.ConnectionStatus) value;
                triggerDeviceFragment.getClass();
                // The check compares ordinal positions, not constants, so reordering the
                // ConnectionStatus constants changes this behaviour. Ordinal 0 dismisses a dialog
                // that is showing, ordinal 2 opens a loading dialog, and any other ordinal, such
                // as 1, leaves the dialog as it is.
                int i2 = status.ordinal();
                if (i2 == 0) {
                    Dialog dialog = triggerDeviceFragment.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        triggerDeviceFragment.dialog.dismiss();
                    }
                    break;
                } else if (i2 == 2) {
                    Dialog dialog2 = triggerDeviceFragment.dialog;
                    // A new loading dialog is created only when none is showing, so repeated
                    // ordinal-2 updates do not stack dialogs. The field then holds the new dialog,
                    // so a later ordinal-0 update can dismiss it.
                    if (dialog2 == null || !dialog2.isShowing()) {
                        triggerDeviceFragment.dialog = LoadingDialogFactory.createLoadingDialog(triggerDeviceFragment.requireContext());
                    }
                    break;
                }
                break;
            case 2:
                VirtualKeypadFragment virtualKeypadFragment = (VirtualKeypadFragment) object;
                String currentStatus = (String) value;
                // requireView throws IllegalStateException if the fragment has no view, so this
                // branch expects updates only while the view exists. The String value is shown as
                // the Snackbar text for the short duration.
                Snackbar.make(virtualKeypadFragment.requireView(), currentStatus, Snackbar.LENGTH_SHORT).show();
                break;
            case 3:
                GhostBoxViewModel2 navController = (GhostBoxViewModel2) object;
                // The value is ignored, and any change stops the view model. Here isStarted is
                // cleared first, then scanning stops, and then disconnect is called, in that
                // order.
                navController.isStarted = false;
                navController.stopScanning();
                navController.disconnect();
                break;
            case 4:
                BackLightColorFragment backLightColorFragment = (BackLightColorFragment) object;
                Boolean bool = (Boolean) value;
                backLightColorFragment.getClass();
                // Unboxing a null Boolean throws. With true and no dialog showing, a loading
                // dialog is created and the branch exits. With false, or with true while a dialog
                // is already showing, control reaches the dismiss block below.
                if (bool.booleanValue()) {
                    Dialog dialog3 = backLightColorFragment.dialog;
                    if (dialog3 == null || !dialog3.isShowing()) {
                        backLightColorFragment.dialog = LoadingDialogFactory.createLoadingDialog(backLightColorFragment.requireContext());
                        break;
                    }
                }
                // Dismisses only a dialog that exists and is showing. A null field or a dialog
                // already hidden makes this a no-op.
                Dialog dialog22 = backLightColorFragment.dialog;
                if (dialog22 != null && dialog22.isShowing()) {
                    backLightColorFragment.dialog.dismiss();
                    break;
                }
                break;
            case 5:
                LowVoltageFragment lowVoltageFragment = (LowVoltageFragment) object;
                // This is the same disconnect pattern as case 0 and keeps its title, message and
                // confirm label. Only the listener differs: a ConfirmActionClickListener with the
                // tag 2.
                if (value != state) {
                    lowVoltageFragment.getClass();
                } else {
                    Context context2 = lowVoltageFragment.requireContext();
                    int theme2 = ImmersiveDialogBuilder.resolveDialogTheme(context2, ImmersiveDialogBuilder.resolveDialogTheme(context2, 0));
                    Context themedContext2 = new ContextThemeWrapper(context2, theme2);
                    LayoutInflater systemService2 = (LayoutInflater) themedContext2.getSystemService("layout_inflater");
                    ScreenSize screenSize2 = ScreenSize.getInstance(themedContext2);
                    new ViewScaler(themedContext2, screenSize2.width, screenSize2.height, screenSize2.density);
                    ImmersiveDialogBuilder dialogBuilder2 = new ImmersiveDialogBuilder(themedContext2);
                    dialogBuilder2.setCancelable(false);
                    int message3 = R.string.label_keypad_disconnected;
                    dialogBuilder2.setTitle(message3);
                    int label2 = R.string.msg_keypad_disconnected;
                    dialogBuilder2.setMessage(label2);
                    int btnViewId2 = R.string.label_confirm_upper;
                    String mOkBtnContent2 = lowVoltageFragment.getString(btnViewId2);
                    dialogBuilder2.setPositiveButton(mOkBtnContent2, new ConfirmActionClickListener(lowVoltageFragment, 2));
                    dialogBuilder2.show();
                }
                break;
            case 6:
                OverCProtectionFragment overCProtectionFragment = (OverCProtectionFragment) object;
                // This is the same disconnect pattern again, with a DialogActionClickListener
                // tagged 5 behind the confirm button.
                if (value != state) {
                    overCProtectionFragment.getClass();
                } else {
                    Context context3 = overCProtectionFragment.requireContext();
                    int theme3 = ImmersiveDialogBuilder.resolveDialogTheme(context3, ImmersiveDialogBuilder.resolveDialogTheme(context3, 0));
                    Context themedContext3 = new ContextThemeWrapper(context3, theme3);
                    LayoutInflater systemService3 = (LayoutInflater) themedContext3.getSystemService("layout_inflater");
                    ScreenSize screenSize3 = ScreenSize.getInstance(themedContext3);
                    new ViewScaler(themedContext3, screenSize3.width, screenSize3.height, screenSize3.density);
                    ImmersiveDialogBuilder dialogBuilder3 = new ImmersiveDialogBuilder(themedContext3);
                    dialogBuilder3.setCancelable(false);
                    int message4 = R.string.label_keypad_disconnected;
                    dialogBuilder3.setTitle(message4);
                    int label3 = R.string.msg_keypad_disconnected;
                    dialogBuilder3.setMessage(label3);
                    int btnViewId3 = R.string.label_confirm_upper;
                    String mOkBtnContent3 = overCProtectionFragment.getString(btnViewId3);
                    int btnClickListener = 5;
                    dialogBuilder3.setPositiveButton(mOkBtnContent3, new DialogActionClickListener(overCProtectionFragment, btnClickListener));
                    dialogBuilder3.show();
                }
                break;
            case 7:
                SelectIconFragment selectIconFragment = (SelectIconFragment) object;
                Boolean selectedNormalColor = (Boolean) value;
                selectIconFragment.getClass();
                // Only true changes the action bar title, to the add-device-setting label. False
                // leaves the current title as it is, and null fails when unboxed.
                if (selectedNormalColor.booleanValue()) {
                    selectIconFragment.getActionBarHelper().setTitle(selectIconFragment.getString(R.string.label_add_device_setting_upper));
                    break;
                }
                break;
            case 8:
                MenuEngineOffTimeoutFragment menuEngineOffTimeoutFragment = (MenuEngineOffTimeoutFragment) object;
                // This is the same disconnect pattern. ActionClickListener has no import, so it
                // resolves to a class in this file's own package, app.action.
                if (value != state) {
                    menuEngineOffTimeoutFragment.getClass();
                } else {
                    Context context4 = menuEngineOffTimeoutFragment.requireContext();
                    int theme4 = ImmersiveDialogBuilder.resolveDialogTheme(context4, ImmersiveDialogBuilder.resolveDialogTheme(context4, 0));
                    Context themedContext4 = new ContextThemeWrapper(context4, theme4);
                    LayoutInflater systemService4 = (LayoutInflater) themedContext4.getSystemService("layout_inflater");
                    ScreenSize screenSize4 = ScreenSize.getInstance(themedContext4);
                    new ViewScaler(themedContext4, screenSize4.width, screenSize4.height, screenSize4.density);
                    ImmersiveDialogBuilder dialogBuilder4 = new ImmersiveDialogBuilder(themedContext4);
                    dialogBuilder4.setCancelable(false);
                    int message5 = R.string.label_keypad_disconnected;
                    dialogBuilder4.setTitle(message5);
                    int label4 = R.string.msg_keypad_disconnected;
                    dialogBuilder4.setMessage(label4);
                    int btnViewId4 = R.string.label_confirm_upper;
                    String mOkBtnContent4 = menuEngineOffTimeoutFragment.getString(btnViewId4);
                    dialogBuilder4.setPositiveButton(mOkBtnContent4, new ActionClickListener(menuEngineOffTimeoutFragment, 2));
                    dialogBuilder4.show();
                }
                break;
            case 9:
                MenuLowVoltageFragment menuLowVoltageFragment = (MenuLowVoltageFragment) object;
                Boolean loading = (Boolean) value;
                menuLowVoltageFragment.getClass();
                // This follows the same show-or-dismiss flow as case 4. True with no visible
                // dialog opens a loading dialog, and every other non-null value ends in the
                // dismiss check.
                if (loading.booleanValue()) {
                    Dialog dialog4 = menuLowVoltageFragment.dialog;
                    if (dialog4 == null || !dialog4.isShowing()) {
                        menuLowVoltageFragment.dialog = LoadingDialogFactory.createLoadingDialog(menuLowVoltageFragment.requireContext());
                        break;
                    }
                }
                Dialog dialog222 = menuLowVoltageFragment.dialog;
                if (dialog222 != null && dialog222.isShowing()) {
                    menuLowVoltageFragment.dialog.dismiss();
                    break;
                }
                break;
            case 10:
                // Cases 10, 11, 12, 18 and 26 differ only in the fragment type. Each shows the
                // emitted String as a short Snackbar on that fragment's view.
                MenuSavePresetFragment menuSavePresetFragment = (MenuSavePresetFragment) object;
                String screenOrientation = (String) value;
                Snackbar.make(menuSavePresetFragment.requireView(), screenOrientation, Snackbar.LENGTH_SHORT).show();
                break;
            case 11:
                MenuSelectPresetFragment menuSelectPresetFragment = (MenuSelectPresetFragment) object;
                String contentDescription = (String) value;
                Snackbar.make(menuSelectPresetFragment.requireView(), contentDescription, Snackbar.LENGTH_SHORT).show();
                break;
            case 12:
                MenuShareCodeFragment menuShareCodeFragment = (MenuShareCodeFragment) object;
                String share = (String) value;
                Snackbar.make(menuShareCodeFragment.requireView(), share, Snackbar.LENGTH_SHORT).show();
                break;
            case 13:
                HeadLightFragment systemUIHelper = (HeadLightFragment) object;
                DeviceState sensors = (DeviceState) value;
                // The DeviceState value is cast and never read, so any change, including a null
                // value, makes the activity rebuild its options menu, and the menu can reflect the
                // new state.
                systemUIHelper.requireActivity().invalidateOptionsMenu();
                break;
            case 14:
                HeadLightFullScreenFragment fullScreenFragment = (HeadLightFullScreenFragment) object;
                CameraDevice cameraDevice = (CameraDevice) value;
                // A non-null device first runs the pendingAction left from the previous device, so
                // it is not lost when the field is overwritten. The branch then stores a new
                // action built from the fragment and this device and registers the fragment as a
                // listener on the device.
                if (cameraDevice != null) {
                    z0_2 cameraHelper = fullScreenFragment.pendingAction;
                    if (cameraHelper != null) {
                        cameraHelper.run();
                    }
                    fullScreenFragment.pendingAction = new z0_2(7, fullScreenFragment, cameraDevice);
                    cameraDevice.addListener(fullScreenFragment);
                    break;
                } else {
                    // A null device runs and clears any stored pendingAction, then calls
                    // runWhenPrepared with null and true on the video view. If nothing was stored,
                    // a null device does nothing.
                    z0_2 mNewDisplaysRunnable = fullScreenFragment.pendingAction;
                    if (mNewDisplaysRunnable != null) {
                        mNewDisplaysRunnable.run();
                        fullScreenFragment.pendingAction = null;
                        fullScreenFragment.getBinding().videoView.runWhenPrepared(null, true);
                        break;
                    }
                }
                break;
            case 15:
                HeadLightViewModel2.DeviceStateListener deviceStateListener = (HeadLightViewModel2.DeviceStateListener) object;
                RecordEventType type = (RecordEventType) value;
                // Only START_EVENT, matched by identity, raises a toast, and it uses the view
                // model's Application as its context. Every other event, and null, is ignored.
                if (type == event) {
                    Toasts.makeToast(deviceStateListener.viewModel.getApplication(), R.string.msg_event_recording).show();
                    break;
                } else {
                    deviceStateListener.getClass();
                    break;
                }
            case 16:
                AddSwitchBoxesFragment deviceList = (AddSwitchBoxesFragment) object;
                List it2 = (List) value;
                // The emitted List replaces what the adapter holds. Cases 16, 17 and the default
                // branch all follow this same pattern.
                deviceList.adapter.submitList(it2);
                break;
            case 17:
                SelectDeviceFragment selectDeviceFragment = (SelectDeviceFragment) object;
                List successText = (List) value;
                selectDeviceFragment.adapter.submitList(successText);
                break;
            case 18:
                SelectKeypadFragment selectKeypadFragment = (SelectKeypadFragment) object;
                String rightLabelText = (String) value;
                Snackbar.make(selectKeypadFragment.requireView(), rightLabelText, Snackbar.LENGTH_SHORT).show();
                break;
            case 19:
                SelectWifiDeviceFragment wifiFragment = (SelectWifiDeviceFragment) object;
                IntentSenderRequest request = (IntentSenderRequest) value;
                // The request is launched only on API 26 (Android 8.0) and above. On older
                // versions the emitted request is dropped and nothing is launched.
                if (Build.VERSION.SDK_INT >= 26) {
                    wifiFragment.permissionLauncher.launch(request);
                    break;
                } else {
                    wifiFragment.getClass();
                    break;
                }
            case 20:
                LoginFragment loginFragment = (LoginFragment) object;
                ConnectionManager.ConnectionStatus it3 = (ConnectionManager.ConnectionStatus) value;
                loginFragment.getClass();
                int i3 = it3.ordinal();
                // This mirrors case 1: ordinal 0 dismisses a dialog that is showing, ordinal 2
                // opens a loading dialog unless one is visible, and other ordinals change nothing.
                // Ordinal 0 with no visible dialog falls through to the closing break.
                if (i3 == 0) {
                    Dialog dialog5 = loginFragment.dialog;
                    if (dialog5 != null && dialog5.isShowing()) {
                        loginFragment.dialog.dismiss();
                        break;
                    }
                } else if (i3 == 2) {
                    Dialog dialog6 = loginFragment.dialog;
                    if (dialog6 == null || !dialog6.isShowing()) {
                        loginFragment.dialog = LoadingDialogFactory.createLoadingDialog(loginFragment.requireContext());
                    }
                }
                break;
            case 21:
                MenuListFragment menuListFragment = (MenuListFragment) object;
                // This is the disconnect pattern once more, with a DialogClickListener tagged 2
                // behind the confirm button.
                if (value != state) {
                    menuListFragment.getClass();
                } else {
                    Context context5 = menuListFragment.requireContext();
                    int theme5 = ImmersiveDialogBuilder.resolveDialogTheme(context5, ImmersiveDialogBuilder.resolveDialogTheme(context5, 0));
                    Context themedContext5 = new ContextThemeWrapper(context5, theme5);
                    LayoutInflater systemService5 = (LayoutInflater) themedContext5.getSystemService("layout_inflater");
                    ScreenSize screenSize5 = ScreenSize.getInstance(themedContext5);
                    new ViewScaler(themedContext5, screenSize5.width, screenSize5.height, screenSize5.density);
                    ImmersiveDialogBuilder dialogBuilder5 = new ImmersiveDialogBuilder(themedContext5);
                    dialogBuilder5.setCancelable(false);
                    int message6 = R.string.label_keypad_disconnected;
                    dialogBuilder5.setTitle(message6);
                    int label5 = R.string.msg_keypad_disconnected;
                    dialogBuilder5.setMessage(label5);
                    int btnViewId5 = R.string.label_confirm_upper;
                    String mOkBtnContent5 = menuListFragment.getString(btnViewId5);
                    int btnClickListener2 = 2;
                    dialogBuilder5.setPositiveButton(mOkBtnContent5, new DialogClickListener(menuListFragment, btnClickListener2));
                    dialogBuilder5.show();
                }
                break;
            case 22:
                // This is the same start-event toast as case 15, but for the listener nested in
                // the rock_light CameraViewModel. It uses the fully qualified name, and only
                // START_EVENT raises the toast.
                com.zennolia.projectx.ui.rock_light.CameraViewModel.ConnectionListener connectionListener = (com.zennolia.projectx.ui.rock_light.CameraViewModel.ConnectionListener) object;
                RecordEventType type2 = (RecordEventType) value;
                if (type2 == event) {
                    Toasts.makeToast(connectionListener.viewModel.getApplication(), R.string.msg_event_recording).show();
                    break;
                } else {
                    connectionListener.getClass();
                    break;
                }
            case 23:
                ZalveVioFullScreenFragment zalveVioFullScreenFragment = (ZalveVioFullScreenFragment) object;
                String it4 = (String) value;
                zalveVioFullScreenFragment.getClass();
                // Objects.equals accepts a null value, which matches neither string, so a null
                // status or any other string shows no dialog.
                if (Objects.equals(it4, "ERROR_AUTHENTICATING")) {
                    View inflate = zalveVioFullScreenFragment.getLayoutInflater().inflate(R.layout.dialog_change_wifi_password, null, false);
                    Context context6 = zalveVioFullScreenFragment.requireContext();
                    ImmersiveDialogBuilder immersiveDialogBuilder = new ImmersiveDialogBuilder(context6);
                    immersiveDialogBuilder.setView(inflate);
                    immersiveDialogBuilder.setCancelable(false);
                    // show() returns the dialog it displays, and the buttons' listeners need that
                    // handle so they can close it. The views are wired only after the dialog is
                    // already on screen.
                    AlertDialog alertDialog = immersiveDialogBuilder.show();
                    EditText valueInput = (EditText) inflate.findViewById(R.id.et_value);
                    Button customIcon = (Button) inflate.findViewById(R.id.btn_ok);
                    int valueOf = valueInput.length();
                    // The OK button starts enabled only when the input holds exactly 8 characters:
                    // a length of 7 disables it and a length of 8 enables it. After that,
                    // ButtonEnableTextWatcher gets the button so it can react to edits.
                    customIcon.setEnabled(valueOf == 8);
                    valueInput.addTextChangedListener(new ButtonEnableTextWatcher(customIcon));
                    // The OK listener receives the fragment, the input field and the dialog, so it
                    // can read the entered text and then close the dialog.
                    customIcon.setOnClickListener(new ZalveVioDialogClickListener(zalveVioFullScreenFragment, valueInput, alertDialog));
                    View mOkBtnText = inflate.findViewById(R.id.btn_cancel);
                    // The cancel view gets a DialogDismissClickListener holding the dialog and the
                    // tag 7.
                    mOkBtnText.setOnClickListener(new DialogDismissClickListener(alertDialog, 7));
                    break;
                } else if (!Objects.equals(it4, "ERROR_CONTROL_BY_SYSTEM")) {
                    break;
                } else {
                    // This second dialog appears only for ERROR_CONTROL_BY_SYSTEM. It uses the
                    // two-button layout, sets the message text and the left button label from
                    // string resources, and cannot be cancelled.
                    View inflate2 = zalveVioFullScreenFragment.getLayoutInflater().inflate(R.layout.dialog_custom_2_button, null);
                    Context context7 = zalveVioFullScreenFragment.requireContext();
                    ImmersiveDialogBuilder immersiveDialogBuilder2 = new ImmersiveDialogBuilder(context7);
                    immersiveDialogBuilder2.setView(inflate2);
                    immersiveDialogBuilder2.setCancelable(false);
                    AlertDialog alertDialog2 = immersiveDialogBuilder2.show();
                    TextView txtContent = (TextView) inflate2.findViewById(R.id.txt_content);
                    int imageResId2 = R.string.msg_wifi_password_controlled_by_system;
                    txtContent.setText(imageResId2);
                    Button mLeftBtn = (Button) inflate2.findViewById(R.id.btn_left);
                    int label6 = R.string.label_wifi_setting_upper;
                    mLeftBtn.setText(label6);
                    // The left button's MultiActionClickListener receives the tag 3, the fragment
                    // and the dialog. The right button gets a DismissClickListener from this
                    // package, tagged 9.
                    mLeftBtn.setOnClickListener(new MultiActionClickListener(3, zalveVioFullScreenFragment, alertDialog2));
                    Button mMidBtn = (Button) inflate2.findViewById(R.id.btn_right);
                    int label7 = R.string.label_cancel_upper;
                    mMidBtn.setText(label7);
                    mMidBtn.setOnClickListener(new DismissClickListener(alertDialog2, 9));
                    break;
                }
            case 24:
                ZalveVioLightFragment zalveVioLightFragment = (ZalveVioLightFragment) object;
                Void void2 = (Void) value;
                // The Void value carries no data, so only the fact that an event arrived matters.
                // A dialog that is already showing blocks a second warning, so repeated events do
                // not stack.
                Dialog dialog7 = zalveVioLightFragment.dialog;
                if (dialog7 == null || !dialog7.isShowing()) {
                    View dialogView = zalveVioLightFragment.getLayoutInflater().inflate(R.layout.dialog_custom_1_button, null);
                    Context context8 = zalveVioLightFragment.requireContext();
                    ImmersiveDialogBuilder immersiveDialogBuilder3 = new ImmersiveDialogBuilder(context8);
                    immersiveDialogBuilder3.setView(dialogView);
                    immersiveDialogBuilder3.setCancelable(false);
                    // The dialog is built with create() and not show(), so it can be stored in the
                    // fragment's dialog field before it appears. The next event's isShowing check
                    // then sees it.
                    AlertDialog alertDialog3 = immersiveDialogBuilder3.create();
                    TextView mTitleText = (TextView) dialogView.findViewById(R.id.txt_title);
                    // 0 is View.VISIBLE, so this makes the title view visible and it can show the
                    // low-voltage heading.
                    mTitleText.setVisibility(0);
                    int label8 = R.string.label_low_voltage_warning;
                    mTitleText.setText(label8);
                    TextView textureView = (TextView) dialogView.findViewById(R.id.txt_content);
                    int mPositiveBtnContent = R.string.msg_low_voltage_warning;
                    textureView.setText(mPositiveBtnContent);
                    Button selectedEnv = (Button) dialogView.findViewById(R.id.btn_mid);
                    int selectedSort = R.string.label_ok_upper;
                    String defaultSort = zalveVioLightFragment.getString(selectedSort);
                    selectedEnv.setText(defaultSort);
                    // The mid button closes the warning through a DismissClickListener that holds
                    // this dialog, with the tag 7.
                    selectedEnv.setOnClickListener(new DismissClickListener(alertDialog3, 7));
                    zalveVioLightFragment.dialog = alertDialog3;
                    alertDialog3.show();
                    break;
                }
                break;
            case 25:
                ZalveVioScanFragment zalveVioScanFragment = (ZalveVioScanFragment) object;
                // This is the disconnect pattern with the rock-light title and message in place of
                // the keypad strings. The DialogActionClickListener is tagged 12.
                if (value != state) {
                    zalveVioScanFragment.getClass();
                } else {
                    Context context9 = zalveVioScanFragment.requireContext();
                    int theme6 = ImmersiveDialogBuilder.resolveDialogTheme(context9, ImmersiveDialogBuilder.resolveDialogTheme(context9, 0));
                    Context themedContext6 = new ContextThemeWrapper(context9, theme6);
                    LayoutInflater systemService6 = (LayoutInflater) themedContext6.getSystemService("layout_inflater");
                    ScreenSize screenSize6 = ScreenSize.getInstance(themedContext6);
                    new ViewScaler(themedContext6, screenSize6.width, screenSize6.height, screenSize6.density);
                    ImmersiveDialogBuilder dialogBuilder6 = new ImmersiveDialogBuilder(themedContext6);
                    dialogBuilder6.setCancelable(false);
                    int message7 = R.string.label_rock_light_disconnected;
                    dialogBuilder6.setTitle(message7);
                    int label9 = R.string.msg_rock_light_disconnected;
                    dialogBuilder6.setMessage(label9);
                    int btnViewId6 = R.string.label_confirm_upper;
                    String mOkBtnContent6 = zalveVioScanFragment.getString(btnViewId6);
                    int btnClickListener3 = 12;
                    dialogBuilder6.setPositiveButton(mOkBtnContent6, new DialogActionClickListener(zalveVioScanFragment, btnClickListener3));
                    dialogBuilder6.show();
                }
                break;
            case 26:
                ZalveVioSelectIconFragment zalveVioSelectIconFragment = (ZalveVioSelectIconFragment) object;
                String divideText = (String) value;
                Snackbar.make(zalveVioSelectIconFragment.requireView(), divideText, Snackbar.LENGTH_SHORT).show();
                break;
            case 27:
                ZalveVioSettingCategoryListFragment zalveVioSettingCategoryListFragment = (ZalveVioSettingCategoryListFragment) object;
                ConnectionManager.ConnectionStatus status2 = (ConnectionManager.ConnectionStatus) value;
                zalveVioSettingCategoryListFragment.getClass();
                // This mirrors cases 1 and 20: ordinal 0 dismisses a visible dialog and ordinal 2
                // opens a loading dialog if none is showing.
                int i4 = status2.ordinal();
                if (i4 == 0) {
                    Dialog dialog8 = zalveVioSettingCategoryListFragment.dialog;
                    if (dialog8 != null && dialog8.isShowing()) {
                        zalveVioSettingCategoryListFragment.dialog.dismiss();
                        break;
                    }
                } else if (i4 == 2) {
                    Dialog dialog9 = zalveVioSettingCategoryListFragment.dialog;
                    if (dialog9 == null || !dialog9.isShowing()) {
                        zalveVioSettingCategoryListFragment.dialog = LoadingDialogFactory.createLoadingDialog(zalveVioSettingCategoryListFragment.requireContext());
                    }
                }
                break;
            case 28:
                SelectVehicleFragment selectVehicleFragment = (SelectVehicleFragment) object;
                Boolean isEdit = (Boolean) value;
                // Reads the view model's current dragMode. requireNonNull throws if that LiveData
                // has no value yet, and a null isEdit fails on unboxing.
                Boolean dragMode = selectVehicleFragment.getViewModel().dragMode.getValue();
                Objects.requireNonNull(dragMode);
                boolean booleanValue = dragMode;
                // The up arrow shows while either mode is on. For example, isEdit false with
                // dragMode true enables it, and only false with false hides it.
                selectVehicleFragment.getActionBarHelper().setDisplayHomeAsUpEnabled(isEdit || booleanValue);
                break;
            default:
                // This branch handles every kind outside 0 to 28, so any unlisted kind must be
                // paired with a VehicleAdapter2 target and a List value.
                VehicleAdapter2 vehicleAdapter2 = (VehicleAdapter2) object;
                List list = (List) value;
                vehicleAdapter2.submitList(list);
                break;
        }
    }
}
