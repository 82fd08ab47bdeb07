/*
 * Forwards each list emitted by the observed LiveData straight to the MediaGroupAdapter through
 * submitList, with no filtering or mapping here.
 */
package gallery;

import androidx.lifecycle.Observer;

import com.zennolia.projectx.ui.wc_gallery.MediaGroupAdapter;

import java.util.List;

/**
 * Kind 0: the secondary side's video groups go to their adapter as is.
 */
public final class GroupListObserver implements Observer {
    public final MediaGroupAdapter adapter;
    public final int kind;

    public GroupListObserver(MediaGroupAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        // The raw value is cast to List, so a non-list value throws ClassCastException.
        adapter.submitList((List) value);
    }
}
