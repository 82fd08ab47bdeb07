/*
 * Checks that the gallery, in phone-file mode, scans the local folder for a MAC and groups its
 * files by the day in each file name. The test creates empty files under type subfolders and
 * builds the view model with true as its sixth argument. Computation work runs on the trampoline,
 * so one main-looper idle is enough to make the groups available. Videos end up in primaryGroups
 * and photos in primaryOtherGroups.
 */
package com.zennolia.projectx.ui.wc_gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.zennolia.projectx.camera.local.LocalFileStore;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The gallery browses the phone's copy of a camera's files (files/CameraFolder/<mac>/<type>/),
 * grouped by day into video groups and photo groups.
 */
@RunWith(RobolectricTestRunner.class)
public class WCGalleryLocalBrowseTest {

    /**
     * Removes the trampoline override so later tests get the normal computation scheduler.
     */
    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Creates an empty file in folder/type, making the type folder first; createNewFile returns
     * false for an existing file, which fails the test.
     */
    private static void touch(File folder, String type, String name) throws Exception {
        File dir = new File(folder, type);
        dir.mkdirs();
        assertTrue(new File(dir, name).createNewFile());
    }

    @Test
    public void localFilesAreGroupedByDay() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        Application app = RuntimeEnvironment.getApplication();
        String mac = "AA:BB:CC:DD:EE:01";
        File folder = LocalFileStore.getFilesFolder(app, mac);
        // Three videos across two days and one photo on the second day should give two video
        // groups and one photo group.
        touch(folder, "FRONT_NORMAL_VIDEO", "20240102_101500.mp4");
        touch(folder, "FRONT_NORMAL_VIDEO", "20240102_111500.mp4");
        touch(folder, "FRONT_NORMAL_VIDEO", "20240103_090000.mp4");
        touch(folder, "FRONT_PHOTO", "20240103_090100.jpg");

        WCGalleryViewModel viewModel = new WCGalleryViewModel(app, 1, mac, "PROJECT_X_HL01_4K_TEST", 0, true, false);
        shadowOf(Looper.getMainLooper()).idle();

        List<MediaGroupAdapter.Group> videoGroups = viewModel.primaryGroups.getValue();
        // Group titles are the eight-digit day prefix of the file names, written as
        // year_month_day.
        assertEquals(2, videoGroups.size());
        List<String> days = new ArrayList<>();
        int videos = 0;
        for (MediaGroupAdapter.Group group : videoGroups) {
            days.add(group.title);
            // Local videos are counted from secondFiles; the three videos must all be found across
            // both groups.
            videos += group.secondFiles.size();
        }
        assertTrue(days.contains("2024_01_02"));
        assertTrue(days.contains("2024_01_03"));
        assertEquals(3, videos);

        List<PhotoGroupAdapter.Group> photoGroups = viewModel.primaryOtherGroups.getValue();
        assertEquals(1, photoGroups.size());
        assertEquals("2024_01_03", photoGroups.get(0).title);
        // The photo group lists its one photo in firstFiles.
        assertEquals(1, photoGroups.get(0).firstFiles.size());
    }
}
