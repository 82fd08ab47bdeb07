/*
 * Deferred call that prepares a video view with a stored player factory, callback and flag;
 * ScheduleRunTask queues it as the view's pending action.
 */
package app.camera.task;

import com.zennolia.projectx.camera.WCVideoView;

import io.reactivex.rxjava3.functions.Consumer;

public final class VideoActionRunnable implements Runnable
{
    public final WCVideoView view;
    public final WCVideoView.PlayerFactory state;
    public final Consumer callback;
    public final boolean flag;

    public VideoActionRunnable(WCVideoView view, WCVideoView.PlayerFactory state, Consumer callback, boolean flag)
    {
        this.view = view;
        this.state = state;
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public final void run()
    {
        // Passes the three stored values through unchanged.
        view.prepare(state, callback, flag);
    }

}
