/*
 * Wraps a single IjkMediaPlayer behind the video view's player interface. The open methods set the
 * data source and begin asynchronous preparation. playWhenReady is checked both when preparation
 * finishes and when play is called, so a play request made before or after preparation both start
 * playback. The SurfaceView's callbacks attach and detach the display as its surface comes and
 * goes, and every player event is forwarded to the one listener when it is set.
 */
package player;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.camera.WCVideoView;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The default WCVideoView.Player (x3.b_2 kind 8): one IjkMediaPlayer drawing on a SurfaceView. It
 * plays a camera's live stream (setSource), a camera file (setFile, by its uri) or any uri
 * (setDataSource). Playback starts once the surface exists and the player is prepared.
 */
public final class IjkVideoPlayer extends WCVideoView.Player implements SurfaceHolder.Callback {

    /**
     * The live stream of a HiSilicon camera at the given address (the RTSP main stream).
     */
    public static Uri liveUri(String ip) {
        // Port 554 is the RTSP default; the stream path is fixed, so only the address varies.
        return Uri.parse("rtsp://" + ip + ":554/livestream/1");
    }

    public final Context context;
    public final SurfaceView surfaceView;
    public final IjkMediaPlayer mediaPlayer = new IjkMediaPlayer();
    public PlayerListener listener;
    public Uri uri;
    public boolean playWhenReady;

    public IjkVideoPlayer(Context context) {
        this.context = context;
        this.surfaceView = new SurfaceView(context);
        // The callback is registered at construction, so the display is attached as soon as the
        // surface exists, whether or not a source has been opened.
        this.surfaceView.getHolder().addCallback(this);
        mediaPlayer.setOnPreparedListener(mp -> {
            if (listener != null) listener.onPrepared();
            // Starts only if play was requested; a source opened with playWhenReady false stays
            // idle after preparing until play is called.
            if (playWhenReady) mp.start();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (listener != null) listener.onCompletion();
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            if (listener != null) listener.onError();
            return true;
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            if (listener != null) listener.onBufferingUpdate(percent);
        });
    }

    @Override
    public View getView() {
        return surfaceView;
    }

    @Override
    public void play() {
        playWhenReady = true;
        // If the player is not yet prepared, the flag alone lets the prepared listener start
        // playback later.
        if (mediaPlayer.prepared) mediaPlayer.start();
    }

    @Override
    public void pause() {
        playWhenReady = false;
        // Clearing the flag also stops a pause made during preparation from being undone by the
        // prepared listener.
        mediaPlayer.pause();
    }

    @Override
    public void release() {
        mediaPlayer.release();
    }

    @Override
    public void seekTo(long timeMs) {
        mediaPlayer.seekTo(timeMs);
    }

    @Override
    public void setFile(WCFile file) {
        // Camera files open without autoplay, so playback waits for play.
        open(file.getUri(), false);
    }

    @Override
    public void setSource(CameraDevice source) {
        // Live decoding is turned on only here; setFile and setDataSource leave it as it was.
        mediaPlayer.setLiveDecoding(true);
        open(liveUri(source.ip), true);
    }

    @Override
    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void setDataSource(boolean resume, Uri uri) {
        open(uri, resume);
    }

    @Override
    public long getDuration2() {
        return mediaPlayer.getDuration();
    }

    @Override
    public long getCurrentPosition2() {
        return mediaPlayer.getCurrentPosition();
    }

    /**
     * uri and playWhenReady are stored even if setDataSource fails. In that case the error goes to
     * the listener and prepareAsync is skipped, so the prepared callback never fires.
     */
    public void open(Uri uri, boolean playWhenReady) {
        this.uri = uri;
        this.playWhenReady = playWhenReady;
        try {
            mediaPlayer.setDataSource(context, uri, null);
        } catch (Exception e) {
            if (listener != null) listener.onError();
            return;
        }
        mediaPlayer.prepareAsync();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The display is detached when the surface goes, so the player is not left drawing to a
        // destroyed surface.
        mediaPlayer.setDisplay(null);
    }
}
