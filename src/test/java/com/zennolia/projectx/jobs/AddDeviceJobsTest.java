/*
 * Drives the add-device flows through MainActivity under Robolectric. Each test selects a vehicle
 * and sets up what the phone can find: simulated BLE accessories from SimBluetooth, or WifiManager
 * scan results. It then launches and walks home's last tile, the add-device list and the chosen
 * type's own screen by clicking real rows. openAddDevice, pick, pickSwitchBox and chooseKeypad
 * nest, each reaching one screen deeper, and clickRow does every row click. Outcomes are read back
 * from the database through stored, from the HeadLightInfo table, and from the simulated keypad's
 * password.
 */
package com.zennolia.projectx.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.MainActivity;
import com.zennolia.projectx.ui.home.AddSwitchBoxesFragment;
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

/**
 * Adding devices, each from home's add-device tile: a headlight over Wi-Fi (scan results from the
 * WifiManager shadow, picked in the system's companion chooser), a rock light and a keypad over BLE (simulated
 * accessories), the app-only ghost box controller.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceJobsTest {

    @After
    public void forgetApp() {
        Harness.reset();
    }

    private static DeviceInfo stored(String address) {
        // Linear scan with case-sensitive String.equals on the address; it returns null when no
        // row matches, which the awaits poll on.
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
        // The accessory exists before launch, so the scan on the select-device screen can report
        // it.
        SimBluetooth.rockLight("AA:BB:CC:00:00:21");
        MainActivity activity = Harness.launch();
        pick(activity, DeviceType.ROCK_LIGHT);
        assertEquals(R.id.select_device, Harness.destination(activity));
        SelectDeviceFragment screen = (SelectDeviceFragment) Harness.screen(activity);
        ScanViewModel viewModel = screen.getViewModel();

        // Scan results arrive on their own schedule, so the view model's list is polled until it
        // holds a device.
        Harness.await(() -> !viewModel.devices.getValue().isEmpty());
        RecyclerView list = screen.getBinding().deviceList;
        // The RecyclerView only attaches child rows after layout, and clickRow searches attached
        // children only.
        Harness.layOut(list);
        clickRow(list, 0);
        // Shows the row click reached the view model before save is pressed.
        assertNotNull(viewModel.selectedDevice);
        // the layout's left button (bound as cancelButton) carries the save click
        screen.getBinding().cancelButton.performClick();

        Harness.await(() -> stored("AA:BB:CC:00:00:21") != null);
        assertEquals(DeviceType.ROCK_LIGHT, stored("AA:BB:CC:00:00:21").type);
    }

    @Test
    public void aRockLightAlreadyStoredIsNotWrittenOverWhenChosenAgain() {
        int vehicle = Harness.selectedVehicle("Trail rig");
        SimBluetooth.rockLight("AA:BB:CC:00:00:22");
        // Stores the same address beforehand, with a name and the "123456" bytes as data.
        // blockingAwait on the io scheduler makes sure the row exists before the app launches.
        Harness.db().deviceDao().executeAsync(new relation.KeyRequest(vehicle, "AA:BB:CC:00:00:22", "Bumper lights", "123456".getBytes(), true))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).blockingAwait();
        MainActivity activity = Harness.launch();
        pick(activity, DeviceType.ROCK_LIGHT);
        SelectDeviceFragment screen = (SelectDeviceFragment) Harness.screen(activity);
        Harness.await(() -> !screen.getViewModel().devices.getValue().isEmpty());
        Harness.layOut(screen.getBinding().deviceList);
        clickRow(screen.getBinding().deviceList, 0);
        screen.getBinding().cancelButton.performClick();

        // Waits for the flow to end at home, then idles so pending work settles before the row is
        // read.
        Harness.await(() -> Harness.destination(activity) == R.id.home);
        Harness.idle();
        // the stored row keeps its name and password
        assertEquals("Bumper lights", stored("AA:BB:CC:00:00:22").name);
        assertArrayEquals("123456".getBytes(), stored("AA:BB:CC:00:00:22").data);
    }




    /** Clicks the clickable root of a list's row. */
    private static void clickRow(RecyclerView list, int position) {
        // Matches children by adapter position rather than child index, because the two differ
        // once a list is scrolled; for example, after scrolling, child 0 may hold position 3.
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (list.getChildAdapterPosition(item) == position) {
                // For home device items the click goes to the binding's rootLayout, found through
                // the dataBinding tag; any other row is clicked on its item view.
                Object binding = item.getTag(R.id.dataBinding);
                (binding instanceof app.databinding.HomeDeviceItemBinding ? ((app.databinding.HomeDeviceItemBinding) binding).rootLayout : item).performClick();
                Harness.idle();
                return;
            }
        }
        // Reporting both counts shows whether the row exists but is not attached (more items than
        // children) or is missing altogether.
        throw new AssertionError("row " + position + " not shown; children: " + list.getChildCount() + ", items: " + list.getAdapter().getItemCount());
    }

    /** Home's add-device tile (the last tile), clicked as a user would; returns the add-device screen. */
    private static com.zennolia.projectx.ui.home.AddDeviceFragment openAddDevice(MainActivity activity) {
        com.zennolia.projectx.ui.home.HomeFragment home = (com.zennolia.projectx.ui.home.HomeFragment) Harness.screen(activity);
        // The add tile is an entry of the device list, so the list is never empty once it has
        // loaded.
        Harness.await(() -> !home.getViewModel().devices.getValue().isEmpty());
        RecyclerView tiles = home.getBinding().recyclerView;
        int last = home.getViewModel().devices.getValue().size() - 1;
        // The adapter can lag the view model, so this waits for the counts to agree. For example,
        // with 3 entries it waits for 3 items and clicks position 2.
        Harness.await(() -> home.pagerAdapter.getItemCount() == last + 1);
        // Scrolls first and lays out afterwards, so the last tile is attached when clickRow looks
        // for it.
        tiles.scrollToPosition(last);
        Harness.layOut(tiles);
        clickRow(tiles, last);
        Harness.idle();
        assertEquals(R.id.add_device, Harness.destination(activity));
        return (com.zennolia.projectx.ui.home.AddDeviceFragment) Harness.screen(activity);
    }

    /** Clicks the row of the add-device list that offers this type. */
    private static void pick(MainActivity activity, DeviceType type) {
        com.zennolia.projectx.ui.home.AddDeviceFragment screen = openAddDevice(activity);
        RecyclerView list = screen.getBinding().recyclerView;
        Harness.layOut(list);
        // Matches on each item's deviceType, not on row text; the first matching row is clicked.
        for (int i = 0; i < screen.adapter.getItemCount(); i++) {
            if (screen.adapter.getItem(i).deviceType == type) {
                clickRow(list, i);
                Harness.idle();
                return;
            }
        }
        throw new AssertionError("no row for " + type);
    }

    @Test
    public void aHeadlightNetworkChosenOverWifiBecomesADeviceRowWithItsSsid() throws Exception {
        int vehicle = Harness.selectedVehicle("Trail rig");
        android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) Harness.app().getSystemService(android.content.Context.WIFI_SERVICE);
        android.net.wifi.ScanResult camera = new android.net.wifi.ScanResult();
        camera.SSID = "PROJECT_X_HL01_4K_7F21";
        camera.BSSID = "a0:b1:c2:d3:e4:f5";
        android.net.wifi.ScanResult other = new android.net.wifi.ScanResult();
        other.SSID = "Home network";
        other.BSSID = "10:20:30:40:50:60";
        // Results go in as other then camera; only camera's SSID is expected to match the app's
        // pattern.
        org.robolectric.Shadows.shadowOf(wifi).setScanResults(java.util.Arrays.asList(other, camera));
        MainActivity activity = Harness.launch();

        pick(activity, DeviceType.HEADLIGHT);
        assertEquals(R.id.select_wifi_device, Harness.destination(activity));
        // the drawn rescan asks for the system's companion chooser again: it lists the scanned networks whose name fits the request and the user picks one
        Harness.layOut(Harness.screen(activity).requireView());
        ((com.zennolia.projectx.ui.home.SelectWifiDeviceFragment) Harness.screen(activity)).getBinding().firstButton.performClick();
        android.companion.CompanionDeviceManager companion = activity.getSystemService(android.companion.CompanionDeviceManager.class);
        // An empty PendingIntent; its IntentSender, passed to the last association callback as a
        // found device, makes the activity start it for a result.
        android.app.PendingIntent chooser = android.app.PendingIntent.getActivity(activity, 0, new android.content.Intent(), android.app.PendingIntent.FLAG_IMMUTABLE);
        org.robolectric.Shadows.shadowOf(companion).getLastAssociationCallback().onDeviceFound(chooser.getIntentSender());
        Harness.idle();
        android.net.wifi.ScanResult picked = null;
        // Applies the app's NAME_PATTERN to each scan result and keeps the last match as the
        // user's pick.
        for (android.net.wifi.ScanResult result : wifi.getScanResults()) {
            if (com.zennolia.projectx.ui.home.WifiScanViewModel.NAME_PATTERN.matcher(result.SSID).matches()) {
                picked = result;
            }
        }
        // The chosen ScanResult goes under the extra key that CompanionDeviceManager uses for the
        // associated device.
        android.content.Intent chosen = new android.content.Intent().putExtra("android.companion.extra.DEVICE", picked);
        int requestCode = org.robolectric.Shadows.shadowOf(activity).getLastIntentSenderRequest().requestCode;
        // Sends RESULT_OK under the request code the activity used for the intent sender, reaching
        // its registered launcher.
        activity.getActivityResultRegistry().dispatchResult(requestCode, android.app.Activity.RESULT_OK, chosen);

        // The headlight row is keyed by the scan result's BSSID, which becomes the device address.
        Harness.await(() -> stored("a0:b1:c2:d3:e4:f5") != null);
        DeviceInfo headlight = stored("a0:b1:c2:d3:e4:f5");
        assertEquals(DeviceType.HEADLIGHT, headlight.type);
        assertArrayEquals("12345678".getBytes(), headlight.data);
        // The SSID is kept in the separate HeadLightInfo table keyed by the address, read here
        // with raw SQL.
        android.database.Cursor info = Harness.db().getOpenHelper().getReadableDatabase()
                .query("SELECT ssid FROM HeadLightInfo WHERE head_light_address = ?", new Object[]{"a0:b1:c2:d3:e4:f5"});
        assertTrue(info.moveToFirst());
        assertEquals("PROJECT_X_HL01_4K_7F21", info.getString(0));
        info.close();
        // the screen hands back to home
        Harness.await(() -> Harness.destination(activity) == R.id.home);
    }

    /** Home, add device, switch boxes, then the row of the switch-box type. */
    private static void pickSwitchBox(MainActivity activity, DeviceType type) {
        pick(activity, DeviceType.SWITCH_BOXES);
        assertEquals(R.id.add_switch_boxes, Harness.destination(activity));
        AddSwitchBoxesFragment screen = (AddSwitchBoxesFragment) Harness.screen(activity);
        // The switch-box screen is expected to list exactly two types; waiting for both keeps the
        // loop from missing one still loading.
        Harness.await(() -> screen.adapter.getItemCount() == 2);
        RecyclerView list = screen.getBinding().recyclerView;
        Harness.layOut(list);
        for (int i = 0; i < screen.adapter.getItemCount(); i++) {
            if (screen.adapter.getItem(i).deviceType == type) {
                clickRow(list, i);
                return;
            }
        }
        throw new AssertionError("no row for " + type);
    }

    /** The keypad picker from home's add button, with the keypad found by the scan chosen and confirmed. */
    private static SelectKeypadFragment chooseKeypad(MainActivity activity) {
        pickSwitchBox(activity, DeviceType.KEYPAD_WITH_GHOST_BOX);
        assertEquals(R.id.select_keypad, Harness.destination(activity));
        SelectKeypadFragment screen = (SelectKeypadFragment) Harness.screen(activity);
        // Exactly one keypad is advertised, so the list is expected to hold exactly one row.
        Harness.await(() -> screen.shortcutAdapter.getItemCount() == 1);
        RecyclerView list = screen.getBinding().selectList;
        Harness.layOut(list);
        // a row not yet chosen still takes a tap
        assertTrue(Harness.row(list, 0).itemView.isEnabled());
        clickRow(list, 0);
        // Selection shows up later; both the row's selected state and the view model's choice are
        // awaited before confirming.
        Harness.await(() -> Harness.row(list, 0).itemView.isSelected());
        Harness.await(() -> screen.getViewModel().selectedDevice.getValue() != null);
        screen.getBinding().leftButton.performClick();
        Harness.idle();
        return screen;
    }

    /** A keypad holding a code (shared: its first byte's high bit set) advertises; the app starts. */
    private static MainActivity launchedWithCodedKeypad(String address, String digits, boolean shared) {
        Harness.selectedVehicle("Trail rig");
        CascadeAccessory keypad = SimBluetooth.keypad(address);
        // Code and enabled flag are set before advertising, so the keypad is already claimed when
        // the app finds it.
        keypad.password = code(digits, shared);
        keypad.passwordEnabled = true;
        SimBluetooth.advertise(keypad);
        return Harness.launch();
    }

    /**
     * Digits become ASCII bytes; a shared code also sets bit 7 of the first byte. For example,
     * "482913" starts 0x34 | 0x80 = 0xB4.
     */
    private static byte[] code(String digits, boolean shared) {
        byte[] code = digits.getBytes();
        if (shared) {
            code[0] |= (byte) 0x80;
        }
        return code;
    }

    @Test
    public void anUnclaimedKeypadGetsARandomCodeWrittenToItAndStoredWithItsRow() {
        Harness.selectedVehicle("Trail rig");
        // No password is set on this keypad, so it counts as unclaimed.
        CascadeAccessory keypad = SimBluetooth.keypad("AA:BB:CC:00:00:31");
        MainActivity activity = Harness.launch();

        chooseKeypad(activity);

        Harness.await(() -> stored("AA:BB:CC:00:00:31") != null);
        DeviceInfo row = stored("AA:BB:CC:00:00:31");
        assertEquals(DeviceType.KEYPAD_WITH_GHOST_BOX, row.type);
        // A six-digit numeric string is all that can be checked of a random code.
        assertTrue(new String(row.data).matches("[0-9]{6}"));
        // the code the phone wrote to the keypad (MCU password command) is the one stored with the row
        Harness.await(() -> java.util.Arrays.equals(row.data, keypad.password));
    }

    @Test
    public void aSharedKeypadTakesItsShareCodeAndAWrongOneIsRefused() {
        MainActivity activity = launchedWithCodedKeypad("AA:BB:CC:00:00:32", "482913", true);

        SelectKeypadFragment screen = chooseKeypad(activity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The six digit fields belong to the fragment, while the buttons and the error text are
        // looked up in the dialog.
        EditText[] digits = {screen.digit1, screen.digit2, screen.digit3, screen.digit4, screen.digit5, screen.digit6};
        // One digit off ("482914"): the dialog shows txt_invalid_code and no row is stored.
        enter(digits, "482914");
        dialog.findViewById(R.id.btn_right).performClick();
        Harness.idle();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.txt_invalid_code).getVisibility());
        assertTrue(Harness.devices().isEmpty());

        enter(digits, "482913");
        dialog.findViewById(R.id.btn_right).performClick();
        Harness.await(() -> stored("AA:BB:CC:00:00:32") != null);
        // The stored data keeps the shared bit, so it equals code("482913", true) rather than the
        // plain digits.
        assertArrayEquals(code("482913", true), stored("AA:BB:CC:00:00:32").data);
    }

    /** Types the code into the share-code dialog's six fields, a digit each. */
    private static void enter(EditText[] digits, String code) {
        // Fills exactly six fields with one character each, taken by substring, so the code needs
        // at least six characters.
        for (int i = 0; i < 6; i++) {
            digits[i].setText(code.substring(i, i + 1));
        }
    }

    @Test
    public void aKeypadOwnedElsewhereShowsTheOccupiedDialog() {
        // Not shared: the first byte lacks the high bit, and the app answers with the occupied
        // dialog.
        MainActivity activity = launchedWithCodedKeypad("AA:BB:CC:00:00:33", "105577", false);

        chooseKeypad(activity);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the presence of the occupied text in the latest dialog is checked.
        assertNotNull(dialog.findViewById(R.id.txt_device_occupied));
        assertTrue(Harness.devices().isEmpty());
    }

    @Test
    public void theAppOnlyControllerIsStoredAndTheFlowReturnsHome() {
        int vehicle = Harness.selectedVehicle("Trail rig");
        MainActivity activity = Harness.launch();

        pickSwitchBox(activity, DeviceType.GHOST_BOX_CONTROLLER);

        // The app-only controller needs no scan; choosing its row stores it and returns home.
        Harness.await(() -> Harness.destination(activity) == R.id.home);
        assertEquals(1, Harness.devices().size());
        assertEquals(DeviceType.GHOST_BOX_CONTROLLER, Harness.devices().get(0).type);
        // The single row's deviceId equals the id returned by selectedVehicle.
        assertEquals(vehicle, Harness.devices().get(0).deviceId);
    }
}
