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
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVisualizer;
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
 * The rock light jobs F8, F9 and F11, each from home's rock light tile as the app joins its screens, against
 * the simulated rock light (sim.CascadeAccessory on Robolectric's Bluetooth shadows). Each test reads
 * what a user sees (views / view models of the screens), the database and what the accessory holds.
 */
@RunWith(RobolectricTestRunner.class)
public class RockLightMoreJobsTest {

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
        // The light runs music mode as FADE; it does not report a state write back to the phone that made it.
        light.echoStateWrites = false;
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

    /** F8: music mode from the phone's microphone: the beat it hears changes the light's brightness. */
    @Test
    public void f8_microphoneBeatChangesTheLight() {
        // the microphone hears a loud and a quiet frame in turn
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            boolean loud;

            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean isBlocking) {
                loud = !loud;
                Arrays.fill(buffer, offset, offset + size, (short) (loud ? 100 : 10));
                return size;
            }
        });
        openRockLight();
        ZalveVioPlayViewModel vm = chooseMusicSource(DialogInterface.BUTTON_NEGATIVE);
        waitFor("microphone on", () -> Boolean.TRUE.equals(vm.microphoneOn.getValue()));
        waitForBeats(() -> { });
    }

    /** F8: a track of the device's audio (MediaStore) is picked and played, its visualizer beating the light. */
    @Test
    @org.robolectric.annotation.Config(shadows = VisualizerWithRanges.class)
    public void f8_deviceTrackPlaysWithTheVisualizer() {
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        android.net.Uri track = android.content.ContentUris.withAppendedId(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 7);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, track), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        openRockLight();
        ZalveVioPlayViewModel vm = chooseMusicSource(DialogInterface.BUTTON_POSITIVE);
        waitFor("music list", () -> current() instanceof SelectMusicFragment
                && ((SelectMusicFragment) current()).mediaAdapter.getCurrentList().size() == 1);
        app.databinding.FragmentSelectMusicBinding music = ((SelectMusicFragment) current()).getBinding();
        layOut(music.recyclerView);
        music.recyclerView.getChildAt(0).performClick();
        waitFor("track selected", () -> ((SelectMusicFragment) current()).mediaAdapter.getCurrentList().get(0).selected);
        music.button2.performClick();
        waitFor("playing", () -> current() instanceof ZalveVioFragment && Integer.valueOf(60).equals(vm.duration.getValue()));
        assertEquals("drums.mp3", vm.title.getValue());
        // the player's visualizer hears a loud and a quiet FFT frame in turn
        ShadowVisualizer visualizer = org.robolectric.shadow.api.Shadow.extract(vm.audioVisualizer.visualizer);
        boolean[] loud = {false};
        visualizer.setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getFft(byte[] fft) {
                loud[0] = !loud[0];
                Arrays.fill(fft, (byte) (loud[0] ? 100 : 10));
                return 0;
            }
        });
        waitForBeats(visualizer::triggerDataCapture);
    }

    /** F8: in the background music mode goes on under the foreground service, stopped when the app shows again. */
    @Test
    public void f8_backgroundMusicRunsUnderTheForegroundService() {
        openRockLight();
        ZalveVioPlayViewModel vm = chooseMusicSource(DialogInterface.BUTTON_NEGATIVE);
        waitFor("microphone on", () -> Boolean.TRUE.equals(vm.microphoneOn.getValue()));
        controller.pause().stop();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ForegroundService.class.getName(), started.getComponent().getClassName());
        controller.start();
        assertEquals(ForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        controller.resume();
    }

    /** F8 rule: while the light reports low voltage, music mode stops after five minutes. */
    @Test
    public void f8_lowVoltageStopsMusicAfterFiveMinutes() {
        light.host.sections[1] = new byte[]{0x01};
        openRockLight();
        io.reactivex.rxjava3.schedulers.TestScheduler clock = new io.reactivex.rxjava3.schedulers.TestScheduler();
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        ZalveVioPlayViewModel vm = lightPage().getViewModel();
        try {
            chooseMusicSource(DialogInterface.BUTTON_NEGATIVE);
            waitFor("microphone on", () -> Boolean.TRUE.equals(vm.microphoneOn.getValue()));
        } finally {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.setComputationSchedulerHandler(null);
        }
        assertNotNull(vm.timerObserver);
        clock.advanceTimeBy(299, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(vm.microphoneOn.getValue());
        clock.advanceTimeBy(1, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(vm.microphoneOn.getValue());
    }

    /** F9: save a preset, rename it, and apply it: applying writes it to the rock light. */
    @Test
    public void f9_presets() {
        openRockLight();
        lightPage().getBinding().separatorC.performClick();
        waitFor("save preset screen", () -> current() instanceof ZalveVioSavePresetFragment);
        ZalveVioSavePresetFragment save = (ZalveVioSavePresetFragment) current();
        save.getViewModel().nameData.setValue("CAMP");
        ((FragmentZalveVioSavePresetBinding) save.getBinding()).saveButton.performClick();
        waitFor("preset stored", () -> presetNamed("CAMP") != null);
        assertTrue(presetNamed("CAMP").listJson.length() > 2);
        waitFor("back on the rock light", () -> current() instanceof ZalveVioFragment);

        // Rename: the preset row's edit button opens the save screen on that preset.
        lightPage().getBinding().separatorD.performClick();
        waitFor("preset listed", () -> presetRow() != null);
        presetRow().imgApply.performClick();
        waitFor("edit preset screen", () -> current() instanceof ZalveVioSavePresetFragment);
        ZalveVioSavePresetFragment edit = (ZalveVioSavePresetFragment) current();
        edit.getViewModel().nameData.setValue("CAMP 2");
        ((FragmentZalveVioSavePresetBinding) edit.getBinding()).saveButton.performClick();
        waitFor("preset renamed", () -> presetNamed("CAMP 2") != null && presetNamed("CAMP") == null);

        // Apply: pick the row, then SELECT writes the preset to the light.
        waitFor("preset list again", () -> presetRow() != null);
        presetRow().layoutRoot.performClick();
        ZalveVioSelectPresetFragment select = (ZalveVioSelectPresetFragment) current();
        assertNotNull(select.getViewModel().selectedPreset);
        int before = light.received.size();
        ((ZalveVioSelectPresetBinding) select.getBinding()).selectButton.performClick();
        waitFor("preset written to the light (device states, 0xB2 2/02)", () -> {
            synchronized (light) {
                return light.received.subList(before, light.received.size()).stream().anyMatch(frame ->
                        (frame[0] & 0xFF) == 0xB2 && (frame[2] & 0xF0) == 0x20 && frame[3] == 0x02);
            }
        });
    }

    /** F11: picking a camera group reads its Wi-Fi (slot 1-6) over BLE, joins that network and shows its camera live. */
    @Test
    @org.robolectric.annotation.Config(shadows = {sim.IcatchShadows.Loader.class, sim.IcatchShadows.Session.class,
            sim.IcatchShadows.Control.class, sim.IcatchShadows.State.class, sim.IcatchShadows.Property.class,
            sim.IcatchShadows.Info.class, sim.IcatchShadows.Config.class, sim.IcatchShadows.Playback.class})
    public void f11_groupCameraJoinsItsWifiAndShowsLiveView() throws Exception {
        CameraViewModel cameraPage = connectedGroupCamera();
        assertTrue(sent(0xB0, -1, 0x05));
        assertEquals("PROJECT_X_CAM_2", cameraNetworkRequest().connection.ssid);
        assertEquals("12345678", cameraNetworkRequest().connection.password);
        assertTrue(camera.connected);
        assertEquals("192.168.1.1", camera.remoteIp);
        assertTrue(cameraPage.camera.getValue() instanceof com.zennolia.projectx.camera.icatch.IcatchCamera);
        // live view: the camera page's video view gets a player for the camera
        waitFor("live view", () -> ((app.databinding.ZalveVioCamBinding) camPage().getBinding()).cameraView.player != null);
    }

    /** F11: the camera page's full-screen button (its binding's click 2) opens the group camera full screen. */
    @Test
    @org.robolectric.annotation.Config(shadows = {sim.IcatchShadows.Loader.class, sim.IcatchShadows.Session.class,
            sim.IcatchShadows.Control.class, sim.IcatchShadows.State.class, sim.IcatchShadows.Property.class,
            sim.IcatchShadows.Info.class, sim.IcatchShadows.Config.class, sim.IcatchShadows.Playback.class})
    public void f11_cameraPageFullScreenButtonOpensFullScreen() throws Exception {
        connectedGroupCamera();
        ((app.databinding.ZalveVioCamBinding) camPage().getBinding()).backButton.performClick();
        waitFor("full screen", () -> current() instanceof com.zennolia.projectx.ui.rock_light.ZalveVioFullScreenFragment);
    }

    // ---------------------------------------------------------------- helpers

    /** Robolectric's Visualizer with the capture ranges a phone's audio effect gives (its natives answer nothing). */
    @org.robolectric.annotation.Implements(android.media.audiofx.Visualizer.class)
    public static class VisualizerWithRanges extends ShadowVisualizer {
        @org.robolectric.annotation.Implementation
        protected static int[] getCaptureSizeRange() {
            return new int[]{128, 1024};
        }

        @org.robolectric.annotation.Implementation
        protected static int getMaxCaptureRate() {
            return 20000;
        }
    }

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

    /** The light page's MUSIC button: music mode is stored, and the screen asks media player or microphone. */
    ZalveVioPlayViewModel chooseMusicSource(int button) {
        ZalveVioLightFragment page = lightPage();
        page.getBinding().btnMusic.performClick();
        waitFor("MUSIC stored", () -> keyRequest().getCurrentState().pattern == LightMode.MUSIC);
        waitFor("music source dialog", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        return page.getViewModel();
    }

    /** Waits until the light's brightness has followed the beat (changed three times), each poll after tick. */
    void waitForBeats(Runnable tick) {
        int[] last = {lightBrightness()};
        int[] changes = {0};
        waitFor("the beat changes the light", () -> {
            tick.run();
            int now = lightBrightness();
            if (now != last[0]) {
                last[0] = now;
                changes[0]++;
            }
            return changes[0] >= 3;
        });
    }

    /** The brightness of the light's first group, as the light holds it. */
    int lightBrightness() {
        synchronized (light) {
            return new app.device.DeviceSettings.StateParser(null, light.deviceStates.read(0x3F), null).state.ledGroupInfos[0].brightness;
        }
    }

    /** The iCatch camera stand-in of group 2 (the F11 tests run with IcatchShadows). */
    sim.IcatchCameraSim camera;

    /**
     * Group 2 of the light has a camera; camera mode on, group 2 picked: its Wi-Fi is read over BLE,
     * the phone joins that network (gateway 192.168.1.1) and the camera page connects the camera.
     */
    CameraViewModel connectedGroupCamera() throws Exception {
        camera = new sim.IcatchCameraSim();
        sim.IcatchCameraSim.current = camera;
        light.cameraWifi.put(2, new String[]{"02:00:00:00:00:10", "PROJECT_X_CAM_2", "12345678"});
        openRockLight();
        ZalveVioViewModel2 vm = rock().getViewModel();
        // Group 2 has a camera (as the light's status reports it for that group).
        KeyRequest stored = keyRequest();
        stored.zalveVioStates.get(1).autoOff = true;
        long[] changed = {System.currentTimeMillis()};
        vm.deviceInfo.observeForever(request -> changed[0] = System.currentTimeMillis());
        db.deviceDao().updateKeyRequest(stored).blockingAwait();
        // (and the rows settled: a group pick reads the camera of the group the next row names)
        waitFor("group 2 camera known", () -> vm.groupEnabled[1] && System.currentTimeMillis() - changed[0] > 300);
        // camera mode: the screen's check box (two-way bound to groupSelecting) shows the camera page; then group 2
        rock().getBinding().enabledCheck.performClick();
        waitFor("camera page shown", () -> rock().getBinding().pager.getCurrentItem() == 0);
        rock().getBinding().optionTwo.performClick();
        waitFor("camera Wi-Fi read over BLE", () -> sent(0xB0, -1, 0x05));
        waitFor("camera network requested", () -> cameraNetworkRequest() != null);
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.Network network = org.robolectric.shadows.ShadowNetwork.newInstance(42);
        android.net.LinkProperties link = new android.net.LinkProperties();
        link.setInterfaceName("wlan0");
        link.addRoute(new android.net.RouteInfo((android.net.IpPrefix) null, java.net.InetAddress.getByName("192.168.1.1"), "wlan0"));
        shadowOf(connectivity).setLinkProperties(network, link);
        cameraNetworkRequest().onAvailable(network);
        CameraViewModel cameraPage = camPage().getViewModel();
        waitFor("camera connected", () -> cameraPage.connectionState.getValue() == DeviceState.STATE_CONNECTED);
        return cameraPage;
    }

    /** The camera network request the app made (WifiConnector on Q and later), if any. */
    WifiConnector.AvailableNetworkCallback cameraNetworkRequest() {
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        for (android.net.ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            if (callback instanceof WifiConnector.AvailableNetworkCallback) {
                return (WifiConnector.AvailableNetworkCallback) callback;
            }
        }
        return null;
    }

    /** The camera page (page 0 of the rock light pager). */
    ZalveVioCamFragment camPage() {
        for (Fragment child : rock().getChildFragmentManager().getFragments()) {
            if (child instanceof ZalveVioCamFragment) {
                return (ZalveVioCamFragment) child;
            }
        }
        return null;
    }

    /** Opens home's rock light tile and waits until the light is connected and its status read. */
    void openRockLight() {
        // Home's rock light tile: its click (HomeDeviceItemBinding2, id 1) runs this navigation. The
        // tile row itself is not laid out under Robolectric (rv_device has no LayoutManager yet).
        waitFor("home", () -> current() instanceof com.zennolia.projectx.ui.home.HomeFragment);
        com.zennolia.projectx.ui.home.HomeViewModel home =
                ((com.zennolia.projectx.ui.home.HomeFragment) current()).getViewModel();
        androidx.activity.b0_2.a(home, new app.devicesetup.ActionHomeToZalveVio(vehicleId, MAC));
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
