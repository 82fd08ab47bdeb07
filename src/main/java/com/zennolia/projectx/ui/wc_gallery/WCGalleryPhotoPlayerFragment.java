/*
 * Shows a single gallery photo, titled with the file name held by a WCFilePathViewModel that its
 * own Factory builds from this fragment.
 */
package com.zennolia.projectx.ui.wc_gallery;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.ui.DataBindingFragment;

import app.databinding.WcGalleryPhotoPlayerBinding;

public class WCGalleryPhotoPlayerFragment extends DataBindingFragment<WCFilePathViewModel, WcGalleryPhotoPlayerBinding> {

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);

        // The view model's file must be set by the time the view exists, since its name is read
        // here.
        getActionBarHelper().setTitle(getViewModel().file.fileName);

    }

    @Override
    public final Integer getOrientationOverride() {
        return 6;
    }

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new WCFilePathViewModel.Factory(this);
    }
}
