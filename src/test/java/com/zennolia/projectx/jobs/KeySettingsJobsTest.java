/*
 * Opens key and keypad settings screens through the app's real navigation and checks that each
 * save reaches the simulated accessory and the database. keypadScreen pairs and stores a keypad,
 * launches the app and waits until the keypad screen is connected and key 1's child is synced. The
 * static keyMenu and keypadMenu helpers are shared with KeyMenuJobsTest. A long press and edit
 * icon, or the toolbar menu, lead to the menu list, and menuEntry clicks the row with the given
 * title and returns the screen it opens. keypadWithRockLight builds a second kind of keypad, whose
 * key 1 drives a rock light with preset modes.
 */
package com.zennolia.projectx.jobs;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MenuListItemBindingImpl;
import com.zennolia.projectx.model.MenuListItem;
import com.zennolia.projectx.ui.menu.MenuListAdapter;
import com.zennolia.projectx.ui.menu.MenuListFragment;
import com.zennolia.projectx.widget.GhostButton;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.model.GhostBoxChannel;
import com.zennolia.projectx.ui.MainActivity;
import com.zennolia.projectx.ui.ghost_box.GhostBoxFragment;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.ChannelStepViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.LowVoltageFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.OverCProtectionFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.ProgramStepViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.devicesetup.ActionHomeToGhostBox;
import sim.CascadeAccessory;
import sim.SimBluetooth;
import app.device.DeviceStatus;
import lighting.Key;
import lighting.LightMode;
import lighting.RgbColor;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioEditFunctionFragment;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioEditViewModel;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioSelectIconFragment;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioSelectIconViewModel;
import com.zennolia.projectx.model.GhostBoxIcon;
import com.zennolia.projectx.model.KeyPadLayoutType;
import com.zennolia.projectx.ui.ghost_box.menu.MenuButtonNumberFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuDimmerForKeypadFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuEngineOffTimeoutFragment;

/**
 * Key and keypad settings: the keypad screen connects to the simulated
 * keypad; a key's menu (a long press, then its EDIT) or the keypad's menu (the toolbar's MENU) opens the
 * setting's screen through the menu list, and its save reaches the accessory and the database.
 */
@RunWith(RobolectricTestRunner.class)
public class KeySettingsJobsTest {

    /**
     * Uses GhostBoxJobsTest's address, so its pairedKeypad and key() read the same keypad that
     * these tests store.
     */
    static final String KEYPAD = GhostBoxJobsTest.KEYPAD;
    static final String ROCK_LIGHT = "AA:BB:CC:00:00:21";

    int vehicle;
    CascadeAccessory keypad;
    /**
     * The child accessory of key 1, taken from the paired keypad; box settings are checked in its
     * config sections.
     */
    CascadeAccessory box;
    MainActivity activity;

    @After
    public void forgetApp() {
        // Only resets the app; nothing is disconnected and no registry is cleared here.
        Harness.reset();
    }

    /** Home, then the keypad's tile: the keypad screen connects and syncs key 1's child box. */
    void keypadScreen() {
        keypad = GhostBoxJobsTest.pairedKeypad();
        keypadScreen(keypad);
    }

    void keypadScreen(CascadeAccessory paired) {
        vehicle = Harness.selectedVehicle("Trail rig");
        keypad = paired;
        // Takes the first child, so the paired keypad must already hold one, otherwise next()
        // throws NoSuchElementException.
        box = keypad.children.values().iterator().next();
        Harness.storedKeypad(vehicle, KEYPAD, "Front keypad", GhostBoxJobsTest.PASSWORD.clone(), DeviceType.KEYPAD_WITH_GHOST_BOX);
        activity = Harness.launch();
        Harness.navigate(activity, new ActionHomeToGhostBox(vehicle, KEYPAD));
        GhostBoxViewModel keypadScreen = ((GhostBoxFragment) Harness.screen(activity)).getViewModel();
        Harness.await(() -> keypadScreen.deviceState.getValue() == DeviceState.STATE_CONNECTED);
        // The sync is done once the child's MAC, formatted like the stored address, is key 1's
        // ghostName.
        Harness.await(() -> macString(box.mac).equals(GhostBoxJobsTest.key(vehicle, 0).ghostName));
        Harness.await(() -> keypadScreen.statusSource.isIdle());
    }

    <T> T keyMenu(int key, int title) {
        // T is inferred from the caller's assignment. menuEntry's cast is unchecked, so a screen
        // of the wrong type fails with ClassCastException at the call site.
        return keyMenu(activity, key, title);
    }

    <T> T keypadMenu(int title) {
        return keypadMenu(activity, title);
    }

    /** A key's menu: a long press on the key, then its EDIT on the keypad screen, then the entry with this title. */
    static <T> T keyMenu(MainActivity activity, int key, int title) {
        // Finds the drawn button of this key number. Key 1 is deviceId 0 in these tests.
        GhostButton button = button(Harness.screen(activity).requireView(), key);
        // The button must be bound to a key with a synced child before its edit icon does
        // anything.
        Harness.await(() -> button.getKeyPadKey() != null && button.getKeyPadKey().ghostName != null);
        // a long press shows the keys' edit icons
        button.contentLayout.performLongClick();
        // Lets the long press show the edit icons before one of them is clicked.
        Harness.idle();
        button.editIconView.performClick();
        return menuEntry(activity, title);
    }

    static GhostButton button(View view, int key) {
        // Searches the view tree depth first and returns the first button whose key's deviceId
        // matches, or null when none does.
        if (view instanceof GhostButton && ((GhostButton) view).getKeyPadKey() != null && ((GhostButton) view).getKeyPadKey().deviceId == key) {
            return (GhostButton) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                GhostButton found = button(((android.view.ViewGroup) view).getChildAt(i), key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The keypad's settings menu: the toolbar's drawn MENU on the keypad screen, then the entry with this title. */
    static <T> T keypadMenu(MainActivity activity, int title) {
        // Idles so the toolbar's menu layout is populated before its first child is clicked.
        Harness.idle();
        ((com.zennolia.projectx.widget.AppToolbar) activity.findViewById(R.id.toolbar)).menuLayout.getChildAt(0).performClick();
        return menuEntry(activity, title);
    }

    /** Clicks the menu list's entry with this title; returns the screen it opens. */
    static <T> T menuEntry(MainActivity activity, int title) {
        Harness.idle();
        // Fails early when the click did not navigate to the menu list.
        assertEquals(R.id.menu_list, Harness.destination(activity));
        MenuListFragment menu = (MenuListFragment) Harness.screen(activity);
        RecyclerView list = menu.getBinding().recyclerList;
        // RecyclerView only creates view holders for laid-out rows, and
        // findViewHolderForAdapterPosition finds only those. Measuring and laying out the list at
        // 1920×1080 binds the rows before the lookup.
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1920, 1080);
        // The adapter's items hold resolved titles, so the resource is resolved the same way for
        // comparison.
        String text = activity.getString(title);
        java.util.List<MenuListItem> items = menu.adapter.getCurrentList();
        int position = -1;
        // The last matching row wins, and position stays -1 when no title matches.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).title.equals(text)) {
                position = i;
            }
        }
        MenuListAdapter.MenuItemViewHolder entry = (MenuListAdapter.MenuItemViewHolder) list.findViewHolderForAdapterPosition(position);
        ((MenuListItemBindingImpl) entry.binding).rootLayout.performClick();
        // Lets the navigation from the click run before the current screen is read.
        Harness.idle();
        return (T) Harness.screen(activity);
    }

    @Test
    public void aKeysLowVoltageProtectionAndTimeoutAreWrittenToItsBoxAndStored() {
        keypadScreen();
        LowVoltageFragment screen = keyMenu(0, R.string.label_low_voltage_protection_and_timeout_upper);
        ChannelStepViewModel viewModel = screen.getViewModel();
        viewModel.channelLimit.setValue(20);  // 12.0 V
        viewModel.channelCount.setValue(3);   // 5 min
        screen.getBinding().saveButton.performClick();

        // stored as recovery, level, time (10 s units) and cut-off: 128, 120, 30, 114
        Harness.await(() -> GhostBoxJobsTest.key(vehicle, 0).green == 120);
        // The key's red, green, blue and white columns hold recovery, level, time and cut-off.
        // Time 3 gives (2 + 3) * 6 = 30 ten-second units, which is 5 minutes.
        assertEquals(128, GhostBoxJobsTest.key(vehicle, 0).red);
        assertEquals(30, GhostBoxJobsTest.key(vehicle, 0).blue);
        assertEquals(114, GhostBoxJobsTest.key(vehicle, 0).white);
        // The box's section 1 holds the level at byte 1, the same layout as the keypad's engine
        // section in KeyMenuJobsTest.
        Harness.await(() -> (box.config.sections[1][1] & 0xFF) == 120);
    }

    @Test
    public void aKeysOverCurrentLimitsAreWrittenToItsBoxWithItsSleepTimeAndStored() throws Exception {
        keypadScreen();
        OverCProtectionFragment screen = keyMenu(0, R.string.label_over_current_protection_upper);
        ProgramStepViewModel viewModel = screen.getViewModel();
        KeyMenuJobsTest.settle();  // the key's stored limits are loaded into the screen
        viewModel.channelLimit.setValue(9);    // channel 1: sent as 10
        viewModel.channelCount.setValue(14);   // channel 2: sent as 15
        screen.getBinding().saveButton.performClick();

        // fadeTime stores channel 1 and holdTime channel 2, each as the shown value plus one.
        // pulseTime, the sleep time, is read back rather than set, so only its match with the box
        // is checked.
        Harness.await(() -> GhostBoxJobsTest.key(vehicle, 0).fadeTime == 10);
        assertEquals(15, GhostBoxJobsTest.key(vehicle, 0).holdTime);
        int sleep = GhostBoxJobsTest.key(vehicle, 0).pulseTime;
        // the box's over-current section: sleep time, channel 2, channel 1
        Harness.await(() -> box.config.sections[3][2] == 10);
        assertEquals(15, box.config.sections[3][1]);
        // & 0xFF compares the sleep byte as unsigned, since the stored value may exceed 127.
        assertEquals(sleep, box.config.sections[3][0] & 0xFF);
    }

    @Test
    public void anOverCurrentLimitAboveItsRangeIsRefusedAndNothingChanges() throws Exception {
        keypadScreen();
        OverCProtectionFragment screen = keyMenu(0, R.string.label_over_current_protection_upper);
        ProgramStepViewModel viewModel = screen.getViewModel();
        KeyMenuJobsTest.settle();
        // Waits for the load to end so the stored limits don't overwrite the values set below.
        Harness.await(() -> !viewModel.isLoading.getValue());  // the stored limits are loaded first
        int storedBefore = GhostBoxJobsTest.key(vehicle, 0).fadeTime;
        // The section is cloned because the simulator's array would change in place.
        byte[] before = box.config.sections[3].clone();
        viewModel.channelLimit.setValue(22);   // sent as 23; channel 1 allows 0..22
        viewModel.channelCount.setValue(14);
        screen.getBinding().saveButton.performClick();

        // The refusal shows as a snackbar whose text begins with the channel 1 range.
        Harness.await(() -> {
            android.widget.TextView shown = activity.findViewById(com.google.android.material.R.id.snackbar_text);
            return shown != null && shown.getText().toString().startsWith("overCChannel1 must be between 0 and 22");
        });
        // Arrays are compared by content through toString: the box's over-current section must be
        // unchanged byte for byte.
        assertEquals(java.util.Arrays.toString(before), java.util.Arrays.toString(box.config.sections[3]));
        assertEquals(storedBefore, GhostBoxJobsTest.key(vehicle, 0).fadeTime);
    }

    static String macString(byte[] mac) {
        // %02X prints each byte as two upper-case hex digits, negative bytes as their unsigned
        // value, so a byte 0xAA prints as "AA". mac needs at least six bytes.
        return String.format("%02X:%02X:%02X:%02X:%02X:%02X", mac[0], mac[1], mac[2], mac[3], mac[4], mac[5]);
    }

    /** A keypad whose key 1 drives a rock light: the key holds the rock light's default modes. */
    static CascadeAccessory keypadWithRockLight() throws Exception {
        CascadeAccessory keypad = SimBluetooth.keypad(KEYPAD);
        CascadeAccessory light = SimBluetooth.rockLight(ROCK_LIGHT);
        keypad.password = GhostBoxJobsTest.PASSWORD.clone();
        keypad.passwordEnabled = true;
        // The pairing frame is the key number followed by the child's six MAC bytes.
        byte[] pair = new byte[7];
        pair[0] = 0x01; // KEY_1
        System.arraycopy(light.mac, 0, pair, 1, 6);
        keypad.pairKey(pair);
        // Key.values()[0] is key 1, whose three modes are described by the three tuples below.
        DeviceStatus.Builder modes = new DeviceStatus.Builder(Key.values()[0]);
        modes.setZalveVio(false, LightMode.GLOW, 1, 5, true, true, RgbColor.COLOR_48,
                false, LightMode.GLOW, 1, 10, false, true, RgbColor.COLOR_4,
                false, LightMode.PRISM_1, 1, 10, false, true, RgbColor.COLOR_0);
        byte[] encoded = modes.status.encode(false);
        // Bytes 2 to 12 of the encoding become the 11-byte default-mode section that the tests
        // read at indices 0 to 10.
        keypad.keys[0].sections[6] = java.util.Arrays.copyOfRange(encoded, 2, 13);
        // Advertised only after pairing and seeding, so the app first sees the keypad in its final
        // state.
        SimBluetooth.advertise(keypad);
        return keypad;
    }

    @Test
    public void aRockLightKeysThreeModesReachTheKeypadAndTheDatabase() throws Exception {
        keypadScreen(keypadWithRockLight());
        // The rock-light screens only open once the sync has recorded key 1's child as a rock
        // light.
        Harness.await(() -> GhostBoxJobsTest.key(vehicle, 0).ghostType == DeviceType.ROCK_LIGHT);
        ZalveVioEditFunctionFragment screen = keyMenu(0, R.string.label_edit_function_upper);
        ZalveVioEditViewModel viewModel = screen.getViewModel();
        KeyMenuJobsTest.settle();  // the key's stored modes are loaded into the screen
        // Slot 3 is index 2 of this list.
        java.util.List<ZalveVioEditViewModel.ColorSettings> slots = viewModel.colorItems.getValue();
        // on the drawn slots: slot 1 white: strobe, speed 5, brightness 8; slot 2 (amber) off; slot 3: colour 8 fading
        app.databinding.FragmentZalveVioEditFunctionBinding drawn = screen.getBinding();
        drawn.button4.performClick();
        effect(drawn, LightMode.STROBE).performClick();
        // Progress is zero-based, so 4 and 7 are stored as speed 5 and brightness 8, packed as
        // 0x58.
        drawn.seekBar1.setProgress(4);
        drawn.seekBar2.setProgress(7);
        drawn.text3.performClick();
        drawn.button6.performClick();
        effect(drawn, LightMode.FADE).performClick();
        slots.get(2).color.setValue(RgbColor.COLOR_8);  // the wheel's pick (its touch is the backlight test's)
        // Progress 2 and 9 become speed 3 and brightness 10, packed as 0x3A.
        drawn.seekBar1.setProgress(2);
        drawn.seekBar2.setProgress(9);
        drawn.button3.performClick();

        // the key's default-mode section: type 2 with mode 2 disabled, reserved, then per mode: mode, speed<<4|brightness, white/rgb/colour
        Harness.await(() -> (keypad.keys[0].sections[6][0] & 0xFF) == 0x22);
        byte[] section = keypad.keys[0].sections[6];
        // Slot 1 is at bytes 2–4, slot 2 at 5–7 and slot 3 at 8–10. Byte 3 packs speed 5 with
        // brightness 8.
        assertEquals(0x30, section[2] & 0xFF);
        assertEquals(0x58, section[3] & 0xFF);
        // Slot 1's colour byte keeps COLOR_48 from the seeded modes with its two top flag bits
        // set.
        assertEquals(0x80 | 0x40 | RgbColor.COLOR_48.ordinal(), section[4] & 0xFF);
        assertEquals(0x40, section[8] & 0xFF);
        assertEquals(0x3A, section[9] & 0xFF);
        assertEquals(0x40 | RgbColor.COLOR_8.ordinal(), section[10] & 0xFF);
        // Waits until the database has taken the save before reading the stored modes.
        Harness.await(() -> GhostBoxJobsTest.key(vehicle, 0).mode2Disabled);
        app.model.LightState stored = GhostBoxJobsTest.key(vehicle, 0);
        assertEquals(LightMode.STROBE, stored.pattern);
        assertEquals(5, stored.speed1);
        assertEquals(8, stored.brightness1);
        assertEquals(LightMode.FADE, stored.pattern3);
        assertEquals(RgbColor.COLOR_8, stored.color3);
    }

    /** The drawn effect button that shows this mode. */
    static android.widget.Button effect(app.databinding.FragmentZalveVioEditFunctionBinding drawn, LightMode mode) {
        // Matches the drawn button whose text is the mode's enum name, and fails the test when
        // none shows it.
        for (android.widget.Button button : new android.widget.Button[]{drawn.button10, drawn.button11, drawn.button12, drawn.button13}) {
            if (button.getText().toString().equals(mode.name())) {
                return button;
            }
        }
        throw new AssertionError("no button for " + mode);
    }

    @Test
    public void aRockLightKeysIconAndNameReachTheKeypadsNodeTableAndTheDatabase() throws Exception {
        keypadScreen(keypadWithRockLight());
        Harness.await(() -> GhostBoxJobsTest.key(vehicle, 0).ghostType == DeviceType.ROCK_LIGHT);
        ZalveVioSelectIconFragment screen = keyMenu(0, R.string.label_button_icon_and_name_upper);
        ZalveVioSelectIconViewModel viewModel = screen.getViewModel();
        KeyMenuJobsTest.settle();  // the key's row is loaded into the screen
        viewModel.setSelectedIcon(GhostBoxIcon.ICON_ROCK_LIGHTS);  // the screen's one icon
        screen.getBinding().nameInput.setText("Rocks");
        screen.getBinding().actionText.performClick();  // save

        Harness.await(() -> "Rocks".equals(GhostBoxJobsTest.key(vehicle, 0).ghostAddress));
        assertEquals(GhostBoxIcon.ICON_ROCK_LIGHTS, GhostBoxJobsTest.key(vehicle, 0).icon);
        // the node table: [2, then per key: brightness, icon, name length, 16 name bytes]
        Harness.await(() -> keypad.deviceInfo.length > 20);
        // Same node-table layout as in KeyMenuJobsTest: key 1's icon at byte 2, its name length at
        // 3 and the name from 4.
        assertEquals(GhostBoxIcon.ICON_ROCK_LIGHTS.ordinal(), keypad.deviceInfo[2]);
        assertEquals("Rocks", new String(keypad.deviceInfo, 4, keypad.deviceInfo[3]));
        Harness.await(() -> Harness.destination(activity) == R.id.menu_list);  // the save closes the screen
    }

    app.model.KeyPad keypadRow() {
        // Blocks for the first emission of the observed row, its current stored state.
        return (app.model.KeyPad) Harness.db().deviceDao().observeZalveVioGroup(vehicle, KEYPAD).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).blockingFirst();
    }

    @Test
    public void theNumberOfButtonsIsStoredForTheKeypad() throws Exception {
        keypadScreen();
        MenuButtonNumberFragment screen = keypadMenu(R.string.label_number_of_buttons_upper);
        KeyMenuJobsTest.settle();
        screen.getBinding().button2.performClick();  // 12 buttons
        screen.getBinding().button5.performClick();  // save

        // After the save the screen returns to the menu list.
        Harness.await(() -> keypadRow().layout == KeyPadLayoutType.LAYOUT_12_BUTTONS);
        Harness.await(() -> Harness.destination(activity) == R.id.menu_list);
    }

    @Test
    public void theKeypadDimmerReachesTheKeypadAndTheDatabase() throws Exception {
        keypadScreen();
        MenuDimmerForKeypadFragment screen = keypadMenu(R.string.label_keypad_dimmer_upper);
        KeyMenuJobsTest.settle();  // the stored brightness is loaded into the screen
        screen.getViewModel().initialValue.setValue(1);  // the middle step
        screen.getBinding().confirmButton.performClick();

        Harness.await(() -> keypadRow().maxBrightness == 120);
        // The dimmer's middle step is stored as 120 and written to byte 0 of the keypad's engine
        // section 3.
        Harness.await(() -> (keypad.engine.sections[3][0] & 0xFF) == 120);
    }

    @Test
    public void theEngineOffTimeoutReachesTheKeypadAndTheDatabase() throws Exception {
        keypadScreen();
        MenuEngineOffTimeoutFragment screen = keypadMenu(R.string.label_engine_off_timeout_upper);
        KeyMenuJobsTest.settle();  // the stored timeout is loaded into the screen
        // the bar drawn at the screen's width, dragged to its right end: the last step, 120
        View bar = screen.getBinding().seekBar;
        // Lays out the screen so the bar has a width before the touch.
        Harness.layOut(screen.requireView());
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            // The touch lands one pixel inside the bar's right end at its vertical middle; a DOWN
            // followed by an UP moves the bar to its last step.
            android.view.MotionEvent touch = android.view.MotionEvent.obtain(0, 0, action, bar.getWidth() - 1, bar.getHeight() / 2f, 0);
            bar.dispatchTouchEvent(touch);
            touch.recycle();
        }
        screen.getBinding().buttonSave.performClick();

        Harness.await(() -> keypadRow().colorR == 120);
        assertEquals(true, keypadRow().backlightOn);
        Harness.await(() -> (keypad.engine.sections[0][1] & 0xFF) == 120);
        // Engine section 0 holds 1 at byte 0, alongside the stored backlightOn flag, and the
        // timeout 120 at byte 1.
        assertEquals(1, keypad.engine.sections[0][0]);
    }
}
