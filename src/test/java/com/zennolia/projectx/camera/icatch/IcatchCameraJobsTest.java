/*
 * Robolectric tests drive an iCatch camera, built by MapOperator's createCamera, against a fresh
 * IcatchCameraSim that is published as IcatchCameraSim.current before the camera exists. Each test
 * connects and syncs first, then runs a camera command and checks the sim's recorded flags and
 * counters. Every step returns a Completable that the complete helper subscribes to, and it pumps
 * the main looper until the work ends, because the camera posts its state there. tearDown releases
 * the camera and resets the RxJava plugins so that nothing carries into the next test.
 */
package com.zennolia.projectx.camera.icatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.horizon.async.MapOperator;

import com.zennolia.projectx.camera.CameraDevice;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import android.os.Looper;

import io.reactivex.rxjava3.core.Completable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import sim.IcatchCameraSim;
import sim.IcatchShadows;

/**
 * The iCatch camera (the rock light's group camera, built by its camera factory): it
 * opens a session with the camera at the gateway and syncs (reading its firmware version for the
 * device info), then records on request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {IcatchShadows.Loader.class, IcatchShadows.Session.class, IcatchShadows.Control.class,
        IcatchShadows.State.class, IcatchShadows.Property.class, IcatchShadows.Info.class,
        IcatchShadows.Config.class, IcatchShadows.Playback.class})
public class IcatchCameraJobsTest {

    private IcatchCameraSim sim;
    private CameraDevice camera;

    @Before
    public void setUp() {
        sim = new IcatchCameraSim();
        // The sim is published before createCamera runs, so the camera built next works against
        // this test's sim and not against one left over from an earlier test.
        IcatchCameraSim.current = sim;
        camera = new MapOperator(12).createCamera("AA:BB:CC:DD:EE:30", "192.168.1.1");
    }

    @After
    public void tearDown() throws Exception {
        // onErrorComplete swallows any failure from release, so a camera that never connected
        // still lets complete reach its "done" check.
        complete(camera.release().onErrorComplete());
        RxJavaPlugins.reset();
    }

    /** Runs the work to its end; the camera reads and posts its state on the main thread, which this loop runs. */
    private static void complete(Completable work) throws Exception {
        // Holds "done" on completion or the Throwable on error; null means the work is still
        // running.
        AtomicReference<Object> result = new AtomicReference<>();
        work.subscribe(() -> result.set("done"), result::set);
        // The loop allows 20 seconds; each pass runs the queued main-thread work and then sleeps
        // 20 ms so the background threads can move on.
        long end = System.currentTimeMillis() + 20000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // String.valueOf turns a timeout (null becomes "null") or a Throwable into a failed
        // comparison that shows what went wrong.
        assertEquals("done", String.valueOf(result.get()));
    }

    @Test
    public void connectOpensASessionAndRecordingStartsOnRequest() throws Exception {
        assertTrue(camera instanceof IcatchCamera);
        complete(camera.connectAndSync());
        assertTrue(sim.connected);
        assertEquals("192.168.1.1", sim.remoteIp);
        // the firmware version the device info screen shows
        shadowOf(Looper.getMainLooper()).idle();
        // The firmware version reaches message only through a main-thread post, which is why the
        // looper is idled again first.
        assertEquals(sim.firmware, camera.message.getValue());

        complete(camera.startRecording());
        assertTrue(sim.movieRecording);
    }

    @Test
    public void inPhotoModeTheShutterTakesAPhoto() throws Exception {
        complete(camera.connectAndSync());
        // The mode is switched to PHOTO before the shutter, so takePhoto is counted in photosTaken
        // rather than starting a recording.
        complete(camera.changeState(app.camera.task.CaptureMode.PHOTO));
        complete(camera.takePhoto());
        assertEquals(1, sim.photosTaken);
    }

    /** The gallery's file list: a file whose name is too short to carry a date is listed with time 0, beside the dated one. */
    @Test
    public void aFileWithAShortNameIsListedWithTimeZero() throws Exception {
        // Together with the file the sim already holds, the listing should come back with two
        // entries.
        sim.addFile("/DCIM/MOVIE/CLIP1.MP4", 1024, 3);
        complete(camera.connectAndSync());
        AtomicReference<app.camera.task.FileBatch> listed = new AtomicReference<>();
        // firstOrError takes the first batch that observeDeviceStatus emits, and ignoreElement
        // turns it into a Completable so that complete can drive it.
        complete(camera.observeDeviceStatus().firstOrError().doOnSuccess(listed::set).ignoreElement());

        assertEquals(2, listed.get().files.size());
        com.zennolia.projectx.camera.WCFile shortName = listed.get().files.stream()
                .filter(file -> file.fileName.equals("CLIP1.MP4")).findFirst().get();
        assertEquals(0L, shortName.createTime);
    }
}
