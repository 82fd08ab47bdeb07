/*
 * Starts playback once the media player reports it is prepared. It publishes the playing flag and
 * the duration in whole seconds to the view model, then starts the player. It attaches an audio
 * Visualizer to the constructor's player session that feeds the AudioVisualizer, and starts a 200
 * ms main-thread ticker whose subscription is kept on the view model. The prepared player mp sets
 * the duration and is started, while the audio session id comes from the player field.
 */
package app.zalvevio;

import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;

import callbacks.DispatchConsumer;

import com.zennolia.projectx.ui.rock_light.ZalveVioPlayViewModel;

import handlers.DispatchHandler;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;

import audio.AudioVisualizer;
import services.VisualizerDataListener;

public final class ZalveVioPreparedListener implements MediaPlayer.OnPreparedListener {

    @Override public final void onPrepared(final MediaPlayer mp) {
        ZalveVioPlayViewModel viewModel = fragment;

        // Milliseconds are truncated to whole seconds, so a clip under one second gives 0, which
        // the next line raises to 1: 750 ms gives 0, then 1.
        int seconds = mp.getDuration() / 1000;
        // never report a zero-second duration
        int duration = seconds == 0 ? 1 : seconds;

        viewModel.playing.setValue(Boolean.TRUE);
        viewModel.duration.setValue(duration);

        mp.start();

        AudioVisualizer audioBar = visualizerHelper;
        int audioSessionId = player.getAudioSessionId();

        Visualizer visualizer = new Visualizer(audioSessionId);
        // Index 0 of the capture size range is the smallest size the device allows; the listener
        // asks for FFT data only, not waveform, at the maximum capture rate.
        visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[0]);
        visualizer.setDataCaptureListener(new VisualizerDataListener(audioBar), Visualizer.getMaxCaptureRate(), false, true);

        // The level statistics restart for this track, with minLevel at 100 and maxLevel at 0.
        audioBar.visualizer = visualizer;
        audioBar.frameCount = 0;
        audioBar.levelSum = 0.0;
        audioBar.minLevel = 100.0;
        audioBar.maxLevel = 0.0;
        audioBar.averageLevel = 0.0;

        // Capture is enabled last, after the listener is set and the statistics are reset.
        visualizer.setEnabled(true);

        // tick every 200 ms
        Flowable ticker = Flowable.interval(200L, 200L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
        DispatchConsumer tickHandler = new DispatchConsumer(5, viewModel, player);
        DispatchHandler errorHandler = new DispatchHandler(19);
        // The subscriber sends each tick to tickHandler and any error to errorHandler, runs no
        // completion action, and requests an unbounded number of items.
        LambdaSubscriber subscription = new LambdaSubscriber<>(tickHandler, errorHandler, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);

        ticker.subscribe(subscription);

        // Stored on the view model, replacing any earlier zalveVioSubscriber value.
        viewModel.zalveVioSubscriber = subscription;
    }

    public ZalveVioPreparedListener(
        ZalveVioPlayViewModel fragment,
        AudioVisualizer audioBar,
        MediaPlayer player) {
        this.fragment = fragment;

        visualizerHelper = audioBar;

        this.player = player;
    }

    public final ZalveVioPlayViewModel fragment;

    public final MediaPlayer player;

    public final AudioVisualizer visualizerHelper;

}
