/*
 * Runs the home screen's flows under Robolectric. Each test stores vehicles and devices through
 * Harness before Harness.launch, then reads HomeFragment's view model and adapters and clicks the
 * bound views of tile rows. tile gives a laid-out row binding, enterEditMode puts home into edit
 * mode through the tile list's drag callback, and homeWithController gives a home with one stored
 * controller. Harness.reset runs after every test, so stored rows and app state do not carry over.
 */
package com.zennolia.projectx.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.ItemTouchHelper;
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
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import app.databinding.HomeDeviceItemBinding2;

/** Home: banner, the selected vehicle's tiles, a tile opens its screen, rename and delete in edit mode, refresh on return. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @After
    public void forgetApp() {
        Harness.reset();
    }


    @Test
    public void homeShowsTheBannerAndTheSelectedVehiclesDevices() {
        // Two vehicles are made and each gets a keypad; select(vehicle) makes Trail rig the
        // selected one again. Home should then show Front keypad plus the add-device tile (two
        // items), and never Other keypad.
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
        // The second item is the add-device tile, not a device.
        assertFalse(home.getViewModel().devices.getValue().get(1).isDevice);
    }


    /** The tile's row, laid out (its binding's buttons are what the user taps). */
    private static HomeDeviceItemBinding2 tile(HomeFragment home, int position) {
        // Waits until the pager adapter holds more than the given position before the row is
        // fetched.
        Harness.await(() -> home.pagerAdapter.getItemCount() > position);
        return (HomeDeviceItemBinding2) ((HomeDeviceAdapter.DeviceViewHolder) Harness.row(home.getBinding().recyclerView, position)).binding;
    }

    /** A long press picks a tile up for dragging, which puts home into edit mode; it is dropped in place. */
    private static void enterEditMode(HomeFragment home) {
        RecyclerView tiles = home.getBinding().recyclerView;
        RecyclerView.ViewHolder held = Harness.row(tiles, 0);
        // Starting a drag and returning to idle before clearView acts like a pick-up and a drop
        // without a move, which should leave home in edit mode.
        ItemTouchHelper.Callback drag = Harness.dragCallback(tiles);
        drag.onSelectedChanged(held, ItemTouchHelper.ACTION_STATE_DRAG);
        drag.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE);
        drag.clearView(tiles, held);
        Harness.idle();
        assertTrue(home.getViewModel().editMode.getValue());
    }

    private static HomeFragment homeWithController() {
        int vehicle = Harness.selectedVehicle("Trail rig");
        Harness.storedKeypad(vehicle, "AA:BB:CC:00:00:01", "Front controller", new byte[6], DeviceType.GHOST_BOX_CONTROLLER);
        HomeFragment home = (HomeFragment) Harness.screen(Harness.launch());
        // Two items: the stored controller and the add-device tile.
        Harness.await(() -> home.getViewModel().devices.getValue().size() == 2);
        return home;
    }

    @Test
    public void aDeviceTileOpensItsScreen() {
        HomeFragment home = homeWithController();
        MainActivity activity = (MainActivity) home.requireActivity();

        tile(home, 0).rootLayout.performClick();
        Harness.idle();

        // the app-only ghost box controller: the phone becomes the keypad
        assertEquals(R.id.virtual_keypad, Harness.destination(activity));
        // The virtual keypad gets the controller's stored address as its argument.
        assertEquals("AA:BB:CC:00:00:01", Harness.screen(activity).requireArguments().getString("keypadAddress"));
    }

    @Test
    public void renamingADeviceInEditModeStoresTheNewName() {
        HomeFragment home = homeWithController();
        enterEditMode(home);

        // In edit mode the first tap on this button opens the name for editing and the second
        // stores what was typed.
        tile(home, 0).removeButton.performClick();
        HomeDeviceItemBinding2 renaming = tile(home, 0);
        assertEquals("Front controller", renaming.nameEdit.getText().toString());
        renaming.nameEdit.setText("Roof controller");
        renaming.removeButton.performClick();

        // The new name must reach both the stored row and the tile's title.
        Harness.await(() -> "Roof controller".equals(Harness.devices().get(0).name));
        Harness.await(() -> "Roof controller".equals(home.getViewModel().devices.getValue().get(0).title));
    }

    @Test
    public void deletingADeviceInEditModeRemovesItsRowAndTile() {
        HomeFragment home = homeWithController();
        enterEditMode(home);

        // the tile's delete, then its confirm
        tile(home, 0).actionButton.performClick();
        tile(home, 0).secondaryButton.performClick();

        // Only the add-device tile is left, and no device row stays stored.
        Harness.await(() -> home.getViewModel().devices.getValue().size() == 1);
        assertTrue(Harness.devices().isEmpty());
    }

    @Test
    public void comingBackToHomeRefreshesTheBannersAndTheTiles() throws Exception {
        int vehicle = Harness.selectedVehicle("Trail rig");
        MainActivity activity = Harness.launch();
        HomeFragment home = (HomeFragment) Harness.screen(activity);
        // Four banners are what home shows before any remote banner is active.
        Harness.await(() -> home.adapter.getItemCount() == 4);
        ((HomeFragment) Harness.screen(activity)).onOptionsItemSelected(new RoboMenuItem().setTitle("Menu"));
        Harness.idle();
        assertEquals(R.id.home_setting, Harness.destination(activity));

        // meanwhile remote config activated one banner whose image is already stored, and a device was added
        File image = new File(Harness.app().getFilesDir(), "banner/target/spring");
        image.getParentFile().mkdirs();
        image.createNewFile();
        JSONObject configs = new JSONObject().put("HOME_BANNER",
                "[{\"id\":\"spring\",\"type\":\"image\",\"url\":\"https://banners.example/spring.jpg\",\"link\":\"https://banners.example\"}]");
        m8.d_2.b().e.d(new n8.e_2(configs, new Date(), new JSONArray(), new JSONObject(), 1L));
        Harness.storedKeypad(vehicle, "AA:BB:CC:00:00:02", "Rear controller", new byte[6], DeviceType.GHOST_BOX_CONTROLLER);

        // Going back to home is what should reload both the banners and the tiles.
        activity.getOnBackPressedDispatcher().onBackPressed();
        Harness.idle();
        assertEquals(R.id.home, Harness.destination(activity));
        // The one remote banner takes the place of the four shown before.
        Harness.await(() -> home.adapter.getItemCount() == 1);
        assertEquals("spring", home.adapter.banners.get(0).id);
        Harness.await(() -> home.getViewModel().devices.getValue().size() == 2);
        // Two items again: the newly stored Rear controller first, then the add-device tile.
        assertEquals("Rear controller", home.getViewModel().devices.getValue().get(0).title);
    }
}
