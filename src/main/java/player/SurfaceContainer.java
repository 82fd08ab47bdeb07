/*
 * Plain frame layout that keeps a back reference to the VideoView that built it, so code holding
 * the container can reach that view.
 */
package player;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The frame of a VideoView that holds its one render view.
 */
public final class SurfaceContainer extends FrameLayout {
    public final VideoView owner;

    public SurfaceContainer(VideoView owner, Context context) {
        super(context);
        this.owner = owner;
    }
}
