package com.zennolia.projectx.ui.wc_gallery;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.ui.DataBindingFragment;

import app.databinding.WcGalleryPhotoPlayerBinding;

/**
 * Shows a single gallery file. The action bar title is the file name held by WCFilePathViewModel.
 */
public class WCGalleryPhotoPlayerFragment extends DataBindingFragment<WCFilePathViewModel, WcGalleryPhotoPlayerBinding> {

    @Override
    public final void X(final Bundle bundle, final View view) {
        super.X(bundle, view);

        getActionBarHelper().setTitle(getViewModel().file.fileName);

    }

    @Override
    public final Integer getLayoutScaleMode() {
        return 6;
    }

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new WCFilePathViewModel.Factory(this);
    }
}
