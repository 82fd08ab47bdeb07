/*
 * Plays one camera file in a video view. It takes its view model from VideoPlayerViewModel.Factory
 * and titles the action bar with the file name. It routes all five video-view callbacks to the
 * view model's PlayerListener. It observes the view model's events and two connection-state bus
 * keys with the view lifecycle owner, so the observers detach when the view is destroyed. It then
 * prepares playback from the local copy when one exists, or from the file's cache otherwise.
 */
package com.zennolia.projectx.ui.wc_gallery;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.FragmentWcGalleryVideoPlayerBinding;
import app.gallery.DeviceStateObserver;
import app.gallery.FragmentObserver;
import app.gallery.WcVideoObserver;
import app.rx2.TaggedCallback;
import app.listeners.ObserverDispatcher;
import com.jeremyliao.liveeventbus.LiveEventBus;
import player.SourceCreator;
import app.camera.task.FileSaveTask;
import app.ui.DataBindingFragment;

import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.camera.WCVideoView;
import com.zennolia.projectx.ui.head_light.HeadLightFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioFragment;

import java.io.File;
import java.util.Objects;

public class WCGalleryVideoPlayerFragment extends DataBindingFragment<VideoPlayerViewModel, FragmentWcGalleryVideoPlayerBinding> {

    public static final int INITIAL_INDEX = 0;

    @Override
    public final Integer getOrientationOverride() {
        return 6;
    }

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new VideoPlayerViewModel.Factory(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActionBarHelper().setTitle(getViewModel().file.fileName);

        VideoPlayerViewModel.PlayerListener playerListener = getViewModel().playerListener;
        // One listener object receives every player callback and passes them on to the view model.
        getBinding().videoView.setPreparedListener(playerListener);
        getBinding().videoView.setBufferingUpdateListener(playerListener);
        getBinding().videoView.setCompletionListener(playerListener);
        getBinding().videoView.setErrorListener(playerListener);
        getBinding().videoView.setTimeUpdateListener(playerListener);

        // Using getViewLifecycleOwner rather than the fragment ties each observer to this view
        // instance, so a recreated view does not end up with duplicate observers.
        getViewModel().playEvent.observe(getViewLifecycleOwner(), new WcVideoObserver(this, 0));
        getViewModel().pauseEvent.observe(getViewLifecycleOwner(), new FragmentObserver(this, 1));
        getViewModel().seekEvent.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 8));
        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new app.listeners.FragmentObserver(this, 8));

        LiveEventBus.get(HeadLightFragment.CONNECT_STATE_EVENT).observe(getViewLifecycleOwner(), new DeviceStateObserver(this, 1));
        LiveEventBus.get(ZalveVioFragment.LIVE_CONNECT_STATE_KEY).observe(getViewLifecycleOwner(), new WcVideoObserver(this, 1));

        WCFile file = getViewModel().file;

        File localFile = file.getFile(requireContext());
        // A downloaded copy is played from its file Uri with the local source creator; otherwise
        // the file's cached source is prepared.
        if (localFile.exists()) {
            WCVideoView videoView = getBinding().videoView;
            Uri uri = Uri.fromFile(localFile);
            Objects.requireNonNull(uri, "uri is null");
            SourceCreator creator = WCVideoView.LOCAL_SOURCE_CREATOR;
            Objects.requireNonNull(creator, "creator is null");
            videoView.prepare(creator, new FileSaveTask(uri, false), false);
        } else {
            getBinding().videoView.prepare(file.getCache(), new TaggedCallback(file, 10), false);
        }
    }

    @Override
    public final void onStop() {
        getBinding().videoView.runWhenPrepared(null, true);
        super.onStop();
    }
}
