/*
 * Loads a HisiliconCamera at a fixed address into a new WCVideoView and polls, idling the main
 * looper every 20 ms for up to 10 s, until the view's player is an IjkVideoPlayer with a data
 * source. It then checks the RTSP URL built from the camera's host and that live decoding was
 * switched on.
 */
package com.zennolia.projectx.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.zennolia.projectx.camera.hisilicon.HisiliconCamera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import player.IjkVideoPlayer;

/**
 * The headlight screen's video view loads the camera's live stream (RTSP on port 554 of the
 * camera) into the player and starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveViewTest {

    @Test
    public void loadingACameraPlaysItsLiveStream() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WCVideoView view = new WCVideoView(app, null);
        view.load(new HisiliconCamera("AA:BB:CC:DD:EE:13", "192.168.1.254"));

        long end = System.currentTimeMillis() + 10000;
        // The player's type is tested inside the loop as well, because view.player may not be an
        // IjkVideoPlayer yet; the loop ends as soon as a data source is set.
        while (System.currentTimeMillis() < end && !(view.player instanceof IjkVideoPlayer
                && ((IjkVideoPlayer) view.player).mediaPlayer.dataSource != null)) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(view.player instanceof IjkVideoPlayer);
        IjkVideoPlayer player = (IjkVideoPlayer) view.player;
        // String.valueOf turns the data source, whatever its type, into text for the comparison
        // with the expected URL.
        assertEquals("rtsp://192.168.1.254:554/livestream/1", String.valueOf(player.mediaPlayer.dataSource));
        assertTrue(player.mediaPlayer.liveDecoding);
    }
}
