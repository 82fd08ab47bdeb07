// stand-in for ijkplayer's sample widget SurfaceRenderView: a SurfaceView that tells its callbacks about its surface and binds a media player to it.
package player;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class SurfaceRenderView extends SurfaceView implements RenderView, SurfaceHolder.Callback, RenderView.RenderHolder {
    public final List<RenderCallback> callbacks = new ArrayList<>();
    public int videoWidth;
    public int videoHeight;
    public int aspectRatio;

    public SurfaceRenderView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean keepsVideoSize() {
        return true;
    }

    @Override
    public void setVideoSize(int width, int height) {
        // Only stored here: ijkplayer's view also sets the holder's fixed size, requests a layout
        // and measures itself by these values.
        videoWidth = width;
        videoHeight = height;
    }

    /**
     * Ignored here, while ijkplayer's view feeds it to its measuring.
     */
    @Override
    public void setVideoSampleAspectRatio(int num, int den) {
    }

    @Override
    public void setVideoRotation(int degree) {
    }

    @Override
    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    @Override
    public void addRenderCallback(RenderCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeRenderCallback(RenderCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public RenderView getRenderView() {
        return this;
    }

    @Override
    public void bindMediaPlayer(IMediaPlayer mediaPlayer) {
        if (mediaPlayer != null) mediaPlayer.setDisplay(getHolder());
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        for (RenderCallback callback : new ArrayList<>(callbacks)) callback.surfaceCreated(this);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        for (RenderCallback callback : new ArrayList<>(callbacks)) callback.surfaceChanged(this, width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        for (RenderCallback callback : new ArrayList<>(callbacks)) callback.surfaceDestroyed(this);
    }
}
