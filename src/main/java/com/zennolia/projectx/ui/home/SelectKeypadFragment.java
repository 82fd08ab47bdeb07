/*
 * Lets the user pick a device from two lists fed by the view model, and holds a six-box code
 * entry. Typing a digit moves focus to the next box, and pressing delete in an empty box moves
 * focus back. Scanning follows the visible lifecycle: onResume starts it when Bluetooth is on, and
 * onPause stops it and clears the scan callback. onCreate builds the title and both adapters once
 * per fragment instance, and onViewCreated attaches them to each new view and subscribes to the
 * view model's LiveData and events. When Bluetooth is off, a dialog asks the user to turn it on.
 */
package com.zennolia.projectx.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.action.FragmentActionListener;
import app.action.ObserverDispatcher;
import app.auth.callback.TaskCallback;
import app.databinding.FragmentSelectKeypadBinding;
import app.devicesetup.KeypadObserver;
import app.devicesetup.KeypadObserver2;
import app.devicesetup.MultiCallback2;
import app.devicesetup.MultiCallback3;
import app.devicesetup.SelectKeypadFragmentArgs;
import dialogs.DialogPositiveListener;
import app.rx2.TaggedCallback;
import app.sensors.BleScanner;
import app.state.FragmentCallback;
import app.ui.DataBindingFragment;
import app.ui.common.ImmersiveDialogBuilder;
import app.ui.observers.ChangeObserver;
import app.ui.observers.UiObserver;

import com.zennolia.projectx.R;

public class SelectKeypadFragment
        extends DataBindingFragment<DeviceListViewModel2, FragmentSelectKeypadBinding> {

    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    @Nullable
    public String title;

    /**
     * Created in onCreate, not onViewCreated, so the same adapter and its items survive when the
     * view is destroyed and recreated while the fragment stays alive.
     */
    @Nullable
    public BroadcastListAdapter deviceAdapter;

    @Nullable
    public BroadcastListAdapter shortcutAdapter;

    @Nullable
    public AlertDialog dialog;

    /**
     * The watcher and the key listener use all six fields without null checks, so every box must
     * be assigned before either one can fire.
     */
    @Nullable
    public EditText digit1;
    @Nullable public EditText digit2;
    @Nullable public EditText digit3;
    @Nullable public EditText digit4;
    @Nullable
    public EditText digit5;
    @Nullable public EditText digit6;

    // moves focus to the next digit once one has been typed
    public final TextWatcher digitWatcher = new TextWatcher() {
        @Override
        public final void beforeTextChanged(final CharSequence s, final int start,
                                            final int count,
                                            final int after) {}

        @Override
        public final void onTextChanged(final CharSequence s, final int start,
                                        final int before,
                                        final int count) {}

        @Override
        public final void afterTextChanged(final Editable s) {
            // Only the first branch whose box is focused and holds exactly one character runs. For
            // example, typing 7 into an empty, focused digit3 gives length 1, so focus moves to
            // digit4. Pasting two characters gives length 2 and leaves focus where it is.
            if (digit1.isFocused() && digit1.getText().length() == 1) {
                digit1.clearFocus();
                digit2.requestFocus();
            } else if (digit2.isFocused() && digit2.getText().length() == 1) {
                digit2.clearFocus();
                digit3.requestFocus();
            } else if (digit3.isFocused() && digit3.getText().length() == 1) {
                digit3.clearFocus();
                digit4.requestFocus();
            } else if (digit4.isFocused() && digit4.getText().length() == 1) {
                digit4.clearFocus();
                digit5.requestFocus();
            } else if (digit5.isFocused() && digit5.getText().length() == 1) {
                digit5.clearFocus();
                digit6.requestFocus();
            } else if (digit6.isFocused() && digit6.getText().length() == 1) {
                digit6.clearFocus();
                // After the last box there is nowhere to move, so the soft keyboard is hidden
                // using digit6's window token.
                final InputMethodManager imm =
                        (InputMethodManager)
                                requireContext().getSystemService(
                                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(digit6.getWindowToken(), 0);
            }
        }
    };

    // moves focus back to the previous digit when deleting in an empty one
    public final View.OnKeyListener digitKeyListener = (v, keyCode, event) -> {
        // Checking for ACTION_DOWN moves focus once per key press, not again on the matching
        // ACTION_UP. A box that still holds text is skipped, so DEL simply deletes its character.
        // For example, DEL in an empty digit4 moves focus to digit3.
        if (event.getAction() == KeyEvent.ACTION_DOWN &&
                event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            if (digit6.isFocused() && digit6.getText().length() == 0) {
                digit6.clearFocus();
                digit5.requestFocus();
            } else if (digit5.isFocused() && digit5.getText().length() == 0) {
                digit5.clearFocus();
                digit4.requestFocus();
            } else if (digit4.isFocused() && digit4.getText().length() == 0) {
                digit4.clearFocus();
                digit3.requestFocus();
            } else if (digit3.isFocused() && digit3.getText().length() == 0) {
                digit3.clearFocus();
                digit2.requestFocus();
            } else if (digit2.isFocused() && digit2.getText().length() == 0) {
                digit2.clearFocus();
                digit1.requestFocus();
            } else if (digit1.isFocused() && digit1.getText().length() == 0) {
                digit1.clearFocus();
                // At the first box there is nothing to go back to, so the keyboard is hidden
                // instead.
                final InputMethodManager imm =
                        (InputMethodManager)
                                requireContext().getSystemService(
                                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(digit1.getWindowToken(), 0);
            }
        }
        // Returning false leaves the event unconsumed, so the EditText still handles DEL itself.
        return false;
    };

    /**
     * Registered in a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created. The result goes to the TaskCallback bound to this
     * fragment.
     */
    public final ActivityResultLauncher
            bluetoothEnableLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new TaskCallback(this, 27));

    @Override
    public final void onCreate(
            @Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // requireArguments throws IllegalStateException if the fragment was opened without
        // arguments. The label is resolved once here and reused by onViewCreated.
        title =
                SelectKeypadFragmentArgs.fromBundle(requireArguments()).getDeviceType()
                        .getLabel(requireContext());

        deviceAdapter =
                new BroadcastListAdapter(
                        new FragmentCallback(SelectKeypadFragment.this, 29),
                        new TaggedCallback(SelectKeypadFragment.this, 24));

        shortcutAdapter =
                new BroadcastListAdapter(
                        new MultiCallback3(SelectKeypadFragment.this, 0),
                        new MultiCallback2(SelectKeypadFragment.this, 2));

    }

    @Override
    public final void onPause() {
        // stop the running Bluetooth scan
        final DeviceListViewModel2 viewModel2 = getViewModel();
        final BleScanner.ScanCallback scanCallback =
                viewModel2.scanCallback;
        // Null means there is nothing to stop. Setting it to null after stopping makes a second
        // pause skip stopScan.
        if (scanCallback != null) {
            viewModel2.bluetoothScanner
                    .stopScan(scanCallback);
            viewModel2.scanCallback = null;
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // restart scanning if Bluetooth is enabled
        final DeviceListViewModel2 viewModel2 = getViewModel();
        // Together with onPause, this keeps a scan running only between resume and pause.
        if (viewModel2.bluetoothScanner.isEnabled()) {
            viewModel2.startBluetoothScan();
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActionBarHelper().setTitle(title);

        final FragmentSelectKeypadBinding binding = getBinding();
        binding.list.setAdapter(deviceAdapter);
        binding.selectList.setAdapter(shortcutAdapter);

        // start right button drawable animation
        final Drawable background =
                binding.rightButton.getBackground();
        // Only an AnimationDrawable background is started; any other drawable type is left as it
        // is.
        if (background instanceof AnimationDrawable) {
            ((AnimationDrawable) background).start();
        }

        // Each observer is bound to the view's lifecycle owner, so it is removed when the view is
        // destroyed and a recreated view does not collect duplicate observers.
        getViewModel().pairedDevices
                .observe(getViewLifecycleOwner(), new KeypadObserver2(this, 0));

        getViewModel().unpairedDevices
                .observe(getViewLifecycleOwner(), new KeypadObserver(this, 0));

        getViewModel().messageEvent.observe(
                getViewLifecycleOwner(), new ObserverDispatcher(this, 18));

        getViewModel().shareCodeEvent
                .observe(getViewLifecycleOwner(), new ChangeObserver(this, 20));

        getViewModel().occupiedEvent.observe(
                getViewLifecycleOwner(), new UiObserver(this, 21));

        getViewModel().bluetoothDisabledEvent
                .observe(getViewLifecycleOwner(), new KeypadObserver2(this, 1));

        getViewModel().loading
                .observe(getViewLifecycleOwner(), new KeypadObserver(this, 1));

        // bring up enable Bluetooth dialog when Bluetooth is disabled
        if (!getViewModel().bluetoothScanner.isEnabled()) {
            showBluetoothDialog();
        }
    }

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new DeviceListViewModel2.Factory(this);
    }

    public final void showBluetoothDialog() {
        // The view is inflated with no parent because the dialog supplies its own window, and the
        // null-root lint warning is suppressed for that reason.
        @SuppressLint("InflateParams") final View dialogView =
                getLayoutInflater().inflate(R.layout.dialog_custom_2_button,
                        null);

        final ImmersiveDialogBuilder builder =
                new ImmersiveDialogBuilder(requireContext());
        builder.setView(dialogView);

        // the dialog cannot be cancelled
        builder.setCancelable(false);

        // The local dialog shadows the field of the same name, so the field is left unchanged. The
        // message and buttons are set after show(), on the same inflated view that the dialog
        // already displays.
        final AlertDialog dialog = builder.show();

        // set message
        ((TextView) dialogView.findViewById(R.id.txt_content))
                .setText(R.string.msg_open_bluetooth);

        // configure left button
        final Button leftButton =
                dialogView.findViewById(R.id.btn_left);
        leftButton.setText(R.string.label_enable_bt_upper);
        // Each button listener receives this fragment and the dialog instance that was just shown.
        leftButton.setOnClickListener(
                new FragmentActionListener(3, this, dialog));

        // configure right button
        final Button rightButton =
                dialogView.findViewById(R.id.btn_right);
        rightButton.setText(R.string.label_back_upper);
        rightButton.setOnClickListener(
                new DialogPositiveListener(5, this, dialog));
    }

    /** Bluetooth is still off after the system prompt: the app's own prompt is shown again. */
    public final void onBluetoothDisabled() {
        // Each call inflates and shows a new dialog instance.
        showBluetoothDialog();
    }
}
