package app.zalvevio;

import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;

import callbacks.DispatchConsumer;

import com.zennolia.projectx.ui.rock_light.ZalveVioPlayViewModel;

import handlers.DispatchHandler;

import java.util.concurrent.TimeUnit;

import services.AudioVisualizer;
import services.VisualizerDataListener;

public final class ZalveVioPreparedListener implements MediaPlayer.OnPreparedListener {

    @Override public final void onPrepared(final MediaPlayer mp) {
        ZalveVioPlayViewModel viewModel = fragment;

        // Duration is in milliseconds and integer division truncates, e.g. 2500 ms gives 2 and 800
        // ms gives 0.
        int seconds = mp.getDuration() / 1000;
        // never report a zero-second duration
        int duration = seconds == 0 ? 1 : seconds;

        viewModel.isPlaying.setValue(Boolean.TRUE);
        viewModel.durationSeconds.setValue(duration);

        mp.start();

        AudioVisualizer audioBar = visualizerHelper;
        // The session id comes from the player field, not from the mp argument.
        int audioSessionId = player.getAudioSessionId();

        Visualizer visualizer = new Visualizer(audioSessionId);
        // Smallest supported capture size; only FFT data is delivered (waveform false, fft true),
        // at the maximum rate.
        visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[0]);
        visualizer.setDataCaptureListener(new VisualizerDataListener(audioBar), Visualizer.getMaxCaptureRate(), false, true);

        audioBar.visualizer = visualizer;
        audioBar.frameCount = 0;
        audioBar.levelSum = 0.0;
        audioBar.minLevel = 100.0;
        audioBar.maxLevel = 0.0;
        audioBar.averageLevel = 0.0;

        // Level statistics are reset above before capture is enabled, so no frame is counted
        // against old values.
        visualizer.setEnabled(true);

        // tick every 200 ms
        va.g_2 ticker = va.g_2.h(200L, 200L, TimeUnit.MILLISECONDS, ua.c_2.a());
        DispatchConsumer tickHandler = new DispatchConsumer(5, viewModel, player);
        DispatchHandler errorHandler = new DispatchHandler(19);
        // Tick values go to tickHandler and errors go to errorHandler.
        lb.d_2 subscription = new lb.d_2<>(tickHandler, errorHandler);

        ticker.l(subscription);

        // Stored on the view model, replacing any earlier progressDisposable value.
        viewModel.progressDisposable = subscription;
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
