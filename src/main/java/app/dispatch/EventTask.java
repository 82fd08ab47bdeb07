/*
 * Forwards one iCatch event to the player's listener on whatever thread the task is posted to. The
 * listener is read when the task runs, not when it is built. Every instance casts target and
 * payload this way, whatever its kind.
 */
package app.dispatch;
import com.evsalor.pancam.customer.type.ICatchGLEvent;
import com.zennolia.projectx.camera.WCVideoView;
import com.zennolia.projectx.camera.icatch.IcatchVideoPlayer;

/**
 * Runnable lambda group posted to the main thread. Kind 5: an iCatch player event with a value
 * (event 71) is passed to the player's listener as a buffering update.
 */
public final class EventTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public EventTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        IcatchVideoPlayer player = (IcatchVideoPlayer) target;
        ICatchGLEvent event = (ICatchGLEvent) payload;
        WCVideoView.Player.PlayerListener listener = player.listener;
        // If the listener was cleared before the task ran, the event is dropped.
        if (listener != null) {
            // The long value is narrowed to int. A value such as 45 passes unchanged, while one
            // above Integer.MAX_VALUE would wrap.
            listener.onBufferingUpdate((int) event.getLongValue1());
        }
    }
}
