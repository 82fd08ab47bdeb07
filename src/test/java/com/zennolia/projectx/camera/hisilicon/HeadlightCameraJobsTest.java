/*
 * Runs the headlight camera against HisiliconCameraServer, a local server that records each CGI
 * call in calls and exposes flags such as recording and usedByOtherPhone. setUp sends Android's
 * main-thread scheduler to trampoline so that work runs on the calling thread, starts the server,
 * and points CameraHost.SETTING at it before the factory builds the camera, so the camera talks to
 * the server rather than to rfInfo's address. tearDown releases the camera, stops the server and
 * clears the property and the plugin hooks so none of them carries into later tests.
 */
package com.zennolia.projectx.camera.hisilicon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.CameraHost;

import errors.CameraException;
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
 * The headlight's HiSilicon camera, built by the headlight's camera factory at the camera
 * host, connects and syncs over its CGI interface, then records on request.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadlightCameraJobsTest {

    private HisiliconCameraServer server;
    private CameraDevice camera;

    @Before
    public void setUp() throws Exception {
        // The init handler covers the scheduler's first creation and the other covers every later
        // lookup, so both are needed for main-thread work to run inline.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = new HisiliconCameraServer().start();
        System.setProperty(CameraHost.SETTING, server.host());
        camera = new ConnectResultCallback(9).createCamera("AA:BB:CC:DD:EE:10", "192.168.1.254");
    }

    @After
    public void tearDown() {
        if (camera != null) {
            // camera is null when setUp failed before creating it; onErrorComplete keeps a failing
            // release from failing tearDown, and the wait is capped at 5 s.
            camera.release().onErrorComplete().blockingAwait(5, TimeUnit.SECONDS);
        }
        server.stop();
        System.clearProperty(CameraHost.SETTING);
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    private boolean called(String cgi) {
        // The list is read while holding its monitor, so iteration does not interleave with
        // writers that synchronize on it; startsWith lets a call with a query string after the CGI
        // name still match.
        synchronized (server.calls) {
            for (String call : server.calls) {
                if (call.startsWith(cgi)) return true;
            }
        }
        return false;
    }

    @Test
    public void connectSyncsTheCameraAndRecordingStartsOnRequest() {
        assertTrue(camera instanceof HisiliconCamera);
        // blockingAwait with a timeout returns false instead of throwing when time runs out, so
        // assertTrue turns a hang into a failure, while an error is rethrown.
        assertTrue(camera.connectAndSync().blockingAwait(20, TimeUnit.SECONDS));
        assertTrue(called("getcurallinfo.cgi"));
        assertTrue(called("getprimarymenuitem.cgi"));

        assertTrue(camera.startRecording().blockingAwait(20, TimeUnit.SECONDS));
        assertTrue(server.recording);
    }

    @Test
    public void aCameraUsedByAnotherPhoneRefusesTheConnection() {
        server.usedByOtherPhone = true;
        try {
            camera.connectAndSync().blockingAwait(20, TimeUnit.SECONDS);
            fail("connected to a camera used by another phone");
        } catch (RuntimeException e) {
            Throwable cause = e.getCause();
            assertTrue(String.valueOf(e), cause instanceof CameraException);
            assertEquals(2, ((CameraException) cause).code);
        }
        // A refused connection must leave the server not recording.
        assertFalse(server.recording);
    }
}
