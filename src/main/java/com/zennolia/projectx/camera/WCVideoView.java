/*
 * Hosts a swappable video Player in a FrameLayout and drives it with RxJava. prepare takes the
 * current prepare subscription out and runs a release step on the io scheduler. It then runs a
 * callable built from the PlayerFactory on the main thread, passes the result to the next step,
 * retries on failure and stores the new subscription in prepareTask. playerListener stops the 100
 * ms progress timer and fails any pending SingleEmitter on error or completion, and writes
 * duration, buffering and playback state into a VideoPlayerViewModel. The position and duration
 * getters ask the player only while prepared is true.
 */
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

import com.zennolia.projectx.ui.wc_gallery.VideoPlayerViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.fuseable.FuseToFlowable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromPublisher;
import io.reactivex.rxjava3.internal.operators.completable.CompletableToFlowable;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableRetryWhen;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class WCVideoView extends FrameLayout {
    public static final x3.b_2 cache = new x3.b_2(8);
    /**
     * The factory of the player for files already on the phone.
     */
    public static final player.SourceCreator LOCAL_SOURCE_CREATOR = new player.SourceCreator();
    /**
     * The main thread's handler.
     */
    public static final android.os.Handler MainThread = new android.os.Handler(Looper.getMainLooper());

    /**
     * Holds the subscription of the latest prepare chain; release takes it out with
     * getAndSet(null), so only one caller ever hands it on.
     */
    public final AtomicReference<Disposable> prepareTask = new AtomicReference<>(null);
    /**
     * onError and onCompletion each take this emitter with getAndSet(null), so it gets at most one
     * error even if both events arrive.
     */
    public final AtomicReference<SingleEmitter> pendingCallback = new AtomicReference<>(null);
    /**
     * Non-null while a progress timer runs; startProgressTimer skips when it is set and
     * cancelProgressTimer clears it.
     */
    public final AtomicReference<Disposable> progressTimer = new AtomicReference<>();
    public final AtomicReference<Runnable> pendingAction = new AtomicReference<>();

    public Player player;
    /**
     * Whether the prepared player waits for play() (PrepareCallback sets it).
     */
    public boolean paused;
    /**
     * Options the view hands to each player it prepares (PrepareCallback); the app sets none.
     */
    public final android.os.Bundle playerSettings = new android.os.Bundle();
    public View placeholder;
    public PlayerFactory factory;
    public boolean prepared = false;
    public boolean progressEnabled = false;

    public OnPreparedListener preparedListener;
    public OnBufferingUpdateListener bufferingListener;
    public OnCompletionListener completionListener;
    public OnTimeUpdateListener timeUpdateListener;
    public OnErrorListener errorListener;

    /**
     * Each event reads its listener field once and casts any non-null listener to
     * VideoPlayerViewModel.PlayerListener to write its view model, so a listener of another class
     * throws ClassCastException.
     */
    public final Player.PlayerListener playerListener = new Player.PlayerListener() {
        @Override
        public void onPrepared() {
            final WCVideoView self = WCVideoView.this;
            // placeholder must be set before a player prepares, or this line throws.
            self.placeholder.setVisibility(VISIBLE);
            OnPreparedListener listener = self.preparedListener;
            if (listener != null) {
                VideoPlayerViewModel.PlayerListener callbacks = (VideoPlayerViewModel.PlayerListener) listener;
                e5.a_2.W();
                // getDuration is in milliseconds, so 65432 becomes 65 seconds, and the -1 it gives
                // while prepared is false becomes 0 through integer division.
                callbacks.viewModel.duration.setValue((int) (self.getDuration() / 1000L));
            }

            if (self.progressEnabled) {
                self.startProgressTimer();
            }
        }

        @Override
        public void onError() {
            WCVideoView self = WCVideoView.this;
            // The timer stops first; the pending emitter, if any, then fails with an
            // IllegalStateException named after the event.
            self.cancelProgressTimer();

            SingleEmitter subscription = self.pendingCallback.getAndSet(null);
            if (subscription != null) {
                subscription.onError(new IllegalStateException("onError"));
            }

            OnErrorListener listener = self.errorListener;
            if (listener != null) {
                VideoPlayerViewModel.PlayerListener callbacks = (VideoPlayerViewModel.PlayerListener) listener;
                e5.a_2.W();
                VideoPlayerViewModel viewModel = callbacks.viewModel;
                // Resets playing, position and duration to idle values and posts "onError";
                // onCompletion does the same reset without the message.
                viewModel.playing.setValue(Boolean.FALSE);
                viewModel.position.setValue(0);
                viewModel.duration.setValue(0);
                viewModel.messageEvent.post("onError");
            }
        }

        @Override
        public void onCompletion() {
            WCVideoView self = WCVideoView.this;
            self.cancelProgressTimer();

            SingleEmitter subscription = self.pendingCallback.getAndSet(null);
            if (subscription != null) {
                subscription.onError(new IllegalStateException("onCompletion"));
            }

            OnCompletionListener listener = self.completionListener;
            if (listener != null) {
                VideoPlayerViewModel.PlayerListener callbacks = (VideoPlayerViewModel.PlayerListener) listener;
                e5.a_2.W();
                VideoPlayerViewModel viewModel = callbacks.viewModel;
                viewModel.playing.setValue(Boolean.FALSE);
                viewModel.position.setValue(0);
                viewModel.duration.setValue(0);
            }
        }

        @Override
        public void onBufferingUpdate(int percent) {
            OnBufferingUpdateListener listener = bufferingListener;
            if (listener != null) {
                VideoPlayerViewModel.PlayerListener callbacks = (VideoPlayerViewModel.PlayerListener) listener;
                e5.a_2.W();
                // Anything but exactly 100 means buffering: 40 sets true, 100 sets false.
                callbacks.viewModel.buffering.setValue(percent != 100);
            }
        }
    };


    public WCVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0, 0);

        if (isInEditMode()) {
            TextView textView = new TextView(context);
            textView.setText(getClass().getSimpleName());
            addView(textView, new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER));
        }
    }

    /**
     * Contract each playback backend fulfils; getDuration2 and getCurrentPosition2 are read only
     * while the view's prepared flag is true.
     */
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
         * Takes the options of the view that prepares this player; a player without options ignores them.
         */
        public void applySettings(android.os.Bundle settings) {
        }

        /**
         * On the main looper the task runs inline and finishes before this returns; from any other
         * thread it is queued to the main thread and this returns at once, without keeping the
         * subscription.
         */
        public static void runOnMainThread(@NonNull Runnable task) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                task.run();
            } else {
                Completable.fromRunnable(task).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
            }
        }

        public interface PlayerListener {
            void onPrepared();

            void onError();

            void onCompletion();

            void onBufferingUpdate(int percent);
        }
    }

    /**
     * A player listener that also hears when playback really starts, stops and how far a file
     * has been read (the iCatch player's render events).
     */
    public interface VideoStateListener extends Player.PlayerListener {
        void onStarted();

        void onStopped();

        void onProgress(int percent);
    }

    public interface PlayerFactory {
        Player create(Context context);
    }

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

    public final void prepare(PlayerFactory factory, Consumer<Player> callback, boolean cancelRelease) {
        AtomicReference<Disposable> task = prepareTask;
        // release(true) acts now: the previous prepareTask is taken out and a main-thread task
        // posted before the new chain exists, while the io release step runs only once the chain
        // is subscribed.
        Completable releaseTask = release(true);
        n8.b_2 createPlayer = new n8.b_2(1, this, factory);
        Single createOnMain = Single.fromCallable(createPlayer).subscribeOn(AndroidSchedulers.mainThread());
        // The callable built from factory runs on the main thread and starts only after the
        // release step has completed.
        Single createAfterRelease = createOnMain.delaySubscription(releaseTask);
        n8.c_2 attachPlayer = new n8.c_2(this, cancelRelease, callback);
        Completable attachTask = createAfterRelease.flatMapCompletable(attachPlayer);
        // Errors accepted by NegatedPredicate(cancelRelease) end the chain as a normal completion;
        // the rest reach the retry below.
        NegatedPredicate errorFilter = new NegatedPredicate(cancelRelease);
        Completable completeOnError = attachTask.onErrorComplete(errorFilter);
        RetryHandler retryHandler = new RetryHandler(7);
        Flowable flowable;
        // retryWhen works on a Flowable, so the Completable is fused into one when it supports
        // that and wrapped otherwise.
        if ((Object) completeOnError instanceof FuseToFlowable) {
            flowable = ((FuseToFlowable) (Object) completeOnError).fuseToFlowable();
        } else {
            flowable = new CompletableToFlowable<>(completeOnError);
        }
        // Each retry resubscribes the whole chain, so the release step, the callable and the step
        // after it all run again.
        FlowableRetryWhen retried = new FlowableRetryWhen<>(flowable, retryHandler);
        // ScheduleRunTask runs after any completion, including one turned from an error above. The
        // new subscription is stored for the next release; errors left after retrying reach
        // RxJava's global error handler, as subscribe() has no error consumer.
        task.getAndSet(new CompletableFromPublisher<>(retried)
                .doOnComplete(new ScheduleRunTask(this, factory, callback, cancelRelease))
                .subscribe());
    }

    /**
     * Prepares with CameraDevice.RETRY_POLICY as factory, cancelRelease true and source wrapped in
     * an ImeCallbackAdapter as the callback.
     */
    public final void load(CameraDevice source) {
        prepare(CameraDevice.RETRY_POLICY, new ImeCallbackAdapter(source, 10), true);
    }

    /**
     * Does nothing if a timer is stored; otherwise ticks every 100 ms on the main thread into a
     * DelayedCallback for this view.
     */
    public final void startProgressTimer() {
        AtomicReference<Disposable> timer = progressTimer;
        if (timer.get() != null) {
            return;
        }

        Flowable<Long> ticks = Flowable.interval(100L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
        DelayedCallback onTick = new DelayedCallback(this, 10);
        // Tick errors are not handled here and go to RxJava's global error handler.
        Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
        Disposable subscriber = ticks.subscribe(onTick, onError);
        timer.getAndSet(subscriber);
    }

    /**
     * Runs callback on the main thread only after release(keepOld) completes; with a null callback
     * only the release runs. The subscription is not kept.
     */
    public final void runWhenPrepared(Runnable callback, boolean keepOld) {
        release(keepOld).andThen(callback != null ? Completable.fromRunnable(callback).subscribeOn(AndroidSchedulers.mainThread()) : Completable.complete()).subscribe();
    }

    public final Completable release(boolean keepOldRes) {
        if (keepOldRes) {
            UiTask notifyOnError = new UiTask(this, 0);
            Completable.fromAction(notifyOnError).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
        }

        // getAndSet(null) gives a concurrent second call null instead of the same disposable.
        Disposable task = prepareTask.getAndSet(null);
        CameraTask stopVideo = new CameraTask(0, this, task);
        // Nothing runs on the io scheduler until the caller subscribes, so a dropped result leaves
        // the CameraTask unrun.
        return Completable.fromAction(stopVideo).subscribeOn(Schedulers.io());
    }

    public final void cancelProgressTimer() {
        // Repeated calls dispose at most once, and the cleared field lets startProgressTimer start
        // a new timer.
        Disposable timer = progressTimer.getAndSet(null);
        if (timer != null) {
            timer.dispose();
        }
    }

    /**
     * When nothing is prepared, position reports 0 while getDuration below reports -1.
     */
    public long getCurrentPosition() {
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

    /**
     * Shows the player's view only while the player is prepared.
     */
    public final void refreshViews() {
        // No effect while placeholder is null; INVISIBLE keeps the view's layout space.
        if (placeholder != null) placeholder.setVisibility(prepared ? VISIBLE : INVISIBLE);
    }
}
