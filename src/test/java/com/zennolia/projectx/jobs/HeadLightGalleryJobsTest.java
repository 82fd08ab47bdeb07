/*
 * Tests the headlight camera's gallery and its system settings through the app's screens, against
 * a simulated HiSilicon camera server. setUp starts the server through HeadLightJobsTest and
 * tearDown leaves it again; the tests reach the screens through HeadLightJobsTest helpers that
 * launch the app and fill activity[0]. Private helpers find gallery rows by file path and open
 * previews. Each test then checks effects on both sides: the server's files, call log, Wi-Fi key
 * and format flags, and the app's files, database and preferences.
 */
package com.zennolia.projectx.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.camera.task.SettingKey;
import com.zennolia.projectx.ui.wc_setting.WCSettingItemAdapter;
import com.zennolia.projectx.ui.wc_setting.WCSettingOptionListFragment;
import app.databinding.WcGalleryVideoItemBinding;
import app.databinding.WcSettingListItemBinding;
import adapter.AdapterHolder;
import adapter.BaseViewHolder;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.camera.WCSettingCategory;
import com.zennolia.projectx.camera.WCSettingType;
import com.zennolia.projectx.ui.MainActivity;
import com.zennolia.projectx.ui.head_light.HeadLightFragment;
import com.zennolia.projectx.ui.wc_gallery.MediaGroupAdapter;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryFragment;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryPreviewFragment;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryVideoPlayerFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingListFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sim.HisiliconCameraServer;

/**
 * The headlight camera's gallery (delete, download + share, play) and settings (Wi-Fi
 * password, format), each reached from the headlight screen and driven
 * through the screens' own buttons and rows, against the HiSilicon stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadLightGalleryJobsTest {
    /**
     * Both files sit on the camera's card. The gallery matches them by suffix, since a WCFile
     * carries only the file name.
     */
    private static final String VIDEO = "/mnt/sd/Driver_side_Video/2024_01_02_030405_00.MP4";
    private static final String PHOTO = "/mnt/sd/Driver_side_Photo/2024_01_02_030406_00.JPG";

    private HisiliconCameraServer server;
    /**
     * A one-element array, so the HeadLightJobsTest helpers can hand back the activity they
     * launched.
     */
    private final MainActivity[] activity = new MainActivity[1];

    @Before
    public void setUp() throws Exception {
        server = HeadLightJobsTest.startCamera();
    }

    @After
    public void tearDown() {
        HeadLightJobsTest.leaveCamera(server);
    }

    private boolean onCard(String path) {
        // Reads files under the server's monitor, since the server changes the map while it serves
        // requests.
        synchronized (server) {
            return server.files.containsKey(path);
        }
    }

    /** The gallery opened by the headlight screen's gallery button, showing the camera's side. */
    private WCGalleryFragment gallery() throws Exception {
        HeadLightFragment screen = HeadLightJobsTest.connectedHeadLight(activity);
        // firstLayout is the headlight screen's gallery button.
        screen.getBinding().firstLayout.performClick();
        Harness.await(() -> Harness.destination(activity[0]) == R.id.wc_gallery);
        WCGalleryFragment gallery = (WCGalleryFragment) Harness.screen(activity[0]);
        // the side tab switches to the camera's lists
        gallery.getBinding().videoCountText.performClick();
        Harness.idle();
        Harness.await(() -> rowOf(gallery, VIDEO) != null);
        return gallery;
    }

    /** The camera-side row (a day) holding the file, laid out. */
    private static MediaGroupAdapter.GroupViewHolder rowOf(WCGalleryFragment gallery, String path) {
        RecyclerView list = gallery.getBinding().secondaryList;
        Harness.layOut(list);
        // Each adapter item is a day with four file lists; the first day holding the file wins.
        // The method returns null when no day has the file, which keeps the gallery() await
        // polling.
        for (int i = 0; i < gallery.signatureAdapter.getItemCount(); i++) {
            MediaGroupAdapter.Group group = gallery.signatureAdapter.getItem(i);
            for (List<WCFile> files : List.of(group.firstFiles, group.secondFiles, group.thirdFiles, group.fourthFiles)) {
                if (files.stream().anyMatch(file -> path.endsWith(file.fileName))) {
                    return (MediaGroupAdapter.GroupViewHolder) list.findViewHolderForAdapterPosition(i);
                }
            }
        }
        return null;
    }

    /** The preview opened by the row's count label of the list holding the file. */
    private WCGalleryPreviewFragment preview(WCGalleryFragment gallery, String path) {
        MediaGroupAdapter.GroupViewHolder row = rowOf(gallery, path);
        MediaGroupAdapter.Group group = gallery.signatureAdapter.getItem(row.getAdapterPosition());
        WcGalleryVideoItemBinding binding = row.binding;
        List<List<WCFile>> lists = List.of(group.firstFiles, group.secondFiles, group.thirdFiles, group.fourthFiles);
        android.widget.TextView[] labels = {binding.labelText2, binding.labelText4, binding.labelText6, binding.labelText8};
        // Clicks the count label of every list that holds the file; the loop does not stop at the
        // first match.
        for (int i = 0; i < 4; i++) {
            if (lists.get(i).stream().anyMatch(file -> path.endsWith(file.fileName))) {
                labels[i].performClick();
            }
        }
        Harness.await(() -> Harness.destination(activity[0]) == R.id.wc_gallery_preview);
        WCGalleryPreviewFragment preview = (WCGalleryPreviewFragment) Harness.screen(activity[0]);
        // Waits until the preview has loaded its files before returning.
        Harness.await(() -> preview.thumbnailAdapter.getItemCount() > 0);
        return preview;
    }

    private static Dialog shownDialog() {
        // The latest dialog shown in this process, asserted to be on screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    @Test
    public void theGallerysDeleteButtonDeletesTheSelectedDayFromTheCamera() throws Exception {
        WCGalleryFragment gallery = gallery();
        // the DELETE item as the toolbar draws it
        android.view.View toolbarMenu = activity[0].findViewById(R.id.ll_menu);
        // The toolbar draws its delete item asynchronously, so the test waits for it.
        Harness.await(() -> toolbarMenu.findViewById(R.id.btn_delete) != null);

        // The first tap puts the gallery into selection mode; the tap after a row is checked opens
        // the confirm dialog.
        toolbarMenu.findViewById(R.id.btn_delete).performClick();
        Harness.idle();
        rowOf(gallery, VIDEO).binding.checkBox1.performClick();
        Harness.idle();
        // the day's row checked: its video is the selection
        assertEquals(1, gallery.getViewModel().primaryFiles.getValue().size() + gallery.getViewModel().secondaryFiles.getValue().size());
        toolbarMenu.findViewById(R.id.btn_delete).performClick();
        Harness.idle();
        shownDialog().findViewById(R.id.btn_left).performClick();

        Harness.await(() -> !onCard(VIDEO));
        // The call log proves a delete request reached the camera, and PHOTO surviving shows only
        // the selected video was removed.
        assertTrue(server.calls.stream().anyMatch(call -> call.startsWith("deletefile.cgi")));
        assertTrue(onCard(PHOTO));
    }

    @Test
    public void thePreviewDownloadsTheFileIntoTheLocalFolderAndSharesIt() throws Exception {
        WCGalleryPreviewFragment preview = preview(gallery(), VIDEO);
        List<Integer> progress = new java.util.ArrayList<>();
        // observeForever records every progress value without a lifecycle owner, so the wait below
        // can see 100.
        preview.getViewModel().downloadProgressEvent.observeForever(progress::add);
        // The file on the pager's current page, whose local copy is checked after the download.
        WCFile video = (WCFile) preview.thumbnailAdapter.getCurrentList().get(preview.getBinding().pager.getCurrentItem());

        preview.getBinding().nextButton.performClick();
        Harness.await(() -> progress.contains(100));
        File local = video.getFile(Harness.app());
        assertTrue(local.getPath().startsWith(new File(Harness.app().getFilesDir(), "CameraFolder").getPath()));
        // The local copy must match the card's bytes exactly.
        assertArrayEquals(server.files.get(VIDEO), Files.readAllBytes(local.toPath()));

        // the phone's side lists the copy; its preview shows SHARE
        activity[0].onBackPressed();
        Harness.await(() -> Harness.destination(activity[0]) == R.id.wc_gallery);
        WCGalleryFragment gallery = (WCGalleryFragment) Harness.screen(activity[0]);
        // categoryRecyclerView switches the gallery to the phone's side.
        gallery.getBinding().categoryRecyclerView.performClick();
        Harness.await(() -> gallery.photoAdapter.getItemCount() > 0);
        Harness.layOut(gallery.getBinding().primaryList);
        WcGalleryVideoItemBinding row = ((MediaGroupAdapter.GroupViewHolder) Harness.row(gallery.getBinding().primaryList, 0)).binding;
        MediaGroupAdapter.Group group = gallery.photoAdapter.getItem(0);
        List<List<WCFile>> lists = List.of(group.firstFiles, group.secondFiles, group.thirdFiles, group.fourthFiles);
        android.widget.TextView[] labels = {row.labelText2, row.labelText4, row.labelText6, row.labelText8};
        // Opens the preview from the first non-empty list in the first day.
        for (int i = 0; i < 4; i++) {
            if (!lists.get(i).isEmpty()) {
                labels[i].performClick();
                break;
            }
        }
        Harness.await(() -> Harness.destination(activity[0]) == R.id.wc_gallery_preview);
        WCGalleryPreviewFragment phone = (WCGalleryPreviewFragment) Harness.screen(activity[0]);
        assertTrue(phone.getBinding().closeButton.isShown());
        phone.getBinding().closeButton.performClick();
        Harness.idle();
        // The share goes out wrapped in a chooser, whose EXTRA_INTENT holds the ACTION_SEND
        // intent.
        Intent chooser = shadowOf(activity[0]).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The stream URI must come through the app's FileProvider; a plain file URI would fail
        // this check.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().contains("fileprovider"));
    }

    @Test
    public void aVideosPreviewPlaysIt() throws Exception {
        WCGalleryPreviewFragment preview = preview(gallery(), VIDEO);
        Harness.layOut(preview.getBinding().pager);

        // ViewPager2's first child is its internal RecyclerView; the layout above is what gives it
        // a holder for page 0.
        RecyclerView pages = (RecyclerView) preview.getBinding().pager.getChildAt(0);
        Harness.await(() -> pages.findViewHolderForAdapterPosition(0) != null);
        // a video's page plays it from its play button
        ((app.databinding.GalleryFileItemBindingImpl) ((BaseViewHolder<?>) pages.findViewHolderForAdapterPosition(0)).binding)
                .actionButton.performClick();

        Harness.await(() -> Harness.destination(activity[0]) == R.id.wc_gallery_video_player);
        WCGalleryVideoPlayerFragment player = (WCGalleryVideoPlayerFragment) Harness.screen(activity[0]);
        assertTrue(VIDEO.endsWith(player.getViewModel().file.fileName));
        // The player is attached to the video view asynchronously after navigation, hence the
        // wait.
        Harness.await(() -> player.getBinding().videoView.player != null);
    }

    private static WcSettingListItemBinding row(WCSettingListFragment settings, WCSettingType type) {
        RecyclerView list = settings.getBinding().recyclerView;
        Harness.layOut(list);
        for (int i = 0; i < settings.adapter.getItemCount(); i++) {
            // Matches on settingType; the method throws when the list has no such row.
            if (((SettingKey) settings.adapter.getItem(i)).settingType == type) {
                return (WcSettingListItemBinding) ((BaseViewHolder<?>) list.findViewHolderForAdapterPosition(i)).binding;
            }
        }
        throw new AssertionError("no row " + type);
    }

    @Test
    public void theWifiPasswordRowTakesEightCharactersAndRefusesFewer() throws Exception {
        WCSettingListFragment settings = HeadLightJobsTest.settings(activity, WCSettingCategory.SYSTEM);

        row(settings, WCSettingType.SYSTEM_CHANGE_WIFI_PASSWORD).getRoot().performClick();
        Dialog dialog = shownDialog();
        EditText password = dialog.findViewById(R.id.et_value);
        Button ok = dialog.findViewById(R.id.btn_ok);
        // Seven characters leave OK disabled; the eight-character text set next enables it.
        password.setText("1234567");
        assertFalse(ok.isEnabled());
        password.setText("87654321");
        ok.performClick();

        Harness.await(() -> "87654321".equals(server.wifiKey));
        // the stored headlight keeps the new password
        Harness.await(() -> {
            // SQLite's LIKE with no wildcards matches the BSSID ignoring ASCII case. The stored
            // blob is decoded with the platform charset to compare it with the new password.
            try (android.database.Cursor row = Harness.db().getOpenHelper().getReadableDatabase()
                    .query("SELECT password FROM Device WHERE address LIKE ?", new Object[]{HeadLightJobsTest.BSSID})) {
                return row.moveToFirst() && row.getBlob(0) != null && "87654321".equals(new String(row.getBlob(0)));
            }
        });
    }

    @Test
    public void theFormatRowClearsTheCard() throws Exception {
        // a camera whose system menu has the card format item
        server.menu(HisiliconCameraServer.SYSTEM, "SD Format", "-", "-");
        WCSettingListFragment settings = HeadLightJobsTest.settings(activity, WCSettingCategory.SYSTEM);

        row(settings, WCSettingType.SYSTEM_FORMAT).labelText.performClick();
        shownDialog().findViewById(R.id.btn_left).performClick();

        Harness.await(() -> server.formatted);
        assertFalse(onCard(VIDEO));
        // Formatting must clear the card without running the camera's reset.
        assertFalse(server.resetDone);
    }

    /** The system list carries the phone's own headlight position; picking LEFT stores it for this camera. */
    @Test
    public void theHeadlightPositionRowStoresTheChosenSideOnThePhone() throws Exception {
        WCSettingListFragment settings = HeadLightJobsTest.settings(activity, WCSettingCategory.SYSTEM);
        HeadLightJobsTest.clickRow(settings.getBinding().recyclerView,
                setting -> ((SettingKey) setting).settingType == WCSettingType.SYSTEM_HEADLIGHT_POSITION);
        Harness.await(() -> Harness.destination(activity[0]) == R.id.wc_setting_option_list);
        WCSettingOptionListFragment options = (WCSettingOptionListFragment) Harness.screen(activity[0]);
        // The option list shows exactly two sides before LEFT is picked.
        Harness.await(() -> options.adapter.getItemCount() == 2);
        HeadLightJobsTest.clickRow(options.getBinding().recyclerView,
                option -> "LEFT".equals(String.valueOf(((WCSettingItemAdapter.WCSettingItem) option).setting.value)));

        android.content.SharedPreferences prefs = Harness.app().getSharedPreferences("LocalCamSetting", android.content.Context.MODE_PRIVATE);
        // The preference key is not fixed here, so any stored value equal to LEFT counts.
        Harness.await(() -> prefs.getAll().values().contains("LEFT"));
    }
}
