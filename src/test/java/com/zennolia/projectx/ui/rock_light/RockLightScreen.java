/*
 * Gives every rock light job test a fresh app whose home shows one vehicle with a stored rock
 * light, and a simulated light holding the same MAC and password. setUp clears the static
 * singletons and BLE registries, adds the light, writes the vehicle and device rows straight into
 * the database, and only then builds MainActivity. Tests then call openRockLight and reach screens
 * through current, rock, lightPage and presetRow. Every wait goes through waitFor, which runs the
 * main looper while the accessory's and Rx's threads do their work. sent and the tests read the
 * light's received frames while holding the light's lock.
 */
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
 * Test support for the rock light job tests: the app on home with a stored, simulated rock light
 * (sim.CascadeAccessory on Robolectric's Bluetooth shadows), and the screens, database and light they read.
 */
abstract class RockLightScreen {

    static final String MAC = "C0:FF:EE:00:00:01";
    static final String NAME = "TRAIL LIGHTS";
    /**
     * Each use below takes a clone, so neither the light nor the stored row shares this array, and
     * a change to one reaches neither the other nor the constant.
     */
    static final byte[] PASSWORD = {'1', '2', '3', '4', '5', '6'};

    MainApplication app;
    AppDatabase db;
    CascadeAccessory light;
    /**
     * Id of the vehicle inserted in setUp; keyRequest and presetNamed look up rows by it together
     * with MAC.
     */
    int vehicleId;
    ActivityController<MainActivity> controller;
    MainActivity activity;

    /**
     * The clearing comes before the light is added and before the activity is built, so the
     * registries hold only this test's light when the app starts.
     */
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
        // Signed in as a guest, so home shows the vehicle's devices.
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
        // The app creates the General row on its own; an UPDATE run before that row exists would
        // change no rows, and the vehicle would then stay unselected.
        waitFor("default selection row", () -> count(sql, "SELECT COUNT(*) FROM General") > 0);
        sql.execSQL("INSERT INTO Vehicle (cover_uri, type, name, make, model, year, priority) VALUES (?, ?, ?, ?, ?, ?, ?)",
                new Object[]{null, "CAR1", "TRAIL RIG", "MAKE", "MODEL", "2024", 0});
        // The highest id, which is the row just inserted as long as ids grow; count serves here as
        // a single-value query.
        vehicleId = (int) count(sql, "SELECT MAX(id) FROM Vehicle");
        // With no WHERE clause, every General row now points at this vehicle.
        sql.execSQL("UPDATE General SET vehicle_id = ?", new Object[]{vehicleId});
        // The rock light as adding a device stores it: the app's own insert of a KeyRequest.
        db.deviceDao().executeAsync(new KeyRequest(vehicleId, MAC, NAME, PASSWORD.clone(), true)).blockingAwait();

        // setup() drives the activity through create, start and resume, so home is live when setUp
        // returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // controller stays null when setUp failed before building the activity.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    // ---------------------------------------------------------------- helpers

    /** The device's audio as MediaStore answers it: one mp3 of 600 kB. */
    public static final class FakeMediaStore extends android.content.ContentProvider {
        /**
         * Every query answers the same single row with id 7 and drums.mp3, whatever the URI,
         * projection or selection; that id matches the track URI the device-track test builds. The
         * write methods change nothing.
         */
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
        // The tile is looked up again on each poll, because the list fills only after the stored
        // device is loaded.
        waitFor("rock light tile", () -> tile() != null);
        tile().performClick();
        waitFor("rock light screen", () -> current() instanceof ZalveVioFragment);
        // rock() casts current(); the wait before it makes the cast hold. Each of these waits
        // relies on the one before it, so the order matters.
        waitFor("connected", () -> rock().getViewModel().deviceState.getValue() == DeviceState.STATE_CONNECTED);
        waitFor("status read", () -> rock().getViewModel().deviceInfo.getValue() != null);
        waitFor("light page", () -> lightPage() != null && lightPage().getView() != null);
    }

    /** The clickable root of the home tile that shows the rock light's name. */
    View tile() {
        // Returns null while home's list is not in the view tree, so waitFor keeps polling.
        RecyclerView list = activity.findViewById(R.id.rv_device);
        if (list == null) {
            return null;
        }
        // The list is laid out on each call, so rows for data that arrived since the last call
        // exist as views.
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (showsText(item, NAME)) {
                // Data binding keeps a row's binding in this tag; a home device row gives its
                // rootLayout, the view that takes the click, and any other row gives itself.
                Object binding = item.getTag(R.id.dataBinding);
                return binding instanceof app.databinding.HomeDeviceItemBinding
                        ? ((app.databinding.HomeDeviceItemBinding) binding).rootLayout : item;
            }
        }
        return null;
    }

    /** Lays a list out at a phone size (Robolectric draws no frames), so its rows exist as views. */
    static void layOut(View list) {
        // Exact 720 by 1280 pixels, so the RecyclerView creates about a screenful of rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
    }

    static boolean showsText(View view, String text) {
        // Searches depth first and stops at the first match; contentEquals compares the
        // characters, so styled text still matches a plain String.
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
        // The nav host's primary navigation fragment is the screen on show; this is null before
        // the host is attached.
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    ZalveVioFragment rock() {
        // Throws ClassCastException on any other screen; inside a waitFor condition that counts as
        // not yet.
        return (ZalveVioFragment) current();
    }

    /** The rock light's Menu item: opens its setting categories. */
    app.databinding.ZalveVioCategoryListBinding settingCategories() {
        // The menu handler is called directly with an item that carries only the title Menu; no
        // toolbar click happens.
        org.robolectric.fakes.RoboMenuItem menu = new org.robolectric.fakes.RoboMenuItem();
        menu.setTitle("Menu");
        rock().onOptionsItemSelected(menu);
        waitFor("setting categories", () -> current() instanceof com.zennolia.projectx.ui.rock_light.menu.ZalveVioSettingCategoryListFragment);
        return (app.databinding.ZalveVioCategoryListBinding) ((com.zennolia.projectx.ui.rock_light.menu.ZalveVioSettingCategoryListFragment) current()).getBinding();
    }

    /** The light page (page 0 of the rock light pager). */
    ZalveVioLightFragment lightPage() {
        // Searches the rock screen's child fragments and returns null until the pager has added
        // the light page.
        for (Fragment child : rock().getChildFragmentManager().getFragments()) {
            if (child instanceof ZalveVioLightFragment) {
                return (ZalveVioLightFragment) child;
            }
        }
        return null;
    }

    /** The first row of the preset list on the select-preset screen. */
    app.databinding.ZalveVioPresetItemBinding presetRow() {
        // Returns null on other screens, and on an empty list, so waitFor polls until a row shows.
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
        // blockingGet holds the calling thread until the DAO answers.
        return db.deviceDao().findKeyRequest(vehicleId, MAC).blockingGet();
    }

    LightRecord presetNamed(String name) {
        // blockingFirst takes the first list the presets stream gives. A preset matches when its
        // settings field equals the name.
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
                // Frames shorter than four bytes are skipped before their bytes 2 and 3 are read.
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
        // try-with-resources closes the cursor; an empty result gives 0.
        try (Cursor cursor = sql.query(query)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    /** Runs the main looper (and lets the accessory's and Rx's threads work) until cond holds, at most 10 s. */
    static void waitFor(String what, BooleanSupplier cond) {
        // end appears only in the failure message. The loop is bounded by wall-clock time, because
        // the accessory's and Rx's threads run in real time.
        long end = SystemClock.uptimeMillis() + 10_000;
        long wallEnd = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < wallEnd) {
            // Runs every main-looper task that is ready before each check, so posted LiveData and
            // UI work land first.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (cond.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException notYet) {
                // a screen or row not there yet
            }
            try {
                // The 10 ms sleep gives the other threads time to run, so a wait makes about 1000
                // checks at most.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // On interrupt the flag is restored and the wait ends without throwing, whether or
                // not cond held.
                Thread.currentThread().interrupt();
                return;
            }
        }
        throw new AssertionError("timed out waiting for " + what + " (ends " + end + ")");
    }
}
