/*
 * Checks where the preview navigates when a file is opened: a video leads to the player and a
 * photo to the photo viewer, with the video passed as the file argument. The files are anonymous
 * WCFile subclasses whose URI comes from the name alone, so nothing on disk or on a camera is
 * needed. Commands are captured by adding an observer straight to the view model's observer list.
 */
package com.zennolia.projectx.ui.wc_gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import androidx.lifecycle.Observer;

import app.camera.task.FileType;
import app.ui.NavCommand;
import app.ui.NavDirectionAction;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.WCFile;

import android.net.Uri;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * In the preview, opening a video goes to the video player and opening a photo to the photo
 * viewer, each with the file as its argument.
 */
@RunWith(RobolectricTestRunner.class)
public class WCGalleryOpenFileTest {

    /**
     * Size is fixed at 10 and the last constructor argument is null; only getUri and
     * describeContents are overridden.
     */
    private static WCFile file(String mac, FileType type, String name, long time) {
        return new WCFile(mac, type, name, 10L, time, null) {
            @Override
            public Uri getUri() {
                return Uri.parse("file:///" + name);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        };
    }

    @Test
    public void videoOpensThePlayerAndPhotoTheViewer() {
        Application app = RuntimeEnvironment.getApplication();
        String mac = "AA:BB:CC:DD:EE:02";
        WCFile video = file(mac, FileType.FRONT_NORMAL_VIDEO, "20240102_101500.mp4", 1704190500000L);
        WCFile photo = file(mac, FileType.REAR_PHOTO, "20240102_101600.jpg", 1704190560000L);
        WCFileDownloadViewModel viewModel = new WCFileDownloadViewModel(app, mac, "PROJECT_X_HL01_4K_TEST", 0, "2024_01_02", true, new WCFile[] {video, photo});

        List<NavCommand> commands = new ArrayList<>();
        // The list is checked right after the two calls with no looper idle, so openFile must hand
        // each command to the observers synchronously.
        viewModel.observers.add((Observer<NavCommand>) commands::add);
        viewModel.openFile(video);
        viewModel.openFile(photo);

        assertEquals(2, commands.size());
        NavDirectionAction toPlayer = (NavDirectionAction) commands.get(0);
        assertEquals(R.id.action_wc_gallery_preview_to_wc_gallery_video_player, toPlayer.directions.getActionId());
        // assertSame requires the arguments to hold the very instance that was opened.
        assertSame(video, toPlayer.directions.getArguments().getParcelable("file"));
        NavDirectionAction toViewer = (NavDirectionAction) commands.get(1);
        assertEquals(R.id.action_wc_gallery_preview_to_wc_gallery_photo_player, toViewer.directions.getActionId());
    }
}
