package com.zennolia.projectx.camera;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback.DelayedCallback;
import app.camera.task.CameraTask;
import app.camera.task.NegatedPredicate;
import app.camera.task.ScheduleRunTask;
import app.camera.task.UiTask;
import app.functional.RetryHandler;
import app.ime.ImeCallbackAdapter;

import com.zennolia.projectx.ui.wc_gallery.WCGalleryViewModel;

import db.i_2;
import db.k_2;
import db.p_2;
import db.r_2;
import db.u_2;

import eb.y_2;

import ib.j_2;
import ib.o_2;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Hosts a Player created by a PlayerFactory. Each prepare first releases the current player and
 * only then creates the next.
 */
public class WCVideoView extends FrameLayout {
    public static final x3.b_2 cache = new x3.b_2(8);

    /**
     * Slots are swapped with getAndSet, so each task or callback is taken, and cancelled or
     * failed, by exactly one caller.
     */
    public final AtomicReference<wa.c_2> prepareTask = new AtomicReference<>(null);
    public final AtomicReference<va.b_2> pendingCallback = new AtomicReference<>(null);
    public final AtomicReference<wa.c_2> progressTimer = new AtomicReference<>();
    public final AtomicReference<Runnable> pendingAction = new AtomicReference<>();

    public Player player;
    public View placeholder;
    public PlayerFactory factory;
    public boolean prepared = false;
    public boolean progressEnabled = false;

    public OnPreparedListener preparedListener;
    public OnBufferingUpdateListener bufferingListener;
    public OnCompletionListener completionListener;
    public OnTimeUpdateListener timeUpdateListener;
    public OnErrorListener errorListener;

    public final Player.PlayerListener playerListener = new Player.PlayerListener() {
        @Override
        public void onPrepared() {
            final WCVideoView self = WCVideoView.this;
            // placeholder must be set before the player reports prepared.
            self.placeholder.setVisibility(VISIBLE);
            OnPreparedListener listener = self.preparedListener;
            if (listener != null) {
                // Listeners are cast to PlayerCallbacks. Any other implementation throws
                // ClassCastException here.
                WCGalleryViewModel.PlayerCallbacks callbacks = (WCGalleryViewModel.PlayerCallbacks) listener;
                e5.a_2.W();
                // Milliseconds to whole seconds: 65500 becomes 65. When not prepared, getDuration
                // gives -1, which divides to 0.
                callbacks.this$0.duration.setValue((int) (self.getDuration() / 1000L));
            }

            if (self.progressEnabled) {
                self.startProgressTimer();
            }
        }

        @Override
        public void onError() {
            WCVideoView self = WCVideoView.this;
            self.cancelProgressTimer();

            // getAndSet(null) fails the pending callback once, even when onError and onCompletion
            // both fire.
            va.b_2 subscription = self.pendingCallback.getAndSet(null);
            if (subscription != null) {
                subscription.b(new IllegalStateException("onError"));
            }

            OnErrorListener listener = self.errorListener;
            if (listener != null) {
                WCGalleryViewModel.PlayerCallbacks callbacks = (WCGalleryViewModel.PlayerCallbacks) listener;
                e5.a_2.W();
                WCGalleryViewModel viewModel = callbacks.this$0;
                viewModel.isPlaying.setValue(Boolean.FALSE);
                viewModel.position.setValue(0);
                viewModel.duration.setValue(0);
                viewModel.errorEvent.post("onError");
            }
        }

        @Override
        public void onCompletion() {
            WCVideoView self = WCVideoView.this;
            self.cancelProgressTimer();

            va.b_2 subscription = self.pendingCallback.getAndSet(null);
            if (subscription != null) {
                subscription.b(new IllegalStateException("onCompletion"));
            }

            OnCompletionListener listener = self.completionListener;
            if (listener != null) {
                WCGalleryViewModel.PlayerCallbacks callbacks = (WCGalleryViewModel.PlayerCallbacks) listener;
                e5.a_2.W();
                WCGalleryViewModel viewModel = callbacks.this$0;
                viewModel.isPlaying.setValue(Boolean.FALSE);
                viewModel.position.setValue(0);
                viewModel.duration.setValue(0);
            }
        }

        @Override
        public void onBufferingUpdate(int percent) {
            OnBufferingUpdateListener listener = bufferingListener;
            if (listener != null) {
                WCGalleryViewModel.PlayerCallbacks callbacks = (WCGalleryViewModel.PlayerCallbacks) listener;
                e5.a_2.W();
                // Buffering counts as finished only at exactly 100 percent.
                callbacks.this$0.isBuffering.setValue(percent != 100);
            }
        }
    };


    public WCVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0, 0);

        // Layout preview shows only the class name. No player is created there.
        if (isInEditMode()) {
            TextView textView = new TextView(context);
            textView.setText(getClass().getSimpleName());
            addView(textView, new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER));
        }
    }

    public static abstract class Player {
        public abstract View getView();
        public abstract void play();
        public abstract void pause();
        public abstract void release();
        public abstract void seekTo(long timeMs);
        public abstract void setFile(WCFile file);
        public abstract void setSource(CameraDevice source);
        public abstract void setListener(PlayerListener listener);
        public abstract void setDataSource(boolean resume, Uri uri);
        public abstract long getDuration2();
        public abstract long getCurrentPosition2();

        /**
         * Runs inline on the main thread. From any other thread the task is wrapped and handed
         * off, not run on the caller's thread.
         */
        public static void runOnMainThread(@NonNull Runnable task) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                task.run();
            } else {
                va.a_2.m(task).s(ua.c_2.a()).q();
            }
        }

        public interface PlayerListener {
            void onPrepared();

            void onError();

            void onCompletion();

            void onBufferingUpdate(int percent);
        }
    }

    public interface PlayerFactory {
        Player create(Context context);
    }

    /**
     * Marker interfaces with no methods. Listeners are used only through the cast to
     * PlayerCallbacks.
     */
    public interface OnPreparedListener {

    }

    public interface OnBufferingUpdateListener {

    }

    public interface OnCompletionListener {

    }

    public interface OnTimeUpdateListener {

    }

    public interface OnErrorListener {

    }

    /**
     * Releases the current player while keeping old resources, then creates the new player from
     * factory and attaches it. The new subscription replaces prepareTask.
     */
    public final void prepare(PlayerFactory factory, ya.b_2<Player> callback, boolean cancelRelease) {
        AtomicReference<wa.c_2> task = prepareTask;
        r_2 releaseTask = release(true);
        n8.b_2 createPlayer = new n8.b_2(1, this, factory);
        o_2 createOnMain = new j_2<>(createPlayer).f(ua.c_2.a());
        ib.b_2 createAfterRelease = new ib.b_2<>(createOnMain, releaseTask);
        n8.c_2 attachPlayer = new n8.c_2(this, cancelRelease, callback);
        ib.h_2 attachTask = new ib.h_2<>(createAfterRelease, attachPlayer);
        NegatedPredicate errorFilter = new NegatedPredicate(cancelRelease);
        p_2 completeOnError = new p_2(attachTask, errorFilter);
        RetryHandler retryHandler = new RetryHandler(7);
        va.g_2 flowable;
        if ((Object) completeOnError instanceof bb.b_2) {
            flowable = ((bb.b_2) (Object) completeOnError).c();
        } else {
            flowable = new u_2<>(completeOnError);
        }
        y_2 retried = new y_2<>(flowable, retryHandler);
        task.getAndSet(new k_2<>(retried)
                .l(new ScheduleRunTask(this, factory, callback, cancelRelease))
                .q());
    }

    public final void load(CameraDevice source) {
        prepare(CameraDevice.RETRY_POLICY, new ImeCallbackAdapter(source, 10), true);
    }

    public final void startProgressTimer() {
        AtomicReference<wa.c_2> timer = progressTimer;
        // Only one timer runs. Repeated calls do nothing until cancelProgressTimer clears the
        // slot.
        if (timer.get() != null) {
            return;
        }

        // Ticks every 100 ms.
        va.g_2 ticks = va.g_2.i(100L, TimeUnit.MILLISECONDS).j(ua.c_2.a());
        DelayedCallback onTick = new DelayedCallback(this, 10);
        ab.a_2.f_2 onError = ab.a_2.d;
        lb.d_2 subscriber = new lb.d_2<>(onTick, onError);
        ticks.l(subscriber);
        timer.getAndSet(subscriber);
    }

    public final void runWhenPrepared(Runnable callback, boolean keepOld) {
        // A null callback still performs the release.
        release(keepOld).e(callback != null ? va.a_2.m(callback).s(ua.c_2.a()) : db.g_2.a).q();
    }

    public final r_2 release(boolean keepOldRes) {
        if (keepOldRes) {
            // Only when keeping old resources.
            UiTask notifyOnError = new UiTask(this, 0);
            new i_2(notifyOnError).s(ua.c_2.a()).q();
        }

        // Taken out of the slot so the stop task receives it and a later release does not see it
        // again.
        wa.c_2 task = prepareTask.getAndSet(null);
        CameraTask stopVideo = new CameraTask(0, this, task);
        return new i_2(stopVideo).s(sb.a_2.c);
    }

    public final void cancelProgressTimer() {
        wa.c_2 timer = progressTimer.getAndSet(null);
        if (timer != null) {
            timer.d();
        }
    }

    public long getCurrentPosition() {
        // Reports 0 until prepared, while getDuration reports -1.
        return prepared && player != null ? player.getCurrentPosition2() : 0;
    }

    public long getDuration() {
        return prepared && player != null ? player.getDuration2() : -1;
    }

    public void setCompletionListener(OnCompletionListener listener) {
        this.completionListener = listener;
    }

    public void setTimeUpdateListener(OnTimeUpdateListener listener) {
        this.timeUpdateListener = listener;
    }

    public void setBufferingUpdateListener(OnBufferingUpdateListener listener) {
        this.bufferingListener = listener;
    }

    public void setErrorListener(OnErrorListener listener) {
        this.errorListener = listener;
    }

    public void setPreparedListener(OnPreparedListener listener) {
        this.preparedListener = listener;
    }
}
