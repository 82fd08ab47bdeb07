package com.zennolia.projectx.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.MainActivity;
import com.zennolia.projectx.ui.home.HomeDeviceAdapter;
import com.zennolia.projectx.ui.home.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.DeviceInfo;

/** Home (jobs C1-C3): banner, the selected vehicle's tiles, a tile opens its screen, delete in edit mode. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @After
    public void forgetApp() {
        Harness.reset();
    }


    @Test
    public void homeShowsTheBannerAndTheSelectedVehiclesDevices() {
        int vehicle = Harness.selectedVehicle("Trail rig");
        Harness.selectedVehicle("Daily");
        Harness.storedKeypad(Harness.vehicleId("Daily"), "AA:BB:CC:00:00:09", "Other keypad", new byte[6], DeviceType.KEYPAD_WITH_GHOST_BOX);
        Harness.select(vehicle);
        Harness.storedKeypad(vehicle, "AA:BB:CC:00:00:01", "Front keypad", new byte[6], DeviceType.KEYPAD_WITH_GHOST_BOX);

        MainActivity activity = Harness.launch();
        assertEquals(R.id.home, Harness.destination(activity));
        HomeFragment home = (HomeFragment) Harness.screen(activity);
        // the banner falls back to the bundled banners (remote config HOME_BANNER is empty)
        Harness.await(() -> home.adapter.getItemCount() > 0);
        // one tile per device of the selected vehicle, then the add-device tile
        Harness.await(() -> home.getViewModel().devices.getValue().size() == 2);
        HomeDeviceAdapter.DeviceItem first = home.getViewModel().devices.getValue().get(0);
        assertEquals("Front keypad", first.title);
        assertFalse(home.getViewModel().devices.getValue().get(1).isDevice);
    }


    @Test
    public void deletingADeviceRemovesItsRowAndTile() {
        int vehicle = Harness.selectedVehicle("Trail rig");
        Harness.storedKeypad(vehicle, "AA:BB:CC:00:00:01", "Front keypad", new byte[6], DeviceType.KEYPAD_WITH_GHOST_BOX);
        MainActivity activity = Harness.launch();
        HomeFragment home = (HomeFragment) Harness.screen(activity);
        Harness.await(() -> home.getViewModel().devices.getValue().size() == 2);

        home.getViewModel().editMode.setValue(true);
        home.getViewModel().deleteItem(home.getViewModel().devices.getValue().get(0));

        Harness.await(() -> home.getViewModel().devices.getValue().size() == 1);
        assertTrue(Harness.devices().isEmpty());
        for (DeviceInfo device : Harness.devices()) {
            assertFalse("Front keypad".equals(device.name));
        }
    }
}
