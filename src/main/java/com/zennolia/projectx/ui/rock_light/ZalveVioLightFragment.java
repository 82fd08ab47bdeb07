package com.zennolia.projectx.ui.rock_light;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.n_2;
import androidx.lifecycle.ViewModelProvider;

import actions.ActionObserver;
import app.action.ViewClickDispatcher;
import app.ui.DataBindingFragment;
import app.actionmenu.ConsumerAdapter;
import app.ui.click2.ActionClickListener;
import clicks.ActionClickListener2;
import app.ui.click2.ClickDispatcher;
import clicks.StateChangeObserver;
import contracts.PickContract;
import contracts.ResultContract;
import app.databinding.ZalveVioBinding2;
import app.ui.click.ClickHandler;
import listeners.ObserverDispatcher;
import app.devicesetup.MultiCallback2;

import com.zennolia.projectx.model.MediaItem;

/**
 * Playback panel. It picks media, plays a playlist from a chosen index, and stops playback when
 * torn down.
 */
public class ZalveVioLightFragment extends DataBindingFragment<ZalveVioPlayViewModel, ZalveVioBinding2> {

    public static final int initialIndex = 0;

    public final n_2 mediaPickerLauncher = (n_2) a0(
            new MultiCallback2(this, 5),
            new PickContract()
    );
    public final n_2 settingsLauncher = (n_2) a0(
            new ConsumerAdapter(this, 3),
            new ResultContract()
    );
    public AlertDialog dialog;

    @Override
    public final void M() {
        // Playback is stopped before the superclass runs its own M.
        getViewModel2().stopPlayback(true);
        super.M();
    }

    @Override
    public final void X(Bundle savedInstanceState, View view) {
        super.X(savedInstanceState, view);
        // init observers
        getViewModel2().messageEvent.observeEvent(
                getViewLifecycleOwner(),
                new ObserverDispatcher(this, 21)
        );
        getViewModel2().musicSelectEvent.observeEvent(
                getViewLifecycleOwner(),
                new StateChangeObserver(this, 20)
        );
        getViewModel2().musicLowVoltageEvent.observeEvent(getViewLifecycleOwner(), new ActionObserver(this, 24));
        getBinding2().divider.setOnClickListener(new ActionClickListener(this, 13));
        getBinding2().separatorB.setOnClickListener(new ActionClickListener2(this, 11));
        getBinding2().separatorC.setOnClickListener(
                new ClickDispatcher(10, this)
        );
        getBinding2().separatorD.setOnClickListener(
                new ClickHandler(this, 10)
        );
        getBinding2().colorIcon.setOnClickListener(new ViewClickDispatcher(this, 9));
    }

    @Override
    public final void handleResult(int requestCode, int resultCode, Bundle data) {
        // Only request code 1 with RESULT_OK and a non-null bundle starts playback; any other
        // result is ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            MediaItem[] mediaItemList = (MediaItem[]) data.getParcelableArray("KEY_MEDIA_ITEM_ARR");
            // A missing KEY_PLAY_INDEX reads as 0, so playback starts at the first item.
            int startIndex = data.getInt("KEY_PLAY_INDEX");
            getViewModel2().playPlaylist(mediaItemList, startIndex);
            // Posted, so it runs on a later main-loop pass, after playPlaylist has returned.
            getBinding2().scrollContainer.post(new androidx.activity.d_2(
                    this, 25
            ));
        }
    }

    //=============== initialization ===========================================

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new ZalveVioPlayViewModel.Factory(this);
    }

}
