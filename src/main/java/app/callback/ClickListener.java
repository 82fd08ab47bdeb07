/*
 * Adapts one shared Listener to Android's per-view click callback by pairing it with a fixed
 * source id, so a single Listener can tell which view was clicked.
 */
package app.callback;

import android.view.View;

/**
 * The click callback of a binding class: forwards each click to the binding with the id of the
 * view it was set on, so one binding serves all its clickable views.
 */
public final class ClickListener implements View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;

    public ClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public final void onClick(View callbackArg_0) {
        // The source is identified by the id stored at construction, not by the clicked view's own
        // id.
        this.mListener._internalCallbackOnClick(this.mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
