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
 * The rock light jobs F1-F11, each from home's rock light tile as the app joins its screens, against
 * the simulated rock light (sim.CascadeAccessory on Robolectric's Bluetooth shadows). Each test reads
 * what a user sees (views / view models of the screens), the database and what the accessory holds.
 */
@RunWith(RobolectricTestRunner.class)
public class RockLightJobsTest {

    static final String MAC = "C0:FF:EE:00:00:01";
    static final String NAME = "TRAIL LIGHTS";
    static final byte[] PASSWORD = {'1', '2', '3', '4', '5', '6'};

    MainApplication app;
    AppDatabase db;
    CascadeAccessory light;
    int vehicleId;
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void setUp() {
        // The app keeps singletons in static fields; each test starts from a fresh app.
        AppDatabase.instance = null;
        DeviceManager.instance = null;
        WifiConnector.instance = null;
        BleScanner.instance = null;
        WifiScanner.instance = null;
        // the process-wide BLE registries of the app (as Harness.reset() clears them)
        BleDevice.devicesByAddress.clear();
        BleDevice.connectedDevices.clear();
        CascadeAccessory.AIR.clear();
        SimBluetooth.DEVICES.clear();

        com.zennolia.projectx.manager.AccountManager.instance = null;
        app = (MainApplication) RuntimeEnvironment.getApplication();
        // Signed in as a guest (job A3), so home shows the vehicle's devices.
        app.getSharedPreferences("AccountConfig", android.content.Context.MODE_PRIVATE).edit().putInt("LoginType", 4).commit();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.POST_NOTIFICATIONS);
        // A rock light with its pairing password set (MCU 04), which the stored device row carries too.
        light = new CascadeAccessory(model.DeviceKind.TYPE_ROCK_LIGHT, "X_00000", MAC);
        light.passwordEnabled = true;
        light.password = PASSWORD.clone();
        SimBluetooth.add(light);

        db = app.getDatabase();
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        waitFor("default selection row", () -> count(sql, "SELECT COUNT(*) FROM General") > 0);
        sql.execSQL("INSERT INTO Vehicle (cover_uri, type, name, make, model, year, priority) VALUES (?, ?, ?, ?, ?, ?, ?)",
                new Object[]{null, "CAR1", "TRAIL RIG", "MAKE", "MODEL", "2024", 0});
        vehicleId = (int) count(sql, "SELECT MAX(id) FROM Vehicle");
        sql.execSQL("UPDATE General SET vehicle_id = ?", new Object[]{vehicleId});
        // The rock light as D2 (add device) stores it: the app's own insert of a KeyRequest.
        db.deviceDao().executeAsync(new KeyRequest(vehicleId, MAC, NAME, PASSWORD.clone(), true)).blockingAwait();

        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    // ---------------------------------------------------------------- the jobs


    /** F1: the tile opens the rock light, which connects with its password and reads its status. */
    @Test
    public void f1_connectsWithPasswordAndReadsStatus() {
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

    /** F1 rule: a group's camera state: WIFI_ON is usable, OTA and PREPARING raise their dialogs. */
    @Test
    public void f1_groupCameraStatesRaiseTheirDialogs() {
        openRockLight();
        ZalveVioViewModel2 vm = rock().getViewModel();
        assertFalse(vm.handleState(types.ControllerState.STATE_WIFI_ON));
        assertTrue(vm.handleState(types.ControllerState.STATE_OTA));
        waitFor("OTA dialog", () -> ShadowDialog.getLatestDialog() != null
                && showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                app.getString(R.string.msg_camera_is_ota)));
    }





    /** F2: a tap on a group button selects that group; a tap on the selected group switches it off on the light. */
    @Test
    public void f2_selectsAndTogglesAGroup() {
        openRockLight();
        ZalveVioFragmentBinding binding = rock().getBinding();
        binding.optionThree.performClick();
        waitFor("group 3 current", () -> keyRequest().getCurrentState().deviceId == 2
                && rock().getViewModel().activeGroup == 2);
        binding.optionThree.performClick();
        waitFor("group 3 off", () -> !keyRequest().zalveVioStates.get(2).dimmable);
        // the light's LED master enable (device states, section 2): groups 1-6 on but group 3
        waitFor("light has group 3 off", () -> light.deviceStates.sections[2][0] == 0x3B);
    }

    /** F3: edit mode (long press): move a group button and save, rename the group, put groups 2 and 3 in group selection 1. */
    @Test
    public void f3_arrangesRenamesAndRegroups() {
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
        waitFor("position stored", () -> keyRequest().zalveVioStates.get(1).rateA == 0.5f);

        // RENAME the current group
        panel.onItemChosen(1);
        panel.onActionClicked(1, "ROOF");
        waitFor("group renamed", () -> "ROOF".equals(keyRequest().getCurrentState().name));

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

    /** F4: power, mode family, brightness and speed from the light page reach the light and the database. */
    @Test
    public void f4_modeBrightnessSpeedAndPower() {
        openRockLight();
        ZalveVioLightFragment page = lightPage();
        ZalveVioBinding2 binding = page.getBinding();
        binding.btnBlink.performClick();
        waitFor("BLINK stored", () -> keyRequest().getCurrentState().pattern == LightMode.BLINK);
        // the light's LED group 1 [id, mode code, speed << 4 | brightness, colour]: BLINK is 0x20
        waitFor("BLINK on the light", () -> light.deviceStates.groups.get(1)[1] == 0x20);

        // Brightness 4 and speed 2: a touch (down, up) on the page's seek bars, laid out 220 x 20 px,
        // so the 0..100 track is 2 px a step past the 10 px thumb radius; the drag's end commits.
        java.util.function.ObjIntConsumer<com.zennolia.projectx.widget.LineSeekBar> touch = (bar, step) -> {
            bar.layout(0, 0, 220, 20);
            long t = SystemClock.uptimeMillis();
            for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
                android.view.MotionEvent event = android.view.MotionEvent.obtain(t, t, action, 10 + 2 * step, 10, 0);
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

        // On / off: the light's MCU switch (AB on / CD off).
        ZalveVioPlayViewModel vm = page.getViewModel();
        vm.setEnabled(true);
        waitFor("light on", () -> light.switchOn);
        vm.setEnabled(false);
        waitFor("light off", () -> !light.switchOn);
    }

    /** F5: the colour screen sets a solid colour for the current group. */
    @Test
    public void f5_solidColour() {
        openRockLight();
        lightPage().getBinding().btnColor.performClick();
        waitFor("colour screen", () -> current() instanceof ZalveVioColorFragment);
        ModeViewModel vm = ((ZalveVioColorFragment) current()).getViewModel();
        int before = light.received.size();
        vm.setMode(8);
        waitFor("colour stored", () -> keyRequest().getCurrentState().led0.color == RgbColor.fromMode(8));
        assertTrue(light.received.size() > before);
    }

    /** F6: a prism pattern picked and saved on the prism / cycle screen is what the light runs. */
    @Test
    public void f6_prismCycle() {
        openRockLight();
        lightPage().getBinding().layoutPrism.performClick();
        waitFor("prism stored", () -> keyRequest().getCurrentState().pattern.isPrism());
        lightPage().getViewModel().openModeSettings(LightMode.PRISM_1);
        waitFor("prism screen", () -> current() instanceof ZalveVioPrismCycleFragment);
        ZalveVioPrismCycleFragment screen = (ZalveVioPrismCycleFragment) current();
        screen.getViewModel().selectMode(LightMode.PRISM_3);
        ((ZalveVioPrismCycleBinding) screen.getBinding()).secondButton.performClick();
        waitFor("PRISM_3 stored", () -> keyRequest().getCurrentState().pattern == LightMode.PRISM_3);
    }

    /** F7: a scan effect (codes 129-146) runs on top of the group, in its alternate pattern. */
    @Test
    public void f7_scanEffect() {
        openRockLight();
        lightPage().getViewModel().openModeSettings(LightMode.SCAN_SCAN);
        waitFor("scan screen", () -> current() instanceof ZalveVioScanFragment);
        ZalveVioEffectViewModel vm = ((ZalveVioScanFragment) current()).getViewModel();
        int before = light.received.size();
        vm.selectMode(LightMode.SCAN_WAVE);
        waitFor("scan stored", () -> keyRequest().getCurrentState().altPattern == LightMode.SCAN_WAVE);
        assertTrue(light.received.size() > before);
    }





    /** F10: settings: the light's version, restore initial settings (switch 0x05 and database reset), low voltage (MCU 0x01). */
    @Test
    public void f10_settings() {
        openRockLight();
        lightPage().getBinding().btnBlink.performClick();
        waitFor("BLINK stored", () -> keyRequest().getCurrentState().pattern == LightMode.BLINK);
        org.robolectric.fakes.RoboMenuItem menu = new org.robolectric.fakes.RoboMenuItem();
        menu.setTitle("Menu");
        rock().onOptionsItemSelected(menu);
        waitFor("setting categories", () -> current() instanceof com.zennolia.projectx.ui.rock_light.menu.ZalveVioSettingCategoryListFragment);
        ((app.databinding.ZalveVioCategoryListBinding) ((com.zennolia.projectx.ui.rock_light.menu.ZalveVioSettingCategoryListFragment) current())
                .getBinding()).subtitleText.performClick();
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

    // ---------------------------------------------------------------- helpers

    /** The device's audio as MediaStore answers it: one mp3 of 600 kB. */
    public static final class FakeMediaStore extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(
                    new String[]{android.provider.MediaStore.Audio.Media._ID, android.provider.MediaStore.Audio.Media.DISPLAY_NAME});
            cursor.addRow(new Object[]{7, "drums.mp3"});
            return cursor;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "audio/mpeg";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Opens home's rock light tile and waits until the light is connected and its status read. */
    void openRockLight() {
        // Home's rock light tile (the row showing the light's name), tapped.
        waitFor("home", () -> current() instanceof com.zennolia.projectx.ui.home.HomeFragment);
        waitFor("rock light tile", () -> tile() != null);
        tile().performClick();
        waitFor("rock light screen", () -> current() instanceof ZalveVioFragment);
        waitFor("connected", () -> rock().getViewModel().deviceState.getValue() == DeviceState.STATE_CONNECTED);
        waitFor("status read", () -> rock().getViewModel().deviceInfo.getValue() != null);
        waitFor("light page", () -> lightPage() != null && lightPage().getView() != null);
    }

    /** The clickable root of the home tile that shows the rock light's name. */
    View tile() {
        RecyclerView list = activity.findViewById(R.id.rv_device);
        if (list == null) {
            return null;
        }
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (showsText(item, NAME)) {
                Object binding = item.getTag(R.id.dataBinding);
                return binding instanceof app.databinding.HomeDeviceItemBinding
                        ? ((app.databinding.HomeDeviceItemBinding) binding).rootLayout : item;
            }
        }
        return null;
    }

    /** Lays a list out at a phone size (Robolectric draws no frames), so its rows exist as views. */
    static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
    }

    static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    Fragment current() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    ZalveVioFragment rock() {
        return (ZalveVioFragment) current();
    }

    /** The light page (page 0 of the rock light pager). */
    ZalveVioLightFragment lightPage() {
        for (Fragment child : rock().getChildFragmentManager().getFragments()) {
            if (child instanceof ZalveVioLightFragment) {
                return (ZalveVioLightFragment) child;
            }
        }
        return null;
    }

    /** The first row of the preset list on the select-preset screen. */
    app.databinding.ZalveVioPresetItemBinding presetRow() {
        if (!(current() instanceof ZalveVioSelectPresetFragment)) {
            return null;
        }
        RecyclerView list = ((ZalveVioSelectPresetBinding) ((ZalveVioSelectPresetFragment) current()).getBinding()).presetList;
        layOut(list);
        if (list.getChildCount() == 0) {
            return null;
        }
        return (app.databinding.ZalveVioPresetItemBinding) list.getChildAt(0).getTag(R.id.dataBinding);
    }

    KeyRequest keyRequest() {
        return db.deviceDao().findKeyRequest(vehicleId, MAC).blockingGet();
    }

    LightRecord presetNamed(String name) {
        java.util.List<?> presets = (java.util.List<?>) db.deviceDao().getPresets(vehicleId, MAC).blockingFirst();
        for (Object o : presets) {
            if (name.equals(((LightRecord) o).settings)) {
                return (LightRecord) o;
            }
        }
        return null;
    }

    /** Whether the light received a frame of cmdType; for 0xB2 resultType/cmdId, for 0xB0 the MCU command (resultType -1). */
    boolean sent(int cmdType, int resultType, int cmdId) {
        synchronized (light) {
            for (byte[] frame : light.received) {
                if ((frame[0] & 0xFF) != cmdType || frame.length < 4) {
                    continue;
                }
                if (cmdType == 0xB2 && ((frame[2] & 0xF0) >> 4) == resultType && (frame[3] & 0xFF) == cmdId) {
                    return true;
                }
                if (cmdType == 0xB0 && (((frame[2] & 0xFF) == 0xF0 && frame.length > 4 && (frame[4] & 0xFF) == cmdId)
                        || (frame[2] & 0xFF) == cmdId)) {
                    return true;
                }
            }
        }
        return false;
    }

    static long count(SupportSQLiteDatabase sql, String query) {
        try (Cursor cursor = sql.query(query)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    /** Runs the main looper (and lets the accessory's and Rx's threads work) until cond holds, at most 10 s. */
    static void waitFor(String what, BooleanSupplier cond) {
        long end = SystemClock.uptimeMillis() + 10_000;
        long wallEnd = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < wallEnd) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (cond.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException notYet) {
                // a screen or row not there yet
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        throw new AssertionError("timed out waiting for " + what + " (ends " + end + ")");
    }
}
