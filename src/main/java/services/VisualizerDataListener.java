/*
 * Bridges the platform Visualizer's capture callbacks to AudioVisualizer, passing each FFT byte
 * array through unchanged.
 */
package services;

import android.media.audiofx.Visualizer;

import audio.AudioVisualizer;

/**
 * Feeds the FFT frames of the player's Visualizer to the AudioVisualizer (capture is set up for FFT
 * only).
 */
public final class VisualizerDataListener implements Visualizer.OnDataCaptureListener {
    public final AudioVisualizer audioVisualizer;

    public VisualizerDataListener(AudioVisualizer audioVisualizer) {
        this.audioVisualizer = audioVisualizer;
    }

    /**
     * Waveform frames are dropped; the interface requires this method even when only FFT capture
     * is used.
     */
    @Override
    public final void onWaveFormDataCapture(Visualizer visualizer, byte[] waveform, int samplingRate) {
    }

    @Override
    public final void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
        // Only the FFT bytes are passed on; the visualizer and the sampling rate are not.
        audioVisualizer.onFft(fft);
    }
}
