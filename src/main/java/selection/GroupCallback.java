/*
 * Adapts a fragment to the lifecycle-owner supplier interface by returning the fragment's view
 * lifecycle owner on each call.
 */
package selection;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

/**
 * Kind 13: the lifecycle source (ta.e_2) of WCGalleryFragment's secondary photo adapter: the
 * fragment's view lifecycle owner.
 */
public final class GroupCallback implements ta.e_2 {
    public final Fragment fragment;
    public final int kind;

    public GroupCallback(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final LifecycleOwner h() {
        // The owner is fetched on every call rather than cached, so it tracks the current view;
        // the fragment throws IllegalStateException if asked while it has no view.
        return fragment.getViewLifecycleOwner();
    }
}
