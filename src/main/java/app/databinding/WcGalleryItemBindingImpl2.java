/*
 * Binds the path LiveData of a WCFilePathViewModel to a single photo view. setVariable with id 9
 * stores the model and requests a pass. E marks a change when the LiveData in slot 0 fires.
 * executeBindings then reads the current path and hands it, together with the transparent color
 * resource, to BindingAdapters.setImage.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.wc_gallery.WCFilePathViewModel;

public final class WcGalleryItemBindingImpl2 extends WcGalleryPhotoPlayerBinding {
    /**
     * Bits: 0x1 is a path change, 0x2 a new model and 0x4 the first bind.
     */
    public long mDirtyFlags = -1L;

    public WcGalleryItemBindingImpl2(DataBindingComponent bindingComponent, View view) {
        // Two views and no id map are used. Index 0 is the root layout and index 1 is the image
        // handed to the superclass.
        this(bindingComponent, view, ViewDataBinding.D(view, 2, null));
    }

    private WcGalleryItemBindingImpl2(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (ImageView) views[1]);
        ((ConstraintLayout) views[0]).setTag(null);
        this.photoView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The first-bind bit is inside mask 0x7, so the first pass registers the path LiveData
            // and sets the image.
            mDirtyFlags = 0x4L;
        }
        G();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean E(Object object, int index, int field) {
        switch (index) {
            case 0 : {
                // viewModel.filePath changed
                if (field == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            // A non-null value of another type throws ClassCastException here. Any id other than 9
            // returns false without touching the model.
            mViewModel = (WCFilePathViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            s(9);
            G();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> viewModelFilePath = null;
        String viewModelFilePathGetValue = null;
        WCFilePathViewModel viewModel = this.mViewModel;

        // Any of the three bits causes a full re-read, because there is only one input. A null
        // model, LiveData or value passes a null path to setImage.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.filePath
                    viewModelFilePath = viewModel.path;
                }
                // Slot 0 must match case 0 in E. Registering null when the model is null drops the
                // old path LiveData.
                updateLiveDataRegistration(0, viewModelFilePath);


                if (viewModelFilePath != null) {
                    // read viewModel.filePath.getValue()
                    viewModelFilePathGetValue = viewModelFilePath.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setImage(this.photoView, viewModelFilePathGetValue,
                    ViewDataBinding.getColorFromResource(this.photoView, R.color.transparent));
        }
    }
}
