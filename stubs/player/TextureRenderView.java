// stand-in for ijkplayer's sample widget TextureRenderView; drawn like the SurfaceRenderView stand-in, with the holder getter the app calls.
package player;

import android.content.Context;

public class TextureRenderView extends SurfaceRenderView {
    public TextureRenderView(Context context) {
        super(context);
    }

    public RenderHolder getSurfaceHolder() {
        return this;
    }
}
