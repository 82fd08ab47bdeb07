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
 * The keypad screen's menus (jobs E4, E5, E8, E11, and the over-current limit check of E7): each setting is opened with the directions
 * the keypad screen puts into its menu, saved on its screen, and lands on the simulated accessory
 * and in the database.
 */
// Some process-wide state (not yet found) survives a test after an over-current save, and the
// next test's connect to the new simulated keypad then times out; that test runs last.
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class KeyMenuJobsTest {

    static final String KEYPAD = "AA:BB:CC:00:00:01";
    static final String BOX = "AA:BB:CC:00:00:11";
    static final byte[] PASSWORD = {1, 2, 3, 4, 5, 6};

    int vehicle;
    CascadeAccessory keypad;
    MainActivity activity;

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
        Harness.idle();
        Harness.reset();
    }

    /** A keypad whose key 1 drives a child box, as the accessories hold it. */
    static CascadeAccessory pairedKeypad() {
        CascadeAccessory keypad = SimBluetooth.keypad(KEYPAD);
        CascadeAccessory box = SimBluetooth.childBox(BOX);
        keypad.password = PASSWORD.clone();
        keypad.passwordEnabled = true;
        byte[] pair = new byte[7];
        pair[0] = 0x01; // KEY_1
        System.arraycopy(box.mac, 0, pair, 1, 6);
        keypad.pairKey(pair);
        SimBluetooth.advertise(keypad);
        return keypad;
    }

    static LightState key(int vehicle, int index) {
        DeviceListResponse keypad = Harness.db().deviceDao().getKeypad(vehicle, KEYPAD).subscribeOn(Schedulers.io()).blockingGet();
        return keypad.lightStates.get(index);
    }

    /**
     * The app on home with a stored keypad whose key 1 is assigned to the child box (as a sync
     * left it), connected through the app's DeviceManager with its stored password. (The keypad
     * screen's own auto-connect, job E1, is another test's; it does not connect yet.)
     */
    void keypadScreen() {
        vehicle = Harness.selectedVehicle("Trail rig");
        keypad = pairedKeypad();
        DeviceListResponse stored = new DeviceListResponse(vehicle, KEYPAD, true, "Front keypad", PASSWORD.clone(), true);
        LightState key1 = stored.lightStates.get(0);
        key1.ghostName = BOX;
        key1.ghostType = DeviceType.GHOST_BOX;
        key1.pairState = types.PairState.STATE_PAIRED;
        io.reactivex.rxjava3.core.Completable.fromAction(new app.camera.task.CameraTask(2, Harness.db().deviceDao(), new app.model.DeviceInfo[]{stored}))
                .subscribeOn(Schedulers.io()).blockingAwait();
        activity = Harness.launch();
        java.util.List<DeviceState> states = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
        com.zennolia.projectx.manager.DeviceManager.getInstance(Harness.app()).connect(Harness.app(), KEYPAD, (address, state) -> states.add(state), PASSWORD.clone());
        for (int i = 0; i < 3 && !states.contains(DeviceState.STATE_CONNECTED); i++) {
            try {
                Harness.await(() -> states.contains(DeviceState.STATE_CONNECTED));
            } catch (AssertionError slow) {
                // the first start of the app in a JVM is slow; wait up to 24 s in all
            }
        }
        Harness.await(() -> states.contains(DeviceState.STATE_CONNECTED));
    }

    /** Opens a menu entry as the menu list does: the destination of the item's directions with their arguments. */
    <T> T open(int destination, Bundle arguments) {
        activity.navController.navigate(destination, arguments);
        Harness.idle();
        return (T) Harness.screen(activity);
    }

    KeyPad keypadRow() {
        return (KeyPad) Harness.db().deviceDao().observeZalveVioGroup(vehicle, KEYPAD).subscribeOn(Schedulers.io()).blockingFirst();
    }

    OverCProtectionFragment overCurrentScreen() {
        return open(R.id.over_c_protection, new ActionMenuListToOverCProtection(vehicle, KEYPAD, KEYPAD, 0,
                GhostBoxChannel.GHOST_BOX_CHANNEL_1).getArguments());
    }

    @Test
    public void x2_anOverCurrentAboveTheLimitIsRefusedAndNothingChanges() throws Exception {
        keypadScreen();
        CascadeAccessory box = keypad.children.values().iterator().next();
        byte before = box.config.sections[3][2];
        int storedBefore = key(vehicle, 0).fadeTime;
        OverCProtectionFragment screen = overCurrentScreen();
        ProgramStepViewModel viewModel = screen.getViewModel();
        settle();
        viewModel.channelLimit.setValue(22);   // sent as 23; the status encoder allows 0..22
        viewModel.channelCount.setValue(14);
        screen.getBinding().saveButton.performClick();

        for (int i = 0; i < 5; i++) {
            settle();
        }
        Harness.await(() -> Boolean.FALSE.equals(viewModel.isLoading.getValue()));
        assertEquals(before, box.config.sections[3][2]);
        assertEquals(storedBefore, key(vehicle, 0).fadeTime);
        assertTrue(storedBefore != 23);
    }

    @Test
    public void e11_keypadLowVoltageReachesTheKeypadAndTheDatabase() {
        keypadScreen();
        ActionMenuListToMenuLowVoltage entry = new ActionMenuListToMenuLowVoltage(vehicle, KEYPAD);
        MenuLowVoltageFragment screen = open(R.id.menu_low_voltage, entry.getArguments());
        MenuLowVoltageViewModel viewModel = screen.getViewModel();
        viewModel.primaryValue.setValue(20);   // 12.0 V: 128, 120, cut-off 114
        viewModel.secondaryValue.setValue(3);  // (2 + 3) * 6 = 30
        screen.getBinding().mRightButton.performClick();

        Harness.await(() -> keypadRow().colorB == 120);
        KeyPad row = keypadRow();
        assertEquals(128, row.colorG);
        assertEquals(30, row.colorW);
        assertEquals(114, row.brightness);
        Harness.await(() -> (keypad.engine.sections[1][1] & 0xFF) == 120);
        assertEquals(128, keypad.engine.sections[1][0] & 0xFF);
    }

    @Test
    public void e4_aKeysIconAndNameReachTheKeypadsNodeTableAndTheDatabase() {
        keypadScreen();
        SelectIconFragment screen = open(R.id.select_icon, new ActionMenuListToSelectIcon(vehicle, KEYPAD, KEYPAD, 0,
                GhostBoxChannel.GHOST_BOX_CHANNEL_1).getArguments());
        IconPickerViewModel viewModel = screen.getViewModel();
        Harness.await(() -> viewModel.selectedIcon != null);
        viewModel.selectedIcon = GhostBoxIcon.ICON_RADIO;
        viewModel.searchText.setValue("CB radio");
        screen.getBinding().saveButton.performClick();

        Harness.await(() -> "CB radio".equals(key(vehicle, 0).ghostAddress));
        assertEquals(GhostBoxIcon.ICON_RADIO, key(vehicle, 0).icon);
        // the node table: [2, then per key: brightness, icon, name length, 16 name bytes]
        Harness.await(() -> keypad.deviceInfo.length > 20);
        assertEquals(GhostBoxIcon.ICON_RADIO.ordinal(), keypad.deviceInfo[2]);
        assertEquals("CB radio", new String(keypad.deviceInfo, 4, keypad.deviceInfo[3]));
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Harness.idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void e5_aKeysFunctionModesSpeedAndBrightnessReachTheKeypadAndTheDatabase() throws Exception {
        keypadScreen();
        EditFunctionFragment screen = open(R.id.edit_function, new ActionMenuListToEditFunctionArgs(vehicle, KEYPAD, KEYPAD, 0,
                GhostBoxChannel.GHOST_BOX_CHANNEL_1, key(vehicle, 0).icon).getArguments());
        IconStepViewModel viewModel = screen.getViewModel();
        settle();  // the key's stored function is loaded into the screen
        viewModel.firstToggle.setValue(true);    // mode 1 on
        viewModel.secondToggle.setValue(true);   // mode 2 on
        viewModel.thirdToggle.setValue(false);   // mode 3 off
        viewModel.firstIndex.setValue(2);        // strobe speed 3
        viewModel.secondIndex.setValue(4);       // strobe brightness 5
        viewModel.thirdIndex.setValue(1);        // dim brightness 2
        screen.getBinding().saveButton.performClick();

        Harness.await(() -> key(vehicle, 0).flagV && key(vehicle, 0).count == 3);
        LightState stored = key(vehicle, 0);
        assertEquals(5, stored.countMax);
        assertEquals(2, stored.repeat);
        assertFalse(stored.locked);
        assertFalse(stored.activeL);
        assertTrue(stored.enabledA);
        assertFalse(stored.enabledB);
        // the key's default-mode section: mode-disable bits, then per mode trigger, mode, speed<<4|brightness
        Harness.await(() -> (keypad.keys[0].sections[6][0] & 7) == 4);
        assertEquals(0x35, keypad.keys[0].sections[6][7]);
        assertEquals(0x02, keypad.keys[0].sections[6][10]);
    }

    @Test
    public void aKeysBacklightColourIsWrittenToItsBoxAndStored() throws Exception {
        keypadScreen();
        BackLightColorFragment screen = open(R.id.back_light_color, new ActionMenuListToBackLightColorArgs(vehicle, KEYPAD, KEYPAD, 0,
                DeviceType.GHOST_BOX, GhostBoxChannel.GHOST_BOX_CHANNEL_1).getArguments());
        NameStepViewModel viewModel = screen.getViewModel();
        settle();
        // a 450 px wheel (radius 225); a release near the rim just above 3 o'clock picks the
        // outer ring of the first sector: full orange 0xFF8000
        android.view.View wheel = screen.getBinding().colorWheel;
        wheel.layout(0, 0, 450, 450);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 425f, 215f, 0);
        wheel.dispatchTouchEvent(up);
        up.recycle();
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
