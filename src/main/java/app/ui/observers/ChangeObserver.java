/*
 * Dispatches each LiveData emission to one handler, chosen by the switch_field fixed at
 * construction, and casts owner to the fragment or view model that handler works on. Fragment
 * handlers show a short snackbar for a String, open or close a loading dialog for a Boolean, or
 * open a non-cancelable disconnected dialog when the value is DeviceState.STATE_DISCONNECTED. View
 * model handlers turn a Boolean switch request into a DeviceManager Completable. They run it only
 * when connectionManager.acquire() returns a connection; otherwise they write a reverting value
 * back into the view model's LiveData. One instance serves one stream, because owner and
 * switch_field cannot change after construction.
 */
package app.ui.observers;

import android.app.Dialog;
import android.content.Context;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.zennolia.projectx.R;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.manager.SetEnabledTask;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.add_device.AddDeviceSearchFragment;
import com.zennolia.projectx.ui.ghost_box.ChildDeviceViewModel;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel2;
import com.zennolia.projectx.ui.ghost_box.TriggerDeviceFragment;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.EditFunctionFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.LowVoltageFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.OverCProtectionFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.SelectIconFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuButtonNumberFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuEngineOffTimeoutFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuShareCodeFragment;
import com.zennolia.projectx.ui.head_light.HeadLightFragment;
import com.zennolia.projectx.ui.head_light.HeadLightFullScreenFragment;
import com.zennolia.projectx.ui.head_light.HeadLightViewModel;
import com.zennolia.projectx.ui.home.AddSwitchBoxesFragment;
import com.zennolia.projectx.ui.home.BroadcastListAdapter;
import com.zennolia.projectx.ui.home.HomeDeviceAdapter;
import com.zennolia.projectx.ui.home.HomeFragment;
import com.zennolia.projectx.ui.home.SelectDeviceFragment;
import com.zennolia.projectx.ui.home.SelectKeypadFragment;
import com.zennolia.projectx.ui.home.SelectWifiDeviceFragment;
import com.zennolia.projectx.ui.login.LoginFragment;
import com.zennolia.projectx.ui.menu.MenuListFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioColorFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioPrismCycleFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioSavePresetFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioSelectPresetFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel2;

import app.action.ActionClickListener;
import app.action.ActionRunnable;
import handlers.CompletableErrorLogger;
import io.reactivex.rxjava3.core.Completable;
import app.action.SwitchStateAction;
import app.action.ViewModelAction;
import connection.ConnectionManager;
import app.devicesetup.KeypadClickListener;
import relation.DeviceListResponse;
import relation.KeyRequest;
import app.model.ZalveVioState;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import app.zalvevio.ZalveVioUpdateAction;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import app.sensors.ViewScaler;
import app.ui.ScreenSize;
import app.ui.common.ImmersiveDialogBuilder;
import app.ui.common.LoadingDialogFactory;
import app.ui.listeners.DialogActionClickListener;

import java.util.Iterator;
import java.util.Objects;

/**
 * Implements the raw Observer type, so onChanged receives a plain Object and each branch casts
 * both owner and the value itself. If switch_field does not match the real owner type, or the
 * stream emits another type, the first cast in that branch throws ClassCastException.
 */
public final class ChangeObserver implements Observer {

    // Selects which owner type and handling this observer instance performs.
    public final int switch_field;
    /**
     * Each branch casts this reference to its own type. The observer keeps it for as long as the
     * observer itself is registered.
     */
    public final LifecycleOwner owner;

    /**
     * switch_field must match the owner type its case expects. Any value outside 0 to 28 falls
     * into the default branch, which expects a ZalveVioViewModel2.
     */
    public ChangeObserver(LifecycleOwner owner, int switch_field) {
        this.switch_field = switch_field;
        this.owner = owner;
    }

    /**
     * Runs one branch per call and returns from it. No case falls through into the next, so adding
     * a case needs its own return.
     */
    @Override
    public final void onChanged(Object o) {
        // Read once so the dialog branches can compare by identity. Enum constants are single
        // instances, so == matches exactly the disconnected state and nothing else.
        final DeviceState disconnected = DeviceState.STATE_DISCONNECTED;

        switch (switch_field) {
            case 0: {
                // The snackbar branches (0, 2, 10, 14, 15, 17, 19, 22, 26 and 27) expect a String.
                // They need the fragment's view to exist, because requireView throws
                // IllegalStateException once the view is gone.
                AddDeviceSearchFragment fragment = (AddDeviceSearchFragment) owner;
                String message = (String) o;
                Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_SHORT).show();
                return;
            }
            case 1: {
                GhostBoxViewModel viewModel = (GhostBoxViewModel) owner;
                // The Boolean is unboxed below, so a null emission would throw
                // NullPointerException.
                Boolean enabled = (Boolean) o;
                // Without a device status there is nothing to compare against, and the emission is
                // ignored without touching autoConnect.
                DeviceListResponse status = viewModel.deviceInfo.getValue();
                // Acts only when the request differs from the device's state over indexes 0 to
                // getLastIndex(). For example, a stored state of true and a request of false go
                // on, while a request equal to the stored state does nothing.
                if (status != null && enabled.booleanValue() != status.isEnabled(0, status.getLastIndex())) {
                    Object connectionState = viewModel.deviceState.getValue();
                    MutableLiveData<Boolean> powerSwitch = viewModel.autoConnect;
                    boolean switchValue;
                    // When the device is not connected, the user is told to connect first and the
                    // switch is put back to the device's current state instead of sending
                    // anything.
                    if (connectionState != DeviceState.STATE_CONNECTED) {
                        String message = viewModel.getString(R.string.msg_need_connect_keypad_or_ghost_box);
                        viewModel.messageEvent.post(message);
                        // Same expression as the comparison above, so with a stored state of true
                        // the switch is set back to true.
                        switchValue = status.isEnabled(0, status.getLastIndex());
                    } else {
                        // A null result means no connection could be taken for this request, and
                        // the switch is reverted further down.
                        ConnectionManager.ConnectionState connection = viewModel.connectionManager.acquire();
                        boolean requested = enabled;
                        if (connection != null) {
                            DeviceManager deviceManager = viewModel.deviceManager;
                            int deviceIndex = viewModel.deviceId;
                            String address = viewModel.deviceAddress;
                            // doFinally runs its action when the Completable completes, fails or
                            // is disposed, so the ActionRunnable wrapping this connection runs on
                            // every outcome.
                            Completable operation = deviceManager.setGhostBoxSwitch(deviceIndex, address, address, requested)
                                    .doFinally(new ActionRunnable(connection, 0));
                            CompletableErrorLogger errorHandler = new CompletableErrorLogger(0);
                            ViewModelAction completionAction = new ViewModelAction(viewModel, 16);
                            // CallbackCompletableObserver takes the error consumer first and the
                            // completion action second. A failure goes only to the logger, and
                            // only success runs the view model action.
                            CallbackCompletableObserver observer = new CallbackCompletableObserver(errorHandler, completionAction);
                            operation.subscribe(observer);
                            // The observer is also a Disposable, and it is handed to the view
                            // model so the pending request can be disposed together with it.
                            viewModel.addDisposable(observer);
                            // Returning here leaves autoConnect untouched. Only the completion
                            // action reacts to the result.
                            return;
                        }
                        // With no connection the switch is flipped back. A request of true writes
                        // false to autoConnect.
                        switchValue = !requested;
                    }
                    // Reached only on the two revert paths: not connected, or no connection
                    // acquired.
                    powerSwitch.setValue(switchValue);
                }
                return;
            }
            case 2: {
                TriggerDeviceFragment fragment = (TriggerDeviceFragment) owner;
                String message = (String) o;
                Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_SHORT).show();
                return;
            }
            case 3: {
                ChildDeviceViewModel viewModel = (ChildDeviceViewModel) owner;
                Boolean enabled = (Boolean) o;
                // switchOn is the last value this branch accepted. A repeated emission of the same
                // value is skipped, which also stops the revert below from sending a request
                // again.
                if (viewModel.switchOn != enabled.booleanValue()) {
                    // Recorded before the connection attempt, so the value counts as accepted even
                    // while the request is still pending.
                    viewModel.switchOn = enabled;
                    ConnectionManager.ConnectionState connection = viewModel.connectionManager.acquire();
                    if (connection == null) {
                        // The assignment expression sets switchOn and switchState to the same
                        // reverted value. For example, a request of true with no connection leaves
                        // both at false.
                        viewModel.switchState.setValue(viewModel.switchOn = !enabled);
                    } else {
                        String address = viewModel.address;
                        DeviceManager deviceManager = viewModel.deviceManager;
                        DeviceType deviceType = viewModel.deviceType;
                        Completable operation;
                        Consumer<Throwable> errorConsumer;
                        Action completionAction;
                        // Only GHOST_BOX and ROCK_LIGHT children send a request, and both use
                        // SetEnabledTask with the child address. They differ in the doFinally
                        // action and in the SwitchStateAction passed to completion.
                        if (deviceType == DeviceType.GHOST_BOX) {
                            boolean requested = enabled;
                            // A null address throws NullPointerException with this message before
                            // any request is built. switchOn has already been changed by then.
                            Objects.requireNonNull(address, "childAddress is null");
                            operation = DeviceManager.execute(new SetEnabledTask(deviceManager, 0, address, requested))
                                    .doFinally(new ActionRunnable(connection, 0));
                            errorConsumer = new CompletableErrorLogger(1);
                            completionAction = new SwitchStateAction(5, viewModel, enabled);
                        } else {
                            // Any other device type returns without a request and without
                            // reverting, so switchOn keeps the new value while switchState does
                            // not change.
                            if (deviceType != DeviceType.ROCK_LIGHT) {
                                return;
                            }
                            boolean requested = enabled;
                            Objects.requireNonNull(address, "zalveVioAddress is null");
                            operation = DeviceManager.execute(new SetEnabledTask(deviceManager, 0, address, requested))
                                    .doFinally(new ActionRunnable(connection, 2));
                            errorConsumer = new CompletableErrorLogger(1);
                            completionAction = new SwitchStateAction(12, viewModel, enabled);
                        }
                        // Shared by both device types. A failure is only logged, and the chosen
                        // SwitchStateAction runs on success.
                        CallbackCompletableObserver observer = new CallbackCompletableObserver(errorConsumer, completionAction);
                        operation.subscribe(observer);
                        viewModel.addDisposable(observer);
                    }
                }
                return;
            }
            case 4: {
                VirtualKeypadFragment fragment = (VirtualKeypadFragment) owner;
                // Every emission opens the Bluetooth dialog, whatever its value.
                fragment.showBluetoothDialog();
                return;
            }
            case 5: {
                GhostBoxViewModel2 viewModel = (GhostBoxViewModel2) owner;
                Boolean active = (Boolean) o;
                // The Boolean is unboxed here, so a null emission throws NullPointerException.
                // True starts a scan using the view model's stored deviceKey.
                if (active) {
                    viewModel.startScanning(viewModel.deviceKey);
                } else {
                    // Bluetooth went off: drop the connection and tell the screen.
                    viewModel.disconnect();
                    viewModel.bluetoothDisabledEvent.post(null);
                }
                return;
            }
            case 6: {
                EditFunctionFragment fragment = (EditFunctionFragment) owner;
                Boolean loading = (Boolean) o;
                // Opens a new loading dialog only when loading is true and no dialog is showing,
                // then returns. The new dialog is kept in fragment.dialog so a later false can
                // close it.
                if (loading) {
                    Dialog dialog = fragment.dialog;
                    if (dialog == null || !dialog.isShowing()) {
                        fragment.dialog = LoadingDialogFactory.createLoadingDialog(fragment.requireContext());
                        return;
                    }
                }
                // Reached for false, and also for true while a dialog is already showing. For
                // example, two true emissions in a row create a dialog and then dismiss it.
                // Dismissing only when showing avoids touching a dialog that is null or already
                // closed.
                Dialog dialog = fragment.dialog;
                if (dialog != null && dialog.isShowing()) {
                    fragment.dialog.dismiss();
                }
                return;
            }
            case 7: {
                LowVoltageFragment fragment = (LowVoltageFragment) owner;
                // The disconnected-dialog branches (7, 8, 9, 11, 12, 23, 24 and 28) build the same
                // dialog and differ only in title, message and confirm listener. Any other state
                // value is ignored.
                if (o == disconnected) {
                    Context context = fragment.requireContext();
                    // Wraps the fragment context in the resolved dialog theme, so the builder
                    // below inflates with that theme.
                    context = new ContextThemeWrapper(context,
                            ImmersiveDialogBuilder.resolveDialogTheme(context, ImmersiveDialogBuilder.resolveDialogTheme(context, 0)));
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
                    ScreenSize screenSize = ScreenSize.getInstance(context);
                    new ViewScaler(context, screenSize.width, screenSize.height, screenSize.density);
                    AlertDialog.Builder builder = new ImmersiveDialogBuilder(context);
                    // Non-cancelable, so the dialog closes only through the confirm button and its
                    // listener.
                    builder.setCancelable(false);
                    builder.setTitle(R.string.label_keypad_disconnected);
                    builder.setMessage(R.string.msg_keypad_disconnected);
                    // The listener gets the fragment and a code that picks what happens on
                    // confirm. The code differs per fragment and must stay paired with the
                    // listener class used here.
                    builder.setPositiveButton(fragment.getString(R.string.label_confirm_upper),
                            new ActionClickListener(fragment, 1));
                    builder.show();
                }
                return;
            }
            case 8: {
                OverCProtectionFragment fragment = (OverCProtectionFragment) owner;
                // Same disconnected dialog as case 7, but confirm goes through
                // ConfirmActionClickListener with code 3.
                if (o == disconnected) {
                    Context context = fragment.requireContext();
                    context = new ContextThemeWrapper(context,
                            ImmersiveDialogBuilder.resolveDialogTheme(context, ImmersiveDialogBuilder.resolveDialogTheme(context, 0)));
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
                    ScreenSize screenSize = ScreenSize.getInstance(context);
                    new ViewScaler(context, screenSize.width, screenSize.height, screenSize.density);
                    AlertDialog.Builder builder = new ImmersiveDialogBuilder(context);
                    // Back and outside touches do not close this dialog.
                    builder.setCancelable(false);
                    builder.setTitle(R.string.label_keypad_disconnected);
                    builder.setMessage(R.string.msg_keypad_disconnected);
                    builder.setPositiveButton(fragment.getString(R.string.label_confirm_upper),
                            new ConfirmActionClickListener(fragment, 3));
                    builder.show();
                }
                return;
            }
            case 9: {
                SelectIconFragment fragment = (SelectIconFragment) owner;
                // Same disconnected dialog, with DialogActionClickListener code 6 on confirm.
                if (o == disconnected) {
                    Context context = fragment.requireContext();
                    context = new ContextThemeWrapper(context,
                            ImmersiveDialogBuilder.resolveDialogTheme(context, ImmersiveDialogBuilder.resolveDialogTheme(context, 0)));
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
                    ScreenSize screenSize = ScreenSize.getInstance(context);
                    new ViewScaler(context, screenSize.width, screenSize.height, screenSize.density);
                    AlertDialog.Builder builder = new ImmersiveDialogBuilder(context);
                    builder.setCancelable(false);
                    builder.setTitle(R.string.label_keypad_disconnected);
                    builder.setMessage(R.string.msg_keypad_disconnected);
                    builder.setPositiveButton(fragment.getString(R.string.label_confirm_upper),
                            new DialogActionClickListener(fragment, 6));
                    builder.show();
                }
                return;
            }
            case 10: {
                MenuButtonNumberFragment fragment = (MenuButtonNumberFragment) owner;
                String message = (String) o;
                Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_SHORT).show();
                return;
            }
            case 11: {
                MenuEngineOffTimeoutFragment fragment = (MenuEngineOffTimeoutFragment) owner;
                // Same disconnected dialog, with DialogActionClickListener code 8 on confirm.
                if (o == disconnected) {
                    Context context = fragment.requireContext();
                    context = new ContextThemeWrapper(context,
                            ImmersiveDialogBuilder.resolveDialogTheme(context, ImmersiveDialogBuilder.resolveDialogTheme(context, 0)));
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
                    ScreenSize screenSize = ScreenSize.getInstance(context);
                    new ViewScaler(context, screenSize.width, screenSize.height, screenSize.density);
                    AlertDialog.Builder builder = new ImmersiveDialogBuilder(context);
                    builder.setCancelable(false);
                    builder.setTitle(R.string.label_keypad_disconnected);
                    builder.setMessage(R.string.msg_keypad_disconnected);
                    builder.setPositiveButton(fragment.getString(R.string.label_confirm_upper),
                            new DialogActionClickListener(fragment, 8));
                    builder.show();
                }
                return;
            }
            case 12: {
                MenuLowVoltageFragment fragment = (MenuLowVoltageFragment) owner;
                // Same disconnected dialog, with DialogActionClickListener code 9 on confirm.
                if (o == disconnected) {
                    Context context = fragment.requireContext();
                    context = new ContextThemeWrapper(context,
                            ImmersiveDialogBuilder.resolveDialogTheme(context, ImmersiveDialogBuilder.resolveDialogTheme(context, 0)));
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
                    ScreenSize screenSize = ScreenSize.getInstance(context);
                    new ViewScaler(context, screenSize.width, screenSize.height, screenSize.density);
                    AlertDialog.Builder builder = new ImmersiveDialogBuilder(context);
                    builder.setCancelable(false);
                    builder.setTitle(R.string.label_keypad_disconnected);
                    builder.setMessage(R.string.msg_keypad_disconnected);
                    builder.setPositiveButton(fragment.getString(R.string.label_confirm_upper),
                            new DialogActionClickListener(fragment, 9));
                    builder.show();
                }
                return;
            }
            case 13: {
                MenuShareCodeFragment fragment = (MenuShareCodeFragment) owner;
                Boolean loading = (Boolean) o;
                // Same loading-dialog handling as case 6: create on true when nothing is showing,
                // otherwise dismiss any showing dialog.
                if (loading) {
                    Dialog dialog = fragment.dialog;
                    if (dialog == null || !dialog.isShowing()) {
                        fragment.dialog = LoadingDialogFactory.createLoadingDialog(fragment.requireContext());
                        return;
                    }
                }
                Dialog dialog = fragment.dialog;
                if (dialog != null && dialog.isShowing()) {
                    fragment.dialog.dismiss();
                }
                return;
            }
            case 14: {
                HeadLightFragment fragment = (HeadLightFragment) owner;
                String message = (String) o;
                Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_SHORT).show();
                return;
            }
            case 15: {
                HeadLightFullScreenFragment fragment = (HeadLightFullScreenFragment) owner;
                String message = (String) o;
                Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_SHORT).show();
                return;
            }
            case 16: {
                // The owner must still be a HeadLightViewModel for the cast to succeed, even
                // though the value is never read.
                HeadLightViewModel viewModel = (HeadLightViewModel) owner;
                // The emitted value is ignored, and every emission triggers a reload. Case 25 does
                // the same for ZalveVioViewModel.
                viewModel.disconnect();
                return;
            }
            case 17: {
                AddSwitchBoxesFragment fragment = (AddSwitchBoxesFragment) owner;
                String message = (String) o;
                Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_SHORT).show();
                return;
            }
            case 18: {
                HomeFragment fragment = (HomeFragment) owner;
                // Unboxed below, so the stream must not emit null.
                Boolean editing = (Boolean) o;
                androidx.appcompat.app.ActionBar appBar;
                int icon;
                if (editing) {
                    appBar = fragment.getActionBarHelper();
                    icon = R.drawable.appbar_img_close;
                } else {
                    appBar = fragment.getActionBarHelper();
                    icon = R.drawable.ic_thumbnail_car1;
                }
                // The icon is set on every emission, even when the edit mode has not changed.
                appBar.setHomeAsUpIndicator(icon);
                HomeDeviceAdapter adapter = fragment.deviceAdapter;
                boolean editMode = editing;
                // Rows are rebound only when the mode actually changes, so a repeated emission
                // does not refresh the list.
                if (editMode != adapter.editing) {
                    adapter.editing = editMode;
                    // Both positions are cleared to -1 so no row keeps a pressed or hover look
                    // from the previous mode.
                    adapter.pressedPosition = -1;
                    adapter.hoverPosition = -1;
                    // Passing a payload sends it to the onBindViewHolder overload that takes
                    // payloads, so the adapter can update rows in place. The range covers every
                    // item from 0 to getItemCount().
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "PAYLOAD_REFRESH");
                }
                return;
            }
            case 19: {
                SelectDeviceFragment fragment = (SelectDeviceFragment) owner;
                String message = (String) o;
                Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_SHORT).show();
                return;
            }
            case 20: {
                SelectKeypadFragment fragment = (SelectKeypadFragment) owner;
                // The selected keypad item is passed to the confirm listener, which receives it
                // together with the dialog.
                BroadcastListAdapter.BroadcastItem item = (BroadcastListAdapter.BroadcastItem) o;
                // Inflated with a null root because the view becomes the dialog's content through
                // setView.
                View view = fragment.getLayoutInflater().inflate(R.layout.dialog_share_code, null);
                Context context = fragment.requireContext();
                ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(context);
                builder.setView(view);
                builder.setCancelable(false);
                // show() builds and displays the dialog and returns it. That instance is what the
                // cancel and confirm listeners receive.
                AlertDialog dialog = builder.show();
                TextView titleView = (TextView) view.findViewById(R.id.txt_title);
                TextView invalidCodeView = (TextView) view.findViewById(R.id.txt_invalid_code);
                // The six code fields are stored on the fragment so its shared watcher and key
                // listener can reach them. Each new dialog replaces the previous references.
                fragment.digit1 = (EditText) view.findViewById(R.id.edt_share_code_1);
                fragment.digit2 = (EditText) view.findViewById(R.id.edt_share_code_2);
                fragment.digit3 = (EditText) view.findViewById(R.id.edt_share_code_3);
                fragment.digit4 = (EditText) view.findViewById(R.id.edt_share_code_4);
                fragment.digit5 = (EditText) view.findViewById(R.id.edt_share_code_5);
                fragment.digit6 = (EditText) view.findViewById(R.id.edt_share_code_6);
                TextView firstInput = fragment.digit1;
                // One TextWatcher instance is attached to all six fields, so it must work out from
                // the fragment's fields which one changed.
                TextWatcher codeWatcher = fragment.digitWatcher;
                firstInput.addTextChangedListener(codeWatcher);
                fragment.digit2.addTextChangedListener(codeWatcher);
                fragment.digit3.addTextChangedListener(codeWatcher);
                fragment.digit4.addTextChangedListener(codeWatcher);
                fragment.digit5.addTextChangedListener(codeWatcher);
                fragment.digit6.addTextChangedListener(codeWatcher);
                View firstInputView = fragment.digit1;
                // One key listener is also shared by all six fields.
                View.OnKeyListener codeKeyListener = fragment.digitKeyListener;
                firstInputView.setOnKeyListener(codeKeyListener);
                fragment.digit2.setOnKeyListener(codeKeyListener);
                fragment.digit3.setOnKeyListener(codeKeyListener);
                fragment.digit4.setOnKeyListener(codeKeyListener);
                fragment.digit5.setOnKeyListener(codeKeyListener);
                fragment.digit6.setOnKeyListener(codeKeyListener);
                titleView.setText(R.string.msg_enter_share_code);
                Button cancelButton = (Button) view.findViewById(R.id.btn_left);
                cancelButton.setText(R.string.label_cancel_upper);
                // Cancel only dismisses the dialog. The entered digits stay in the fields until
                // the next dialog replaces them.
                cancelButton.setOnClickListener(new DialogDismissClickListener(dialog, 4));
                Button confirmButton = (Button) view.findViewById(R.id.btn_right);
                confirmButton.setText(R.string.label_confirm_upper);
                // Confirm gets the invalid-code view so the listener can show an error inside this
                // dialog without closing it.
                confirmButton.setOnClickListener(new KeypadClickListener(fragment, item, dialog, invalidCodeView));
                return;
            }
            case 21: {
                SelectWifiDeviceFragment fragment = (SelectWifiDeviceFragment) owner;
                // Like case 4, every emission opens the dialog regardless of its value.
                fragment.showWifiDialog();
                return;
            }
            case 22: {
                LoginFragment fragment = (LoginFragment) owner;
                String message = (String) o;
                Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_SHORT).show();
                return;
            }
            case 23: {
                MenuListFragment fragment = (MenuListFragment) owner;
                if (o == disconnected) {
                    Context context = fragment.requireContext();
                    context = new ContextThemeWrapper(context,
                            ImmersiveDialogBuilder.resolveDialogTheme(context, ImmersiveDialogBuilder.resolveDialogTheme(context, 0)));
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
                    ScreenSize screenSize = ScreenSize.getInstance(context);
                    new ViewScaler(context, screenSize.width, screenSize.height, screenSize.density);
                    AlertDialog.Builder builder = new ImmersiveDialogBuilder(context);
                    builder.setCancelable(false);
                    builder.setTitle(R.string.label_keypad_disconnected);
                    builder.setMessage(R.string.msg_keypad_disconnected);
                    builder.setPositiveButton(fragment.getString(R.string.label_confirm_upper),
                            new ConfirmActionClickListener(fragment, 4));
                    builder.show();
                }
                return;
            }
            case 24: {
                ZalveVioColorFragment fragment = (ZalveVioColorFragment) owner;
                // Same non-cancelable dialog shape as the keypad branches, but with the rock light
                // title and message and ActionClickListener code 3.
                if (o == disconnected) {
                    Context context = fragment.requireContext();
                    context = new ContextThemeWrapper(context,
                            ImmersiveDialogBuilder.resolveDialogTheme(context, ImmersiveDialogBuilder.resolveDialogTheme(context, 0)));
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
                    ScreenSize screenSize = ScreenSize.getInstance(context);
                    new ViewScaler(context, screenSize.width, screenSize.height, screenSize.density);
                    AlertDialog.Builder builder = new ImmersiveDialogBuilder(context);
                    builder.setCancelable(false);
                    builder.setTitle(R.string.label_rock_light_disconnected);
                    builder.setMessage(R.string.msg_rock_light_disconnected);
                    builder.setPositiveButton(fragment.getString(R.string.label_confirm_upper),
                            new ActionClickListener(fragment, 3));
                    builder.show();
                }
                return;
            }
            case 25: {
                ZalveVioViewModel viewModel = (ZalveVioViewModel) owner;
                // The emitted value is ignored, and each emission calls disconnect.
                viewModel.disconnect();
                return;
            }
            case 26: {
                ZalveVioPrismCycleFragment fragment = (ZalveVioPrismCycleFragment) owner;
                String message = (String) o;
                Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_SHORT).show();
                return;
            }
            case 27: {
                ZalveVioSavePresetFragment fragment = (ZalveVioSavePresetFragment) owner;
                String message = (String) o;
                Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_SHORT).show();
                return;
            }
            case 28: {
                ZalveVioSelectPresetFragment fragment = (ZalveVioSelectPresetFragment) owner;
                // Rock light disconnected dialog again, with ActionClickListener code 7 on
                // confirm.
                if (o == disconnected) {
                    Context context = fragment.requireContext();
                    context = new ContextThemeWrapper(context,
                            ImmersiveDialogBuilder.resolveDialogTheme(context, ImmersiveDialogBuilder.resolveDialogTheme(context, 0)));
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
                    ScreenSize screenSize = ScreenSize.getInstance(context);
                    new ViewScaler(context, screenSize.width, screenSize.height, screenSize.density);
                    AlertDialog.Builder builder = new ImmersiveDialogBuilder(context);
                    builder.setCancelable(false);
                    builder.setTitle(R.string.label_rock_light_disconnected);
                    builder.setMessage(R.string.msg_rock_light_disconnected);
                    builder.setPositiveButton(fragment.getString(R.string.label_confirm_upper),
                            new ActionClickListener(fragment, 7));
                    builder.show();
                }
                return;
            }
            default: {
                // Handles every switch_field outside 0 to 28 and expects a ZalveVioViewModel2
                // owner and a Boolean value.
                ZalveVioViewModel2 viewModel = (ZalveVioViewModel2) owner;
                Boolean enabled = (Boolean) o;
                KeyRequest status = viewModel.deviceInfo.getValue();
                // With no device info the request is ignored, and connected is not reverted.
                if (status != null) {
                    boolean requested = enabled;
                    // True when at least one zone is currently on.
                    boolean anyOn = false;
                    // Stops at the first zone with autoOn set. An empty zalveVioStates list leaves
                    // anyOn false, so only a request of true goes on.
                    Iterator iterator = status.zalveVioStates.iterator();
                    while (iterator.hasNext()) {
                        if (((ZalveVioState) iterator.next()).autoOn) {
                            anyOn = true;
                            break;
                        }
                    }
                    // For example, zones [false, true] with a request of false give anyOn true, so
                    // the request differs and is sent. A request of true with the same zones
                    // returns here.
                    if (requested == anyOn) {
                        return;
                    }
                    ConnectionManager.ConnectionState connection = viewModel.connectionManager.acquire();
                    if (connection == null) {
                        // No connection could be acquired, so the opposite of the request is
                        // written to connected and nothing is sent.
                        viewModel.connected.setValue(!enabled);
                        return;
                    }
                    boolean requestedState = enabled;
                    DeviceManager deviceManager = viewModel.deviceManager;
                    String address = viewModel.zalveVioAddress;
                    // Throws NullPointerException with this message before a request is built if
                    // no address is set.
                    Objects.requireNonNull(address, "zalveVioAddress is null");
                    int channel = viewModel.zalveVioId;
                    // Unlike case 3, the task gets the view model's zalveVioId in place of 0.
                    // doFinally runs the ActionRunnable on success, error or disposal.
                    Completable operation = DeviceManager.execute(
                            new SetEnabledTask(deviceManager, channel, address, requestedState))
                            .doFinally(new ActionRunnable(connection, 11));
                    CompletableErrorLogger errorHandler = new CompletableErrorLogger(10);
                    ZalveVioUpdateAction updateAction = new ZalveVioUpdateAction(viewModel, 2);
                    // Errors are only logged. ZalveVioUpdateAction runs only when the task
                    // completes.
                    CallbackCompletableObserver observer = new CallbackCompletableObserver(errorHandler, updateAction);
                    operation.subscribe(observer);
                    // Handed to the view model so the pending request can be disposed together
                    // with it.
                    viewModel.addDisposable(observer);
                    return;
                }
                return;
            }
        }
    }
}
