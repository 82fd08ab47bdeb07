/*
 * An RxJava error consumer that keeps the thumbnail queue moving. On any error it drops the error,
 * clears the adapter's pendingCallback and asks the adapter to download the next thumbnail with
 * the stored context.
 */
package callback;

import android.content.Context;

import com.zennolia.projectx.ui.wc_gallery.ThumbnailAdapter;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Kind 6: a thumbnail download failed. The failed file is dropped, the pending marker cleared and
 * the next queued thumbnail started (the success path, manager.DispatchRunnable's default kind,
 * does the same after refreshing the rows).
 */
public final class ThumbnailErrorHandler implements Consumer {
    public final int kind;
    public final ThumbnailAdapter adapter;
    public final Context context;

    public ThumbnailErrorHandler(int kind, ThumbnailAdapter adapter, Context context) {
        this.kind = kind;
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public final void accept(Object obj) {
        // This is cleared first, so downloadNext runs with no pending callback set.
        adapter.pendingCallback = null;
        adapter.downloadNext(context);
    }
}
