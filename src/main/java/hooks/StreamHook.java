/*
 * Keeps one cancellable file-list subscription for the gallery: each new Disposable replaces the
 * one held in pendingJob.
 */
package hooks;

import com.zennolia.projectx.ui.wc_gallery.WCGalleryViewModel;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Kind 11: on subscribing to the camera's file list, the gallery keeps the subscription as its
 * pending job (the cancel button disposes it) and drops an older one.
 */
public final class StreamHook implements Consumer {
    public final WCGalleryViewModel viewModel;
    public final int kind;

    public StreamHook(WCGalleryViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // getAndSet stores the new subscription and returns the previous one in one step;
        // disposing the previous one leaves only the latest listing running.
        Disposable previous = viewModel.pendingJob.getAndSet((Disposable) obj);
        if (previous != null) {
            previous.dispose();
        }
    }
}
