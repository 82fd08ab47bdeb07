/*
 * Playback screen. It registers two activity-result launchers during construction, binds three
 * view-model events and five click targets when the view is created, and starts a playlist from
 * the data delivered to handleResult. Playback is stopped when the fragment itself is destroyed.
 */
package com.zennolia.projectx.ui.rock_light;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import app.action.ObserverDispatcher;
import app.action.ViewClickDispatcher;
import app.ui.DataBindingFragment;
import app.actionmenu.ConsumerAdapter;
import app.ui.click2.ActionClickListener;
import app.ui.listeners.DialogActionClickListener;
import app.ui.click2.ClickDispatcher;
import app.ui.click2.ChangeObserver;
import app.databinding.ZalveVioBinding2;
import app.ui.click.ClickHandler;
import app.devicesetup.MultiCallback2;

import com.zennolia.projectx.model.MediaItem;

public class ZalveVioLightFragment extends DataBindingFragment<ZalveVioPlayViewModel, ZalveVioBinding2> {

    public static final int initialIndex = 0;

    /**
     * Despite the field name, this uses the RequestPermission contract, so MultiCallback2 receives
     * whether the permission was granted rather than picked media.
     */
    public final ActivityResultLauncher mediaPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new MultiCallback2(this, 5)
    );
    /**
     * Uses StartActivityForResult, so ConsumerAdapter receives the full ActivityResult.
     */
    public final ActivityResultLauncher settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ConsumerAdapter(this, 3)
    );
    public AlertDialog dialog;

    @Override
    public final void onDestroy() {
        // Stops playback before super.onDestroy, so the view model is still reachable through
        // getViewModel.
        getViewModel().stopPlayback(true);
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init observers
        getViewModel().messageEvent.observe(
                getViewLifecycleOwner(),
                new app.ui.observers.ObserverDispatcher(this, 21)
        );
        getViewModel().musicSelectEvent.observe(
                getViewLifecycleOwner(),
                new ChangeObserver(this, 20)
        );
        getViewModel().musicLowVoltageEvent.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 24));
        getBinding().divider.setOnClickListener(new ActionClickListener(this, 13));
        getBinding().separatorB.setOnClickListener(new DialogActionClickListener(this, 11));
        getBinding().separatorC.setOnClickListener(
                new ClickDispatcher(10, this)
        );
        getBinding().separatorD.setOnClickListener(
                new ClickHandler(this, 10)
        );
        getBinding().colorIcon.setOnClickListener(new ViewClickDispatcher(this, 9));
    }

    @Override
    public final void handleResult(int requestCode, int resultCode, Bundle data) {
        // Only request code 1 with RESULT_OK and a non-null bundle is handled; anything else is
        // ignored. If KEY_PLAY_INDEX is absent, getInt returns 0 and playback starts at the first
        // item.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            MediaItem[] mediaItemList = (MediaItem[]) data.getParcelableArray("KEY_MEDIA_ITEM_ARR");
            int startIndex = data.getInt("KEY_PLAY_INDEX");
            getViewModel().playPlaylist(mediaItemList, startIndex);
            // Posting to scrollContainer runs the action on a later pass of the main message
            // queue, after the current layout work.
            getBinding().scrollContainer.post(new androidx.activity.d_2(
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
