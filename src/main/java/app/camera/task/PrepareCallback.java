/*
 * Starts a player for a video view when a Single is subscribed. Under the view's lock it parks the
 * subscriber's emitter on the view, configures the player and marks the view prepared. It then
 * passes the player to a caller callback. The emitter is not signalled here.
 */
package app.camera.task;

import com.zennolia.projectx.camera.WCVideoView;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;

public final class PrepareCallback implements SingleOnSubscribe
{
    public final WCVideoView view;
    public final WCVideoView.Player state;
    public final boolean flag;
    public final Consumer callback;

    public PrepareCallback(WCVideoView.Player state, WCVideoView view, Consumer callback, boolean flag)
    {
        this.view = view;
        this.state = state;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) throws Throwable
    {
        WCVideoView view = this.view;
        WCVideoView.Player state = this.state;
        boolean flag = this.flag;
        Consumer callback = this.callback;
        // Done under the view lock so ProgressTask and DispatchTask type 0 never see a
        // half-prepared view.
        synchronized (view)
        {
            // Replaces any emitter parked earlier; only the most recent subscriber stays stored on
            // the view.
            view.pendingCallback.getAndSet(emitter);
            state.applySettings(view.playerSettings);
            // A flag of true starts unpaused, a flag of false starts paused.
            view.paused = !flag;
            // prepared is set before the callback runs, so the callback, and any seek or play it
            // triggers, already sees a prepared view.
            view.prepared = true;
            // An exception from the callback goes to the subscribe caller, with prepared already
            // true.
            callback.accept(state);
        }
    }

}
