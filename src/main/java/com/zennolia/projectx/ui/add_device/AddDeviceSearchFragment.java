/*
 * Shows two device lists backed by AddDeviceViewModel: matchedItems feeds myDeviceList and
 * unmatchedItems feeds othersDeviceList. Scanning follows visibility: it starts in onResume when
 * Bluetooth is on and stops in onPause. If Bluetooth is off when the view is made, a dialog asks
 * the user to enable it. View model events and two LiveEventBus connection-state keys are observed
 * with the view lifecycle owner, so those observers end with the view, not the fragment.
 */
package com.zennolia.projectx.ui.add_device;

import com.jeremyliao.liveeventbus.LiveEventBus;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.ghost_box.GhostBoxFragment;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadFragment;

import app.auth.callback.IndexedCallback;
import app.auth.callback.TaskCallback;
import app.databinding.FragmentAddDeviceSearchBinding;
import app.state.FragmentCallback;
import app.ui.DataBindingFragment;
import buttons.DialogButtonListener;
import app.ui.common.ImmersiveDialogBuilder;
import app.ui.observers.AddDeviceSearchCallbacks;
import app.ui.observers.ChangeObserver;
import app.ui.observers.DialogDismissClickListener;
import app.ui.observers.MultiActionClickListener;
import app.ui.observers.ObserverDispatcher;
import app.ui.observers.PrimaryResultsObserver;
import app.ui.observers.SecondaryResultsObserver;
import app.ui.observers.UiObserver;


public class AddDeviceSearchFragment extends DataBindingFragment<AddDeviceViewModel, FragmentAddDeviceSearchBinding>
{
    public static final int DEFAULT_CODE = 0;

    /**
     * Registered in the constructor because result launchers must be registered before the
     * fragment is created; AddDeviceSearchCallbacks receives its result.
     */
    public final ActivityResultLauncher bluetoothEnableLauncher;

    public DeviceListAdapter nearbyAdapter;
    public DeviceListAdapter stagedAdapter;



    public AddDeviceSearchFragment()
    {
        this.bluetoothEnableLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new AddDeviceSearchCallbacks(this));
    }



    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The adapters are built once per fragment instance in onCreate, not in onViewCreated, so
        // they survive view recreation and are reattached to each new RecyclerView.
        TaskCallback stagedHandler = new TaskCallback(this, 14);
        AddDeviceSearchCallbacks stagedListener = new AddDeviceSearchCallbacks(this);

        this.stagedAdapter = new DeviceListAdapter(stagedHandler, stagedListener);
        TaskCallback nearbyHandler = new TaskCallback(this, 14);
        FragmentCallback nearbyListener = new FragmentCallback(this, 16);

        this.nearbyAdapter = new DeviceListAdapter(nearbyHandler, nearbyListener);
    }



    @Override
    public final void onPause()
    {
        AddDeviceViewModel viewModel = getViewModel();

        if (viewModel.scanCallback != null)
        {
            // Clearing the callback after stopping keeps a later onPause from stopping the same
            // scan again.
            viewModel.scanner.stopScan(viewModel.scanCallback);
            viewModel.scanCallback = null;
        }

        super.onPause();
    }



    @Override
    public final void onResume()
    {
        super.onResume();

        // Runs on first display and on every return to the foreground; if Bluetooth is off, no
        // scan is started here.
        if (getViewModel().scanner.isEnabled())
            getViewModel().startScan();
    }



    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The flag is written false before the dialog is shown, so the notice appears only once
        // until app data is cleared, even if the dialog is never dismissed.
        if (requireContext().getSharedPreferences("firstAddGhostBox", Context.MODE_PRIVATE).getBoolean("firstAddGhostBox", true))
        {
            requireContext().getSharedPreferences("firstAddGhostBox", Context.MODE_PRIVATE).edit().putBoolean("firstAddGhostBox", false).apply();
            View itemView = getLayoutInflater().inflate(R.layout.dialog_add_device_notice, null);
            ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(requireContext());

            builder.setView(itemView);

            // Because the dialog is not cancelable, only btn_ok, through
            // DialogDismissClickListener, closes it.
            builder.setCancelable(false);

            androidx.appcompat.app.AlertDialog dialog = builder.show();

            ((Button)itemView.findViewById(R.id.btn_ok)).setOnClickListener(new DialogDismissClickListener(dialog, 0));
        }

        getBinding().myDeviceList.setAdapter(this.stagedAdapter);
        getBinding().othersDeviceList.setAdapter(this.nearbyAdapter);

        Drawable background = getBinding().button.getBackground();
        // The button background animates only when it is an AnimationDrawable; any other drawable
        // is left as it is.
        if (background instanceof AnimationDrawable)
            ((AnimationDrawable)background).start();

        getViewModel().matchedItems.observe(getViewLifecycleOwner(), new PrimaryResultsObserver(this, 0));
        getViewModel().unmatchedItems.observe(getViewLifecycleOwner(), new SecondaryResultsObserver(this, 0));
        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new ChangeObserver(this, 0));
        getViewModel().occupiedEvent.observe(getViewLifecycleOwner(), new UiObserver(this, 0));
        getViewModel().bluetoothDisabledEvent.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 0));

        LiveEventBus.get(GhostBoxFragment.LIVE_KEYPAD_CONNECT_STATE).observe(getViewLifecycleOwner(), new PrimaryResultsObserver(this, 1));

        LiveEventBus.get(VirtualKeypadFragment.CONNECT_STATE_ACTION).observe(getViewLifecycleOwner(), new SecondaryResultsObserver(this, 1));

        // Checked once per view creation; the dialog offers to enable Bluetooth or to go back.
        if (!getViewModel().scanner.isEnabled())
            showBluetoothDialog();
    }



    @Override
    public final Integer getOrientationOverride()
    {
        return 6;
    }



    @Override
    public final ViewModelProvider.Factory getViewModelFactory()
    {
        // When the view model is created, the factory reads the vehicle id, keypad address and key
        // index from this fragment's arguments.
        return new AddDeviceViewModel.AddDeviceViewModelFactory(this);
    }



    public final void showBluetoothDialog()
    {
        View v = getLayoutInflater().inflate(R.layout.dialog_custom_2_button, null);
        ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(requireContext());

        builder.setView(v);

        // Not cancelable, so the user must press one of the two buttons.
        builder.setCancelable(false);

        androidx.appcompat.app.AlertDialog dialog = builder.show();

        ((TextView)v.findViewById(R.id.txt_content)).setText(R.string.msg_open_bluetooth);

        Button leftButton = (Button)v.findViewById(R.id.btn_left);

        leftButton.setText(R.string.label_enable_bt_upper);
        leftButton.setOnClickListener(new MultiActionClickListener(0, this, dialog));

        Button rightButton = (Button)v.findViewById(R.id.btn_right);

        rightButton.setText(R.string.label_back_upper);
        rightButton.setOnClickListener(new DialogButtonListener(1, this, dialog));
    }
}
