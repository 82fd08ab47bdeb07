package click;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.zennolia.projectx.ui.wc_gallery.WCGalleryFragment;

/**
 * Kind 14: the gallery's side tab: switches between the primary and the secondary pair of lists
 * and recounts the selection for the side now shown.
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
        MutableLiveData<Boolean> showPrimary = fragment.getViewModel().showPrimary;
        showPrimary.setValue(!Boolean.TRUE.equals(showPrimary.getValue()));
        fragment.collectSelectedFiles();
    }
}
