/*
 * Shows a landscape keypad of ghost buttons for one node and turns button gestures into device
 * work through GhostBoxViewModel. A tap sends a key command, a long tap opens device search, the
 * edit icon opens a settings menu for the device type, and a confirmed delete removes a key or its
 * whole child device. Work is gated by viewModel.statusSource: acquire returns a state or null,
 * and each path that holds a state must either release it or pass it to the task's completion
 * runnable. Observers registered in onViewCreated route view model events to the fragment. onStart
 * and onStop switch syncing on and off, and consumesBackPress holds back navigation while work
 * runs or busy is set.
 */
package com.zennolia.projectx.ui.ghost_box;

import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;

import io.reactivex.rxjava3.core.Completable;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.b0_2;
import androidx.activity.n_2;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.ui.DataBindingFragment;

import callbacks.RemoveKeyCallback;

import click.BluetoothEnableClickListener;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.hisilicon.ActionRunnable;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.manager.KeyConfigTask;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.model.GhostBoxChannel;
import com.zennolia.projectx.model.MenuListItem;
import com.zennolia.projectx.widget.GhostButton;

import connection.ConnectionManager;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.ui.common.ImmersiveDialogBuilder;

import app.action.ConfirmActionClickListener;
import app.action.ActionIndexRunnable;
import app.action.GhostBoxChangeObserver;
import app.action.GhostBoxDialogObserver;
import app.action.GhostBoxObserver;
import app.action.GhostBoxSyncObserver;
import app.action.ActionGhostBoxToAddDeviceSearch;
import app.action.ActionGhostBoxToMenuList;
import ghostbox.ResultHandler;
import ghostbox.ViewModelCallback;


import app.model.LightState;


import app.actionmenu.ActionMenuListToBackLightColorArgs;
import app.actionmenu.ActionMenuListToEditFunctionArgs;
import app.actionmenu.ActionMenuListToLowVoltage;
import app.actionmenu.ActionMenuListToMenuButtonNumber;
import app.actionmenu.ActionMenuListToMenuDimmerForKeypad;
import app.actionmenu.ActionMenuListToMenuEngineOffTimeout;
import app.actionmenu.ActionMenuListToMenuLowVoltage;
import app.actionmenu.ActionMenuListToOverCProtection;
import app.actionmenu.ActionMenuListToZalveVioEditFunction;
import app.actionmenu.ActionMenuListToZalveVioSelectIcon;
import app.actionmenu.ActionMenuListToSelectIcon;

import app.ui.observers.FragmentDismissClickListener;
import app.ui.observers.UiObserver;

import handlers.CompletableErrorLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class GhostBoxFragment extends DataBindingFragment<GhostBoxViewModel, ViewDataBinding> {

    /**
     * Event-bus key for keypad connection state, also observed by SelectChannelFragment and
     * TriggerDeviceFragment. Prefixing the class name gives
     * "com.zennolia.projectx.ui.ghost_box.GhostBoxFragmentLIVE_KEYPAD_CONNECT_STATE", with no
     * separator.
     */
    public static final String LIVE_KEYPAD_CONNECT_STATE = GhostBoxFragment.class.getName().concat("LIVE_KEYPAD_CONNECT_STATE");

    /**
     * clearBinding sets this to null, so a second clearBinding call finds nothing to release.
     */
    public ViewDataBinding binding2;
    /**
     * Must be non-null by the time showReplaceRemindDialog runs, which hands it to the confirm
     * button. showBluetoothDialog keeps its own dialog in a local and does not set this field.
     */
    public AlertDialog bluetoothDialog;

    public AlertDialog replaceDialog;

    /**
     * Assigned in the constructor because AndroidX only accepts registerForActivityResult before
     * the fragment reaches the CREATED state.
     */
    public final androidx.activity.result.ActivityResultLauncher enableBluetoothLauncher;
    /**
     * The three click callbacks return quietly when the button carries no key, while
     * onDeleteConfirm throws on a missing key.
     */
    public final GhostButton.GhostButtonListener buttonListener = new GhostButton.GhostButtonListener() {
        @Override
        public void onContentClick(final GhostButton button) {
            final GhostBoxViewModel viewModel = getViewModel();
            final LightState keyPadKey = button.getKeyPadKey();
            if (keyPadKey == null) {
                return;
            }
            // On a null result the tap is dropped and nothing is sent. Once a state is held, each
            // exit hands it back, either by release on the not-connected path or through the
            // doFinally action of the send.
            final ConnectionManager.ConnectionState statusSource = viewModel.statusSource.acquire();
            if (statusSource == null) {
                return;
            }
            final int keyId = keyPadKey.deviceId;
            final boolean connected;
            // keys from 8 on take their state from the channel list
            if (keyId < 8) {
                connected = viewModel.deviceState.getValue() == DeviceState.STATE_CONNECTED;
            } else {
                // Example: keyId 10 reads channelStates entry 2 (10 - 8), while keys 0 to 7 all
                // check the node's own deviceState.
                connected = viewModel.channelStates.get(keyId - 8).getValue() == DeviceState.STATE_CONNECTED;
            }
            if (!connected) {
                // Released before the message is posted, so a refused tap does not leave the state
                // held.
                statusSource.release();
                viewModel.notConnectDialogEvent.post(viewModel.getString2(R.string.msg_need_connect_keypad_or_ghost_box));
                return;
            }
            final int deviceId = viewModel.deviceId;
            final DeviceManager deviceManager = viewModel.deviceManager;
            final String nodeAddress = viewModel.deviceAddress;
            Objects.requireNonNull(nodeAddress, "node0Address is null");
            // doFinally runs its ActionIndexRunnable, built on the held state, once the send
            // completes, fails or is disposed.
            final Completable sendTask = DeviceManager.execute(new KeyConfigTask(deviceManager, deviceId, nodeAddress, keyId, nodeAddress, 0))
                    .doFinally(new ActionIndexRunnable(statusSource, 0));
            // CallbackCompletableObserver takes the error consumer first and the completion action
            // second, so ViewModelCallback sees failures and ResultHandler runs on success.
            final CallbackCompletableObserver observer = new CallbackCompletableObserver(new ViewModelCallback(viewModel, 0), new ResultHandler(0));
            sendTask.subscribe(observer);
            // Subscribing starts the send; the observer is then handed to the view model's
            // addDisposable.
            viewModel.addDisposable(observer);
        }

        @Override
        public void onContentLongClick(final GhostButton button) {
            final GhostBoxViewModel viewModel = getViewModel();
            final LightState keyPadKey = button.getKeyPadKey();
            if (keyPadKey == null) {
                return;
            }
            // Outside the idle state the long tap does nothing, not even the not-connected
            // message. Unlike a tap, it checks only the node's deviceState, whatever the key id.
            if (viewModel.statusSource.isIdle()) {
                if (viewModel.deviceState.getValue() == DeviceState.STATE_CONNECTED) {
                    final int keyId = keyPadKey.deviceId;
                    b0_2.a(viewModel, new ActionGhostBoxToAddDeviceSearch(viewModel.deviceId, viewModel.deviceAddress, keyId));
                } else {
                    viewModel.notConnectDialogEvent.post(viewModel.getString2(R.string.msg_need_connect_keypad));
                }
            }
        }

        @Override
        public void onEditClick(final GhostButton button) {
            final GhostBoxViewModel viewModel = getViewModel();
            final LightState keyPadKey = button.getKeyPadKey();
            if (keyPadKey == null) {
                return;
            }
            // Same idle gate as the long tap; a busy state silently ignores the edit click.
            if (viewModel.statusSource.isIdle()) {
                final List<MenuListItem> itemList = new ArrayList<>();
                final int keyId = keyPadKey.deviceId;
                final DeviceType type = keyPadKey.ghostType;
                // A key without a ghost type throws here, before any menu item is built.
                Objects.requireNonNull(type);
                // Any type other than ROCK_LIGHT gets the ghost box title.
                final String title = viewModel.getString2(type == DeviceType.ROCK_LIGHT ? R.string.label_button_setting_rock_light_upper : R.string.label_button_setting_ghost_box_upper);
                // Both mode flags set gives CHANNEL_ALL and only on gives CHANNEL_1. Every other
                // case, including neither flag set, gives CHANNEL_2. Example: on true and off
                // false picks CHANNEL_1. The single & still evaluates both calls.
                final GhostBoxChannel channel = keyPadKey.isOnForMode() & keyPadKey.isOffForMode() ? GhostBoxChannel.GHOST_BOX_CHANNEL_ALL
                        : keyPadKey.isOnForMode() ? GhostBoxChannel.GHOST_BOX_CHANNEL_1 : GhostBoxChannel.GHOST_BOX_CHANNEL_2;
                // Entries go in as edit function, low voltage, over-current (ghost box only), icon
                // and name, then backlight. A GHOST_BOX gets five entries, a ROCK_LIGHT four, and
                // any other type only low voltage and backlight.
                if (type == DeviceType.GHOST_BOX) {
                    itemList.add(MenuListItem.create(viewModel.getString2(R.string.label_edit_function_upper),
                            new ActionMenuListToEditFunctionArgs(viewModel.deviceId, viewModel.deviceAddress, viewModel.deviceAddress, keyId, channel, keyPadKey.icon),
                            1));
                } else if (type == DeviceType.ROCK_LIGHT) {
                    // Rock light actions carry no channel, only the addresses and the key id.
                    itemList.add(MenuListItem.create(viewModel.getString2(R.string.label_edit_function_upper), new ActionMenuListToZalveVioEditFunction(viewModel.deviceId,
                            viewModel.deviceAddress, viewModel.deviceAddress, keyId), 1));
                }
                // low voltage protection and timeout
                itemList.add(MenuListItem.create(viewModel.getString2(R.string.label_low_voltage_protection_and_timeout_upper),
                        new ActionMenuListToLowVoltage(viewModel.deviceId, viewModel.deviceAddress, viewModel.deviceAddress, keyId, type, channel),
                        1));
                if (type == DeviceType.GHOST_BOX) {
                    // over current protection
                    itemList.add(MenuListItem.create(viewModel.getString2(R.string.label_over_current_protection_upper),
                            new ActionMenuListToOverCProtection(viewModel.deviceId, viewModel.deviceAddress, viewModel.deviceAddress, keyId, channel), 1));
                }
                // button icon and name
                if (type == DeviceType.GHOST_BOX) {
                    itemList.add(MenuListItem.create(viewModel.getString2(R.string.label_button_icon_and_name_upper), new ActionMenuListToSelectIcon(viewModel.deviceId,
                            viewModel.deviceAddress, viewModel.deviceAddress, keyId, channel), 1));
                } else if (type == DeviceType.ROCK_LIGHT) {
                    itemList.add(MenuListItem.create(viewModel.getString2(R.string.label_button_icon_and_name_upper), new ActionMenuListToZalveVioSelectIcon(
                            viewModel.deviceId, viewModel.deviceAddress, viewModel.deviceAddress, keyId), 1));
                }
                itemList.add(MenuListItem.create(viewModel.getString2(R.string.label_backlight_color_upper), new ActionMenuListToBackLightColorArgs(viewModel.deviceId,
                        viewModel.deviceAddress, viewModel.deviceAddress, keyId, type, channel), 1));
                // The array keeps the order of the adds above.
                b0_2.a(viewModel, new ActionGhostBoxToMenuList(title, itemList.toArray(new MenuListItem[0])));
            }
        }

        @Override
        public void onDeleteCancel() {
            final GhostBoxViewModel viewModel = getViewModel();
            // Posts the not-connected message when the node is down. Otherwise it marks the view
            // model busy, which consumesBackPress clears on the next back press.
            if (viewModel.deviceState.getValue() != DeviceState.STATE_CONNECTED) {
                viewModel.notConnectDialogEvent.post(getString(R.string.msg_need_connect_keypad));
            } else {
                viewModel.busy.setValue(true);
            }
        }

        @Override
        public void onDeleteConfirm(final GhostButton button) {
            final GhostBoxViewModel viewModel = getViewModel();
            final LightState keyPadKey = button.getKeyPadKey();
            Objects.requireNonNull(keyPadKey, "keyPadKey is null");
            // The key's ghostName is used both as the child address for the group calls and as the
            // value the count below compares.
            final String childAddress = keyPadKey.ghostName;
            Objects.requireNonNull(childAddress);
            final HashMap<String, LightState> keys = viewModel.keys;
            int sameAddressCount = 0;
            // Example: two keys sharing one ghostName give 2, and only this key is removed. A
            // single match also removes the child device. No stored key with the name gives 0 and
            // falls straight through to removeKey.
            for (final LightState key : keys.values()) {
                if (Objects.equals(key.ghostName, keyPadKey.ghostName)) {
                    sameAddressCount++;
                }
            }
            // the last key of a child device removes the device itself
            if (sameAddressCount == 1) {
                final ConnectionManager.ConnectionState statusSource = viewModel.statusSource.acquire();
                // A null state skips the removal entirely and keeps the key.
                if (statusSource == null) {
                    return;
                }
                final DeviceManager deviceManager = viewModel.deviceManager;
                final String nodeAddress = viewModel.deviceAddress;
                // Only a child the manager still finds is removed from the group. Otherwise the
                // state is released and only the local key is dropped.
                if (deviceManager.findDevice(nodeAddress, childAddress) != null) {
                    // doOnTerminate runs the ActionIndexRunnable on the held state once removal
                    // completes or fails.
                    final Completable removeTask = deviceManager.removeFromGroup(nodeAddress, childAddress).doOnTerminate(new ActionIndexRunnable(statusSource, 0));
                    // ImeCallbackAdapter receives a failed removal and RemoveKeyCallback, given
                    // the key, runs on completion. This branch returns before viewModel.removeKey.
                    final CallbackCompletableObserver removeObserver = new CallbackCompletableObserver(new app.ime.ImeCallbackAdapter(viewModel, 20), new RemoveKeyCallback(3, viewModel, keyPadKey));
                    removeTask.subscribe(removeObserver);
                    viewModel.addDisposable(removeObserver);
                    // follow-up task on the node, 3 seconds later
                    final Completable followUpTask = Completable.timer(3L, TimeUnit.SECONDS).andThen(DeviceManager.execute(new ActionRunnable(4, deviceManager, nodeAddress)));
                    // Failures of the follow-up go to CompletableErrorLogger; completion goes to
                    // ResultHandler.
                    final CallbackCompletableObserver followUpObserver = new CallbackCompletableObserver(new CompletableErrorLogger(8), new ResultHandler(1));
                    followUpTask.subscribe(followUpObserver);
                    viewModel.addDisposable(followUpObserver);
                    return;
                }
                statusSource.release();
            }
            // Reached for any count other than 1, and for a single key whose child the manager no
            // longer finds.
            viewModel.removeKey(keyPadKey);
        }
    };

    /**
     * The StartActivityForResult result is delivered to a TaskCallback holding this fragment.
     */
    public GhostBoxFragment() {
        final StartActivityForResult contract = new StartActivityForResult();
        enableBluetoothLauncher = registerForActivityResult(contract, new app.auth.callback.TaskCallback(this, 15));
    }

    /**
     * Does nothing when binding2 is null. Otherwise it calls J(null) on the binding, empties the
     * root FrameLayout and drops the reference. requireView throws if the fragment has no view at
     * that moment.
     */
    public final void clearBinding() {
        if (binding2 != null) {
            binding2.J(null);
            ((ViewGroup) requireView()).removeAllViews();
            binding2 = null;
        }
    }

    /**
     * Shown from onViewCreated when connectivity is off. Because the dialog cannot be cancelled,
     * back and outside taps leave it open, and each of its two buttons receives the dialog.
     */
    public final void showBluetoothDialog() {
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_custom_2_button, null);
        final ImmersiveDialogBuilder dialogBuilder = new ImmersiveDialogBuilder(requireContext());
        dialogBuilder.setView(dialogView);
        // not cancelable
        dialogBuilder.setCancelable(false);
        final AlertDialog dialog = dialogBuilder.show();
        final TextView contentView = dialogView.findViewById(R.id.txt_content);
        contentView.setText(R.string.msg_open_bluetooth);

        final Button enableButton = dialogView.findViewById(R.id.btn_left);
        enableButton.setText(R.string.label_enable_bt_upper);
        enableButton.setOnClickListener(new BluetoothEnableClickListener(2, this, dialog));

        final Button cancelButton = dialogView.findViewById(R.id.btn_right);
        cancelButton.setText(R.string.label_cancel_upper);
        cancelButton.setOnClickListener(new FragmentDismissClickListener(dialog, 1));
    }

    /**
     * Shows the msg_settings_replace_remind text. isWarning is passed unchanged to the confirm
     * listener, together with this dialog and a runnable built on bluetoothDialog.
     */
    public final void showReplaceRemindDialog(boolean isWarning) {
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_custom_2_button, null);
        final ImmersiveDialogBuilder dialogBuilder = new ImmersiveDialogBuilder(requireContext());
        dialogBuilder.setView(dialogView);
        // not cancelable
        dialogBuilder.setCancelable(false);
        final AlertDialog dialog = dialogBuilder.show();
        final TextView contentView = dialogView.findViewById(R.id.txt_content);
        contentView.setText(R.string.msg_settings_replace_remind);

        // The confirm button dismisses the sync dialog these choices sit on, not the one built here.
        final AlertDialog replaceDialog = this.bluetoothDialog;
        Objects.requireNonNull(replaceDialog);
        final n_2 dismissRunnable = new n_2(replaceDialog, 10);
        final Button enableButton = dialogView.findViewById(R.id.btn_left);
        enableButton.setText(R.string.label_confirm_upper);
        enableButton.setOnClickListener(new ConfirmActionClickListener(this, isWarning, dismissRunnable, dialog));

        final Button cancelButton = dialogView.findViewById(R.id.btn_right);
        cancelButton.setText(R.string.label_cancel_upper);
        // The cancel listener is given only this dialog, not bluetoothDialog.
        cancelButton.setOnClickListener(new FragmentDismissClickListener(dialog, 2));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the host never calls onCreateOptionsMenu, so the Menu action would not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        // The item is matched by its title "Menu" in onOptionsItemSelected, so the two strings
        // must stay identical. SHOW_AS_ACTION_ALWAYS keeps it in the app bar.
        menu.add("Menu").setIcon(R.drawable.shape_menu).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup group, final Bundle savedInstanceState) {
        // The base class result is discarded. The root is a fresh empty FrameLayout, which
        // clearBinding empties again when the view is destroyed.
        super.onCreateView(inflater, group, savedInstanceState);
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onDestroyView() {
        // The binding is released before the base class tears the view down.
        clearBinding();
        // set in place of the super call
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Any other item returns false so other handlers can take it. The "Menu" item returns true
        // even when nothing opens.
        if (Objects.equals(item.getTitle(), "Menu")) {
            if (getViewModel().deviceState.getValue() != DeviceState.STATE_CONNECTED) {
                getViewModel().notConnectDialogEvent.post(getString(R.string.msg_need_connect_keypad));
            } else {
                final GhostBoxViewModel viewModel = getViewModel();
                // When the state is not idle the press is consumed, but no menu opens.
                final boolean canConfigure = viewModel.statusSource.isIdle();
                if (canConfigure) {
                    // Recomputed from the same deviceState the outer branch found connected. The
                    // button-count entry always passes 1 as its last argument, while the other
                    // three pass this value.
                    final int connected = viewModel.deviceState.getValue() == DeviceState.STATE_CONNECTED ? 1 : 0;
                    final MenuListItem[] items = {
                            MenuListItem.create(viewModel.getString2(R.string.label_number_of_buttons_upper), new ActionMenuListToMenuButtonNumber(viewModel.deviceId,
                                    viewModel.deviceAddress), 1),
                            MenuListItem.create(viewModel.getString2(R.string.label_keypad_dimmer_upper), new ActionMenuListToMenuDimmerForKeypad(viewModel.deviceId,
                                    viewModel.deviceAddress), connected),
                            MenuListItem.create(viewModel.getString2(R.string.label_engine_off_timeout_upper), new ActionMenuListToMenuEngineOffTimeout(viewModel.deviceId,
                                    viewModel.deviceAddress), connected),
                            MenuListItem.create(viewModel.getString2(R.string.label_low_voltage_protection_and_timeout_upper),
                                    new ActionMenuListToMenuLowVoltage(viewModel.deviceId, viewModel.deviceAddress), connected)};
                    final String title = viewModel.getString2(R.string.label_keypad_settings_menu_upper);
                    b0_2.a(viewModel, new ActionGhostBoxToMenuList(title, items));
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        final GhostBoxViewModel viewModel = getViewModel();
        // Set first so that updateSyncData already sees syncEnabled true when it is handed
        // pendingData.
        viewModel.syncEnabled = true;
        viewModel.updateSyncData(viewModel.pendingData);
    }

    @Override
    public void onStop() {
        // Cleared before the base onStop runs.
        getViewModel().syncEnabled = false;
        // set in place of the super call
        super.onStop();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every observer is registered with the same getViewLifecycleOwner() owner.
        getViewModel().deviceInfo.observe(getViewLifecycleOwner(), new GhostBoxChangeObserver(this, 0));
        getViewModel().busy.observe(getViewLifecycleOwner(), new GhostBoxDialogObserver(this, 0));
        getViewModel().showSyncDialogEvent.observe(getViewLifecycleOwner(), new GhostBoxSyncObserver(this, 0));
        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new GhostBoxObserver(this, 0));
        getViewModel().stateSource.observe(getViewLifecycleOwner(), new UiObserver(this, 1));
        getViewModel().deleteCheckEvent.observe(getViewLifecycleOwner(), new GhostBoxChangeObserver(this, 1));
        getViewModel().connectStateEvent.observe(getViewLifecycleOwner(), new GhostBoxDialogObserver(this, 1));
        getViewModel().notConnectDialogEvent.observe(getViewLifecycleOwner(), new GhostBoxSyncObserver(this, 1));
        getViewModel().bluetoothDisabledEvent.observe(getViewLifecycleOwner(), new GhostBoxObserver(this, 1));

        // Checked after all observers are registered, so the Bluetooth prompt appears on each view
        // creation while connectivity is off.
        if (!getViewModel().connectivity.isEnabled()) {
            showBluetoothDialog();
        }
    }

    @Override
    public boolean consumesBackPress() {
        // Example: idle with busy true clears busy and syncing and returns true, and the next back
        // press sees busy false and returns false. When the state is not idle, the press is always
        // consumed and nothing changes.
        final GhostBoxViewModel viewModel = getViewModel();
        if (viewModel.statusSource.isIdle()) {
            final MutableLiveData<Boolean> busy = viewModel.busy;
            final Boolean value = busy.getValue();
            // A busy value that was never set throws here.
            Objects.requireNonNull(value);
            if (!value) {
                return false;
            }
            busy.setValue(Boolean.FALSE);
            viewModel.syncing.setValue(Boolean.FALSE);
        }
        return true;
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
        // The factory receives this fragment when building the GhostBoxViewModel.
        return new GhostBoxViewModel.GhostBoxViewModelFactory(this);
    }

    @Override
    public Integer getOrientationOverride() {
        // Sensor landscape lets the screen use either landscape direction, following the device
        // sensor.
        return ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    }

    /** The replace-settings prompt under the name the sync button's click group calls it by. */
    public final void showConfirmDialog(boolean isWarning) {
        showReplaceRemindDialog(isWarning);
    }
}
