/*
 * Factory that builds a new player object for the given context on every call, so no player is
 * ever shared between callers.
 */
package player;

import android.content.Context;

import com.zennolia.projectx.camera.WCVideoView;

/**
 * WCVideoView.LOCAL_SOURCE_CREATOR: the player of a file already on the phone, played through
 * ijkplayer like the camera's streams (IjkVideoPlayer; the caller hands it the file's uri).
 */
public final class SourceCreator implements WCVideoView.PlayerFactory {
    @Override
    public WCVideoView.Player create(Context context) {
        return new IjkVideoPlayer(context);
    }
}
