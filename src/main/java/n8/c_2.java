/*
 * Takes a freshly made player, installs its view in the video view, and returns a Completable that
 * prepares the player and tears it down whenever it ends. The view's placeholder and player fields
 * are shared with WCVideoView, and this step holds them from attach until doFinally.
 */
package n8;

import android.view.View;
import android.view.ViewGroup;

import app.camera.task.MainThreadRunnable;
import app.camera.task.PrepareCallback;

import com.zennolia.projectx.camera.WCVideoView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

/**
 * WCVideoView.prepare's attach step (view, cancelRelease, callback): the new player's view fills
 * the WCVideoView and the view listens to the player; then the player is prepared (PrepareCallback,
 * which hands it to the callback). The step lasts while the player plays: it ends when the player
 * reports an error or its end, or when it is disposed, and then the player is detached and
 * released (MainThreadRunnable kind 1).
 */
public final class c_2 implements Function<WCVideoView.Player, CompletableSource> {
    public final WCVideoView view;
    public final boolean cancelRelease;
    public final Consumer callback;

    public c_2(WCVideoView view, boolean cancelRelease, Consumer callback) {
        this.view = view;
        this.cancelRelease = cancelRelease;
        this.callback = callback;
    }

    @Override
    public final CompletableSource apply(WCVideoView.Player player) {
        View playerView = player.getView();
        // Clears earlier children first so that only one player surface is shown at a time.
        view.removeAllViews();
        view.addView(playerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // placeholder and player point at the new player so the video view can reach it while it
        // plays.
        view.placeholder = playerView;
        view.player = player;
        player.setListener(view.playerListener);
        // Single.create runs PrepareCallback on subscription, and ignoreElement keeps only
        // termination. The Completable therefore ends on the Single's success or error, or on
        // disposal, and each of these runs the teardown.
        return Single.create(new PrepareCallback(player, view, callback, cancelRelease))
                .ignoreElement()
                .doFinally(() -> {
                    view.removeView(playerView);
                    // Cleared only if no later player replaced it, so a newer prepare that already
                    // set view.player is not wiped.
                    if (view.player == player) view.player = null;
                    // Release comes last, after the player's view has been removed from the video
                    // view.
                    new MainThreadRunnable(player, 1).run();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread());
    }
}
