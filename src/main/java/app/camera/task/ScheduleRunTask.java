/*
 * Queues a video prepare on a view by placing a VideoActionRunnable in its pending action slot.
 */
package app.camera.task;

import com.zennolia.projectx.camera.WCVideoView;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public final class ScheduleRunTask implements Action
{
    public final WCVideoView view;
    public final WCVideoView.PlayerFactory state;
    public final Consumer callback;
    public final boolean flag;

    public ScheduleRunTask(WCVideoView view, WCVideoView.PlayerFactory state, Consumer callback, boolean flag)
    {
        this.view = view;
        this.state = state;
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public final void run()
    {
        WCVideoView view = this.view;
        // getAndSet replaces whatever was queued, so only the latest request waits; CameraTask
        // type 0 clears the slot to null.
        view.pendingAction.getAndSet(new VideoActionRunnable(view, state, callback, flag));
    }

}
