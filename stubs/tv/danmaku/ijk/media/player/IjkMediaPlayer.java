// Stand-in for ijkplayer's IjkMediaPlayer (tv.danmaku.ijk.media.player, not served): decodes nothing. It keeps the
// source and options it is given, reports prepared (then buffering 100 %) on the main thread after prepareAsync,
// and keeps a play position that the caller moves with seekTo.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;
    public static final int SDL_FCC_RV16 = 0x36315652;
    public static final int SDL_FCC_RV32 = 0x32335652;

    /** Every player made, newest last, so a run can see what was played. */
    public static final List<IjkMediaPlayer> created = new ArrayList<>();
    public static int logLevel;

    public final Map<String, Object> options = new LinkedHashMap<>();
    public final List<Integer> filters = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    public Uri dataSource;
    public SurfaceHolder display;
    public boolean prepared;
    public boolean playing;
    public boolean released;
    public boolean liveDecoding;
    public long position;
    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnBufferingUpdateListener bufferingListener;
    private OnVideoSizeChangedListener videoSizeListener;
    private OnErrorListener errorListener;
    private OnInfoListener infoListener;

    public IjkMediaPlayer() {
        synchronized (created) {
            created.add(this);
        }
    }

    public static void native_setLogLevel(int level) {
        logLevel = level;
    }

    public void setOption(int category, String name, String value) {
        options.put(category + ":" + name, value);
    }

    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
    }

    public void setLiveDecoding(boolean live) {
        liveDecoding = live;
    }

    public int setMirror() {
        filters.add(filters.size() + 1);
        return filters.size();
    }

    public void removeFilter(int filterId) {
        filters.remove(Integer.valueOf(filterId));
    }

    public float getVideoOutputFramesPerSecond() {
        // Fixed at 30 while playing and 0 otherwise, not a measured rate as in ijkplayer.
        return playing ? 30f : 0f;
    }

    public float getTargetVideoOutputFramesPerSecond() {
        return 30f;
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        display = holder;
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        dataSource = uri;
    }

    /**
     * Without a source the error listener is told, else the prepared and buffering listeners.
     */
    @Override
    public void prepareAsync() {
        handler.post(() -> {
            if (released) return;
            if (dataSource == null) {
                if (errorListener != null) errorListener.onError(this, 1, 0);
                return;
            }
            prepared = true;
            if (preparedListener != null) preparedListener.onPrepared(this);
            if (bufferingListener != null) bufferingListener.onBufferingUpdate(this, 100);
        });
    }

    @Override
    public void start() {
        playing = true;
    }

    @Override
    public void stop() {
        playing = false;
    }

    @Override
    public void pause() {
        playing = false;
    }

    @Override
    public void reset() {
        playing = false;
        prepared = false;
        dataSource = null;
        position = 0;
    }

    @Override
    public void release() {
        reset();
        released = true;
    }

    @Override
    public void seekTo(long msec) {
        // Only stores the value: no seek callback follows, and the position never advances during
        // play as it does in ijkplayer.
        position = msec;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getCurrentPosition() {
        return position;
    }

    @Override
    public long getDuration() {
        // Always 0 here, where ijkplayer gives the prepared media's length in milliseconds.
        return 0;
    }

    @Override
    public int getVideoWidth() {
        // Always 0 here, not the decoded video's size, and the size-changed listener is never
        // called.
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public int getVideoSarNum() {
        return 1;
    }

    @Override
    public int getVideoSarDen() {
        return 1;
    }

    @Override
    public void setAudioStreamType(int streamType) {
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        // Stored but never called here, since playback never reaches an end.
        completionListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        bufferingListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        videoSizeListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }
}
