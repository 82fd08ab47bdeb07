/*
 * Uses the same server setup as the jobs test, plus an "SD Format" entry in the System menu, and
 * setUp already requires connectAndSync to finish within 20 s, so every test starts from a synced
 * camera. Each test reads a setting or a file from the camera, acts on it, then checks the
 * server's state: menus, files, wifiKey or formatted.
 */
package com.zennolia.projectx.camera.hisilicon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.camera.task.SettingKey;
import app.camera.task.ValueKey;

import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.CameraHost;
import com.zennolia.projectx.camera.WCSettingType;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sim.HisiliconCameraServer;
import wifi.ConnectResultCallback;

/**
 * After the sync the camera's menus are settings with their options; picking an option
 * sets it on the camera, and deleting a file removes it from the camera's SD card.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadlightCameraSettingsTest {

    private HisiliconCameraServer server;
    private CameraDevice camera;

    @Before
    public void setUp() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = new HisiliconCameraServer().start();
        // The entry is added before the sync so the camera's settings include the format setting
        // that formattingClearsTheSdCard looks up.
        server.menu(HisiliconCameraServer.SYSTEM, "SD Format", "-", "-");
        System.setProperty(CameraHost.SETTING, server.host());
        camera = new ConnectResultCallback(9).createCamera("AA:BB:CC:DD:EE:11", "192.168.1.254");
        assertTrue(camera.connectAndSync().blockingAwait(20, TimeUnit.SECONDS));
    }

    @After
    public void tearDown() {
        camera.release().onErrorComplete().blockingAwait(5, TimeUnit.SECONDS);
        server.stop();
        System.clearProperty(CameraHost.SETTING);
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void pickingAnOptionSetsItOnTheCamera() {
        SettingKey loopRecord = camera.getSetting(WCSettingType.VIDEO_LOOP_RECORD);
        assertNotNull(loopRecord);
        // the options are posted to the main thread by the sync
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Read only after the idle above, since reading earlier would miss the options the sync
        // posted.
        ValueKey[] options = (ValueKey[]) loopRecord.getLiveOptions().getValue();
        ValueKey threeMinutes = null;
        for (ValueKey option : options) {
            // The loop keeps the last option whose value is "3min"; if none matches, the
            // assertNotNull below fails.
            if ("3min".equals(option.value)) threeMinutes = option;
        }
        assertNotNull(threeMinutes);

        assertTrue(camera.setSetting(loopRecord, threeMinutes).blockingAwait(20, TimeUnit.SECONDS));
        // The server keeps menus by section and item name; get(0) is the value the test expects
        // the set to have written.
        assertEquals("3min", server.menus.get(HisiliconCameraServer.VIDEO).get("Loop Record").get(0));
    }

    @Test
    public void deletingAFileRemovesItFromTheCamera() {
        String path = "/mnt/sd/Driver_side_Video/2024_01_02_030405_00.MP4";
        // observeDeviceStatus emits batches; the filter waits for one whose files have reached its
        // count, meaning the listing is complete, and blockingFirst takes that one.
        app.camera.task.FileBatch batch = camera.observeDeviceStatus()
                .filter(b -> b.files.size() >= b.count).blockingFirst();
        com.zennolia.projectx.camera.WCFile file = null;
        for (com.zennolia.projectx.camera.WCFile f : batch.files) {
            // Matching on the end of fileName finds the file whether or not it carries the
            // directory shown in path.
            if (f.fileName.endsWith("030405_00.MP4")) file = f;
        }
        assertNotNull(file);
        // blockingSubscribe waits for the delete to finish but does not rethrow its error, so a
        // failed delete shows up only through the assertion that follows.
        camera.deleteFiles(file).blockingSubscribe();
        assertFalse(server.files.containsKey(path));
    }

    @Test
    public void changingTheWifiPasswordSendsTheNewKey() {
        SettingKey wifi = camera.getSetting(WCSettingType.SYSTEM_CHANGE_WIFI_PASSWORD);
        assertNotNull(wifi);
        // The new password is passed as a plain String rather than a ValueKey, which setSetting
        // accepts for this setting.
        assertTrue(camera.setSetting(wifi, "abcd1234").blockingAwait(20, TimeUnit.SECONDS));
        assertEquals("abcd1234", server.wifiKey);
    }

    @Test
    public void formattingClearsTheSdCard() {
        SettingKey format = camera.getSetting(WCSettingType.SYSTEM_FORMAT);
        assertNotNull(format);
        // Formatting takes no value, hence null; the server must then report formatted and hold no
        // files.
        assertTrue(camera.setSetting(format, null).blockingAwait(20, TimeUnit.SECONDS));
        assertTrue(server.formatted);
        assertTrue(server.files.isEmpty());
    }
}
