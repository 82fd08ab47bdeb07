/*
 * Runs the ghost box keypad flows end to end under Robolectric, against simulated Bluetooth
 * accessories instead of real hardware. Each test stores a selected vehicle and a keypad row
 * through Harness, starts a simulated keypad that already has a box on key 1, launches
 * MainActivity and opens the ghost box screen from the home tile with open(). Checks poll with
 * Harness.await on two sides: the simulated accessory (its key sections, the frames it received,
 * its children and its password) and the Room rows that key() reads back. Tests must build the
 * accessory and the stored keypad before launching, and the @After reset must run between tests
 * because app singletons and simulated radios live for the whole process.
 */
package com.zennolia.projectx.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.add_device.AddDeviceSearchFragment;
import com.zennolia.projectx.ui.ghost_box.SelectChannelFragment;
import com.zennolia.projectx.ui.ghost_box.TriggerDeviceFragment;
import com.zennolia.projectx.ui.home.HomeFragment;
import com.zennolia.projectx.ui.MainActivity;
import com.zennolia.projectx.ui.ghost_box.GhostBoxFragment;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel;
import com.zennolia.projectx.widget.GhostButton;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.LightState;
import relation.DeviceListResponse;
import sim.CascadeAccessory;
import sim.SimBluetooth;

/**
 * Ghost box with a physical keypad, opened from its home tile: connect and
 * sync, wrong password refused, tap a key, assign a box found by search to a free key, delete a key.
 */
@RunWith(RobolectricTestRunner.class)
public class GhostBoxJobsTest {

    /**
     * KEYPAD is both advertised and stored, BOX is paired to key 1 before launch, and NEW_BOX
     * exists only in the search test.
     */
    static final String KEYPAD = "AA:BB:CC:00:00:01";
    static final String BOX = "AA:BB:CC:00:00:11";
    static final String NEW_BOX = "AA:BB:CC:00:00:12";
    /**
     * Tests hand out PASSWORD.clone() or the harness clones it, so no receiver can alter the
     * constant that later assertions compare against.
     */
    static final byte[] PASSWORD = {1, 2, 3, 4, 5, 6};

    @After
    public void forgetApp() {
        // Runs after every test, including failed ones, so a leftover connection or scan can't
        // reach the next test's application.
        Harness.reset();
    }

    /** A keypad whose key 1 drives a child box, as the accessories hold it. */
    static CascadeAccessory pairedKeypad() {
        // Only the keypad is returned; the box is reached by its address.
        return Harness.pairedKeypad(KEYPAD, BOX, PASSWORD);
    }

    /** Home shows the stored keypad's tile; tapping it opens the ghost box screen. */
    static GhostBoxViewModel open(MainActivity activity, int vehicle) {
        HomeFragment home = (HomeFragment) Harness.screen(activity);
        RecyclerView tiles = home.getBinding().recyclerView;
        // Waits for home's device list to reach two entries before taking row 0 as the keypad
        // tile; clicking earlier could find no row or the wrong one.
        Harness.await(() -> home.getViewModel().devices.getValue().size() == 2);
        View tile = Harness.row(tiles, 0).itemView;
        ((app.databinding.HomeDeviceItemBinding) tile.getTag(R.id.dataBinding)).rootLayout.performClick();
        // Flushes the navigation the click posted before the destination is checked.
        Harness.idle();
        assertEquals(R.id.ghost_box, Harness.destination(activity));
        return ((GhostBoxFragment) Harness.screen(activity)).getViewModel();
    }

    /** The row of the new box among the boxes the search found nearby, or -1. */
    static int nearby(AddDeviceSearchFragment search) {
        // A linear scan over the search adapter; -1 keeps the caller's await polling until NEW_BOX
        // has been found.
        for (int i = 0; i < search.nearbyAdapter.getItemCount(); i++) {
            if (NEW_BOX.equals(search.nearbyAdapter.getItem(i).address)) {
                return i;
            }
        }
        return -1;
    }

    /** Whether the accessory took a 0xB2 command of this result type and id (a write to it). */
    static boolean wrote(CascadeAccessory accessory, int resultType, int cmdId) {
        // Holds the accessory's monitor while iterating received, because frames are added to it
        // while the app works on other threads.
        synchronized (accessory) {
            for (byte[] frame : accessory.received) {
                // The first byte is masked to unsigned because Java bytes are signed and 0xB2
                // would never equal a negative byte. Only the high nibble of byte 2 is compared,
                // so resultType must have a zero low nibble. For example, wrote(newBox, 0x10,
                // 0x04) matches a frame whose byte 0 is 0xB2, byte 2 is any value 0x10 to 0x1F and
                // byte 3 is 0x04.
                if ((frame[0] & 0xFF) == 0xB2 && frame.length > 3 && (frame[2] & 0xF0) == resultType && frame[3] == cmdId) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The key button the screen shows for key index. */
    static GhostButton button(View view, int index) {
        // A depth-first search that matches on the key's deviceId, so index 0 is key 1. It returns
        // the first match in child order, or null, which the tests' await conditions rely on.
        if (view instanceof GhostButton && ((GhostButton) view).getKeyPadKey() != null && ((GhostButton) view).getKeyPadKey().deviceId == index) {
            return (GhostButton) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GhostButton found = button(((ViewGroup) view).getChildAt(i), index);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Reads the keypad row on an io thread and blocks, as Room queries may not run on the main
     * thread. lightStates is indexed like the keys, so index 0 is key 1.
     */
    static LightState key(int vehicle, int index) {
        DeviceListResponse keypad = Harness.db().deviceDao().getKeypad(vehicle, KEYPAD).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).blockingGet();
        return keypad.lightStates.get(index);
    }

    @Test
    public void theKeypadConnectsWithItsStoredPasswordAndItsKeysAndChildBoxesAreSynced() {
        int vehicle = Harness.selectedVehicle("Trail rig");
        pairedKeypad();
        Harness.storedKeypad(vehicle, KEYPAD, "Front keypad", PASSWORD.clone(), DeviceType.KEYPAD_WITH_GHOST_BOX);

        GhostBoxViewModel viewModel = open(Harness.launch(), vehicle);

        // ghostName is still null in the stored row until the app has synced it from the keypad,
        // as the wrong-password test shows, so the second wait proves the sync and not just the
        // connection.
        Harness.await(() -> viewModel.deviceState.getValue() == DeviceState.STATE_CONNECTED);
        Harness.await(() -> BOX.equals(key(vehicle, 0).ghostName));
    }

    @Test
    public void aConnectWithAWrongPasswordIsRefused() throws Exception {
        int vehicle = Harness.selectedVehicle("Trail rig");
        pairedKeypad();
        // The stored password differs from the one the simulated keypad holds.
        Harness.storedKeypad(vehicle, KEYPAD, "Front keypad", new byte[]{9, 9, 9, 9, 9, 9}, DeviceType.KEYPAD_WITH_GHOST_BOX);

        GhostBoxViewModel viewModel = open(Harness.launch(), vehicle);
        // A refusal has no event to await, so the looper runs for a fixed span of about 50 × 20 ms
        // before the negative checks.
        for (int i = 0; i < 50; i++) {
            Harness.idle();
            Thread.sleep(20);
        }

        assertNotEquals(DeviceState.STATE_CONNECTED, viewModel.deviceState.getValue());
        assertNull(key(vehicle, 0).ghostName);
    }

    @Test
    public void deletingAKeyRemovesItFromTheKeypadAndResetsItsRow() {
        int vehicle = Harness.selectedVehicle("Trail rig");
        CascadeAccessory keypad = pairedKeypad();
        Harness.storedKeypad(vehicle, KEYPAD, "Front keypad", PASSWORD.clone(), DeviceType.KEYPAD_WITH_GHOST_BOX);
        MainActivity activity = Harness.launch();
        GhostBoxViewModel viewModel = open(activity, vehicle);
        Harness.await(() -> viewModel.deviceState.getValue() == DeviceState.STATE_CONNECTED);
        Harness.await(() -> BOX.equals(key(vehicle, 0).ghostName));
        // Touching keys waits until statusSource reports idle, after the sync has finished.
        Harness.await(() -> viewModel.statusSource.isIdle());
        View screen = Harness.screen(activity).requireView();
        Harness.await(() -> button(screen, 0) != null && BOX.equals(button(screen, 0).getKeyPadKey().ghostName));

        // a long press on a key shows the keys' delete icons; the delete icon asks, and its confirm deletes
        GhostButton key = button(screen, 0);
        key.contentLayout.performLongClick();
        Harness.idle();
        key.deleteIconView.performClick();
        // Measures the screen at 720×1280 so confirmText has a real size; unlaid views report 0×0
        // and the size check below would always fail.
        Harness.layOut(screen);
        assertEquals(View.VISIBLE, key.deleteLayout.getVisibility());
        assertEquals(true, key.confirmText.getWidth() >= 40 && key.confirmText.getHeight() >= 40);
        key.confirmText.performClick();

        // After the confirm, the first byte of the keypad's key-1 record drops to 0. children
        // becomes empty because BOX was the keypad's only child.
        Harness.await(() -> keypad.keys[0].sections[0][0] == 0);
        Harness.await(() -> key(vehicle, 0).ghostName == null);
        assertEquals(0, keypad.children.size());
    }

    @Test
    public void tappingAPairedKeyPressesItOnTheKeypadAndAdvancesItsModeInTheDatabase() {
        int vehicle = Harness.selectedVehicle("Trail rig");
        CascadeAccessory keypad = pairedKeypad();
        Harness.storedKeypad(vehicle, KEYPAD, "Front keypad", PASSWORD.clone(), DeviceType.KEYPAD_WITH_GHOST_BOX);
        MainActivity activity = Harness.launch();
        GhostBoxViewModel viewModel = open(activity, vehicle);
        Harness.await(() -> viewModel.deviceState.getValue() == DeviceState.STATE_CONNECTED);
        Harness.await(() -> BOX.equals(key(vehicle, 0).ghostName));
        Harness.await(() -> viewModel.statusSource.isIdle());
        LightState before = key(vehicle, 0);
        // Captures the key's output byte before the tap so the wait below can detect that it
        // toggled.
        byte outputBefore = keypad.keys[0].sections[5][0];
        View screen = Harness.screen(activity).requireView();
        Harness.await(() -> button(screen, 0) != null && BOX.equals(button(screen, 0).getKeyPadKey().ghostName));

        button(screen, 0).contentLayout.performClick();

        // the keypad takes the tap as a press of key 1 (its output toggles) and the stored key moves to its next mode
        Harness.await(() -> keypad.keys[0].sections[5][0] != outputBefore);
        // A mode advance shows up as a change in either ledIndex or visible in the stored row.
        Harness.await(() -> key(vehicle, 0).ledIndex != before.ledIndex || key(vehicle, 0).visible != before.visible);
        Harness.await(() -> viewModel.statusSource.isIdle());
    }

    @Test
    public void aChildBoxFoundBySearchIsAssignedToAKeyOnItsFirstChannel() {
        int vehicle = Harness.selectedVehicle("Trail rig");
        CascadeAccessory keypad = pairedKeypad();
        // The new box is created and reachable for the search but is not paired to any key.
        CascadeAccessory newBox = SimBluetooth.childBox(NEW_BOX);
        Harness.storedKeypad(vehicle, KEYPAD, "Front keypad", PASSWORD.clone(), DeviceType.KEYPAD_WITH_GHOST_BOX);
        MainActivity activity = Harness.launch();
        GhostBoxViewModel viewModel = open(activity, vehicle);
        Harness.await(() -> BOX.equals(key(vehicle, 0).ghostName) && viewModel.statusSource.isIdle());
        View screen = Harness.screen(activity).requireView();
        // Index 1 is key 2, which pairedKeypad left free.
        Harness.await(() -> button(screen, 1) != null);

        // a tap on the free key 2 searches for boxes nearby
        button(screen, 1).contentLayout.performClick();
        Harness.idle();
        assertEquals(R.id.add_device_search, Harness.destination(activity));
        AddDeviceSearchFragment search = (AddDeviceSearchFragment) Harness.screen(activity);
        RecyclerView others = search.getBinding().othersDeviceList;
        Harness.await(() -> nearby(search) >= 0);
        // Picks the new box's row, then titleText moves the flow on to the trigger screen.
        Harness.row(others, nearby(search)).itemView.performClick();
        Harness.idle();
        search.getBinding().titleText.performClick();
        Harness.await(() -> Harness.destination(activity) == R.id.trigger_device);

        // the new box blinks so the user can tell it; save and continue to its channel
        TriggerDeviceFragment trigger = (TriggerDeviceFragment) Harness.screen(activity);
        // Waits both for the view model's childStatus and for the new box to have taken a
        // 0x10/0x04 write.
        Harness.await(() -> trigger.getViewModel().childStatus != null && wrote(newBox, 0x10, 0x04));
        trigger.getBinding().saveButton.performClick();
        Harness.await(() -> Harness.destination(activity) == R.id.select_channel);
        SelectChannelFragment channel = (SelectChannelFragment) Harness.screen(activity);
        // The first channel is chosen before submit, which the title of this test requires.
        channel.getBinding().channel1Layout.performClick();
        channel.getBinding().submitButton.performClick();
        Harness.await(() -> Harness.destination(activity) == R.id.select_icon);
        Harness.idle();
        ((com.zennolia.projectx.ui.ghost_box.add_step.SelectIconFragment) Harness.screen(activity)).getBinding().saveButton.performClick();

        // key 2 is paired with the new box on the keypad and in the database
        Harness.await(() -> keypad.keys[1].sections[0][0] == 2 && java.util.Arrays.equals(java.util.Arrays.copyOfRange(keypad.keys[1].sections[0], 4, 10), newBox.mac));
        Harness.await(() -> NEW_BOX.equals(key(vehicle, 1).ghostName) && key(vehicle, 1).pairState == types.PairState.STATE_PAIRED);
        // the box takes the keypad's password, so it answers the keypad's owner only
        assertArrayEquals(PASSWORD, newBox.password);
    }
}
