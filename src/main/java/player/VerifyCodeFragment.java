/*
 * Callback contract that the VideoView runnables call into; each event maps to one method, and
 * onProgress takes position and duration together.
 */
package player;

/**
 * The listener of a VideoView (setOnFNVideoViewListener): told, on the main thread, when the first
 * frame shows, how far playback is, and when it completes, fails or is reset.
 */
public interface VerifyCodeFragment {
    void onFirstFrame();

    void onProgress(long position, long duration);

    void onCompletion();

    void onError(int code);

    void onReset();
}
