/*
 * Seeks a video view's player to a stored position, as a deferred Action.
 */
package app.camera.task;

import com.zennolia.projectx.camera.WCVideoView;

import io.reactivex.rxjava3.functions.Action;

public final class ProgressTask implements Action
{
    public final WCVideoView view;
    public final long position;

    public ProgressTask(WCVideoView view, long position)
    {
        this.view = view;
        this.position = position;
    }

    @Override
    public final void run()
    {
        WCVideoView view = this.view;
        long position = this.position;
        // Takes the same lock as PrepareCallback, so the seek cannot race a prepare or a reset.
        synchronized (view)
        {
            // The seek is silently skipped when the view is not prepared or has no player.
            if (view.prepared)
            {
                WCVideoView.Player player = view.player;
                if (player != null)
                {
                    player.seekTo(position);
                }
            }
        }
    }

}
