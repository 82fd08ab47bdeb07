/*
 * Drives the keypad screen's settings end to end against a simulated keypad and checks that each
 * saved value lands both in the app database and in the simulated accessory's byte sections. Each
 * test first calls keypadScreen, which pairs a keypad whose key 1 drives a child box, stores it
 * for a vehicle, launches the app and waits until the keypad screen is connected, synced and idle.
 * The setting screen is then opened through KeySettingsJobsTest's static keyMenu or keypadMenu
 * helpers. Its view model or drawn widgets are set and saved, and the test polls the database row
 * and the accessory's sections. settle, key and pairedKeypad are also reused by
 * KeySettingsJobsTest.
 */
package com.zennolia.projectx.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.model.GhostBoxChannel;
import com.zennolia.projectx.ui.MainActivity;
import com.zennolia.projectx.ui.ghost_box.GhostBoxFragment;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel;
import com.zennolia.projectx.model.GhostBoxIcon;
import com.zennolia.projectx.ui.ghost_box.add_step.BackLightColorFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.EditFunctionFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.NameStepViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.IconPickerViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.IconStepViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.OverCProtectionFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.SelectIconFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.ProgramStepViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageViewModel;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.actionmenu.ActionMenuListToBackLightColorArgs;
import app.actionmenu.ActionMenuListToEditFunctionArgs;
import app.actionmenu.ActionMenuListToMenuLowVoltage;
import app.actionmenu.ActionMenuListToSelectIcon;
import app.actionmenu.ActionMenuListToOverCProtection;
import app.devicesetup.ActionHomeToGhostBox;
import app.model.KeyPad;
import io.reactivex.rxjava3.schedulers.Schedulers;
import relation.DeviceListResponse;
import sim.CascadeAccessory;
import sim.SimBluetooth;
import app.model.LightState;

/**
 * The keypad screen's menus: each setting is opened from the
 * keypad screen's key menu or keypad menu, saved on its screen, and lands on the simulated
 * accessory and in the database.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyMenuJobsTest {

    static final String KEYPAD = "AA:BB:CC:00:00:01";
    static final String BOX = "AA:BB:CC:00:00:11";
    /**
     * keypadScreen hands storedKeypad a clone, so the array shared by every test is never the one
     * stored.
     */
    static final byte[] PASSWORD = {1, 2, 3, 4, 5, 6};

    /**
     * Set by keypadScreen, so every test must call it before using vehicle, keypad or activity.
     */
    int vehicle;
    CascadeAccessory keypad;
    MainActivity activity;

    /**
     * Runs before each test so that devices registered by an earlier test cannot be found by this
     * one's app or simulator.
     */
    @Before
    public void emptyAir() {
        // the BLE registries of the app and the simulated air are process-wide
        app.ble.cascade.BleDevice.devicesByAddress.clear();
        app.ble.cascade.BleDevice.connectedDevices.clear();
        CascadeAccessory.AIR.clear();
        SimBluetooth.DEVICES.clear();
    }

    @After
    public void forgetApp() {
        // the next test's app must not find this one's link to the keypad still open
        com.zennolia.projectx.manager.DeviceManager.getInstance(Harness.app()).disconnect(KEYPAD);
        // Lets the disconnect's queued work run before Harness.reset tears the app down.
        Harness.idle();
        Harness.reset();
    }

    /** A keypad whose key 1 drives a child box, as the accessories hold it. */
    static CascadeAccessory pairedKeypad() {
        CascadeAccessory keypad = Harness.pairedKeypad(KEYPAD, BOX, PASSWORD);
        // key 1 switches the box's channel 1 when off and in each of its three modes (trigger bytes: bit 1 channel 1)
        for (int trigger : new int[]{1, 2, 5, 8}) {
            // Indices 1, 2, 5 and 8 are the off trigger and each mode's trigger, three bytes apart
            // because each mode holds a trigger, a mode and a speed/brightness byte. The value 2
            // sets bit 1, which is channel 1.
            keypad.keys[0].sections[6][trigger] = 2;
        }
        return keypad;
    }

    static LightState key(int vehicle, int index) {
        // Blocks on an io thread for the stored keypad row; index 0 of its light states is key 1.
        DeviceListResponse keypad = Harness.db().deviceDao().getKeypad(vehicle, KEYPAD).subscribeOn(Schedulers.io()).blockingGet();
        return keypad.lightStates.get(index);
    }

    /** Home, then the keypad's tile: the keypad screen connects with the stored password and syncs key 1's child box. */
    void keypadScreen() {
        vehicle = Harness.selectedVehicle("Trail rig");
        keypad = pairedKeypad();
        Harness.storedKeypad(vehicle, KEYPAD, "Front keypad", PASSWORD.clone(), DeviceType.KEYPAD_WITH_GHOST_BOX);
        activity = Harness.launch();
        Harness.navigate(activity, new ActionHomeToGhostBox(vehicle, KEYPAD));
        GhostBoxViewModel keypadScreen = ((GhostBoxFragment) Harness.screen(activity)).getViewModel();
        // The waits run in order: connected, then key 1's child box written into the database by
        // the sync, then no status traffic left in flight, so each test starts from a settled
        // screen.
        Harness.await(() -> keypadScreen.deviceState.getValue() == DeviceState.STATE_CONNECTED);
        Harness.await(() -> BOX.equals(key(vehicle, 0).ghostName));
        Harness.await(() -> keypadScreen.statusSource.isIdle());
    }

    KeyPad keypadRow() {
        // Takes only the first emission of the observed row, which is its current stored state.
        return (KeyPad) Harness.db().deviceDao().observeZalveVioGroup(vehicle, KEYPAD).subscribeOn(Schedulers.io()).blockingFirst();
    }

    @Test
    public void keypadLowVoltageReachesTheKeypadAndTheDatabase() {
        keypadScreen();
        MenuLowVoltageFragment screen = KeySettingsJobsTest.keypadMenu(activity, R.string.label_low_voltage_protection_and_timeout_upper);
        MenuLowVoltageViewModel viewModel = screen.getViewModel();
        viewModel.primaryValue.setValue(20);   // 12.0 V: 128, 120, cut-off 114
        viewModel.secondaryValue.setValue(3);  // (2 + 3) * 6 = 30
        screen.getBinding().mRightButton.performClick();

        // Polls on the level before reading the other columns. colorG, colorB, colorW and
        // brightness hold recovery, level, time and cut-off: 128, 120, 30 and 114.
        Harness.await(() -> keypadRow().colorB == 120);
        KeyPad row = keypadRow();
        assertEquals(128, row.colorG);
        assertEquals(30, row.colorW);
        assertEquals(114, row.brightness);
        // The engine's section 1 holds the level at byte 1 and recovery at byte 0. & 0xFF reads
        // 128 and 120 as unsigned.
        Harness.await(() -> (keypad.engine.sections[1][1] & 0xFF) == 120);
        assertEquals(128, keypad.engine.sections[1][0] & 0xFF);
    }

    @Test
    public void aKeysIconAndNameReachTheKeypadsNodeTableAndTheDatabase() {
        keypadScreen();
        SelectIconFragment screen = KeySettingsJobsTest.keyMenu(activity, 0, R.string.label_button_icon_and_name_upper);
        IconPickerViewModel viewModel = screen.getViewModel();
        // The clicks below only land once the picker has an initial icon and its adapter holds
        // rows.
        Harness.await(() -> viewModel.selectedIcon != null && screen.iconAdapter.getItemCount() > 0);
        // the accessories tab, the radio's tile in the drawn icon list, then the name typed in its field
        screen.getBinding().labelTwo.performClick();
        RecyclerView icons = screen.getBinding().iconList;
        // The list is laid out on each poll because the radio's tile has no view holder until its
        // row is laid out. performClick returns false when no listener handled the click, so the
        // poll retries until it is taken.
        Harness.await(() -> {
            Harness.layOut(icons);
            RecyclerView.ViewHolder tile = radioTile(screen);
            return tile != null && tile.itemView.performClick();
        });
        Harness.await(() -> viewModel.selectedIcon == GhostBoxIcon.ICON_RADIO);
        screen.getBinding().inputText.setText("CB radio");
        screen.getBinding().saveButton.performClick();

        Harness.await(() -> "CB radio".equals(key(vehicle, 0).ghostAddress));
        assertEquals(GhostBoxIcon.ICON_RADIO, key(vehicle, 0).icon);
        // the node table: [2, then per key: brightness, icon, name length, 16 name bytes]
        Harness.await(() -> keypad.deviceInfo.length > 20);
        // Byte 0 leads the table and byte 1 is key 1's brightness, so byte 2 is key 1's icon, byte
        // 3 its name length and the name starts at byte 4.
        assertEquals(GhostBoxIcon.ICON_RADIO.ordinal(), keypad.deviceInfo[2]);
        assertEquals("CB radio", new String(keypad.deviceInfo, 4, keypad.deviceInfo[3]));
    }

    /** The radio's tile among the rows the drawn icon list shows, or null. */
    static RecyclerView.ViewHolder radioTile(SelectIconFragment screen) {
        // Returns null when the radio is not in the adapter or its row is not laid out yet.
        for (int i = 0; i < screen.iconAdapter.getItemCount(); i++) {
            if (screen.iconAdapter.getItem(i).icon == GhostBoxIcon.ICON_RADIO) {
                return screen.getBinding().iconList.findViewHolderForAdapterPosition(i);
            }
        }
        return null;
    }

    static void settle() throws InterruptedException {
        // Fifteen rounds of idling with a 20 ms sleep give background loads at least 300 ms to
        // post their results.
        for (int i = 0; i < 15; i++) {
            Harness.idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void aKeysFunctionModesSpeedAndBrightnessReachTheKeypadAndTheDatabase() throws Exception {
        keypadScreen();
        EditFunctionFragment screen = KeySettingsJobsTest.keyMenu(activity, 0, R.string.label_edit_function_upper);
        IconStepViewModel viewModel = screen.getViewModel();
        settle();  // the key's stored function is loaded into the screen
        viewModel.firstToggle.setValue(true);    // mode 1 on
        viewModel.secondToggle.setValue(true);   // mode 2 on
        viewModel.thirdToggle.setValue(false);   // mode 3 off
        // The indexes are zero-based and the stored values one-based, so index 2 is stored as
        // speed 3.
        viewModel.firstIndex.setValue(2);        // strobe speed 3
        viewModel.secondIndex.setValue(4);       // strobe brightness 5
        viewModel.thirdIndex.setValue(1);        // dim brightness 2
        screen.getBinding().saveButton.performClick();

        // Both fields are polled so that the row has taken the whole save before it is read.
        Harness.await(() -> key(vehicle, 0).mode3Disabled && key(vehicle, 0).speed2 == 3);
        LightState stored = key(vehicle, 0);
        assertEquals(5, stored.brightness2);
        assertEquals(2, stored.brightness3);
        assertFalse(stored.mode1Disabled);
        assertFalse(stored.mode2Disabled);
        // Comes from pairedKeypad's trigger byte at index 1, which selects channel 1 when the key
        // is off.
        assertTrue(stored.modeOffChannel1Trigger);
        assertFalse(stored.modeOffChannel2Trigger);
        // the key's default-mode section: mode-disable bits, then per mode trigger, mode, speed<<4|brightness
        Harness.await(() -> (keypad.keys[0].sections[6][0] & 7) == 4);
        // Mode 2's speed/brightness byte packs speed 3 and brightness 5 as 0x35. Byte 10 is mode
        // 3's, where speed 0 and brightness 2 give 0x02.
        assertEquals(0x35, keypad.keys[0].sections[6][7]);
        assertEquals(0x02, keypad.keys[0].sections[6][10]);
    }

    @Test
    public void aKeysBacklightColourIsWrittenToItsBoxAndStored() throws Exception {
        keypadScreen();
        BackLightColorFragment screen = KeySettingsJobsTest.keyMenu(activity, 0, R.string.label_backlight_color_upper);
        NameStepViewModel viewModel = screen.getViewModel();
        settle();
        // a 450 px wheel (radius 225); a release near the rim just above 3 o'clock picks the
        // outer ring of the first sector: full orange 0xFF8000
        android.view.View wheel = screen.getBinding().colorWheel;
        // The wheel needs a size to map a touch to a colour. (425, 215) is 200 px right of and 10
        // px above the centre (225, 225), about 200 px out on a 225 px radius.
        wheel.layout(0, 0, 450, 450);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 425f, 215f, 0);
        wheel.dispatchTouchEvent(up);
        up.recycle();
        // As ARGB, 0xFFFF8000 splits into red 255, green 128 and blue 0, the values checked in the
        // database and on the keypad below.
        assertEquals(0xFFFF8000, (int) viewModel.selectedIndex.getValue());
        screen.getBinding().saveButton.performClick();

        Harness.await(() -> key(vehicle, 0).maxRed == 255 && key(vehicle, 0).maxGreen == 128);
        assertEquals(0, key(vehicle, 0).maxBlue);
        // the key's backlight section on the keypad: red, green, blue
        Harness.await(() -> (keypad.keys[0].sections[4][1] & 0xFF) == 128);
        assertEquals(255, keypad.keys[0].sections[4][0] & 0xFF);
        assertEquals(0, keypad.keys[0].sections[4][2]);
    }
}
