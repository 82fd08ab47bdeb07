// stand-in for ijkplayer's sample widget IRenderView (the surface a VideoView draws its IjkMediaPlayer on), with only the members the app's player.VideoView calls.
package player;

import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface RenderView {
    View getView();

    boolean keepsVideoSize();

    void setVideoSize(int width, int height);

    void setVideoSampleAspectRatio(int num, int den);

    void setVideoRotation(int degree);

    void setAspectRatio(int aspectRatio);

    void addRenderCallback(RenderCallback callback);

    void removeRenderCallback(RenderCallback callback);

    interface RenderHolder {
        RenderView getRenderView();

        void bindMediaPlayer(IMediaPlayer mediaPlayer);
    }

    interface RenderCallback {
        void surfaceCreated(RenderHolder holder);

        void surfaceChanged(RenderHolder holder, int width, int height);

        void surfaceDestroyed(RenderHolder holder);
    }
}
