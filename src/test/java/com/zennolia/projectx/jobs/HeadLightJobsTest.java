/*
 * Drives the headlight flows end to end under Robolectric against a camera server running in the
 * same process. Each test starts a fresh server, fakes the phone being on the camera's Wi-Fi,
 * stores a headlight, launches MainActivity and taps home's tile. The helpers build on one
 * another: openedHeadLight does that setup, connectedHeadLight also waits for the view model's
 * connected state, settings goes on through the menu and a category, and clickRow picks a row by
 * its adapter item. Tests act on the screen's bound views and then check the server's recorded
 * calls, menus, files and flags, with Harness.await polling until each effect shows.
 */
package com.zennolia.projectx.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.RouteInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.CameraHost;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.MainActivity;
import com.zennolia.projectx.ui.head_light.HeadLightFragment;
import com.zennolia.projectx.ui.head_light.HeadLightFullScreenFragment;
import com.zennolia.projectx.ui.head_light.HeadLightViewModel2;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.InetAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import app.camera.task.ActionTask;
import app.model.SceneMarker;
import adapter.AdapterHolder;
import app.camera.task.SettingKey;
import com.zennolia.projectx.ui.wc_setting.WCSettingItemAdapter;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.fakes.RoboMenuItem;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.WCSettingCategory;
import com.zennolia.projectx.camera.WCSettingType;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryFragment;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryViewModel;
import com.zennolia.projectx.ui.wc_setting.WCSettingCategoryListFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingListFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingDeviceInfoFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingOptionListFragment;
import sim.HisiliconCameraServer;

/**
 * Headlight camera from home (the record button, stream power and "used by another phone") and the gallery and settings
 * opened from its screen,
 * with the phone on the camera's Wi-Fi network and the HiSilicon stand-in as the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadLightJobsTest {
    /**
     * The SSID is given both to the stored headlight and to the faked Wi-Fi connection, so the two
     * match; the connection test checks the view model's device address against BSSID.
     */
    static final String BSSID = "a0:b1:c2:d3:e4:f5";
    static final String SSID = "PROJECT_X_HL01_4K_7F21";

    /**
     * A new server for every test, so calls, files and flags recorded by one test never reach the
     * next.
     */
    private HisiliconCameraServer server;

    @Before
    public void setUp() throws Exception {
        // Started before anything launches the activity, so the CameraHost.SETTING property
        // already holds this server's host when the app first reads it.
        server = startCamera();
    }

    @After
    public void tearDown() {
        // Must get the same instance setUp started, since it stops that server.
        leaveCamera(server);
    }

    /** The HiSilicon stand-in started as the camera the app reaches. */
    static HisiliconCameraServer startCamera() throws Exception {
        HisiliconCameraServer server = new HisiliconCameraServer().start();
        // Set as a JVM-wide system property; leaveCamera clears it, so no later test sees the host
        // of a stopped server.
        System.setProperty(CameraHost.SETTING, server.host());
        return server;
    }

    /** The screen's camera connection ends: its camera is released and its network left; the stand-in stops. */
    static void leaveCamera(HisiliconCameraServer server) {
        // The instance is null when a test never reached the Wi-Fi code, and then only the server
        // is stopped and the property cleared.
        com.zennolia.projectx.manager.WifiConnector connector = com.zennolia.projectx.manager.WifiConnector.instance;
        if (connector != null) {
            for (com.zennolia.projectx.manager.WifiConnector.WifiConnection connection : connector.connectionsBySsid.values()) {
                // getAndSet(null) takes the disposable out of the connection, so it is disposed
                // only once even if the connection's own code reads the field later.
                io.reactivex.rxjava3.disposables.Disposable connecting = connection.connectDisposable.getAndSet(null);
                if (connecting != null) {
                    // as removeListener does it: off the main thread, which the release needs
                    Completable.fromAction(connecting::dispose).subscribeOn(Schedulers.io()).subscribe();
                    // Waits until the release has run and cleared the device, so the camera is let
                    // go while the server can still answer.
                    Harness.await(() -> connection.device == null);
                }
                // Scans need no such hand-off: they are disposed directly on the calling thread.
                io.reactivex.rxjava3.disposables.Disposable scan = connection.scanDisposable.getAndSet(null);
                if (scan != null) {
                    scan.dispose();
                }
            }
        }
        // Queued work is run before the server stops, so it cannot end up talking to a closed
        // socket.
        Harness.idle();
        server.stop();
        System.clearProperty(CameraHost.SETTING);
        // Runs last, after the property is cleared, so the next test starts from nothing.
        Harness.reset();
    }

    /** The phone has joined the camera's network: its gateway 192.168.1.254 is the camera. */
    static void onCameraNetwork() throws Exception {
        // Robolectric shadows stand in for the Wi-Fi and connectivity services; only what the app
        // reads is filled in.
        WifiManager wifi = (WifiManager) Harness.app().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo holds the address with its first octet in the low byte. Because << binds
        // tighter than |, this is 192 | (168<<8) | (1<<16) | (254<<24): 192 in bits 0–7, 168 in
        // 8–15, 1 in 16–23, 254 in 24–31. 254<<24 sets bit 31 and makes the int negative, but the
        // bit pattern is still right.
        dhcp.gateway = 192 | 168 << 8 | 1 << 16 | 254 << 24;
        shadowOf(wifi).setDhcpInfo(dhcp);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The SSID matches the stored SceneMarker's, so the current network is the headlight's
        // own.
        shadowOf(info).setSSID(SSID);
        shadowOf(wifi).setConnectionInfo(info);
        ConnectivityManager connectivity = (ConnectivityManager) Harness.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = ShadowNetwork.newInstance(41);
        // Registers network 41 as connected Wi-Fi, so connectivity checks see a live Wi-Fi link.
        shadowOf(connectivity).addNetwork(network, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        LinkProperties link = new LinkProperties();
        link.setInterfaceName("wlan0");
        // A null destination prefix makes this a default route through the camera's address on
        // wlan0, so the gateway can also be found from the link properties and not only from
        // DhcpInfo.
        link.addRoute(new RouteInfo((android.net.IpPrefix) null, InetAddress.getByName("192.168.1.254"), "wlan0"));
        shadowOf(connectivity).setLinkProperties(network, link);
    }

    /** A stored headlight (as adding it over Wi-Fi stores it), its screen opened from home's tile. */
    static HeadLightFragment openedHeadLight(MainActivity[] started) throws Exception {
        // The stored headlight is tied to this vehicle's id, so its tile shows on home.
        int vehicle = Harness.selectedVehicle("Trail rig");
        // blockingAwait runs the write on the io scheduler and waits for it, so the device row
        // exists before the activity reads the database.
        Completable.fromAction(new ActionTask(2, Harness.db().deviceDao(),
                new app.model.DeviceInfo[]{new SceneMarker(vehicle, BSSID, SSID, "Headlight", "12345678".getBytes())}))
                .subscribeOn(Schedulers.io()).blockingAwait();
        // Set up before launch, so the screen finds the phone already on the camera's network.
        onCameraNetwork();
        MainActivity activity = Harness.launch();
        // The activity is handed back through the array because the return value is the fragment.
        started[0] = activity;
        // home's tile of the headlight opens its screen
        com.zennolia.projectx.ui.home.HomeFragment home = (com.zennolia.projectx.ui.home.HomeFragment) Harness.screen(activity);
        // Waits until the pager adapter holds more than one item, so row 0 exists before it is
        // clicked.
        Harness.await(() -> home.pagerAdapter.getItemCount() > 1);
        RecyclerView tiles = home.getBinding().recyclerView;
        ((app.databinding.HomeDeviceItemBinding2) ((com.zennolia.projectx.ui.home.HomeDeviceAdapter.DeviceViewHolder)
                Harness.row(tiles, 0)).binding).rootLayout.performClick();
        // Navigation happens asynchronously; this waits for the headlight destination before the
        // current screen is cast.
        Harness.await(() -> Harness.destination(activity) == R.id.head_light);
        return (HeadLightFragment) Harness.screen(activity);
    }

    /**
     * Does the same as openedHeadLight but returns only once deviceState is STATE_CONNECTED, which
     * the tests that tap camera controls rely on.
     */
    static HeadLightFragment connectedHeadLight(MainActivity[] started) throws Exception {
        HeadLightFragment screen = openedHeadLight(started);
        HeadLightViewModel2 viewModel = screen.getViewModel();
        Harness.await(() -> viewModel.deviceState.getValue() == DeviceState.STATE_CONNECTED);
        return screen;
    }

    @Test
    public void theHeadlightScreenJoinsTheCameraAndSyncsIt() throws Exception {
        MainActivity[] activity = new MainActivity[1];
        HeadLightFragment screen = connectedHeadLight(activity);

        // Shows the app asked the server for its full state while connecting.
        assertTrue(server.calls.stream().anyMatch(call -> call.startsWith("getcurallinfo.cgi")));
        assertEquals(BSSID, screen.getViewModel().currentDevice.getValue().address);
        // live view: the screen's video view gets a player for the camera
        Harness.await(() -> screen.getBinding().videoView.player != null);
        // drawn, the live view takes most of the window
        Harness.layOut(activity[0].getWindow().getDecorView());
        // A layout pass is needed first, since views keep a height of 0 until they are measured.
        assertTrue(screen.getBinding().videoView.getHeight() > 640);
    }
    @Test
    public void theFullScreenButtonShowsTheSameConnectedCamera() throws Exception {
        MainActivity[] activity = new MainActivity[1];
        HeadLightFragment screen = connectedHeadLight(activity);
        CameraDevice camera = screen.getViewModel().currentDevice.getValue();

        screen.getBinding().secondIcon.performClick();
        Harness.await(() -> Harness.destination(activity[0]) == R.id.head_light_full_screen);
        HeadLightFullScreenFragment full = (HeadLightFullScreenFragment) Harness.screen(activity[0]);
        Harness.await(() -> full.getViewModel().connectionState.getValue() == DeviceState.STATE_CONNECTED);
        // The full-screen view model holds the same CameraDevice instance, not one from a new
        // connection.
        assertSame(camera, full.getViewModel().currentCamera.getValue());
        // its video view plays the camera's live stream
        Harness.await(() -> full.getBinding().videoView.player instanceof player.IjkVideoPlayer
                && ((player.IjkVideoPlayer) full.getBinding().videoView.player).mediaPlayer.dataSource != null);
    }

    @Test
    public void theGalleryButtonBrowsesTheCamerasFiles() throws Exception {
        MainActivity[] activity = new MainActivity[1];
        HeadLightFragment screen = connectedHeadLight(activity);

        screen.getBinding().firstLayout.performClick();
        Harness.await(() -> Harness.destination(activity[0]) == R.id.wc_gallery);
        WCGalleryFragment screenOfGallery = (WCGalleryFragment) Harness.screen(activity[0]);
        WCGalleryViewModel gallery = screenOfGallery.getViewModel();
        // Waits until the camera's file list has come in: any secondary group with a file ending
        // in 030405_00.MP4 in any of its four lists.
        Harness.await(() -> gallery.secondaryGroups.getValue().stream().anyMatch(group -> java.util.stream.Stream.of(
                group.firstFiles, group.secondFiles, group.thirdFiles, group.fourthFiles).flatMap(java.util.List::stream)
                .anyMatch(file -> file.fileName.endsWith("030405_00.MP4"))));
        // the side tabs: the phone's lists, then the camera's again
        app.databinding.FragmentWcGalleryBinding tabs = screenOfGallery.getBinding();
        // Laid out before the tab views are clicked.
        Harness.layOut(activity[0].getWindow().getDecorView());
        tabs.categoryRecyclerView.performClick();
        Harness.await(() -> tabs.primaryList.isShown() && !tabs.secondaryList.isShown());
        tabs.videoCountText.performClick();
        Harness.await(() -> tabs.secondaryList.isShown() && !tabs.primaryList.isShown());
    }

    /** Clicks the list row whose item fits. */
    static void clickRow(RecyclerView list, java.util.function.Predicate<Object> fits) {
        Harness.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        AdapterHolder<?, ?> adapter = (AdapterHolder<?, ?>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (fits.test(adapter.getItem(i))) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                Harness.idle();
                return;
            }
        }
        throw new AssertionError("no row fits");
    }

    /** The settings list of a category, opened from the connected headlight screen's menu. */
    static WCSettingListFragment settings(MainActivity[] activity, WCSettingCategory category) throws Exception {
        HeadLightFragment screen = connectedHeadLight(activity);
        // A menu item titled "Menu" is what opens the category list from the headlight screen.
        screen.onOptionsItemSelected(new RoboMenuItem().setTitle("Menu"));
        Harness.await(() -> Harness.destination(activity[0]) == R.id.wc_setting_category_list);
        WCSettingCategoryListFragment categories = (WCSettingCategoryListFragment) Harness.screen(activity[0]);
        Harness.await(() -> categories.adapter.getItemCount() > 0);
        // Categories are matched by identity, which holds because they are enum constants.
        clickRow(categories.getBinding().list, item -> item == category);
        Harness.await(() -> Harness.destination(activity[0]) == R.id.wc_setting_list);
        WCSettingListFragment settings = (WCSettingListFragment) Harness.screen(activity[0]);
        Harness.await(() -> settings.adapter.getItemCount() > 0);
        return settings;
    }

    @Test
    public void theMenuOpensTheSettingsWherePickingAnOptionSetsItOnTheCamera() throws Exception {
        MainActivity[] activity = new MainActivity[1];
        WCSettingListFragment settings = settings(activity, WCSettingCategory.VIDEO);

        clickRow(settings.getBinding().recyclerView, setting -> ((SettingKey) setting).settingType == WCSettingType.VIDEO_LOOP_RECORD);
        Harness.await(() -> Harness.destination(activity[0]) == R.id.wc_setting_option_list);
        WCSettingOptionListFragment options = (WCSettingOptionListFragment) Harness.screen(activity[0]);
        Harness.await(() -> options.adapter.getItemCount() > 0);
        // Options are matched by the string form of their setting's value.
        clickRow(options.getBinding().recyclerView, option -> "3min".equals(String.valueOf(((WCSettingItemAdapter.WCSettingItem) option).setting.value)));

        // The choice counts as applied only once the server's VIDEO menu lists 3min first for Loop
        // Record.
        Harness.await(() -> "3min".equals(server.menus.get(HisiliconCameraServer.VIDEO).get("Loop Record").get(0)));
    }
    @Test
    public void theDeviceInfoSettingShowsTheCamerasFirmwareVersion() throws Exception {
        MainActivity[] activity = new MainActivity[1];
        WCSettingListFragment settings = settings(activity, WCSettingCategory.SYSTEM);

        clickRow(settings.getBinding().recyclerView, setting -> ((SettingKey) setting).settingType == WCSettingType.SYSTEM_DEVICE_INFO);

        Harness.await(() -> Harness.destination(activity[0]) == R.id.wc_setting_device_info);
        WCSettingDeviceInfoFragment info = (WCSettingDeviceInfoFragment) Harness.screen(activity[0]);
        // The device info screen must show the server's version string exactly as sent.
        assertEquals(server.softVersion, info.getBinding().deviceInfo.getText().toString());
    }
    @Test
    public void theRecordButtonStartsThenStopsARecording() throws Exception {
        HeadLightFragment screen = connectedHeadLight(new MainActivity[1]);
        CameraDevice camera = screen.getViewModel().currentDevice.getValue();
        // Before the first tap the camera must be powered, idle, with no holder on the event
        // queue; otherwise the tap could be dropped.
        Harness.await(() -> Boolean.TRUE.equals(screen.getViewModel().isPowered.getValue())
                && Boolean.FALSE.equals(camera.busy.getValue()) && screen.getViewModel().eventQueue.holders == 0);
        // The MP4 count is taken first so the check afterwards shows exactly one new recording.
        long videos = server.files.keySet().stream().filter(path -> path.endsWith(".MP4")).count();
        // the screen drops a tap while the camera's queue is held, so each tap waits until it is free

        screen.getBinding().containerLayout.performClick();
        // The camera stays busy while it records. Waiting for zero holders means the second tap is
        // not dropped.
        Harness.await(() -> server.recording && Boolean.TRUE.equals(camera.busy.getValue())
                && screen.getViewModel().eventQueue.holders == 0);
        screen.getBinding().containerLayout.performClick();
        Harness.await(() -> !server.recording && Boolean.FALSE.equals(camera.busy.getValue()));

        // the recording is on the card, beside the videos it had
        assertEquals(videos + 1, server.files.keySet().stream().filter(path -> path.endsWith(".MP4")).count());
        // Recording must not have triggered a format or a reset on the server.
        assertFalse(server.formatted);
        assertFalse(server.resetDone);
    }

    @Test
    public void theSideImagesTurnTheCamerasStreamOffAndOn() throws Exception {
        HeadLightFragment screen = connectedHeadLight(new MainActivity[1]);
        // Waits until the server streams and the online state has a value before a side is tapped.
        Harness.await(() -> server.streaming && screen.getViewModel().isDeviceOnline.getValue() != null);
        // The screen's binding is this generated class at runtime; its side views can only be
        // reached through the cast.
        app.databinding.CameraControlBinding sides = (app.databinding.CameraControlBinding) screen.getBinding();

        // no position stored reads RIGHT: the first side asks for the stream off, the other for it on
        sides.mboundView2.performClick();
        Harness.await(() -> !server.streaming && screen.getViewModel().eventQueue.holders == 0);
        sides.mboundView3.performClick();
        Harness.await(() -> server.streaming && screen.getViewModel().eventQueue.holders == 0);
    }

    @Test
    public void afterARecordingThePhotoModeTakesTwoPhotosInARow() throws Exception {
        MainActivity[] activity = new MainActivity[1];
        HeadLightFragment screen = connectedHeadLight(activity);
        CameraDevice camera = screen.getViewModel().currentDevice.getValue();
        Harness.await(() -> Boolean.TRUE.equals(screen.getViewModel().isPowered.getValue())
                && Boolean.FALSE.equals(camera.busy.getValue()) && screen.getViewModel().eventQueue.holders == 0);
        screen.getBinding().containerLayout.performClick();
        Harness.await(() -> server.recording && Boolean.TRUE.equals(camera.busy.getValue())
                && screen.getViewModel().eventQueue.holders == 0);
        screen.getBinding().containerLayout.performClick();
        Harness.await(() -> !server.recording && Boolean.FALSE.equals(camera.busy.getValue())
                && screen.getViewModel().eventQueue.holders == 0);

        // with the live view showing, the drawn photo-mode control switches the camera; the record control then takes a photo each tap
        Harness.await(() -> screen.getBinding().videoView.prepared);
        Harness.layOut(activity[0].getWindow().getDecorView());
        // A height above 0 shows the control was laid out, so the click reaches a drawn view.
        assertTrue(screen.getBinding().secondLayout.getHeight() > 0);
        screen.getBinding().secondLayout.performClick();
        Harness.await(() -> {
            // the window shows and is laid out while the camera switches (as its frames would do)
            activity[0].getWindow().getDecorView().dispatchWindowVisibilityChanged(android.view.View.VISIBLE);
            Harness.layOut(activity[0].getWindow().getDecorView());
            return camera.state.getValue() == app.camera.task.CaptureMode.PHOTO && screen.getViewModel().eventQueue.holders == 0;
        });
        for (int photo = 1; photo <= 2; photo++) {
            // Copied into a local that is effectively final, as the lambda below needs. With it,
            // the first pass waits for one photo.cgi call and the second for two.
            int taken = photo;
            screen.getBinding().containerLayout.performClick();
            Harness.await(() -> server.calls.stream().filter(call -> call.startsWith("photo.cgi")).count() == taken
                    && screen.getViewModel().eventQueue.holders == 0);
        }
        // At least one JPG is on the server, and the earlier recording has ended.
        assertTrue(server.files.keySet().stream().anyMatch(path -> path.endsWith(".JPG")));
        assertFalse(server.recording);
        assertFalse(server.resetDone);
    }

    @Test
    public void aCameraUsedByAnotherPhoneShowsItsDialog() throws Exception {
        // Set before the screen opens, so the very first connection attempt finds the camera
        // taken.
        server.usedByOtherPhone = true;
        HeadLightFragment screen = openedHeadLight(new MainActivity[1]);

        String message = screen.getString(R.string.msg_headlight_has_connected_to_others);
        // Looks through every dialog shown for one still showing whose content text matches the
        // string resource.
        Harness.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing()
                && dialog.findViewById(R.id.txt_content) != null
                && message.equals(String.valueOf(((android.widget.TextView) dialog.findViewById(R.id.txt_content)).getText()))));
        // The screen must not have connected.
        assertFalse(screen.getViewModel().deviceState.getValue() == DeviceState.STATE_CONNECTED);
        assertFalse(server.recording);
    }
}
