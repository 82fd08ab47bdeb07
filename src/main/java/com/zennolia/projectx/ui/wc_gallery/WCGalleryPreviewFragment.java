/*
 * Pages through gallery files with a ThumbnailAdapter on a pager, titled from the view model. The
 * next, close and previous buttons are bound, along with the view model's device, file list,
 * download, delete and message streams and two bus connection-state events, all observed with the
 * view lifecycle. The adapter is made once in onCreate and reattached to each new view. On view
 * teardown its pending callback is disposed and its queue cleared before the base class teardown
 * runs.
 */
package com.zennolia.projectx.ui.wc_gallery;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.ui.DataBindingFragment;

import app.model2.Checks;

import app.ui.click2.ChangeObserver;
import app.ui.click2.ClickDispatcher;

import com.zennolia.projectx.ui.head_light.HeadLightFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioFragment;
import com.zennolia.projectx.widget.DownloadProgress;

import app.databinding.WcGalleryPreviewBinding;

import app.devicesetup.MultiCallback2;
import app.devicesetup.MultiCallback3;

import app.gallery.DeviceStateObserver;
import app.gallery.PreviewCameraObserver;
import app.gallery.PreviewDeleteClickListener;
import app.gallery.PreviewFileClickListener;
import app.gallery.PreviewListObserver;

import app.listeners.FragmentObserver;
import com.jeremyliao.liveeventbus.LiveEventBus;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;

public class WCGalleryPreviewFragment extends DataBindingFragment<WCFileDownloadViewModel, WcGalleryPreviewBinding> {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Created once per fragment; its pending work is dropped each time the view is destroyed.
     */
    public ThumbnailAdapter thumbnailAdapter;
    public AlertDialog confirmDialog;
    public DownloadProgress loadingView;
    public AlertDialog shareDialog;
    public DownloadProgress progressView;

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        thumbnailAdapter = new ThumbnailAdapter(new MultiCallback3(this, 12),
                new MultiCallback2(this, 13));
    }

    @Override
    public final void onDestroyView() {
        final ThumbnailAdapter thumbnailAdapter = this.thumbnailAdapter;
        if (thumbnailAdapter != null) {
            // Disposing ends the pending completable observer's work, and clearing the field keeps
            // a later teardown from disposing it again.
            final CallbackCompletableObserver disposable = thumbnailAdapter.pendingCallback;
            if (disposable != null) {
                DisposableHelper.dispose(disposable);
                thumbnailAdapter.pendingCallback = null;
            }
            // Queued items are dropped as well, so a recreated view starts with an empty queue.
            thumbnailAdapter.queue.clear();
        }
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);

        getActionBarHelper().setTitle(getViewModel().title);

        // Each new view gets the same adapter instance.
        getBinding().pager.setAdapter(thumbnailAdapter);

        getBinding().nextButton.setOnClickListener(new PreviewFileClickListener(this, 0));
        getBinding().closeButton.setOnClickListener(new ClickDispatcher(14, this));
        getBinding().prevButton.setOnClickListener(new PreviewDeleteClickListener(this, 0));


        getViewModel().device.observe(getViewLifecycleOwner(), new PreviewCameraObserver(this, 0));
        getViewModel().files.observe(getViewLifecycleOwner(), new PreviewListObserver(this, 0));
        getViewModel().downloadProgressEvent.observe(getViewLifecycleOwner(), new FragmentObserver(this, 7));
        getViewModel().deleteProgressEvent.observe(getViewLifecycleOwner(), new DeviceStateObserver(this, 0));
        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new ChangeObserver(this, 26));

        // These bus observers detach when the view is destroyed, so they never reach a torn-down
        // binding.
        LiveEventBus.get(HeadLightFragment.CONNECT_STATE_EVENT).observe(getViewLifecycleOwner(), new PreviewCameraObserver(this, 1));
        LiveEventBus.get(ZalveVioFragment.LIVE_CONNECT_STATE_KEY).observe(getViewLifecycleOwner(), new PreviewListObserver(this, 1));
    }

    @Override
    public final Integer getOrientationOverride() {
        return 6;
    }

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new WCFileDownloadViewModel.Factory(this);
    }

}
