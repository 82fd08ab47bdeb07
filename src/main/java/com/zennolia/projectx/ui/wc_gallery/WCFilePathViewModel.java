/*
 * Exposes the absolute local path of one camera file for a photo viewer screen. The Factory reads
 * the file from the fragment's navigation arguments and builds the view model with it.
 */
package com.zennolia.projectx.ui.wc_gallery;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.gallery.PhotoPlayerFragmentArgs;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

import com.zennolia.projectx.camera.WCFile;

public final class WCFilePathViewModel extends AppViewModel {

    public final WCFile file;
    public final MutableLiveData<String> path;

    public WCFilePathViewModel(Application application, WCFile file) {
        super(application);

        this.file = file;
        // The path is computed once here; this class never updates it afterwards.
        this.path = new MutableLiveData<>(file.getFile(application).getAbsolutePath());
    }

    public static final class Factory extends FragmentViewModelFactory {

        public final WCFile file;

        public Factory(Fragment fragment) {
            super(fragment);

            // requireArguments throws IllegalStateException if the fragment was opened without
            // arguments.
            PhotoPlayerFragmentArgs args = PhotoPlayerFragmentArgs.fromBundle(fragment.requireArguments());
            args.getPopupHomeAction();
            this.file = args.getFile();
        }

        @Override
        public final ViewModel createViewModel(Application application) {
            return new WCFilePathViewModel(application, file);
        }

    }

}
