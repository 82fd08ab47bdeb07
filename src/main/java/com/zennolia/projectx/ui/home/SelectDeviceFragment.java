/*
 * Scan screen for one device type. Its title is the type's label, and a ScanResultAdapter shows
 * ScanViewModel's devices. Scanning starts in onResume only when the scanner is enabled and stops
 * in onPause. If the scanner is disabled when the view is made, a non-cancelable dialog is shown.
 * Results from an activity launched by this fragment are handled by a SelectDeviceResultHandler.
 */
package com.zennolia.projectx.ui.home;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.rx2.TaggedCallback;
import app.ui.common.ImmersiveDialogBuilder;

import com.zennolia.projectx.R;

import app.databinding.SelectDeviceBinding;
import app.devicesetup.HomeClickListener;
import app.devicesetup.SelectDeviceFragmentArgs;
import app.devicesetup.SelectDeviceResultHandler;
import dialogs.DialogPositiveListener;
import app.ui.DataBindingFragment;
import app.action.ObserverDispatcher;
import app.ui.observers.ChangeObserver;
import app.ui.observers.UiObserver;
import app.sensors.BleScanner;

public class SelectDeviceFragment extends DataBindingFragment<ScanViewModel, SelectDeviceBinding> {

    public ScanResultAdapter adapter;
    /**
     * Holds the device type's label, which becomes the action bar title.
     */
    public String deviceUid;

    /**
     * Registered as a field initializer, so it is in place before the fragment is created, as
     * registerForActivityResult requires.
     */
    public final ActivityResultLauncher permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SelectDeviceResultHandler(this));

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // requireArguments throws if the fragment was opened without arguments.
        deviceUid = SelectDeviceFragmentArgs.fromBundle(requireArguments()).getDeviceType().getLabel(requireContext());
        adapter = new ScanResultAdapter(new SelectDeviceResultHandler(this), new TaggedCallback(this, 23));
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActionBarHelper().setTitle(deviceUid);

        getBinding().deviceList.setAdapter(adapter);
        final Drawable icon = getBinding().confirmButton.getBackground();
        // The animation runs only if the button's background is an AnimationDrawable.
        if (icon instanceof AnimationDrawable) {
            ((AnimationDrawable) icon).start();
        }

        getViewModel().devices.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 17));
        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new ChangeObserver(this, 19));
        getViewModel().bluetoothDisabledEvent.observe(getViewLifecycleOwner(), new UiObserver(this, 20));

        final ScanViewModel viewModel = getViewModel();
        // Checked once per view creation; while the scanner stays disabled, onResume starts no
        // scan.
        final boolean enabled = viewModel.scanner.isEnabled();
        if (!enabled) {
            showBluetoothDialog();
        }
    }

    @Override
    public final void onPause() {
        // Stops the scan before super and nulls the callback, so a second pause does not stop it
        // again.
        final ScanViewModel viewModel = getViewModel();
        final BleScanner.ScanCallback callback = viewModel.scanCallback;
        if (callback != null) {
            viewModel.scanner.stopScan(callback);
            viewModel.scanCallback = null;
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // No scan starts while disabled; the dialog from onViewCreated covers that case.
        final boolean enabled = getViewModel().scanner.isEnabled();

        if (enabled) {
            getViewModel().startScan();
        }
    }

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new ScanViewModel.ScanViewModelFactory(this);
    }

    public final void showBluetoothDialog() {
        // Inflated with no parent, because the dialog supplies its own container.
        final View customLayout = getLayoutInflater().inflate(R.layout.dialog_custom_2_button, null);
        final ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(requireContext());
        builder.setView(customLayout);
        // Dialog cannot be dismissed by tapping outside or back
        builder.setCancelable(false);
        // The dialog is shown first; its views come from the layout already inflated, so they can
        // be set afterwards.
        final AlertDialog dialog = builder.show();
        TextView description = customLayout.findViewById(R.id.txt_content);
        description.setText(R.string.msg_open_bluetooth);
        Button leftButton = customLayout.findViewById(R.id.btn_left);
        leftButton.setText(R.string.label_enable_bt_upper);
        // Both button listeners receive the dialog instance along with this fragment.
        leftButton.setOnClickListener(new DialogPositiveListener(4, this, dialog));
        Button rightButton = customLayout.findViewById(R.id.btn_right);
        rightButton.setText(R.string.label_back_upper);
        rightButton.setOnClickListener(new HomeClickListener(2, this, dialog));
    }
}
