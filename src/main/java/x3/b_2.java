/*
 * Shares one class among three capture-free callbacks: kinds 18 and 7 are consumers that ignore
 * their value, and kind 8 is a player factory; calling a method the kind does not support throws
 * IllegalStateException.
 */
package x3;

import android.content.Context;

import com.zennolia.projectx.camera.WCVideoView;

import io.reactivex.rxjava3.functions.Consumer;

import player.IjkVideoPlayer;

/**
 * Group of capture-free lambdas; kind selects the behaviour.
 */
public final class b_2 implements Consumer, WCVideoView.PlayerFactory {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            // PortraitAppleLoginActivity's delayed sign-in start: a failure is dropped (what is
            // left of a log call whose arguments were stripped).
            case 18:
                // Returning without touching value means the failure is neither rethrown nor
                // passed on.
                return;
            // CameraDevice.setBatteryLevel: the delayed recording-time update drops its failure.
            case 7:
                return;
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }

    /**
     * Kind 8 (CameraDevice.RETRY_POLICY, WCVideoView.cache): the default player factory, a player
     * over ijkplayer.
     */
    @Override
    public final WCVideoView.Player create(Context context) {
        // Each call returns a new IjkVideoPlayer for the given context; this factory keeps no
        // instance of its own.
        if (this.kind == 8) return new IjkVideoPlayer(context);
        throw new IllegalStateException("Unknown kind " + this.kind);
    }
}
