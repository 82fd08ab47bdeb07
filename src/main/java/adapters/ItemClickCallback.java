/*
 * Returns the owning fragment's view lifecycle owner to adapters, whichever kind it was built
 * with; kind is stored, but h() never reads it.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.zennolia.projectx.ui.wc_setting.WCSettingItemAdapter;

/**
 * Lambda group of the camera setting screens. As the adapters' lifecycle source (ta.e_2) kinds 14
 * (WCSettingCategoryListFragment) and 15 (WCSettingListFragment) answer the fragment's view
 * lifecycle owner; kind 16 is WCSettingOptionListFragment's option-row listener (the rows reach
 * the fragment through the item binding).
 */
public final class ItemClickCallback implements ta.e_2, WCSettingItemAdapter.WCSettingItemListener {
    public final Fragment target;
    public final int kind;

    public ItemClickCallback(Fragment target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final LifecycleOwner h() {
        // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so h()
        // must be called only while the view exists, as during row binds.
        return target.getViewLifecycleOwner();
    }
}
