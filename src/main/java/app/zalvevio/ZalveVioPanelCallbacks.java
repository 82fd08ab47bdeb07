/*
 * Turns group-edit events from GroupEditAdapter into ZalveVioViewModel2 updates and device
 * commands for ZalveVioFragment. onItemChosen and onSelectionChanged set the view model's selected
 * group and flag values. onActionClicked either posts an event, or starts a Completable through
 * DeviceManager.execute, subscribes a CallbackCompletableObserver to it, and passes that observer
 * to the view model's addDisposable. bannerPager moves to page 1 when an item is chosen, and back
 * to page 0 on reset and on every action except 2.
 */
package app.zalvevio;

import app.camera.task.UiTask;
import app.databinding.ZalveVioFragmentBinding;
import relation.KeyRequest;
import app.ui.common.GroupEditAdapter;

import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.manager.KeyNameUpdater;
import com.zennolia.projectx.manager.KeyPadTask;
import com.zennolia.projectx.ui.rock_light.ZalveVioFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel2;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Passes group-edit UI events on to ZalveVioViewModel2 and moves the banner pager to match.
 */
public final class ZalveVioPanelCallbacks
    implements GroupEditAdapter.GroupEditListener
{

    public ZalveVioPanelCallbacks(ZalveVioFragment rocklightfragment)
    {
        fragment = rocklightfragment;
    }

    /**
     * i picks the action. s is used only in case 1, where it is passed to KeyNameUpdater.
     */
    public void onActionClicked(int i, String s)
    {
        ZalveVioFragment rocklightfragment = fragment;
        switch(i)
        {
        case 0: // '\0'
            rocklightfragment.getViewModel().transBackEvent.post(Boolean.FALSE);
            break;

        case 1: // '\001'
            ZalveVioViewModel2 rocklightviewmodel2 = rocklightfragment.getViewModel();
            int k = rocklightviewmodel2.zalveVioId;
            KeyRequest keyrequest = rocklightviewmodel2.deviceInfo.getValue();
            // deviceInfo must already hold a value. Otherwise requireNonNull throws
            // NullPointerException before any command is built.
            Objects.requireNonNull(keyrequest);
            int k1 = keyrequest.getCurrentState().deviceId;
            DeviceManager devicemanager2 = rocklightviewmodel2.deviceManager;
            String s1 = rocklightviewmodel2.zalveVioAddress;
            Objects.requireNonNull(s1, "zalveVioAddress is null");
            // The current state's deviceId is sent together with zalveVioId, the address and s.
            Completable requesttask = DeviceManager.execute(new KeyNameUpdater(k, k1, devicemanager2, s1, s));
            ZalveVioRefreshRunnable refreshRunnable = new ZalveVioRefreshRunnable(rocklightviewmodel2, 1);
            ZalveVioErrorDisplay errorDisplay = new ZalveVioErrorDisplay(rocklightviewmodel2, 1);
            // CallbackCompletableObserver takes the error consumer first and the completion action
            // second, so errorDisplay handles failures and refreshRunnable runs on success.
            CallbackCompletableObserver callbacks = new CallbackCompletableObserver(errorDisplay, refreshRunnable);
            requesttask.subscribe(callbacks);
            // The observer is also a Disposable, so it is handed to the view model after
            // subscribe.
            rocklightviewmodel2.addDisposable(callbacks);
            break;

        case 2: // '\002'
            ArrayList arraylist = new ArrayList();
            // The six option views are read in a fixed order, so list index j is that option's
            // position, from 0 to 5.
            arraylist.add(Boolean.valueOf(rocklightfragment.getBinding().optionOne.isSelected()));
            arraylist.add(Boolean.valueOf(rocklightfragment.getBinding().optionTwo.isSelected()));
            arraylist.add(Boolean.valueOf(rocklightfragment.getBinding().optionThree.isSelected()));
            arraylist.add(Boolean.valueOf(rocklightfragment.getBinding().optionFour.isSelected()));
            arraylist.add(Boolean.valueOf(rocklightfragment.getBinding().optionFive.isSelected()));
            arraylist.add(Boolean.valueOf(rocklightfragment.getBinding().optionSix.isSelected()));
            ZalveVioViewModel2 viewmodel = rocklightfragment.getViewModel();
            ArrayList selected = new ArrayList();
            // Example: with options one, three and six selected, ai becomes {0, 2, 5}. With none
            // selected, ai is an empty array and is still sent.
            for(int j = 0; j < 6; j++)
                if(((Boolean)arraylist.get(j)).booleanValue())
                    selected.add(Integer.valueOf(j));

            int ai[] = new int[selected.size()];
            for(int l = 0; l < selected.size(); l++)
                ai[l] = ((Integer)selected.get(l)).intValue();

            int zalveVioId = viewmodel.zalveVioId;
            Integer group = viewmodel.selectedGroup.getValue();
            // selectedGroup must already be set, as onItemChosen and onSelectionChanged do.
            // Otherwise this throws before the task is created.
            Objects.requireNonNull(group);
            int groupValue = group.intValue();
            DeviceManager devicemanager = viewmodel.deviceManager;
            String s2 = viewmodel.zalveVioAddress;
            Objects.requireNonNull(s2, "zalveVioAddress is null");
            Completable padTask = DeviceManager.execute(new KeyPadTask(devicemanager, s2, zalveVioId, groupValue, ai));
            UiTask viewModelAction = new UiTask(viewmodel, 8);
            ZalveVioStateHandler stateHandler = new ZalveVioStateHandler(viewmodel, 1);
            // stateHandler receives any error and viewModelAction runs on completion, matching the
            // argument order used in case 1.
            CallbackCompletableObserver padCallbacks = new CallbackCompletableObserver(stateHandler, viewModelAction);
            padTask.subscribe(padCallbacks);
            viewmodel.addDisposable(padCallbacks);
            break;
        }
        // Case 2 leaves the pager where it is. Every other value of i, including ones with no
        // case, returns the pager to page 0.
        if(i != 2)
            rocklightfragment.getBinding().bannerPager.setCurrentItem(0);
    }

    public void onItemChosen(int i)
    {
        ZalveVioFragment rocklightfragment = fragment;
        ZalveVioViewModel2 rocklightviewmodel2 = rocklightfragment.getViewModel();
        switch(i)
        {
        case 0: // '\0'
            // Each chosen index sets at most one flag before the group is recorded. Indexes above
            // 2 only set the group.
            rocklightviewmodel2.otaRunning.setValue(Boolean.valueOf(true));
            break;

        case 1: // '\001'
            rocklightviewmodel2.cameraReady.setValue(Boolean.valueOf(true));
            break;

        case 2: // '\002'
            rocklightviewmodel2.preparing.setValue(Boolean.valueOf(false));
            break;
        }
        rocklightviewmodel2.selectedGroup.setValue(Integer.valueOf(i));
        // The pager moves to page 1 only after selectedGroup holds the new index.
        rocklightfragment.getBinding().bannerPager.setCurrentItem(1);
    }

    public void onSelectionChanged(int i)
    {
        ZalveVioFragment rocklightfragment = fragment;
        // Selection 0 applies the light layout and clears preparing, while any other value sets
        // preparing instead. Both paths record i as the selected group.
        if(i == 0)
        {
            rocklightfragment.applyLightLayout(true);
            rocklightfragment.getViewModel().preparing.setValue(Boolean.valueOf(false));
            rocklightfragment.getViewModel().selectedGroup.setValue(Integer.valueOf(0));
        } else
        {
            rocklightfragment.getViewModel().preparing.setValue(Boolean.valueOf(true));
            rocklightfragment.getViewModel().selectedGroup.setValue(Integer.valueOf(i));
        }
    }

    public void resetPager()
    {
        ZalveVioFragment rocklightfragment = fragment;
        // Resetting the view model's states comes before the pager returns to its first page.
        rocklightfragment.getViewModel().resetStates();
        rocklightfragment.getBinding().bannerPager.setCurrentItem(0);
    }

    public final ZalveVioFragment fragment;
}
