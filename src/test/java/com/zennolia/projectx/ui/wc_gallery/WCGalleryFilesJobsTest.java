/*
 * Exercises the gallery's file jobs end to end against a simulated camera server: deleting
 * selected camera files, deleting selected phone files, and downloading a camera file, both fresh
 * and resumed from a partial copy. Each camera test builds a camera for the fixed MAC and waits
 * for its sync. It then registers that camera with the Wi-Fi connector as the connected device for
 * SSID. The await helper idles the main looper while it polls, because the view models post their
 * results there. setUp and tearDown reset the connector singleton, the local file stores, the
 * camera-host system property and the Rx plugin hooks, so no test inherits another's state.
 */
package com.zennolia.projectx.ui.wc_gallery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;

import app.action.FragmentActionListener;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.CameraHost;
import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.camera.local.LocalFileStore;
import com.zennolia.projectx.manager.ListenerNotifier;
import com.zennolia.projectx.manager.WifiConnector;
import com.zennolia.projectx.model.DeviceState;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sim.HisiliconCameraServer;
import wifi.ConnectResultCallback;

/**
 * The gallery deletes the selected files from the camera (deletefile.cgi) or from the
 * phone's folder, and the preview downloads a camera file with progress into
 * files/CameraFolder/<mac>.
 */
@RunWith(RobolectricTestRunner.class)
public class WCGalleryFilesJobsTest {
    private static final String MAC = "AA:BB:CC:DD:EE:20";
    private static final String SSID = "PROJECT_X_HL01_4K_000001";
    /**
     * Camera-side paths of the two files the server holds at start; the tests read server.files to
     * see whether a delete reached the camera and to compare downloaded bytes.
     */
    private static final String VIDEO = "/mnt/sd/Driver_side_Video/2024_01_02_030405_00.MP4";
    private static final String PHOTO = "/mnt/sd/Driver_side_Photo/2024_01_02_030406_00.JPG";

    /**
     * Started fresh in every setUp and stopped in tearDown; tests hold its monitor while reading
     * its files map.
     */
    private HisiliconCameraServer server;
    /**
     * Set only by connectedCamera; tearDown releases it when present and waits at most five
     * seconds.
     */
    private CameraDevice camera;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Clearing the singleton and the store cache makes each test build a fresh connector and
        // fresh stores instead of reusing ones from an earlier test.
        WifiConnector.instance = null;
        LocalFileStore.instances.clear();
        server = new HisiliconCameraServer().start();
        // Points the camera code at this test's server; tearDown clears the property again.
        System.setProperty(CameraHost.SETTING, server.host());
    }

    @After
    public void tearDown() {
        if (camera != null) {
            // onErrorComplete turns a failing release into completion, so server.stop and the
            // resets below still run.
            camera.release().onErrorComplete().blockingAwait(5, TimeUnit.SECONDS);
        }
        server.stop();
        System.clearProperty(CameraHost.SETTING);
        WifiConnector.instance = null;
        // Undoes scheduler overrides such as the trampoline the local-delete test installs.
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    /** The headlight's camera, synced and held by the Wi-Fi connector as the connected one. */
    private void connectedCamera() throws Exception {
        camera = new ConnectResultCallback(9).createCamera(MAC, "192.168.1.254");
        // the sync reports on the main thread, which the waiting loop runs
        java.util.concurrent.atomic.AtomicReference<Object> result = new java.util.concurrent.atomic.AtomicReference<>();
        // Both branches store into result: the string on completion or the Throwable on error. The
        // await ends either way, and a failed sync then shows up as an assertEquals mismatch.
        camera.connectAndSync().subscribe(() -> result.set("synced"), result::set);
        await(() -> result.get() != null);
        assertEquals("synced", result.get());
        // Builds a connection record by hand, holding the synced camera and marked connected, and
        // files it under SSID so that lookups by this SSID find a connected device.
        WifiConnector connector = WifiConnector.getInstance(app);
        WifiConnector.WifiConnection connection = connector.new WifiConnection(MAC, SSID, "12345678", null, new ListenerNotifier(connector));
        connection.device = camera;
        connection.state.set(DeviceState.STATE_CONNECTED);
        connector.connectionsBySsid.put(SSID, connection);
    }

    /**
     * Polls the condition every 20 ms for up to 15 seconds, idling the main looper on each pass so
     * work posted there runs; it throws AssertionError on timeout and passes on any exception the
     * condition throws.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in time");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Confirms the gallery's delete dialog for the files selected in the view model. */
    private void confirmDelete(WCGalleryViewModel viewModel, List<WCFile> selected) {
        // The selection the dialog acts on: the chosen files as primary and nothing as secondary.
        viewModel.primaryFiles.setValue(selected);
        viewModel.secondaryFiles.setValue(new ArrayList<>());
        // The fragment is never attached to an activity; it only carries the view model to the
        // listener, which is clicked directly with a null view, so no UI is shown.
        WCGalleryFragment fragment = new WCGalleryFragment();
        fragment.viewModel = viewModel;
        AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(app, R.style.Theme_ProjectX)).create();
        new FragmentActionListener(7, fragment, dialog).onClick(null);
    }

    /**
     * Returns the first camera-side file whose name ends with suffix. It searches the four lists
     * of each video group, then the two lists of each photo group. It returns null when nothing
     * matches, so await keeps polling. secondaryGroups must already hold a list, because its value
     * is iterated without a null check.
     */
    private static WCFile cameraFile(WCGalleryViewModel viewModel, String suffix) {
        for (MediaGroupAdapter.Group group : viewModel.secondaryGroups.getValue()) {
            for (List<WCFile> files : List.of(group.firstFiles, group.secondFiles, group.thirdFiles, group.fourthFiles)) {
                for (WCFile file : files) if (file.fileName.endsWith(suffix)) return file;
            }
        }
        for (PhotoGroupAdapter.Group group : viewModel.secondaryOtherGroups.getValue()) {
            for (List<WCFile> files : List.of(group.firstFiles, group.secondFiles)) {
                for (WCFile file : files) if (file.fileName.endsWith(suffix)) return file;
            }
        }
        return null;
    }

    @Test
    public void deletingSelectedCameraFilesRemovesThemFromTheCamera() throws Exception {
        connectedCamera();
        // With false as the sixth argument, unlike the local-file tests, the camera's files appear
        // in secondaryGroups.
        WCGalleryViewModel viewModel = new WCGalleryViewModel(app, 1, MAC, SSID, 0, false, false);
        // The listing arrives asynchronously once the view model has queried the camera, so the
        // test polls until the video shows up.
        await(() -> cameraFile(viewModel, "030405_00.MP4") != null);
        WCFile video = cameraFile(viewModel, "030405_00.MP4");

        confirmDelete(viewModel, Collections.singletonList(video));
        // Passes once the video's path is gone from the server's map.
        await(() -> { synchronized (server) { return !server.files.containsKey(VIDEO); } });
        // The delete must reach the camera as a deletefile.cgi request, not just change the
        // gallery's lists.
        assertTrue(server.calls.stream().anyMatch(call -> call.startsWith("deletefile.cgi")));
        // The unselected photo is still on the camera, so only the selection was deleted.
        synchronized (server) {
            assertTrue(server.files.containsKey(PHOTO));
        }
    }

    @Test
    public void deletingSelectedLocalFilesRemovesThemFromThePhone() throws Exception {
        // Running computation work on the trampoline makes the local folder scan finish
        // synchronously, so one looper idle afterwards is enough to see the groups.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Phone copies sit in the MAC's folder under a subfolder named after the file type.
        File folder = new File(LocalFileStore.getFilesFolder(app, MAC), "FRONT_NORMAL_VIDEO");
        folder.mkdirs();
        File kept = new File(folder, "20240102_101500.mp4");
        File gone = new File(folder, "20240102_111500.mp4");
        assertTrue(kept.createNewFile());
        assertTrue(gone.createNewFile());
        WCGalleryViewModel viewModel = new WCGalleryViewModel(app, 1, MAC, SSID, 0, true, false);
        // Delivers the groups the view model posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        WCFile selected = null;
        // Local videos are read from each group's secondFiles; the model file is matched by the
        // name of the file it points to on disk.
        for (MediaGroupAdapter.Group group : viewModel.primaryGroups.getValue()) {
            for (WCFile file : group.secondFiles) if (file.getFile(app).getName().equals(gone.getName())) selected = file;
        }
        assertNotNull(selected);

        confirmDelete(viewModel, Collections.singletonList(selected));
        // Only the selected file disappears; kept still existing shows the delete stayed within
        // the selection.
        await(() -> !gone.exists());
        assertTrue(kept.exists());
    }

    @Test
    public void downloadingACameraFileFillsTheLocalFolderWithProgress() throws Exception {
        connectedCamera();
        WCGalleryViewModel gallery = new WCGalleryViewModel(app, 1, MAC, SSID, 0, false, false);
        await(() -> cameraFile(gallery, "030405_00.MP4") != null);
        WCFile video = cameraFile(gallery, "030405_00.MP4");

        WCFileDownloadViewModel viewModel = new WCFileDownloadViewModel(app, MAC, SSID, 0, "2024_01_02", false, new WCFile[] {video});
        List<Integer> progress = Collections.synchronizedList(new ArrayList<>());
        // observeForever needs no lifecycle owner, and the synchronized list collects progress
        // values as the download posts them.
        viewModel.downloadProgressEvent.observeForever(progress::add);
        viewModel.download(video, false);
        // Waits for 100 or either negative value, so a failing download ends the wait instead of
        // running into the timeout.
        await(() -> progress.contains(100) || progress.contains(-1) || progress.contains(-2));

        // The last value must be 100; a negative value at the end fails here.
        assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));
        assertEquals(Integer.valueOf(0), progress.get(0));
        File local = video.getFile(app);
        // The copy lands under files/CameraFolder in a folder named after the MAC, lowercased with
        // the colons removed: AA:BB:CC:DD:EE:20 becomes aabbccddee20.
        assertTrue(local.getPath(), local.getPath().startsWith(new File(app.getFilesDir(), "CameraFolder/aabbccddee20").getPath()));
        // The bytes match the camera's copy exactly, and the camera still holds the file, so
        // downloading does not remove it from the camera.
        assertArrayEquals(server.files.get(VIDEO), Files.readAllBytes(local.toPath()));
        assertTrue(server.files.containsKey(VIDEO));
        // No temporary file is left once the download has finished.
        assertFalse(video.getTempFile(app).exists());
    }

    @Test
    public void anInterruptedDownloadResumesWithRange() throws Exception {
        connectedCamera();
        WCGalleryViewModel gallery = new WCGalleryViewModel(app, 1, MAC, SSID, 0, false, false);
        await(() -> cameraFile(gallery, "030405_00.MP4") != null);
        WCFile video = cameraFile(gallery, "030405_00.MP4");
        // a partial copy: the first 1000 bytes, marked so that a fresh download would overwrite them
        File partial = video.getTempFile(app);
        partial.getParentFile().mkdirs();
        // The partial copy is 1000 zero bytes at the temp path, which is where the download looks
        // for earlier progress.
        Files.write(partial.toPath(), new byte[1000]);

        WCFileDownloadViewModel viewModel = new WCFileDownloadViewModel(app, MAC, SSID, 0, "2024_01_02", false, new WCFile[] {video});
        List<Integer> progress = Collections.synchronizedList(new ArrayList<>());
        viewModel.downloadProgressEvent.observeForever(progress::add);
        viewModel.download(video, false);
        await(() -> progress.contains(100) || progress.contains(-1) || progress.contains(-2));

        assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));
        byte[] content = server.files.get(VIDEO);
        byte[] local = Files.readAllBytes(video.getFile(app).toPath());
        // Equal lengths show the remainder was neither duplicated nor cut short.
        assertEquals(content.length, local.length);
        // The first 1000 bytes are still the zeros from the partial copy, so the client fetched
        // only the rest instead of starting again at offset 0.
        assertArrayEquals(new byte[1000], java.util.Arrays.copyOfRange(local, 0, 1000));
        // The rest equals the server's content from offset 1000 onward; for a 5000-byte file,
        // bytes 1000 to 4999 were appended.
        assertArrayEquals(java.util.Arrays.copyOfRange(content, 1000, content.length), java.util.Arrays.copyOfRange(local, 1000, local.length));
    }
}
