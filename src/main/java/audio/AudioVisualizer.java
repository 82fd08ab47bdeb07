/*
 * Converts sound frames into beat levels from 1 to 10. FFT frames arrive through onFft, which
 * reduces each one to a loudness in decibels; microphone frames set volume directly and then call
 * update. update keeps a running minimum, maximum and mean over all finite frames and scales the
 * current frame between the minimum and maximum. All state sits in public mutable fields, and
 * nothing here synchronizes access to them.
 */
package audio;

import android.media.AudioRecord;
import android.media.audiofx.Visualizer;

/**
 * Turns the sound of the playing track (a Visualizer on the player's session) or of the
 * microphone (an AudioRecord read by HisiliconAction kind 8) into beat levels 1..10 (the light's
 * brightness range), which go to callback. The level is the frame's loudness (volume, in decibels) placed between the quietest
 * and loudest frames heard so far.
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
    /**
     * minLevel starts high so the first quieter frame replaces it. maxLevel starts at 0, so frames
     * below 0 dB never raise it.
     */
    public double minLevel = 100.0;
    public double maxLevel;
    public double averageLevel;

    /**
     * The loudness of the latest frame in decibels of its mean square. The microphone loop
     * (HisiliconAction kind 8) writes it from each PCM read and calls update(true); the player's
     * FFT frames set it through onFft.
     */
    public double volume;

    /**
     * Takes one FFT frame (Visualizer layout: bytes 0/1 are the DC and Nyquist terms, then real /
     * imaginary pairs). The beat follows the low quarter of the spectrum, where drums sit; its mean
     * square becomes volume in decibels, as the microphone loop does with its samples.
     */
    public final void onFft(byte[] fft) {
        // Fewer than four bytes leave no real/imaginary pair after the DC and Nyquist bytes.
        if (fft == null || fft.length < 4) {
            return;
        }
        int bins = fft.length / 2;
        // Example: 64 bytes give 32 bins and low = 8, so pairs k = 1..8 at bytes 2..17 are summed.
        // A 4-byte frame still uses k = 1 because of the max.
        int low = Math.max(1, bins / 4);
        double sum = 0;
        int count = 0;
        for (int k = 1; k <= low && 2 * k + 1 < fft.length; k++) {
            double re = fft[2 * k];
            double im = fft[2 * k + 1];
            sum += re * re + im * im;
            count++;
        }
        // The bytes are signed, so each part lies in -128..127. An all-zero band gives 0 here
        // instead of log10(0), which would be negative infinity.
        volume = sum <= 0 ? 0 : Math.log10(sum / count) * 10.0d;
        update(true);
    }

    /**
     * Places volume between the quietest and loudest frames heard so far (the running statistics
     * are updated first) and, when report is set, sends that place as a level 1..10 to callback.
     * A frame without a finite volume (an empty read) is skipped.
     */
    public final void update(boolean report) {
        double level = volume;
        if (Double.isNaN(level) || Double.isInfinite(level)) {
            return;
        }
        // The statistics grow even when report is false, so unreported frames still widen the
        // range.
        frameCount++;
        levelSum += level;
        averageLevel = levelSum / frameCount;
        if (level < minLevel) {
            minLevel = level;
        }
        if (level > maxLevel) {
            maxLevel = level;
        }
        if (!report) {
            return;
        }
        int beat = 1;
        double range = maxLevel - minLevel;
        // Example: min 20, max 60 and level 50 give 30 / 40 * 9 = 6.75, which the +0.5 and
        // truncation turn into 7, so the beat is 8. A level at the minimum gives 1 and a level at
        // the maximum gives 10. With a zero range, as on the first frame, the beat stays 1.
        if (range > 0) {
            beat += (int) ((level - minLevel) / range * (LEVEL_COUNT - 1) + 0.5);
        }
        // The field is read once into a local, so the null check and the call use the same
        // listener.
        IntSelectionListener listener = callback;
        if (listener != null) {
            listener.onSelected(beat);
        }
    }
}
