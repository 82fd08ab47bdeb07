/*
 * Makes the next player for a video view by calling the factory with the view's context.
 */
package n8;

import com.zennolia.projectx.camera.WCVideoView;

import java.util.concurrent.Callable;

/**
 * Lambda group of the app shrunk into this package: (kind, view, factory). Kind 1
 * (WCVideoView.prepare, on the main thread): the factory makes the view's next player.
 */
public final class b_2 implements Callable<WCVideoView.Player> {
    public final int kind;
    public final WCVideoView view;
    public final WCVideoView.PlayerFactory factory;

    public b_2(int kind, WCVideoView view, WCVideoView.PlayerFactory factory) {
        this.kind = kind;
        this.view = view;
        this.factory = factory;
    }

    @Override
    public final WCVideoView.Player call() {
        // Kind is checked on every call, and only kind 1 has an action.
        if (kind != 1) throw new IllegalStateException("unknown n8.b_2 kind " + kind);
        // The context is read from the view at call time, so the player is created with whatever
        // context the view was built with.
        return factory.create(view.getContext());
    }
}
