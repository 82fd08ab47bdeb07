/*
 * Drives one light's music screen. It mirrors the stored light row into zalveVio and derives
 * display LiveData from it. It plays a media-store track with an attached AudioVisualizer. It
 * forwards on/off, brightness, speed and mode changes to the device through DeviceManager.
 * Brightness and speed values go either into queues handed to device tasks started in the
 * constructor, or out as single commands. One-shot commands and the constructor's subscriptions go
 * through addDisposable. The 200 ms position ticks and the five-minute idle timer are held in
 * fields and cancelled by stopPlayback.
 */
package com.zennolia.projectx.ui.rock_light;

import android.app.Application;
import android.content.ContentUris;
import android.content.res.ColorStateList;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.navigation.NavDirections;

import audio.AudioVisualizer;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.BrightnessQueueTask;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.manager.SetEnabledTask;
import com.zennolia.projectx.manager.SetSpeedTask;
import com.zennolia.projectx.model.MediaItem;

import app.model.ZalveVioState;


import handlers.CompletableErrorLogger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoFinally;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnLifecycle;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import mappers.ColorMapper;
import mappers.FlagMapper;

import lighting.LightMode;

import app.zalvevio.NoOpRunnable;
import app.zalvevio.ZalveVioCompletionListener;
import app.zalvevio.ZalveVioLightFragmentArgs;
import app.zalvevio.ZalveVioMediaErrorListener;
import app.zalvevio.ZalveVioQueueHandler;
import app.zalvevio.ZalveVioResultConsumer;
import app.zalvevio.ZalveVioStreamCallbacks;
import app.zalvevio.ZalveVioToPrismCycleDirections;
import app.zalvevio.ActionZalveVioToZalveVioScan;
import zalvevio.ZalveVioPlayAction;
import zalvevio.ZalveVioPlayCallbacks;
import zalvevio.ZalveVioPlayConsumers;
import app.zalvevio.ZalveVioValueMapper;

import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

/**
 * View model for the music playback screen of one rock light, keyed by deviceId and
 * zalveVioAddress. It mirrors the stored light row, plays a chosen track and sends brightness and
 * speed changes to the light.
 */
public final class ZalveVioPlayViewModel extends AppViewModel {
    /**
     * Null until playPlaylist creates a player, and null again after stopPlayback releases it.
     * startProgressUpdates does nothing while it is null.
     */
    public MediaPlayer mediaPlayer;
    /**
     * The running 200 ms position-tick subscription. It is kept in a field so startProgressUpdates
     * can dispose the old one before starting another, and so stopPlayback can end it.
     */
    public LambdaSubscriber zalveVioSubscriber;
    /**
     * The pending five-minute idle timer. updateIdleTimer treats null as no timer running.
     */
    public LambdaObserver timerObserver;
    public AudioVisualizer audioVisualizer;
    /**
     * Reset to false by playPlaylist each time a new track starts preparing.
     */
    public boolean prepared;
    /**
     * playPlaylist stores the playlist and index here. stopPlayback does not clear them.
     */
    public MediaItem[] mediaItems;
    public int mediaIndex;
    /**
     * Master switch for updateIdleTimer, which does nothing while this is false.
     */
    public boolean timerEnabled;
    /**
     * When true, updateIdleTimer replaces a running timer with a fresh five minutes. When false,
     * it leaves a running timer alone.
     */
    public boolean timerRestart;
    public int lastPosition;
    public int lastDuration;
    /**
     * Empty until the first database row arrives, so every LiveData mapped from it emits nothing
     * before then.
     */
    public final MutableLiveData<ZalveVioState> zalveVio = new MutableLiveData<>();
    public final MutableLiveData<Integer> brightness;
    public final MutableLiveData<Integer> speed;
    public final MutableLiveData<Boolean> controlsEnabled;
    public final MutableLiveData<Boolean> playing;
    public final MutableLiveData<Boolean> microphoneOn;
    public final MutableLiveData<Boolean> resumed;
    public final MutableLiveData<String> title;
    public final MutableLiveData<Integer> duration;
    public final MutableLiveData<Integer> position;
    /**
     * This queue is passed to BrightnessQueueTask in the constructor. setBrightness clears it
     * before each offer, so at most one level waits in it.
     */
    public final LinkedBlockingQueue<Integer> brightnessQueue;
    /**
     * Shared with the SpeedQueueTask in the same way, and kept to at most one pending value by
     * setSpeed.
     */
    public final LinkedBlockingQueue<Integer> speedQueue;
    /**
     * Passed to BrightnessQueueTask together with the brightness queue.
     */
    public final AtomicBoolean brightnessSending;
    public final DeviceManager deviceManager;
    public final int deviceId;
    public final String zalveVioAddress;
    public final LiveData<Boolean> powerOn;
    public final LiveData<Boolean> lightOn;
    public final LiveData<Boolean> modeEditable;
    public final LiveData<ColorStateList> modeTint;
    public final LiveData<LightMode> currentMode;
    public final LiveData<String> brightnessText;
    public final LiveData<String> speedText;
    public final LiveData<String> durationText;
    public final LiveData<String> positionText;
    public final com.jeremyliao.liveeventbus.core.Observable<String> messageEvent;
    public final com.jeremyliao.liveeventbus.core.Observable<Void> musicSelectEvent;
    public final com.jeremyliao.liveeventbus.core.Observable<Void> musicLowVoltageEvent;

    /**
     * Every long-lived subscription made here goes through addDisposable, so it ends with the view
     * model. All of the derived LiveData follow zalveVio, which stays empty until the first
     * database row arrives.
     */
    public ZalveVioPlayViewModel(Application application, int deviceId, String zalveVioAddress) {
        super(application);
        Integer zero;
        // One boxed zero is reused as the starting value of brightness, speed, duration and
        // position.
        brightness = new MutableLiveData<>(zero = Integer.valueOf(0));
        speed = new MutableLiveData<>(zero);
        controlsEnabled = new MutableLiveData<>(Boolean.TRUE);
        Boolean off;
        playing = new MutableLiveData<>(off = Boolean.FALSE);
        microphoneOn = new MutableLiveData<>(off);
        resumed = new MutableLiveData<>(off);
        title = new MutableLiveData<>("");
        duration = new MutableLiveData<>(zero);
        position = new MutableLiveData<>(zero);
        brightnessQueue = new LinkedBlockingQueue<>();
        speedQueue = new LinkedBlockingQueue<>();
        brightnessSending = new AtomicBoolean();
        // The database is needed only to build the row query below, so it is not stored in a
        // field.
        AppDatabase database = ((MainApplication) application).getDatabase();
        deviceManager = DeviceManager.getInstance(application);
        this.deviceId = deviceId;
        this.zalveVioAddress = zalveVioAddress;
        // switchOn and the other field initializers declared further down run right after
        // super(application), before this constructor body, so switchOn is already set here. While
        // switchOn is false, powerOn is false whatever the row says. While it is true, powerOn
        // follows the StateMapper result on zalveVio.
        powerOn = Transformations.switchMap(switchOn, on -> on ? Transformations.map(zalveVio, new mappers.StateMapper(2)) : new MutableLiveData<>(Boolean.FALSE));
        lightOn = Transformations.map(zalveVio, new mappers.LabelMapper(4));
        modeEditable = Transformations.map(zalveVio, new FlagMapper(2));
        modeTint = Transformations.map(zalveVio, new ColorMapper(this, 4));
        currentMode = Transformations.map(zalveVio, new mappers.ModeMapper(2));
        // These texts follow their source LiveData, which start at zero, so they have values at
        // once, unlike the zalveVio-based maps above.
        brightnessText = Transformations.map(brightness, new mappers.StateMapper(3));
        speedText = Transformations.map(speed, new mappers.LabelMapper(5));
        durationText = Transformations.map(duration, new FlagMapper(3));
        positionText = Transformations.map(position, new ZalveVioValueMapper(0));
        messageEvent = androidx.activity.i_2.e(ZalveVioPlayViewModel.class, "mMessageEvent");
        musicSelectEvent = androidx.activity.i_2.e(ZalveVioPlayViewModel.class, "mMusicSelectEvent");
        musicLowVoltageEvent = androidx.activity.i_2.e(ZalveVioPlayViewModel.class, "mMusicLowVoltageEvent");
        // The DAO Flowable emits again on each change to this light's row and delivers on the main
        // thread. The ZalveVioResultConsumer with selector 2 receives rows, and the one with
        // selector 1 receives a failure.
        Flowable flowable = database.zalveVioDao().getZalveVio(deviceId, zalveVioAddress).observeOn(AndroidSchedulers.mainThread());
        ZalveVioResultConsumer onNext = new ZalveVioResultConsumer(this, 2);
        ZalveVioResultConsumer onError = new ZalveVioResultConsumer(this, 1);
        LambdaSubscriber subscriber = new LambdaSubscriber<>(onNext, onError, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        flowable.subscribe(subscriber);
        addDisposable(subscriber);
        // A null address aborts construction here, after the row subscription but before either
        // queue task starts.
        Objects.requireNonNull(zalveVioAddress, "zalveVioAddress is null");
        // Each queue task runs through DeviceManager.execute. A failure is offered to a
        // ZalveVioQueueHandler predicate with its own selector, and an accepted failure ends that
        // task as a normal completion.
        addDisposable(DeviceManager.execute(new BrightnessQueueTask(deviceManager, brightnessQueue, zalveVioAddress,
                deviceId, brightnessSending)).onErrorComplete(new ZalveVioQueueHandler(this, 2)).subscribe());
        addDisposable(DeviceManager.execute(new com.zennolia.projectx.manager.SpeedQueueTask(deviceManager,
                speedQueue, zalveVioAddress, deviceId)).onErrorComplete(new ZalveVioQueueHandler(this, 4)).subscribe());
    }

    /** True while the position bar is dragged (the light screen's binding sets and clears it). */
    public boolean seeking;

    /** White light on for the group (ZalveVioGroup white_mode): the light screen's primary option. */
    public final LiveData<Boolean> primaryOptionOn = Transformations.map(zalveVio, state -> state.reverse);

    /** Amber light on for the group (ZalveVioGroup amber_mode): the light screen's secondary option. */
    public final LiveData<Boolean> secondaryOptionOn = Transformations.map(zalveVio, state -> state.loop);

    /** Music in several colours (on) or in the chosen colour (off); colour picking is off while on. */
    public final MutableLiveData<Boolean> alternateSelected = new MutableLiveData<>(Boolean.FALSE);

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public final void setAlternateSelected(boolean selected) {
        alternateSelected.setValue(selected);
    }

    /**
     * Resumes the 200 ms position ticks of the playing track (as ZalveVioPreparedListener starts
     * them), replacing any running ones.
     */
    public final void startProgressUpdates() {
        // Does nothing before playPlaylist has made a player or after stopPlayback has released
        // it.
        MediaPlayer player = mediaPlayer;
        if (player == null) {
            return;
        }
        // Disposing the old subscription first keeps only one tick stream updating position at a
        // time.
        LambdaSubscriber running = zalveVioSubscriber;
        if (running != null) {
            running.dispose();
        }
        // The DispatchConsumer is given this view model and the current player with each tick.
        // ON_ERROR_MISSING sends any error from it to RxJava's global error handler.
        LambdaSubscriber subscription = new LambdaSubscriber<>(new callbacks.DispatchConsumer(5, this, player),
                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        // First tick after 200 ms, then one every 200 ms, all on the main thread.
        Flowable.interval(200L, 200L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(subscription);
        zalveVioSubscriber = subscription;
    }

    /** Formats seconds as mm:ss, or hh:mm:ss when at least an hour. */
    public static String formatTime(int seconds) {
        // Example: 3725 s gives 1 hour, 2 minutes and 5 seconds, which formats as "01:02:05". 125
        // s gives 0 hours, so the short form "02:05" is used. Locale.ENGLISH keeps ASCII digits
        // whatever the device locale.
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        return hours > 0
                ? String.format(Locale.ENGLISH, "%02d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(minutes),
                Integer.valueOf(secs))
                : String.format(Locale.ENGLISH, "%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(secs));
    }

    public final void openModeSettings(LightMode mode) {
        // A null mode throws a NullPointerException here.
        boolean solid = mode.isSolidMode();
        String address = zalveVioAddress;
        int id = deviceId;
        NavDirections directions;
        // Solid and cycle modes both lead to the prism-cycle screen. Effect modes lead to the scan
        // screen. Any other mode returns without navigating.
        if (!solid && !mode.isCycleMode()) {
            if (!mode.isEffectMode()) {
                return;
            }
            directions = new ActionZalveVioToZalveVioScan(id, address);
        } else {
            directions = new ZalveVioToPrismCycleDirections(id, address);
        }
        androidx.activity.b0_2.a(this, directions);
    }

    /** The light's switch (MCU 05) as setEnabled last set it; taken as on until the power row turns it off. */
    public final MutableLiveData<Boolean> switchOn = new MutableLiveData<>(Boolean.TRUE);

    public final void setEnabled(boolean enabled) {
        // switchOn changes before the device command completes, so powerOn reacts at once. The
        // command is not rolled back here if it fails.
        switchOn.setValue(enabled);
        DeviceManager manager = deviceManager;
        String address = zalveVioAddress;
        Objects.requireNonNull(address, "zalveVioAddress is null");
        // Completion goes to ZalveVioPlayCallbacks with selector 0. A failure goes to
        // CompletableErrorHandler with selector 5.
        Completable completable = DeviceManager.execute(new SetEnabledTask(manager, deviceId, address, enabled));
        handlers.CompletableErrorHandler errorHandler = new handlers.CompletableErrorHandler(5);
        ZalveVioPlayCallbacks completeAction = new ZalveVioPlayCallbacks(this, 0);
        CallbackCompletableObserver observer = new CallbackCompletableObserver(errorHandler, completeAction);
        completable.subscribe(observer);
        addDisposable(observer);
    }

    /**
     * The level is shifted up by one before sending, so level 0 goes out as 1 and 9 as 10. With
     * queued true, the value is left for BrightnessQueueTask. Otherwise one SetBrightnessTask is
     * sent straight away.
     */
    public final void setBrightness(int level, boolean queued) {
        LinkedBlockingQueue<Integer> queue = brightnessQueue;
        // Cleared on both paths, so a direct send also drops any queued value the task has not yet
        // taken.
        queue.clear();
        int value = level + 1;
        if (queued) {
            queue.offer(Integer.valueOf(value));
        } else {
            DeviceManager manager = deviceManager;
            String address = zalveVioAddress;
            Objects.requireNonNull(address, "zalveVioAddress is null");
            Completable completable = DeviceManager.execute(
                    new com.zennolia.projectx.manager.SetBrightnessTask(deviceId, value, manager, address));
            CompletableErrorLogger errorHandler = new CompletableErrorLogger(7);
            NoOpRunnable completeAction = new NoOpRunnable();
            CallbackCompletableObserver observer = new CallbackCompletableObserver(errorHandler, completeAction);
            completable.subscribe(observer);
            addDisposable(observer);
        }
    }

    public final void selectMode(LightMode mode) {
        // Choosing MUSIC keeps the current track and posts musicSelectEvent. Any other mode stops
        // playback and cancels the idle timer first.
        if (mode == LightMode.MUSIC) {
            musicSelectEvent.post(null);
        } else {
            stopPlayback(true);
        }
        ZalveVioState value = zalveVio.getValue();
        // Before the first row arrives zalveVio is empty, so this throws.
        Objects.requireNonNull(value);
        // A non-null altPattern takes precedence over pattern as the active mode.
        LightMode current = value.altPattern;
        if (current == null) {
            current = value.pattern;
        }
        // Same mode group already active: only open its settings.
        if (mode.isSolidMode() && current.isSolidMode() || mode.isCycle() && current.isCycle()
                || mode.isEffectMode() && current.isEffectMode()) {
            // No command is sent in this case. The screen moves to the group's settings, or stays
            // put if openModeSettings finds no matching group.
            openModeSettings(mode);
            return;
        }
        // A failure reaches ModeChangeCallback, which is given the requested mode. Success runs a
        // no-op.
        Completable completable = deviceManager.sendModeCommand(deviceId, mode, zalveVioAddress, false);
        callbacks.ModeChangeCallback errorHandler = new callbacks.ModeChangeCallback(7, this, mode);
        NoOpRunnable completeAction = new NoOpRunnable();
        CallbackCompletableObserver observer = new CallbackCompletableObserver(errorHandler, completeAction);
        completable.subscribe(observer);
        addDisposable(observer);
    }

    /**
     * Follows the same rules as setBrightness. Level 4 is sent as 5, the queue is cleared on both
     * paths, and queued true leaves the value for the SpeedQueueTask.
     */
    public final void setSpeed(int level, boolean queued) {
        LinkedBlockingQueue<Integer> queue = speedQueue;
        queue.clear();
        int value = level + 1;
        if (queued) {
            queue.offer(Integer.valueOf(value));
        } else {
            DeviceManager manager = deviceManager;
            String address = zalveVioAddress;
            Objects.requireNonNull(address, "zalveVioAddress is null");
            Completable completable = DeviceManager.execute(new SetSpeedTask(deviceId, value, manager, address));
            // A failure of the direct speed command goes to ZalveVioErrorConsumer with selector 0.
            app.zalvevio.ZalveVioErrorConsumer errorHandler = new app.zalvevio.ZalveVioErrorConsumer(this, 0);
            NoOpRunnable completeAction = new NoOpRunnable();
            CallbackCompletableObserver observer = new CallbackCompletableObserver(errorHandler, completeAction);
            completable.subscribe(observer);
            addDisposable(observer);
        }
    }

    /** Starts a five minute timer while music mode is active and sound is being captured or played. */
    public final void updateIdleTimer() {
        // The checks run in order: timerEnabled, then MUSIC mode, then either the microphone on,
        // or both playing and resumed true. Failing any of them returns without touching an
        // existing timer.
        if (timerEnabled) {
            LightMode value = currentMode.getValue();
            // currentMode derives from zalveVio, so calling this before the first row arrives
            // throws here.
            Objects.requireNonNull(value);
            if (value == LightMode.MUSIC) {
                Boolean micValue = microphoneOn.getValue();
                Objects.requireNonNull(micValue);
                if (!micValue) {
                    Boolean playingValue = playing.getValue();
                    Objects.requireNonNull(playingValue);
                    if (!playingValue) {
                        return;
                    }
                    Boolean resumedValue = resumed.getValue();
                    Objects.requireNonNull(resumedValue);
                    if (!resumedValue) {
                        return;
                    }
                }
                // With timerRestart, any running timer is disposed and a new five minutes begins.
                // Without it, an existing timer keeps running and the call returns.
                if (timerRestart) {
                    LambdaObserver observer = timerObserver;
                    if (observer != null) {
                        DisposableHelper.dispose(observer);
                        timerObserver = null;
                    }
                } else if (timerObserver != null) {
                    return;
                }
                // Fires once after five minutes on a computation thread, so the callbacks below
                // run there rather than on the main thread.
                Observable timer = Observable.timer(5L, TimeUnit.MINUTES, Schedulers.computation());
                ZalveVioPlayAction timerAction = new ZalveVioPlayAction(this);
                // doFinally runs ZalveVioPlayAction when the timer fires, and also when it is
                // disposed early by stopPlayback or a restart.
                ObservableDoFinally withAction = new ObservableDoFinally<>(timer, timerAction);
                ZalveVioPlayCallbacks timerCallbacks = new ZalveVioPlayCallbacks(this, 1);
                io.reactivex.rxjava3.functions.Action emptyAction = Functions.EMPTY_ACTION;
                // doOnLifecycle passes the Disposable to ZalveVioPlayCallbacks with selector 1 at
                // subscription time. Disposal runs the empty action.
                ObservableDoOnLifecycle withCallbacks = new ObservableDoOnLifecycle<>(withAction, timerCallbacks, emptyAction);
                lambdas.IndexedFunction mapper = new lambdas.IndexedFunction(19);
                // The single timer value passes through IndexedFunction with selector 19 before
                // ZalveVioPlayConsumers with selector 1 receives it.
                Observable observable = new ObservableMap<>(withCallbacks, mapper);
                ZalveVioPlayConsumers onNext = new ZalveVioPlayConsumers(this, 1);
                io.reactivex.rxjava3.functions.Consumer errorConsumer = Functions.ON_ERROR_MISSING;
                LambdaObserver observer = new LambdaObserver<>(onNext, errorConsumer, emptyAction, Functions.emptyConsumer());
                observable.subscribe(observer);
                // Kept so later calls can see that a timer is pending, and so stopPlayback can
                // cancel it.
                timerObserver = observer;
            }
        }
    }

    public final void playPlaylist(MediaItem[] items, int index) {
        // A null array throws here. An index outside the array throws
        // ArrayIndexOutOfBoundsException further down, which the IOException handler does not
        // catch.
        Objects.requireNonNull(items, "mediaItemArr is null");
        try {
            // Passing false stops the old track, its ticks and its visualizer, but keeps any idle
            // timer running.
            stopPlayback(false);
            MediaPlayer player = new MediaPlayer();
            mediaItems = items;
            mediaIndex = index;
            MediaItem item = items[index];
            // The track is addressed by its media-store id under external audio content.
            Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, item.id);
            // setDataSource is the call that can throw IOException. It runs before the player is
            // stored, so after a failure mediaPlayer stays null and the old track is already
            // stopped.
            player.setDataSource(getApplication(), uri);
            AudioVisualizer visualizer = new AudioVisualizer();
            visualizer.callback = new ZalveVioStreamCallbacks(this);
            player.setOnCompletionListener(new ZalveVioCompletionListener(this));
            // The prepared listener is given this new visualizer and player, so it works on this
            // track even if the fields change later.
            player.setOnPreparedListener(new app.zalvevio.ZalveVioPreparedListener(this, visualizer, player));
            player.setOnErrorListener(new ZalveVioMediaErrorListener(this));
            mediaPlayer = player;
            audioVisualizer = visualizer;
            // Preparation is asynchronous. The title, position and playing state below are set
            // before the player is ready.
            player.prepareAsync();
            title.setValue(item.name);
            position.setValue(0);
            prepared = false;
            playing.setValue(Boolean.TRUE);
            // Runs after playing becomes true, so the playing check in updateIdleTimer can pass.
            updateIdleTimer();
        } catch (IOException e) {
            // The exception message is posted to the screen through messageEvent.
            messageEvent.post(e.getMessage());
        }
    }

    /**
     * Release order is: the idle timer (only when stopTimer is true), the position ticks, the
     * visualizer's capture and effect, and then the player. Each field is set to null, so a second
     * call finds nothing left to release.
     */
    public final void stopPlayback(boolean stopTimer) {
        if (stopTimer) {
            LambdaObserver observer = timerObserver;
            if (observer != null) {
                DisposableHelper.dispose(observer);
                timerObserver = null;
            }
        }
        LambdaSubscriber subscriber = zalveVioSubscriber;
        if (subscriber != null) {
            subscriber.dispose();
            zalveVioSubscriber = null;
        }
        AudioVisualizer visualizer = audioVisualizer;
        if (visualizer != null) {
            AudioRecord record = visualizer.audioRecord;
            if (record != null) {
                // The field is cleared before release, so the visualizer never keeps a reference
                // to a released AudioRecord.
                visualizer.audioRecord = null;
                record.release();
            }
            Visualizer effect = visualizer.visualizer;
            if (effect != null) {
                visualizer.visualizer = null;
                // The Visualizer effect is disabled before it is released.
                effect.setEnabled(false);
                effect.release();
            }
            audioVisualizer = null;
        }
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            player.release();
            mediaPlayer = null;
        }
        MutableLiveData<Boolean> playing = this.playing;
        Boolean off = Boolean.FALSE;
        playing.setValue(off);
        microphoneOn.setValue(off);
        resumed.setValue(off);
        // position and duration keep their last values, and only the title is reset.
        title.setValue("");
    }

    public static final class Factory extends FragmentViewModelFactory {
        public final int deviceId;
        public final String zalveVioAddress;

        @Override
        public final ViewModel createViewModel(Application application) {
            // Passes the device id and address captured from the light fragment's arguments.
            return new ZalveVioPlayViewModel(application, deviceId, zalveVioAddress);
        }

        public Factory(androidx.fragment.app.Fragment fragment) {
            super(fragment);
            ZalveVioLightFragmentArgs args = ZalveVioLightFragmentArgs.fromBundle(fragment.requireArguments());
            // The value of getVehicleId becomes deviceId.
            deviceId = args.getVehicleId();
            zalveVioAddress = args.getZalveVioAddress();
        }
    }
}
