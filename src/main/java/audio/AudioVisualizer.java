package audio;

import android.media.AudioRecord;
import android.media.audiofx.Visualizer;

/**
 * Turns the sound of the playing track (a Visualizer on the player's session) or of the
 * microphone (an AudioRecord) into beat levels 0..9, which go to callback. The level is the
 * frame's loudness placed between the quietest and loudest frames heard so far.
 */
public final class AudioVisualizer {

    /**
     * Receives each frame's beat level.
     */
    public interface IntSelectionListener {
        void onSelected(int index);
    }

    public static final int LEVEL_COUNT = 10;

    public AudioRecord audioRecord;
    public Visualizer visualizer;
    public IntSelectionListener callback;

    public int frameCount;
    public double levelSum;
    public double minLevel = 100.0;
    public double maxLevel;
    public double averageLevel;

    /**
     * Takes one frame of 8-bit unsigned samples (as the Visualizer delivers them, 128 = silence)
     * and reports its level.
     */
    public final void onWaveform(byte[] waveform) {
        if (waveform == null || waveform.length == 0) {
            return;
        }
        double sum = 0;
        for (byte b : waveform) {
            int sample = (b & 0xff) - 128;
            sum += sample * sample;
        }
        onAmplitude(Math.sqrt(sum / waveform.length) / 128.0);
    }

    /**
     * Takes one FFT frame (Visualizer layout: bytes 0/1 are the DC and Nyquist terms, then real /
     * imaginary pairs). The beat follows the low quarter of the spectrum, where drums sit.
     */
    public final void onFft(byte[] fft) {
        if (fft == null || fft.length < 4) {
            return;
        }
        int bins = fft.length / 2;
        int low = Math.max(1, bins / 4);
        double sum = 0;
        for (int k = 1; k <= low && 2 * k + 1 < fft.length; k++) {
            double re = fft[2 * k];
            double im = fft[2 * k + 1];
            sum += re * re + im * im;
        }
        // Each term is at most 2 * 128^2, so this is 0..1.
        onAmplitude(Math.sqrt(sum / (low * 2.0 * 128 * 128)));
    }

    /**
     * Takes one frame of 16-bit PCM samples read from the microphone and reports its level.
     */
    public final void onPcm(short[] samples, int count) {
        if (samples == null || count <= 0) {
            return;
        }
        double sum = 0;
        for (int i = 0; i < count; i++) {
            sum += (double) samples[i] * samples[i];
        }
        onAmplitude(Math.sqrt(sum / count) / 32768.0);
    }

    /**
     * rms is 0..1. The loudness is kept as 0..100 (a 40 dB range), the running statistics are
     * updated, and the frame's place between min and max becomes the level sent to callback.
     */
    public final void onAmplitude(double rms) {
        double level = rms <= 0 ? 0 : Math.max(0, Math.min(100, 100 + 20 * Math.log10(rms) * 2.5));
        frameCount++;
        levelSum += level;
        averageLevel = levelSum / frameCount;
        if (level < minLevel) {
            minLevel = level;
        }
        if (level > maxLevel) {
            maxLevel = level;
        }
        int beat;
        double range = maxLevel - minLevel;
        if (range <= 0) {
            beat = 0;
        } else {
            beat = (int) ((level - minLevel) / range * (LEVEL_COUNT - 1) + 0.5);
        }
        IntSelectionListener listener = callback;
        if (listener != null) {
            listener.onSelected(beat);
        }
    }
}
