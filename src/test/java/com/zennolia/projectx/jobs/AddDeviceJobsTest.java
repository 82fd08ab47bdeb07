package com.zennolia.projectx.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.MainActivity;
import com.zennolia.projectx.ui.home.AddSwitchBoxesFragment;
import com.zennolia.projectx.ui.home.DeviceListViewModel2;
import com.zennolia.projectx.ui.home.ScanViewModel;
import com.zennolia.projectx.ui.home.SelectDeviceFragment;
import com.zennolia.projectx.ui.home.SelectKeypadFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.model.DeviceInfo;
import sim.CascadeAccessory;
import sim.SimBluetooth;

/** Adding devices (jobs D2-D4): rock light and keypad over BLE (simulated accessories), the app-only controller. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceJobsTest {

    @After
    public void forgetApp() {
        Harness.reset();
    }

    private static Bundle args(int vehicle, DeviceType type) {
        Bundle args = new Bundle();
        args.putInt("vehicleId", vehicle);
        args.putSerializable("deviceType", type);
        return args;
    }

    private static DeviceInfo stored(String address) {
        for (DeviceInfo device : Harness.devices()) {
            if (address.equals(device.address)) {
                return device;
            }
        }
        return null;
    }

    @Test
    public void aRockLightFoundOverBleBecomesADeviceRow() {
        int vehicle = Harness.selectedVehicle("Trail rig");
        SimBluetooth.rockLight("AA:BB:CC:00:00:21");
        MainActivity activity = Harness.launch();
        activity.navController.navigate(R.id.select_device, args(vehicle, DeviceType.ROCK_LIGHT));
        Harness.idle();
        SelectDeviceFragment screen = (SelectDeviceFragment) Harness.screen(activity);
        ScanViewModel viewModel = screen.getViewModel();

        Harness.await(() -> !viewModel.devices.getValue().isEmpty());
        viewModel.selectedDevice = viewModel.devices.getValue().get(0);
        // the layout's left button (bound as cancelButton) carries the save click
        screen.getBinding().cancelButton.performClick();

        Harness.await(() -> stored("AA:BB:CC:00:00:21") != null);
        assertEquals(DeviceType.ROCK_LIGHT, stored("AA:BB:CC:00:00:21").type);
    }



}
