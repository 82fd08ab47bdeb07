/*
 * Plays a video file stored on a networked camera into a SurfaceView held in a FrameLayout.
 * setFile moves off the main thread, opens a pancam session using the camera's IP and the phone's
 * local address, registers one event listener under four event codes, then blocks until the
 * surface exists before enabling rendering and starting playback. The surface callback and setFile
 * meet through pendingSurfaceCallback. Play, pause, seek and release act on the session and
 * playback that setFile created and log their failures; setup failures reach the listener's
 * onError.
 */
package com.zennolia.projectx.camera.icatch;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ime.ImeCallbackAdapter;
import app.sensors.WifiScanner;

import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.camera.WCVideoView.Player;
import com.evsalor.pancam.customer.ICatchIPancamControl;
import com.evsalor.pancam.customer.ICatchIPancamVideoPlayback;
import com.evsalor.pancam.customer.ICatchPancamSession;
import com.evsalor.pancam.customer.surface.ICatchSurfaceContext;
import com.evsalor.pancam.customer.type.ICatchGLColor;
import com.evsalor.pancam.customer.type.ICatchGLDisplayPPI;
import com.evsalor.reliant.customer.transport.ICatchINETTransport;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class IcatchVideoPlayer extends Player {
    public final FrameLayout container;
    /**
     * Non-null only between surfaceCreated and surfaceDestroyed; setFile waits for it before
     * rendering.
     */
    public ICatchSurfaceContext surfaceContext;
    public ICatchPancamSession session;
    public ICatchIPancamVideoPlayback playback;
    public PlayerListener listener;
    /**
     * Milliseconds; set to 0 when a file starts and to the target of each seek that does not
     * throw.
     */
    public long position;
    /**
     * Emitter of a setFile that is waiting for the surface; whichever of surfaceCreated and
     * setFile's own check removes it first completes it, so it completes once.
     */
    public final AtomicReference<CompletableEmitter> pendingSurfaceCallback = new AtomicReference<>();

    public boolean playing = false;
    public boolean started = false;
    /**
     * Checked before posting an error, so a player released in the meantime does not report one.
     */
    public boolean released = false;

    public final ImeCallbackAdapter eventListener = new ImeCallbackAdapter(this, 14);

    public IcatchVideoPlayer(Context context) {
        this.container = new FrameLayout(context);

        final SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    surfaceContext = new ICatchSurfaceContext(holder.getSurface());
                    surfaceContext.setViewPort(0, 0, surfaceView.getWidth(), surfaceView.getHeight());

                    // getAndSet(null) claims the waiting emitter, so the compareAndSet in setFile
                    // then fails and cannot complete it a second time.
                    final CompletableEmitter cancellable = pendingSurfaceCallback.getAndSet(null);
                    if (cancellable != null) cancellable.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Clearing the context makes a later setFile wait for the next surfaceCreated
                // instead of rendering into a destroyed surface.
                surfaceContext = null;
            }
        });

        surfaceView.addOnLayoutChangeListener(new SurfaceLayoutListener(this));
        this.container.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public View getView() {
        return this.container;
    }

    @Override
    public void setSource(CameraDevice device) {
        // Only IcatchFile sources passed through setFile are supported; this method and
        // setDataSource both throw.
        throw new IllegalArgumentException("not support");
    }

    @Override
    public void setDataSource(boolean isLocal, Uri uri) {
        throw new IllegalArgumentException("not support");
    }

    @Override
    public void setFile(WCFile media) {
        if (!(media instanceof IcatchFile)) throw new IllegalArgumentException("file must be IcatchFile");
        // The wait for the surface below blocks, and the surface is created on the main thread, so
        // a call made on the main thread continues on a background thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Schedulers.io().scheduleDirect(() -> setFile(media));
            return;
        }

        final IcatchFile file = (IcatchFile)media;
        final String localAddress = WifiScanner.getInstance().getLocalAddress();
        // The transport pairs the camera's IP taken from the file with the phone's local address
        // reported by the WiFi scanner.
        final ICatchINETTransport transport = new ICatchINETTransport(file.ip, localAddress);
        session = ICatchPancamSession.createSession();
        final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        final ICatchGLDisplayPPI ppi = new ICatchGLDisplayPPI(displayMetrics.xdpi, displayMetrics.ydpi);
        try {
            // A false return is turned into an exception so it takes the same path as thrown
            // failures: logged, then onError on the main thread.
            if (!session.prepareSession(transport, ICatchGLColor.BLACK, ppi)) {
                throw new IllegalStateException("ICatchPancamSession.prepareSession fail");
            }
            playback = session.getVideoPlayback();

            final ImeCallbackAdapter listener = eventListener;
            final ICatchIPancamControl controller = session.getControl();
            controller.addEventListener(67, listener);
            controller.addEventListener(69, listener);
            controller.addEventListener(72, listener);
            controller.addEventListener(71, listener);

            // Blocks until surfaceCreated() completes the pending callback, or returns at once if
            // the surface already exists.
            Completable.create(emitter -> {
                        pendingSurfaceCallback.set(emitter);
                        // Subscribed on the main thread, where surfaceCreated also runs, so this
                        // check and that callback never interleave; compareAndSet fails if the
                        // callback already took the emitter.
                        if (surfaceContext != null && pendingSurfaceCallback.compareAndSet(emitter, null)) emitter.onComplete();
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .blockingAwait();

            playback.enableRender(surfaceContext);

            position = 0;
            playing = true;
            started = true;
            playback.play(file.cameraFile, false, true);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when setup threw, since the success path returns; the error is reported on
        // the main thread.
        runOnMainThread(() -> {
            if (released) return;
            if (listener != null) listener.onError();
        });
    }

    @Override
    public long getCurrentPosition2() {
        return position;
    }

    @Override
    public long getDuration2() {
        try {
            double len = playback.getLength();
            // getLength() is in seconds, e.g. 12.5 becomes 12500 ms; -1 is returned when the
            // length cannot be read.
            return (long)(len*1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public void seekTo(long position) {
        try {
            // Milliseconds to seconds: 2500 becomes 2.5.
            playback.seek(position / 1000d);
            this.position = position;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void play() {
        // No session means setFile never got far enough to create one, so there is nothing to
        // resume.
        if (session == null) return;
        try {
            this.playback.resume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pause() {
        if (session == null) return;
        try {
            this.playback.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void release() {
        if (session == null) return;

        try {
            final ICatchIPancamControl controller = session.getControl();
            final ImeCallbackAdapter listener = eventListener;
            // Listeners are removed under the same four event codes used to add them, before the
            // stream is stopped and the session destroyed.
            controller.removeEventListener(67, listener);
            controller.removeEventListener(69, listener);
            controller.removeEventListener(72, listener);
            controller.removeEventListener(71, listener);
            playback.stop();
            playback.disableRender();
            session.destroySession();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
