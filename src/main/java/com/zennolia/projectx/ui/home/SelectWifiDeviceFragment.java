/*
 * Lists nearby Wi-Fi devices of the chosen type in a WifiAdapter and drives discovery in one of
 * two ways, chosen by WifiScanViewModel.SDK_SUPPORTS_COMPANION. When the flag is false, the view
 * model scans between onStart and onStop. When it is true, no scan runs and onViewCreated starts
 * companion pairing instead. If Wi-Fi is off when the view is created, neither path starts there,
 * and a prompt to open Wi-Fi settings is shown.
 */
package com.zennolia.projectx.ui.home;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.action.FragmentActionListener;
import app.action.ObserverDispatcher;
import app.databinding.SelectWifiDeviceBinding;
import app.devicesetup.MultiCallback;
import app.devicesetup.MultiCallback2;
import app.devicesetup.MultiCallback3;
import app.devicesetup.SelectWifiDeviceArgs;
import buttons.DialogButtonListener;
import app.rx2.TaggedCallback;
import app.ui.DataBindingFragment;
import app.ui.common.ImmersiveDialogBuilder;
import app.ui.click2.ActionClickListener;
import app.ui.click2.ChangeObserver;

import com.zennolia.projectx.R;

public class SelectWifiDeviceFragment
        extends DataBindingFragment<WifiScanViewModel, SelectWifiDeviceBinding> {

    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    @Nullable
    public String title;

    @Nullable
    public WifiAdapter wifiAdapter;

    /**
     * Both launchers are registered in field initializers, as AndroidX requires before the
     * fragment is created. This one takes an IntentSender request and reports to MultiCallback3;
     * the other starts a plain activity and reports to MultiCallback2.
     */
    public final ActivityResultLauncher permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(),
                    new MultiCallback3(this, 2));

    public final ActivityResultLauncher settingsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new MultiCallback2(this, 3));

    @Override
    public final void onCreate(
            @Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // Throws IllegalStateException if the fragment has no arguments. The label is computed
        // once and applied in onViewCreated.
        title =
                SelectWifiDeviceArgs.fromBundle(requireArguments()).getDeviceType()
                        .getLabel(requireContext());

        wifiAdapter =
                new WifiAdapter(
                        new MultiCallback(this, 0),
                        new TaggedCallback(this, 26));
    }

    @Override
    public final void onStart() {
        super.onStart();

        // start scanning if Wi-Fi is enabled
        final WifiScanViewModel viewModel2 = getViewModel();
        // Both conditions must hold: Wi-Fi is on and the companion path is not in use. For
        // example, with Wi-Fi off no scan starts here, even when the flag is false.
        if (viewModel2.scanner.manager
                .isWifiEnabled()) {
            if (!WifiScanViewModel.SDK_SUPPORTS_COMPANION) {
                viewModel2.startScan();
            }
        }
    }

    @Override
    public final void onStop() {
        // Mirrors onStart's flag check but not its Wi-Fi check, so stopScan is called whenever the
        // flag is false, even if no scan was started.
        if (!WifiScanViewModel.SDK_SUPPORTS_COMPANION) {
            getViewModel().stopScan();
        }

        super.onStop();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActionBarHelper().setTitle(title);

        final SelectWifiDeviceBinding binding = getBinding();
        // onStart runs after onViewCreated, so the adapter and observers are in place before the
        // first scan can start.
        binding.recyclerView.setAdapter(wifiAdapter);
        binding.firstButton.setOnClickListener(new ActionClickListener(this, 1));

        // start loading animation
        final Drawable background =
                binding.secondButton.getBackground();
        if (background instanceof AnimationDrawable) {
            ((AnimationDrawable) background).start();
        }

        // The fully qualified app.ui.observers classes are different types from the imported
        // app.ui.click2.ChangeObserver and app.action.ObserverDispatcher, which share their simple
        // names.
        getViewModel().wifiItems
                .observe(getViewLifecycleOwner(), new app.ui.observers.ObserverDispatcher(this, 15));

        getViewModel().messageEvent.observe(
                getViewLifecycleOwner(), new ChangeObserver(this, 16));

        getViewModel().intentRequestEvent.observe(
                getViewLifecycleOwner(), new app.action.ObserverDispatcher(this, 19));

        getViewModel().wifiDisableEvent
                .observe(getViewLifecycleOwner(), new app.ui.observers.ChangeObserver(this, 21));

        // bring up enable Wi-Fi dialog when Wi-Fi is disabled
        if (!getViewModel().scanner.manager
                .isWifiEnabled()) {
            showWifiDialog();
        } else if (WifiScanViewModel.SDK_SUPPORTS_COMPANION) {
            // Only reached when Wi-Fi is on, so pairing is not started here while this method is
            // showing the Wi-Fi prompt.
            getViewModel().startCompanionPairing(requireActivity());
        }
    }

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new WifiScanViewModel.Factory(this);
    }

    public final void showWifiDialog() {
        @SuppressLint("InflateParams") final View dialogView =
                getLayoutInflater().inflate(R.layout.dialog_custom_2_button, null);

        final ImmersiveDialogBuilder builder =
                new ImmersiveDialogBuilder(requireContext());
        builder.setView(dialogView);

        // the dialog cannot be cancelled
        builder.setCancelable(false);

        // The message and buttons are set after show(), on the view the dialog already displays.
        // Each button listener receives this fragment and this dialog.
        final AlertDialog dialog = builder.show();

        // set message
        ((TextView) dialogView.findViewById(R.id.txt_content))
                .setText(R.string.msg_open_wifi);

        // configure left button
        final Button leftButton =
                dialogView.findViewById(R.id.btn_left);
        leftButton.setText(R.string.label_wifi_setting_upper);
        leftButton.setOnClickListener(new DialogButtonListener(4, this, dialog));

        // configure right button
        final Button rightButton =
                dialogView.findViewById(R.id.btn_right);
        rightButton.setText(R.string.label_back_upper);
        rightButton.setOnClickListener(
                new FragmentActionListener(4, this, dialog));
    }
}
