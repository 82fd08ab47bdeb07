package com.zennolia.projectx.ui.rock_light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.R;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.manager.WifiConnector;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.model.MediaItem;
import com.zennolia.projectx.service.ForegroundService;
import com.zennolia.projectx.ui.MainActivity;
import com.zennolia.projectx.ui.rock_light.menu.ZalveVioSettingListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.databinding.FragmentZalveVioSavePresetBinding;
import app.databinding.ZalveVioBinding2;
import app.databinding.ZalveVioFragmentBinding;
import app.databinding.ZalveVioPrismCycleBinding;
import app.databinding.ZalveVioSelectPresetBinding;
import app.ble.cascade.BleDevice;
import app.model.LightRecord;
import app.sensors.BleScanner;
import app.sensors.WifiScanner;
import app.zalvevio.ZalveVioPanelCallbacks;
import lighting.LightMode;
import lighting.RgbColor;
import relation.KeyRequest;
import sim.CascadeAccessory;
import sim.SimBluetooth;

/**
 * The rock light jobs, each from home's rock light tile as the app joins its screens, against
 * the simulated rock light (sim.CascadeAccessory on Robolectric's Bluetooth shadows). Each test reads
 * what a user sees (views / view models of the screens), the database and what the accessory holds.
 */
@RunWith(RobolectricTestRunner.class)
public class RockLightJobsTest extends RockLightScreen {

    // ---------------------------------------------------------------- the jobs


    /** The tile opens the rock light, which connects with its password and reads its status. */
    @Test
    public void connectsWithPasswordAndReadsStatus() {
        openRockLight();
        ZalveVioViewModel2 vm = rock().getViewModel();
        assertEquals(DeviceState.STATE_CONNECTED, vm.deviceState.getValue());
        // The light answered a device-states read (0xB2, result type 2, command 1).
        assertTrue(sent(0xB2, 2, 0x01));
        KeyRequest stored = keyRequest();
        assertEquals(6, stored.zalveVioStates.size());
        assertNotNull(vm.deviceInfo.getValue());
        assertEquals(MAC, vm.deviceInfo.getValue().address);
    }

    /** A group's camera state: WIFI_ON is usable, OTA and PREPARING raise their dialogs. */
    @Test
    public void groupCameraStatesRaiseTheirDialogs() {
        openRockLight();
        ZalveVioViewModel2 vm = rock().getViewModel();
        assertFalse(vm.handleState(types.ControllerState.STATE_WIFI_ON));
        assertTrue(vm.handleState(types.ControllerState.STATE_OTA));
        waitFor("OTA dialog", () -> ShadowDialog.getLatestDialog() != null
                && showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                app.getString(R.string.msg_camera_is_ota)));
    }





    /** A tap on a group button selects that group; a tap on the selected group switches it off on the light. */
    @Test
    public void selectsAndTogglesAGroup() {
        openRockLight();
        ZalveVioFragmentBinding binding = rock().getBinding();
        binding.optionThree.performClick();
        waitFor("group 3 current", () -> keyRequest().getCurrentState().deviceId == 2
                && rock().getViewModel().activeGroup == 2);
        binding.optionThree.performClick();
        waitFor("group 3 off", () -> !keyRequest().zalveVioStates.get(2).masterEnable);
        // the light's LED master enable (device states, section 2): groups 1-6 on but group 3
        waitFor("light has group 3 off", () -> light.deviceStates.sections[2][0] == 0x3B);
    }

    /** Edit mode (long press): move a group button and save, rename the group, put groups 2 and 3 in group selection 1. */
    @Test
    public void arrangesRenamesAndRegroups() {
        openRockLight();
        ZalveVioFragment fragment = rock();
        ZalveVioFragmentBinding binding = fragment.getBinding();
        assertTrue(binding.optionTwo.performLongClick());
        ZalveVioPanelCallbacks panel = (ZalveVioPanelCallbacks) fragment.pagerAdapter.listener;
        // MOVE, drag group 2 by half a button, SAVE
        panel.onItemChosen(0);
        layOut(fragment.getView());
        shadowOf(Looper.getMainLooper()).idle();
        binding.optionTwo.setTranslationX(binding.optionOne.getWidth() / 2f);
        panel.onActionClicked(0, null);
        // stored, and the save's completion has closed MOVE (it resets the panel's states)
        waitFor("position stored", () -> keyRequest().zalveVioStates.get(1).rateA == 0.5f
                && !fragment.getViewModel().otaRunning.getValue());

        // RENAME the current group
        panel.onItemChosen(1);
        panel.onActionClicked(1, "ROOF");
        // the rename's completion resets the panel's states: it must come before the group selection
        waitFor("group renamed", () -> "ROOF".equals(keyRequest().getCurrentState().name)
                && !fragment.getViewModel().cameraReady.getValue());

        // GROUP SELECTION 1: groups 2 and 3 picked and saved, on the light as one LED group
        panel.onItemChosen(2);
        panel.onSelectionChanged(1);
        // the buttons take the picking mode when the binding next runs
        waitFor("group picking", () -> binding.optionTwo.editMultiMode && binding.optionThree.editMultiMode);
        binding.optionTwo.performClick();
        binding.optionThree.performClick();
        int before = light.received.size();
        panel.onActionClicked(2, null);
        waitFor("regrouped", () -> keyRequest().zalveVioStates.get(1).timeout == 1 && keyRequest().zalveVioStates.get(2).timeout == 1);
        waitFor("light regrouped", () -> light.received.size() > before
                && light.deviceStates.sections[4][2 * 4] == light.deviceStates.sections[4][2 * 8]
                && light.deviceStates.sections[4][0] != light.deviceStates.sections[4][2 * 4]);
    }

    /** Power, mode family, brightness and speed from the light page reach the light and the database. */
    @Test
    public void modeBrightnessSpeedAndPower() {
        openRockLight();
        ZalveVioLightFragment page = lightPage();
        ZalveVioBinding2 binding = page.getBinding();
        binding.btnBlink.performClick();
        waitFor("BLINK stored", () -> keyRequest().getCurrentState().pattern == LightMode.BLINK);
        // the light's LED group 1 [id, mode code, speed << 4 | brightness, colour]: BLINK is 0x20
        waitFor("BLINK on the light", () -> light.deviceStates.groups.get(1)[1] == 0x20);

        // Brightness 4 and speed 2 of the bars' steps: a touch (down, up) on the page's seek bars,
        // laid out 220 x 20 px, so the 200 px track runs past the 10 px thumb radius; the drag's end commits.
        java.util.function.ObjIntConsumer<com.zennolia.projectx.widget.LineSeekBar> touch = (bar, step) -> {
            bar.layout(0, 0, 220, 20);
            long t = SystemClock.uptimeMillis();
            for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
                android.view.MotionEvent event = android.view.MotionEvent.obtain(t, t, action, 10 + step * 200f / bar.getMax(), 10, 0);
                assertTrue(bar.dispatchTouchEvent(event));
                event.recycle();
            }
        };
        assertTrue(keyRequest().getCurrentState().duration != 5 && keyRequest().getCurrentState().speed != 3);
        touch.accept(binding.seekBarBrightness, 4);
        waitFor("brightness stored", () -> keyRequest().getCurrentState().duration == 5);
        touch.accept(binding.seekBarSpeed, 2);
        waitFor("speed stored", () -> keyRequest().getCurrentState().speed == 3);
        waitFor("speed and brightness on the light", () -> light.deviceStates.groups.get(1)[2] == 0x35);

        // On / off: the power row switches the light's MCU switch (CD off, AB on) and shows it.
        light.switchOn = true;
        binding.layoutPower.performClick();
        waitFor("light off", () -> !light.switchOn && !binding.indicatorPower.isSelected());
        binding.layoutPower.performClick();
        waitFor("light on", () -> light.switchOn && binding.indicatorPower.isSelected());
    }

    /**
     * Three touches in a row on the colour screen's wheel each reach the light, and each stays
     * the screen's choice once the light's report of it is stored; SAVE stores the last for the
     * current group and the light keeps it.
     */
    @Test
    public void solidColour() {
        openRockLight();
        rock().getBinding().optionThree.performClick();
        waitFor("group 3 current", () -> keyRequest().getCurrentState().deviceId == 2);
        ZalveVioColorFragment screen = openColourScreen();
        ModeViewModel model = screen.getViewModel();
        int r = screen.radius;
        // the wheel's outer ring at its right edge, top and left edge: indices 4, 16 and 28
        float[][] touches = {{2 * r - 4, r}, {r, 4}, {4, r}};
        StringBuilder indices = new StringBuilder();
        for (float[] xy : touches) {
            int index = touchWheel(screen, xy[0], xy[1]);
            indices.append(index).append(' ');
            // the light's group 3 [id, mode, speed << 4 | brightness, rgb on | colour]
            waitFor("colour " + index + " on the light", () -> light.deviceStates.groups.get(3) != null
                    && light.deviceStates.groups.get(3)[3] == (byte) (0x40 | index));
            // the report comes back to the screen from the stored request (4 as amber mode)
            waitFor("colour " + index + " still chosen", () -> model.currentCommand == RgbColor.fromMode(index));
        }
        assertEquals("4 16 28 ", indices.toString());
        screen.getBinding().secondaryButton.performClick();
        waitFor("back on the rock light", () -> current() instanceof ZalveVioFragment);
        assertEquals(RgbColor.COLOR_28, keyRequest().getCurrentState().led0.color);
        assertEquals((byte) (0x40 | 28), light.deviceStates.groups.get(3)[3]);
    }

    /** With a light that does not report its states, SAVE itself stores the colour and sends it. */
    @Test
    public void saveStoresAndSendsTheColour() {
        // a light that does not report writes back: only the screen's save stores the colour
        light.echoStateWrites = false;
        openRockLight();
        RgbColor before = keyRequest().getCurrentState().led0.color;
        ZalveVioColorFragment screen = openColourScreen();
        // the wheel's outer ring, right of its centre
        RgbColor picked = RgbColor.fromMode(touchWheel(screen, 2 * screen.radius - 4, screen.radius));
        assertTrue(picked != before);
        int received = light.received.size();
        screen.getBinding().secondaryButton.performClick();
        waitFor("colour stored", () -> keyRequest().getCurrentState().led0.color == picked);
        waitFor("colour sent to the light", () -> light.received.size() > received);
        waitFor("back on the rock light", () -> current() instanceof ZalveVioFragment);
    }

    /** The light page's COLOR opens the colour screen, laid out with its wheel. */
    ZalveVioColorFragment openColourScreen() {
        lightPage().getBinding().btnColor.performClick();
        waitFor("colour screen", () -> current() instanceof ZalveVioColorFragment);
        ZalveVioColorFragment screen = (ZalveVioColorFragment) current();
        layOut(screen.getView());
        waitFor("wheel laid out", () -> screen.radius > 0);
        return screen;
    }

    /** A finger put down on the wheel at (x, y); returns the wheel index it picked. */
    static int touchWheel(ZalveVioColorFragment screen, float x, float y) {
        long t = SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        screen.getBinding().firstImage.dispatchTouchEvent(down);
        down.recycle();
        return screen.selectedIndex;
    }

    /** From a cycle mode the prism row reaches the prism modes; a prism tile picked and selected is what the light runs. */
    @Test
    public void prismCycle() {
        openRockLight();
        ZalveVioBinding2 rows = lightPage().getBinding();
        rows.layoutCycle.performClick();
        waitFor("cycle stored", () -> keyRequest().getCurrentState().pattern.isCycle());
        rows.layoutPrism.performClick();
        waitFor("prism stored and shown", () -> keyRequest().getCurrentState().pattern == LightMode.PRISM_1
                && lightPage().getViewModel().zalveVio.getValue().pattern == LightMode.PRISM_1);
        // the prism row again opens the prism / cycle screen
        rows.layoutPrism.performClick();
        waitFor("prism screen", () -> current() instanceof ZalveVioPrismCycleFragment
                && ((ZalveVioPrismCycleFragment) current()).getViewModel().mode.getValue() == LightMode.PRISM_1);
        ZalveVioPrismCycleBinding tiles = (ZalveVioPrismCycleBinding) ((ZalveVioPrismCycleFragment) current()).getBinding();
        tiles.imgMode3.performClick();
        tiles.secondButton.performClick();
        waitFor("PRISM_3 stored", () -> keyRequest().getCurrentState().pattern == LightMode.PRISM_3);
    }

    /** The scan row starts a scan effect (codes 129-146) on top of the group, in its alternate pattern; the row again opens the effects, where WAVE and SELECT change it. */
    @Test
    public void scanEffect() {
        openRockLight();
        ZalveVioBinding2 rows = lightPage().getBinding();
        rows.layoutScan.performClick();
        waitFor("scan stored and shown", () -> keyRequest().getCurrentState().altPattern == LightMode.SCAN_SCAN
                && lightPage().getViewModel().zalveVio.getValue().altPattern == LightMode.SCAN_SCAN);
        rows.layoutScan.performClick();
        waitFor("scan screen", () -> current() instanceof ZalveVioScanFragment);
        app.databinding.ZalveVioScanBinding effects = ((ZalveVioScanFragment) current()).getBinding();
        int before = light.received.size();
        effects.btnScanWave.performClick();
        effects.mButton2.performClick();
        waitFor("WAVE stored", () -> keyRequest().getCurrentState().altPattern == LightMode.SCAN_WAVE);
        assertTrue(light.received.size() > before);
    }





    /** Settings: the light's version, restore initial settings (switch 0x05 and database reset), low voltage (MCU 0x01). */
    @Test
    public void settings() {
        openRockLight();
        lightPage().getBinding().btnBlink.performClick();
        waitFor("BLINK stored", () -> keyRequest().getCurrentState().pattern == LightMode.BLINK);
        settingCategories().subtitleText.performClick();
        waitFor("setting list", () -> current() instanceof ZalveVioSettingListFragment);
        ZalveVioSettingListFragment list = (ZalveVioSettingListFragment) current();
        app.databinding.ZalveVioMenuBinding rows = (app.databinding.ZalveVioMenuBinding) list.getBinding();
        String version = String.valueOf(keyRequest().zalveVioConfig.mode);
        waitFor("version shown", () -> version.contentEquals(rows.valueText.getText()));

        // Restore initial settings: confirm in the dialog; the light is switched and the groups reset.
        light.switchOn = false;
        rows.titleText.performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((Button) dialog.findViewById(R.id.btn_left)).performClick();
        waitFor("reset sent", () -> light.switchOn);
        waitFor("database reset", () -> keyRequest().zalveVioStates.get(0).pattern == LightMode.GLOW
                && keyRequest().zalveVioStates.get(0).name == null);

        // Low voltage: the stored values on its screen, changed and saved to the light (MCU 0x01).
        rows.titleText2.performClick();
        waitFor("low voltage screen", () -> current() instanceof com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageFragment);
        com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageFragment low =
                (com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageFragment) current();
        low.getViewModel().primaryValue.setValue(20);
        low.getBinding().mRightButton.performClick();
        waitFor("low voltage on the light", () -> sent(0xB0, -1, 0x01));
        waitFor("low voltage stored", () -> keyRequest().zalveVioConfig.colorB == 120);
        waitFor("the light holds it", () -> {
            for (byte b : light.lowVoltage) {
                if ((b & 0xFF) == 120) {
                    return true;
                }
            }
            return false;
        });
    }
}
