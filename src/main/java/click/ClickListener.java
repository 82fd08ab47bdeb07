/*
 * A click handler that passes the click to the fragment's binding as a click from source id 2,
 * then calls collectSelectedFiles on the fragment.
 */
package click;

import android.view.View;

import com.zennolia.projectx.ui.wc_gallery.WCGalleryFragment;

/**
 * Kind 14: the gallery's camera tab: shows the secondary (camera) pair of lists, as the binding's
 * own tab callback does, and recounts the selection for the side now shown.
 */
public final class ClickListener implements View.OnClickListener {
    public final WCGalleryFragment fragment;
    public final int kind;

    public ClickListener(WCGalleryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((app.callback.ClickListener.Listener) fragment.getBinding())._internalCallbackOnClick(2, view);
        // This runs after the forwarded click and depends on that order. The binding must
        // implement app.callback.ClickListener.Listener, or the cast above throws.
        fragment.collectSelectedFiles();
    }
}
