/*
 * A FrameLayout that plays one video source through an IjkMediaPlayer and shows it in a
 * SurfaceRenderView held inside a SurfaceContainer. openVideo releases any current player, builds
 * a new one with its options and listeners, and prepares it asynchronously. Playback is then
 * started by startPlayback, the prepared callback or the surface callbacks, depending on which
 * finds the player prepared, targetState at 3 and the surface ready. The callbacks and both
 * handlers share the view's state fields: playState and targetState follow the player,
 * playbackPhase decides which runnable goes to eventHandler, and frameHandler polls progress and
 * frame rate. Static fields such as sharedPlayer, liveMode and surfaceType are shared by all
 * instances.
 */
package player;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zennolia.projectx.camera.WCVideoView;

import screens.VideoPanel;

import tasks.ListenerTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public final class VideoView extends FrameLayout {

    /**
     * Only the first entry is read, as the aspect ratio the constructor gives the render view.
     */
    public static final int[] renderTypes = {0, 1, 2, 3, 4, 5};

    /**
     * Static, so a value set through any VideoView's setSurfaceType is used by every later
     * LayoutHandler pass.
     */
    public static int surfaceType = 0;
    /**
     * Holds the player last built by openVideo or getInstance; releasePlayer clears it only when
     * it is the player being released.
     */
    public static IjkMediaPlayer sharedPlayer = null;
    /**
     * Every constructor sets this to true; openVideo and each startPlayback apply it to the
     * player.
     */
    public static boolean liveMode;
    /**
     * These count consecutive ticks for the frame-rate check in PlaybackHandler message 2, and all
     * instances share them.
     */
    public static int steadyFrameCount = 0;
    public static int unsteadyFrameCount = 0;
    public static int lowFpsCount = 0;

    public final String overlayFormat = "";
    public final boolean autoRotate = true;
    public Uri videoUri;
    public Context context;
    public RenderView renderView;
    public RenderView.RenderHolder renderHolder = null;
    public IMediaPlayer mediaPlayer = null;
    public int videoWidth;
    public int videoHeight;
    public int sarNum;
    public int sarDen;
    public int videoRotation;
    public SurfaceContainer container;
    public String sourcePath;
    /**
     * A seek requested while the player is not yet in a playback state; it is replayed on prepare
     * or on surfaceChanged.
     */
    public long pendingSeek;
    /**
     * The last known position: progress ticks and seekTo update it, completion, error and reset
     * set it to zero, and surfaceCreated seeks back to it.
     */
    public long lastPosition;
    /**
     * Starts at 3, the value that completion, error and reset also set; it becomes 1 once frames
     * render or the first playing tick runs.
     */
    public int playbackPhase = 3;
    /**
     * holderReady says whether a surface exists right now; pendingStart records that startPlayback
     * ran without one, so surfaceCreated resumes playback later.
     */
    public boolean holderReady = false;
    public boolean pendingStart = false;
    /**
     * playState is set to -1 on the error paths, 0 on release, 1 after prepareAsync, 2 when
     * prepared, 3 when started and 5 on completion; targetState becomes 3 once playback has been
     * asked for.
     */
    public int playState = 0;
    public int targetState = 0;
    public int bufferPercent;
    public IMediaPlayer.OnPreparedListener preparedListener;
    public boolean hardwareDecoding = false;
    public int rtspMode = 0;
    public int cacheSize = 0;
    public String rtmpLink = null;
    public int viewWidth;
    public int viewHeight;
    public int mirrorFilterId = 0;
    public boolean tcpDropFrames = false;
    public VerifyCodeFragment listener;
    public int overlayFlag;
    public ImageView overlayView;

    public int overlayCount;


    /**
     * Reads the size and sample aspect ratio back from the player rather than from the callback
     * arguments; the render view is updated only when both dimensions are non-zero, while sarNum
     * and sarDen are stored either way.
     */
    public final IMediaPlayer.OnVideoSizeChangedListener videoSizeListener = (playerx, width, height, num, den) -> {
        videoWidth = playerx.getVideoWidth();
        videoHeight = playerx.getVideoHeight();
        sarNum = playerx.getVideoSarNum();
        sarDen = playerx.getVideoSarDen();

        if (videoWidth != 0 && videoHeight != 0) {
            if (renderView != null) {
                renderView.setVideoSize(videoWidth, videoHeight);
                renderView.setVideoSampleAspectRatio(sarNum, sarDen);
            }
            container.requestLayout();
        }
    };

    /**
     * The caller's listener runs before the size is read and before any pending seek is applied.
     */
    public final IMediaPlayer.OnPreparedListener preparedHandler = playerx -> {
        playState = 2;

        if (preparedListener != null) preparedListener.onPrepared(mediaPlayer);

        videoWidth = playerx.getVideoWidth();
        videoHeight = playerx.getVideoHeight();

        long seekTarget = pendingSeek;
        // A seek requested during preparation is replayed here; since playState is now 2, seekTo
        // performs it and clears pendingSeek.
        if (seekTarget != 0) seekTo((int) seekTarget);

        if (videoWidth != 0 && videoHeight != 0) {
            if (renderView != null) {
                renderView.setVideoSize(videoWidth, videoHeight);
                renderView.setVideoSampleAspectRatio(sarNum, sarDen);

                // Playback starts here only if the render view does not keep the video size or the
                // surface already matches it; otherwise surfaceChanged starts it when the matching
                // size arrives.
                if (!renderView.keepsVideoSize() || (viewWidth == videoWidth && viewHeight == videoHeight)) {
                    if (targetState == 3) {
                        startPlayback();
                    } else if ((isInPlaybackState() && mediaPlayer.isPlaying()) || (seekTarget == 0 && getCurrentPosition() <= 0)) {
                        return;
                    }
                }
            }
        } else {
            // With no video size reported, playback starts without waiting for a matching surface.
            if (targetState == 3) startPlayback();
        }
    };

    public final IMediaPlayer.OnCompletionListener completionListener = player -> {
        playState = 5;
        targetState = 5;

        // The player is released before anything is posted, so mediaPlayer is already null when
        // CompletionRunnable runs.
        releasePlayer();

        // The progress tick, this listener and reset all check the phase first, so only the first
        // of them to see the end posts a runnable.
        if (playbackPhase != 3) {
            playbackPhase = 3;
            lastPosition = 0;

            VideoView.this.eventHandler.post(new CompletionRunnable(VideoView.this));
        }
    };

    public final IMediaPlayer.OnInfoListener infoListener = (player, what, extra) -> {
        switch (what) {
            // The rotation is kept in videoRotation so it can be applied to a render view attached
            // later.
            case IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                videoRotation = extra;
                if (renderView != null) renderView.setVideoRotation(videoRotation);
                break;
            // Unlike the progress tick, this posts InputContent every time the event arrives, even
            // when the phase is already 1.
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                playbackPhase = 1;
                VideoView.this.eventHandler.post(new InputContent(VideoView.this));
                break;
        }
        return true;
    };

    /**
     * The phase is set straight to 3, so a later completion or reset finds it there and posts
     * nothing more.
     */
    public final IMediaPlayer.OnErrorListener errorListener = (player, framework_err, impl_err) -> {
        playState = -1;
        targetState = -1;

        playbackPhase = 3;
        lastPosition = 0;

        VideoView.this.eventHandler.post(new ErrorRunnable(VideoView.this));

        return true;
    };

    public final IMediaPlayer.OnBufferingUpdateListener bufferingListener = (player, percent) -> {
        bufferPercent = percent;
    };

    /**
     * eventHandler runs on the constructing thread's looper, while frameHandler is tied to the
     * main looper explicitly.
     */
    public final Handler eventHandler = new LayoutHandler(this);
    public final Handler frameHandler = new PlaybackHandler(this, Looper.getMainLooper());

    private final RenderView.RenderCallback renderCallback = new RenderView.RenderCallback() {

        @Override
        public void surfaceCreated(RenderView.RenderHolder renderHolder) {
            // This is set before the ownership check, so a surface from another render view also
            // counts as ready.
            holderReady = true;

            if (renderHolder.getRenderView() != renderView) {
                return;
            }
            VideoView.this.renderHolder = renderHolder;
            // A player opened before the surface existed is attached to it here.
            if (mediaPlayer != null) renderHolder.bindMediaPlayer(mediaPlayer);

            if (pendingStart) {
                pendingStart = false;
                // Playback resumes only if it had already reached phase 1, and returns to the last
                // polled position.
                if (playbackPhase == 1) {
                    resumePlayback();
                    seekTo((int) lastPosition);
                }
            }
        }

        @Override
        public void surfaceChanged(RenderView.RenderHolder renderHolder, int width, int height) {
            if (renderHolder.getRenderView() != renderView) {
                return;
            }

            viewWidth = width;
            viewHeight = height;

            boolean isValid = (targetState == 3);
            // With a render view that keeps the video size, starting waits until the surface is
            // exactly videoWidth by videoHeight.
            boolean hasValidSize = !renderView.keepsVideoSize() || (videoWidth == width && videoHeight == height);

            if (mediaPlayer != null && isValid && hasValidSize) {
                long seekTarget = pendingSeek;
                if (seekTarget != 0) seekTo((int) seekTarget);

                startPlayback();
            }

        }

        @Override
        public void surfaceDestroyed(RenderView.RenderHolder renderHolder) {
            holderReady = false;

            // After we return from this we can't use the surface any more
            if (renderHolder.getRenderView() != renderView) return;

            VideoView.this.renderHolder = null;
            if (mediaPlayer != null) mediaPlayer.setDisplay(null);
        }
    };

    public VideoView(Context context) {
        super(context);
        // renderTypes[0] is 0, and that value goes to setAspectRatio.
        int aspectRatio = renderTypes[0];
        ArrayList<Integer> renders = new ArrayList<>();

        liveMode = true;
        this.context = context;

        container = new SurfaceContainer(this, context);

        renders.clear();
        // The list holds only 1, so the switch below builds a SurfaceRenderView.
        renders.add(1);
        if (renders.isEmpty()) {
            renders.add(1);
        }
        int render = renders.get(0);

        boolean renderSupported = true;
        RenderView newRenderView = null;
        switch (render) {
            case 0:
                break;
            case 1:
                newRenderView = new SurfaceRenderView(this.context);
                break;
            case 2:
                TextureRenderView textureRenderView = new TextureRenderView(this.context);
                newRenderView = textureRenderView;
                if (mediaPlayer != null) {
                    textureRenderView.getSurfaceHolder().bindMediaPlayer(mediaPlayer);
                    textureRenderView.setVideoSize(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
                    textureRenderView.setVideoSampleAspectRatio(mediaPlayer.getVideoSarNum(), mediaPlayer.getVideoSarDen());
                    textureRenderView.setAspectRatio(aspectRatio);
                }
                break;
            default:
                String.format(Locale.getDefault(), "invalid render %d\n", render);
                renderSupported = false;
                break;
        }

        if (renderSupported) {
            // detach the previous render view before attaching the new one
            if (renderView != null) {
                if (mediaPlayer != null) mediaPlayer.setDisplay(null);
                View view = renderView.getView();
                renderView.removeRenderCallback(renderCallback);
                renderView = null;
                container.removeView(view);
            }

            if (newRenderView != null) {
                renderView = newRenderView;
                newRenderView.setAspectRatio(aspectRatio);
                if (videoWidth > 0 && videoHeight > 0) {
                    newRenderView.setVideoSize(videoWidth, videoHeight);
                }
                if (sarNum > 0 && sarDen > 0) {
                    newRenderView.setVideoSampleAspectRatio(sarNum, sarDen);
                }
                View view = renderView.getView();
                view.setLayoutParams(new FrameLayout.LayoutParams(-2, -2, 17));
                container.addView(view);
                // The callback is registered after renderView is set and its view is in the
                // container, so the surface callbacks' check against renderView matches this view.
                renderView.addRenderCallback(renderCallback);
                renderView.setVideoRotation(videoRotation);
            }
        }

        // The sizes start at zero, so LayoutHandler does nothing until the player reports a video
        // size.
        videoWidth = 0;
        videoHeight = 0;
        container.setFocusable(true);
        container.setFocusableInTouchMode(true);
        container.requestFocus();

        playState = 0;
        targetState = 0;

        setBackgroundColor(getResources().getColor(android.R.color.black));

        addView(container);
    }

    /**
     * Creates sharedPlayer on first use, checking and assigning it under the class lock; later
     * calls return the same object until openVideo replaces it or releasePlayer clears it.
     */
    public static IjkMediaPlayer getInstance() {
        synchronized (VideoView.class){
            if (null == sharedPlayer) {
                sharedPlayer = new IjkMediaPlayer();
                IjkMediaPlayer.native_setLogLevel(3);
            }
         }
         return sharedPlayer;
    }

    /**
     * True for playState 2, 3 and 5, or any value other than -1, 0 and 1, while a player exists;
     * seekTo and the getters rely on it so that they do not query a player that is not prepared.
     */
    public final boolean isInPlaybackState() {
        return (mediaPlayer != null && playState != -1 && playState != 0 && playState != 1);
    }

    /**
     * Needs both a player and a source path; before preparation finishes it only records
     * targetState 3, which the prepared and surface callbacks act on.
     */
    public final void startPlayback() {
        String source = sourcePath;

        if (mediaPlayer != null && source != null) {

         if (isInPlaybackState()) {
                mediaPlayer.start();

                // Without a surface the start is marked pending, and surfaceCreated resumes it.
                if (holderReady) {
                    pendingStart = false;

                    mediaPlayer.start();
                } else {
                    pendingStart = true;
                }

                playState = 3;

                setLiveVideo(VideoView.liveMode);
            }

            targetState = 3;

            // Removing before sending keeps a single tick chain even when this is called
            // repeatedly.
            frameHandler.removeMessages(0);
            frameHandler.sendEmptyMessage(0);
            if (tcpDropFrames) {
                frameHandler.removeMessages(2);
                frameHandler.sendEmptyMessage(2);
            }

        }

    }

    /**
     * Restarts a prepared player in place, or reopens the stored source when there is no such
     * player; openVideo ends with its own startPlayback.
     */
    public final void resumePlayback() {
        String source = sourcePath;

        if (source == null) return;

        if (isInPlaybackState()) {
            mediaPlayer.start();

            playState = 3;

            setLiveVideo(VideoView.liveMode);

        } else {
            openVideo(sourcePath);
        }

        targetState = 3;

        frameHandler.removeMessages(0);
        frameHandler.sendEmptyMessage(0);
        if (tcpDropFrames) {
            frameHandler.removeMessages(2);
            frameHandler.sendEmptyMessage(2);
        }
    }

    /**
     * A null source is ignored; a path to an existing file becomes a file URI, and anything else
     * is parsed as a URI as given.
     */
    public final void openVideo(final String source) {
        if (source == null) return;

        sourcePath = source;

        File file = new File(source);
        videoUri = Uri.parse(file.exists() ? Uri.fromFile(file).toString() : source);
        IMediaPlayer.OnErrorListener error = errorListener;

        Objects.toString(videoUri);

        if (videoUri != null) {
            // Any current player is reset and released, and audio focus is abandoned, before a new
            // player is built.
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
                playState = PLAYER_IDLE;

                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                audioManager.abandonAudioFocus(null);
            }

            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

            try {
                if (videoUri != null) {
                    // A fresh player is built on every open and becomes sharedPlayer, so
                    // setLiveVideo and setMirror act on it.
                    sharedPlayer = new IjkMediaPlayer();
                    IjkMediaPlayer.native_setLogLevel(3);

                    if (hardwareDecoding) {

                        /**
                         * 开启硬解
                         */
                        sharedPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);

                        if (autoRotate) {
                            sharedPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);
                        } else {
                            sharedPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 0);
                        }

                    } else {
                        sharedPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);

                    }

                    // 有声解码
                    sharedPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0);

                    if (TextUtils.isEmpty(overlayFormat))
                        sharedPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
                    else sharedPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", overlayFormat);

                    sharedPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzemaxduration", 100L);

                    sharedPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 0);

                    //检查编码器分析时间(最大时长)
                    sharedPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", 1L);

                    sharedPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 200L);

                    //是否开启缓存
                    sharedPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0);

                    sharedPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1L);

                    sharedPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0);

                    sharedPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "timeout", 10000000);

                    sharedPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 5);

                    sharedPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "min-frames", 2);

                    sharedPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "fast", 1);

                    sharedPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "infbuf", 1);

                    sharedPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 1L);

                    sharedPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1L);

                    // accurate seek

                    sharedPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);

                    sharedPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1L);

                    sharedPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-fps", 30);

                    sharedPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "nobuffer");

                    //rtsp
                    if (rtspMode == 1) {
                        sharedPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtsp_transport", "tcp");
                    }

                    //rtmp 视频流地址
                    if (rtmpLink != null) {
                        sharedPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "live-streaming-output", rtmpLink);
                    }

                    sharedPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 0);

                    sharedPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max_cached_duration", 3);

                    sharedPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_frame", 0);

                    sharedPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 5);

                    if (cacheSize > 0) {
                        sharedPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-buffer-size", cacheSize);
                    }
                }
                sharedPlayer.setLiveDecoding(liveMode);

                // The listeners are attached before setDataSource and prepareAsync, so the
                // prepared, size and error callbacks for this source reach this view.
                mediaPlayer = sharedPlayer;
                mediaPlayer.setOnPreparedListener(preparedHandler);
                mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
                mediaPlayer.setOnCompletionListener(completionListener);
                mediaPlayer.setOnErrorListener(error);
                mediaPlayer.setOnInfoListener(infoListener);
                mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
                bufferPercent = 0;

                boolean success = false;
                try {
                    mediaPlayer.setDataSource(context, videoUri, null);
                    success = true;
                } catch (IOException ex) {
                    ex.printStackTrace();
                    if (listener != null) {
                        // listener must be a VideoPanel.ListenerImpl because of this cast; a
                        // ListenerTask carrying 5 is posted through WCVideoView.MainThread.
                        VideoPanel.ListenerImpl viewListener = (VideoPanel.ListenerImpl) listener;
                        ListenerTask task = new ListenerTask(viewListener, 5);
                        WCVideoView.MainThread.post(task);
                    }
                }

                // On failure playState keeps its earlier value, so the closing startPlayback only
                // sets targetState and starts polling.
                if (success) {
                    if (renderHolder != null) {
                        if (mediaPlayer != null) renderHolder.bindMediaPlayer(mediaPlayer);
                    }

                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setScreenOnWhilePlaying(true);
                    mediaPlayer.prepareAsync();

                    // State 1 keeps isInPlaybackState false until preparedHandler sets 2.
                    playState = 1;
                }

            } catch (IllegalArgumentException ex) {
                Log.w("FNVideoView", "Unable to open content: " + videoUri, ex);
                playState = -1;
                targetState = -1;
                // Calls the error listener directly, which sets the error states and posts
                // ErrorRunnable just as a player error would.
                error.onError(mediaPlayer, 1, 0);
            }
        }
        // Runs on every path past the null check; while the player is still preparing it only sets
        // targetState 3 and starts the polling.
        startPlayback();
    }

    /**
     * Example: seekTo(5000) before prepare stores pendingSeek 5000; once prepared, the call seeks
     * at once and records lastPosition 5000.
     */
    public final void seekTo(long position) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(position);
            pendingSeek = 0;
            lastPosition = position;
        } else {
            pendingSeek = position;
        }
    }

    public final void reset() {
        if (mediaPlayer != null) {
            releasePlayer();
        }

        // Since the phase starts at 3, a reset before anything has played releases the player but
        // posts no ResetRunnable.
        if (playbackPhase != 3) {
            playbackPhase = 3;
            lastPosition = 0;

            eventHandler.post(new ResetRunnable(VideoView.this));
        }
    }

    /**
     * Polling stops before the release so no tick reaches a released player; message 2 is removed
     * only when tcpDropFrames is set.
     */
    public final void releasePlayer() {
        if (mediaPlayer != null) {
            frameHandler.removeMessages(0);
            if (tcpDropFrames) frameHandler.removeMessages(2);

            mediaPlayer.stop();
            mediaPlayer.release();
            // The static reference is cleared only when it points at the player being released
            // here.
            if (sharedPlayer == mediaPlayer) sharedPlayer = null;
            mediaPlayer = null;
            playState = PLAYER_IDLE;

            targetState = PLAYER_IDLE;

            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.abandonAudioFocus(null);

        }
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener onPreparedListener) {
        preparedListener = onPreparedListener;
    }

    public int getAudioSessionId() {
        return 0;
    }

    public int getBufferPercentage() {
        if (mediaPlayer != null) {
            return bufferPercent;
        }

        return 0;
    }

    /**
     * Returns 0 here, and getDuration returns -1, whenever isInPlaybackState is false.
     */
    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return (int) mediaPlayer.getCurrentPosition();
        } else {
            return 0;
        }
    }

    public int getCurrentState() {
        return playState;
    }

    public int getDuration() {
        if (isInPlaybackState()) {
            return (int) this.mediaPlayer.getDuration();
        }
        return -1;
    }

    public int getSurfaceType() {
        return surfaceType;
    }

    public int getVideoHeight() {
        if (mediaPlayer != null) {
            return this.mediaPlayer.getVideoHeight();
        }
        return 0;
    }

    public int getVideoWidth() {
        if (mediaPlayer != null) {
            return this.mediaPlayer.getVideoWidth();
        }
        return 0;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Only a change of bounds records the new size and asks LayoutHandler for a pass.
        if (changed) {
            viewWidth = r - l;
            viewHeight = b - t;
            eventHandler.sendEmptyMessage(0);
        }
    }

    /**
     * The static field changes the type for every instance, but only this one is laid out again at
     * once.
     */
    public void setSurfaceType(int type) {
        surfaceType = type;
        eventHandler.sendEmptyMessage(0);
    }

    public VideoController getVideoController() {
        return null;
    }

    public void setVideoController(VideoController videoController) {
        throw new NullPointerException();
    }

    public void setTcpVideoDropFrameWithBlackView(boolean dropFrameWithBlackView) {
        tcpDropFrames = dropFrameWithBlackView;
    }

    public void setCacheSize(int cacheSize) {
        // Kept for the next openVideo, which sets it on the new player before prepare; 0 leaves
        // the player's own size.
        this.cacheSize = cacheSize;
    }

    public void setHardwareDecoding(boolean hardwareDecoding) {
        this.hardwareDecoding = hardwareDecoding;
    }

    /**
     * Static, so this sets the mode for every instance and for the next openVideo, and applies it
     * at once to a live shared player.
     */
    public void setLiveVideo(boolean isLive) {
        VideoView.liveMode = isLive;
        if (VideoView.sharedPlayer != null) {
            VideoView.sharedPlayer.setLiveDecoding(isLive);
        }
    }

    public void setRtspMode(int rtspMode) {
        this.rtspMode = rtspMode;
    }

    public void setRtmpLink(String rtmpLink) {
        this.rtmpLink = rtmpLink;
    }

    /**
     * The filter id returned when mirroring is turned on is kept so turning it off removes that
     * filter; with no shared player nothing happens.
     */
    public void setMirror(boolean mirrorMode) {
        if (VideoView.sharedPlayer != null) {
            if (mirrorMode) {
                mirrorFilterId = VideoView.sharedPlayer.setMirror();
            } else {
                VideoView.sharedPlayer.removeFilter(mirrorFilterId);
            }
        }
    }

    public void setAudioMute(boolean audioMute) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (null != audioManager) {
            if (audioMute) {
                audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, false);
            } else {
                audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, true);
            }
        }
    }

    public void setOnFNVideoViewListener(VerifyCodeFragment listener) {
        this.listener = listener;
    }

    /**
     * Matches the 0 that isInPlaybackState treats as not ready.
     */
    private static final int PLAYER_IDLE = 0;
}
