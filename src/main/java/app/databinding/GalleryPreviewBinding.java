/*
 * Binds the gallery preview screen and shows one of two image buttons depending on a boolean
 * LiveData from WCFileDownloadViewModel. setVariable stores the view model and sets bit 0x2. The
 * LiveData registered in executeBindings reports changes through E, which sets bit 0x1, and the
 * constructor's 0x4 forces the first pass. Each pass reads the LiveData value, treats null as
 * false, and shows nextButton when it is false and closeButton when it is true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.wc_gallery.WCFileDownloadViewModel;

public final class GalleryPreviewBinding extends WcGalleryPreviewBinding {

    /**
     * Slots 3 to 7 of the view array come from these ids; slots 0 to 2 are the root and the views
     * whose tags the constructor clears.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        VIEW_INDEXES.put(R.id.background, 3);
        VIEW_INDEXES.put(R.id.vp_preview, 4);
        VIEW_INDEXES.put(R.id.img_up, 5);
        VIEW_INDEXES.put(R.id.img_down, 6);
        VIEW_INDEXES.put(R.id.img_delete, 7);
    }

    /**
     * 0x1 means the LiveData value changed, 0x2 means the view model was replaced, and 0x4 is the
     * initial bind.
     */
    public long dirtyFlags;

    public GalleryPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, D(root, 8, VIEW_INDEXES));
    }

    private GalleryPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] os) {
        super(bindingComponent, root,
                (AppCompatImageView) os[7],
                (AppCompatImageView) os[2],
                (AppCompatImageView) os[1],
                (ViewPager2) os[4]);
        dirtyFlags = -1L;
        nextButton.setTag(null);
        closeButton.setTag(null);
        ((ConstraintLayout) os[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            this.viewModel = (WCFileDownloadViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(9);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean E(Object localFieldObj, int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the LiveData registered in executeBindings; other ids return
                // false.
                return onChangeViewModelIsFirst((LiveData<Boolean>) localFieldObj, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsFirst(LiveData<Boolean> viewModelIsFirst, int fieldId) {
        // Only field id 0 sets the dirty bit and returns true.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean viewModelIsFirstNeg = false;
        boolean viewModelIsFirstGetValue = false;
        WCFileDownloadViewModel viewModel = this.viewModel;
        LiveData<Boolean> viewModelIsFirst = null;
        Boolean viewModelIsFirstValue = null;

        // Any of the three bits re-reads the value, including a view model swap, because
        // viewModel.mobile is fetched again from the current view model.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelIsFirst = viewModel.mobile;
            }
            // Runs even for a null LiveData, so slot 0 always tracks the current view model's
            // field.
            updateLiveDataRegistration(0, viewModelIsFirst);
            if (viewModelIsFirst != null) {
                viewModelIsFirstValue = viewModelIsFirst.getValue();
            }
            // safeUnbox turns null into false, so until a value is posted nextButton shows and
            // closeButton is hidden.
            viewModelIsFirstGetValue = safeUnbox(viewModelIsFirstValue);
            viewModelIsFirstNeg = safeUnbox(!viewModelIsFirstGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setVisible(this.nextButton, viewModelIsFirstNeg);
            BindingAdapters.setVisible(this.closeButton, viewModelIsFirstGetValue);
        }
    }
}
