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
 * The rock light jobs, each from home's rock light tile as the app joins its screens, against
 * the simulated rock light (sim.CascadeAccessory on Robolectric's Bluetooth shadows). Each test reads
 * what a user sees (views / view models of the screens), the database and what the accessory holds.
 */
@RunWith(RobolectricTestRunner.class)
// the group camera is the iCatch stand-in behind the SDK's natives
@org.robolectric.annotation.Config(shadows = {sim.IcatchShadows.Loader.class, sim.IcatchShadows.Session.class,
        sim.IcatchShadows.Control.class, sim.IcatchShadows.State.class, sim.IcatchShadows.Property.class,
        sim.IcatchShadows.Info.class, sim.IcatchShadows.Config.class, sim.IcatchShadows.Playback.class})
public class RockLightMoreJobsTest extends RockLightScreen {

    @Before
    public void lightKeepsItsOwnWrites() {
        // The light runs music mode as FADE; it does not report a state write back to the phone that made it.
        light.echoStateWrites = false;
    }

    // ---------------------------------------------------------------- the jobs

    /** Music mode from the phone's microphone: the beat it hears changes the light's brightness. */
    @Test
    public void microphoneBeatChangesTheLight() {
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

    /** A track of the device's audio (MediaStore) is picked and played, its visualizer beating the light. */
    @Test
    @org.robolectric.annotation.Config(shadows = VisualizerWithRanges.class)
    public void deviceTrackPlaysWithTheVisualizer() {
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

    /** In the background music mode goes on under the foreground service, stopped when the app shows again. */
    @Test
    public void backgroundMusicRunsUnderTheForegroundService() {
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

    /** While the light reports low voltage, music mode stops after five minutes. */
    @Test
    public void lowVoltageStopsMusicAfterFiveMinutes() {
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

    /** Save a preset, rename it, and apply it: applying writes it to the rock light. */
    @Test
    public void presets() {
        openRockLight();
        lightPage().getBinding().separatorC.performClick();
        waitFor("save preset screen", () -> current() instanceof ZalveVioSavePresetFragment);
        ZalveVioSavePresetFragment save = (ZalveVioSavePresetFragment) current();
        // an empty name is refused with its message
        ((FragmentZalveVioSavePresetBinding) save.getBinding()).saveButton.performClick();
        waitFor("no-name message", () -> showsText(activity.getWindow().getDecorView(), app.getString(R.string.msg_save_preset_without_name)));
        ((FragmentZalveVioSavePresetBinding) save.getBinding()).nameInput.setText("CAMP");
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

    /** Picking a camera group reads its Wi-Fi (slot 1-6) over BLE, joins that network and shows its camera live. */
    @Test
    public void groupCameraJoinsItsWifiAndShowsLiveView() throws Exception {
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

    /** The camera page's full-screen button (its binding's click 2) opens the group camera full screen. */
    @Test
    public void cameraPageFullScreenButtonOpensFullScreen() throws Exception {
        connectedGroupCamera();
        ((app.databinding.ZalveVioCamBinding) camPage().getBinding()).backButton.performClick();
        waitFor("full screen", () -> current() instanceof com.zennolia.projectx.ui.rock_light.ZalveVioFullScreenFragment);
    }

    /** In video mode the camera page's shutter (its binding's click 7) starts, then stops, the iCatch camera's recording. */
    @Test
    public void cameraPageShutterStartsThenStopsARecording() throws Exception {
        com.zennolia.projectx.camera.CameraDevice device = recordingFromCameraPage();
        ((app.databinding.ZalveVioCamBinding) camPage().getBinding()).connectButton.performClick();
        waitFor("stopped", () -> !camera.movieRecording && Boolean.FALSE.equals(device.busy.getValue()));
        assertEquals(0, camera.formats);
    }

    /** While the group camera records, the camera row of the rock light's settings stops the recording (formatting nothing) and opens the camera settings. */
    @Test
    public void cameraSettingsRowStopsARecording() throws Exception {
        recordingFromCameraPage();
        settingCategories().titleText.performClick();
        waitFor("camera settings", () -> current() instanceof com.zennolia.projectx.ui.wc_setting.WCSettingCategoryListFragment);
        assertFalse(camera.movieRecording);
        assertEquals(0, camera.formats);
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

    /** The iCatch camera stand-in of group 2 (the group camera tests run with IcatchShadows). */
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

    /** The connected group camera, idle in video mode, started recording by the camera page's shutter (its binding's click 7). */
    com.zennolia.projectx.camera.CameraDevice recordingFromCameraPage() throws Exception {
        CameraViewModel cameraPage = connectedGroupCamera();
        com.zennolia.projectx.camera.CameraDevice device = cameraPage.camera.getValue();
        cameraPage.readyState.observeForever(ready -> { });
        waitFor("video mode, idle", () -> Boolean.TRUE.equals(cameraPage.readyState.getValue()) && Boolean.FALSE.equals(device.busy.getValue()));
        ((app.databinding.ZalveVioCamBinding) camPage().getBinding()).connectButton.performClick();
        waitFor("recording", () -> camera.movieRecording && Boolean.TRUE.equals(device.busy.getValue()));
        return device;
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
}
