/*
 * Rebuilds the setting list whenever the selected index changes. It reads the current option array
 * from a second LiveData and pairs each option with a flag that is true only at the selected
 * position. The new list is then pushed into the view model's settings LiveData.
 */
package app.nav.args;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.camera.task.ValueKey;

import com.zennolia.projectx.ui.wc_setting.WCSettingItemAdapter;
import com.zennolia.projectx.ui.wc_setting.WCSettingListViewModel;

import java.util.ArrayList;
import java.util.Objects;

public final class WCSettingOptionsObserver implements Observer {
    public final WCSettingListViewModel viewModel;
    /**
     * Only the current value of this LiveData is read; this observer is not subscribed to it.
     */
    public final LiveData optionsLiveData;

    public WCSettingOptionsObserver(WCSettingListViewModel viewModel, LiveData liveData) {
        this.viewModel = viewModel;
        this.optionsLiveData = liveData;
    }

    @Override
    public void onChanged(Object object) {
        WCSettingListViewModel viewModel = this.viewModel;
        LiveData liveData = this.optionsLiveData;
        Integer selectedIndex = (Integer) object;
        Objects.requireNonNull(viewModel);
        // Fails with a NullPointerException when the options LiveData has no value yet, before
        // anything is published.
        ValueKey[] options = (ValueKey[]) liveData.getValue();
        Objects.requireNonNull(options);
        ArrayList<WCSettingItemAdapter.WCSettingItem> settingItems = new ArrayList<>();
        // The selected Integer is unboxed for each comparison. With options of length 3 and index
        // 1, the flags come out false, true, false. An index outside 0..length-1 leaves every item
        // unselected, and an empty array publishes an empty list.
        for (int i = 0; i < options.length; ++i) {
            settingItems.add(new WCSettingItemAdapter.WCSettingItem(options[i], i == selectedIndex));
        }
        // setValue is the main-thread LiveData setter, so this change must arrive on the main
        // thread.
        viewModel.settingsLiveData.setValue(settingItems);
    }
}
