/*
 * Binds a colour picker panel to a NameStepViewModel held in colorPresenter. It sets a text view
 * from the model's title, shows or hides views from its existing flag and device type, and tints
 * an image with its selectedIndex value. setVariable stores the model and flags it dirty.
 * executeBindings takes and clears the dirty bits, registers observers on three LiveData fields
 * under local ids 0 to 2, and updates only views whose inputs changed. Later LiveData changes
 * reach E, which sets the matching bit for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.ghost_box.add_step.NameStepViewModel;

public final class ColorPickerPanelBinding extends BackLightColorBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    /**
     * Holds the view at index 3 of the collected array; executeBindings sets its text from the
     * title and its visibility from the device type.
     */
    public final TextView mTxtSelectColor;

    static {

        sViewsWithIds.put(R.id.background, 5);
        sViewsWithIds.put(R.id.txt_color_instruction, 6);
        sViewsWithIds.put(R.id.colorSeekPanel, 7);
        sViewsWithIds.put(R.id.txt_select_color, 8);
    }

    public ColorPickerPanelBinding(DataBindingComponent o, View view) {

        this(o, view, D(view, 9, sViewsWithIds));
    }

    private ColorPickerPanelBinding(DataBindingComponent o, View view, Object[] bindings) {

        super(o, view,
                (AppCompatImageView) bindings[7],
                    (TextView) bindings[2],
                        (TextView) bindings[1],
                            (AppCompatImageView) bindings[4]);

        this.mDirtyFlags = -1;

        {
            ConstraintLayout constraintLayout;
            AppCompatImageView background = (AppCompatImageView) bindings[5];
            TextView txtColorInstruction = (TextView) bindings[6];
            TextView txtSelectColor = (TextView) bindings[8];

            constraintLayout = (ConstraintLayout) bindings[0];
            constraintLayout.setTag(null);

            this.mTxtSelectColor = (TextView) bindings[3];
            this.mTxtSelectColor.setTag(null);

            this.firstText.setTag(null);
            this.secondText.setTag(null);
            this.secondImage.setTag(null);
        }

        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // 0x10 is the full-rebind bit, so the first pass runs every section even with no model
            // set. A null model then gives refreshing true and colour 0.
            this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 0 is the isExisting registration and sets bit 1. Id 1 (title) and id 2
     * (selectedIndex) go to helpers that set bits 2 and 4. Only property id 0 counts as a change.
     */
    @Override
    public boolean E(Object object, int i, int fieldId) {

        switch (i) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeViewModelColorLiveData(fieldId);
            case 2:
                return onChangeViewModelIsExisting(fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {

        long j;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change flagged during this pass
            // stays set for the next one.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Dirty bits: 1 isExisting, 2 title, 4 color, 8 view model, 0x10 full rebind
        int mViewModelColorLiveData;
        boolean refreshing;
        boolean mIsExisting;
        NameStepViewModel mViewModelCurrent = this.colorPresenter;
        String mViewModelTitleLiveData = null;

        if ((j & 0x1fL) != 0) {

            // 0x19 means full rebind, new model or isExisting change. A new model alone gives j =
            // 8, and 8 & 0x19 = 8, so this section runs. A title change alone gives 2 & 0x19 = 0,
            // so it is skipped.
            if ((j & 0x19L) != 0) {

                androidx.lifecycle.LiveData<java.lang.Boolean> mViewModelIsExisting = null;

                if (mViewModelCurrent != null) {

                    mViewModelIsExisting = mViewModelCurrent.isExisting;
                }

                // Registering on every pass moves the observer to the current model's LiveData, or
                // drops it when that LiveData is null.
                updateLiveDataRegistration(0, mViewModelIsExisting);

                // safeUnbox turns a null value into false, so a missing flag leaves refreshing
                // true.
                boolean mIsExisting_ = safeUnbox(mViewModelIsExisting != null ? mViewModelIsExisting.getValue() : null);
                refreshing = safeUnbox(!mIsExisting_);
            } else {

                refreshing = false;
            }

            if ((j & 0x1aL) != 0) {

                androidx.lifecycle.LiveData<java.lang.String> mViewModelTitle = null;

                if (mViewModelCurrent != null) {

                    mViewModelTitle = mViewModelCurrent.title;
                }

                updateLiveDataRegistration(1, mViewModelTitle);

                if (mViewModelTitle != null) {

                    mViewModelTitleLiveData = mViewModelTitle.getValue();
                }
            }

            if ((j & 0x1cL) != 0) {

                androidx.lifecycle.LiveData<java.lang.Integer> mViewModelColor = null;

                if (mViewModelCurrent != null) {

                    mViewModelColor = mViewModelCurrent.selectedIndex;
                }

                updateLiveDataRegistration(2, mViewModelColor);

                Integer mColor = mViewModelColor != null ? mViewModelColor.getValue() : null;
                mViewModelColorLiveData = safeUnbox(mColor);
            } else {

                mViewModelColorLiveData = 0;
            }

            if ((j & 0x18L) != 0) {

                // deviceType is a plain field with no observer, so it is re-read only on the
                // full-rebind or model bits in 0x18.
                DeviceType mType = mViewModelCurrent != null ? mViewModelCurrent.deviceType : null;
                mIsExisting = mType == DeviceType.GHOST_BOX;
            } else {

                mIsExisting = false;
            }

        } else {

            mViewModelColorLiveData = 0;
            refreshing = false;
            mIsExisting = false;
        }

        // Each view update uses the same mask as the value it consumes, so unrelated changes leave
        // the view alone.
        if ((j & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mTxtSelectColor, mViewModelTitleLiveData);
        }
        if ((j & 0x18L) != 0) {
            BindingAdapters.setVisible(this.mTxtSelectColor, mIsExisting);
        }
        if ((j & 0x19L) != 0) {
            BindingAdapters.setVisibleOrInvisible(this.firstText, refreshing);
            BindingAdapters.setVisibleOrInvisible(this.secondText, refreshing);
        }
        if ((j & 0x1cL) != 0) {
            this.secondImage.setColorFilter(mViewModelColorLiveData);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {

        boolean variableSet = true;

        // Only variable id 9 is accepted; it sets bit 8 so the next pass re-reads every model
        // field. Other ids return false and change nothing.
        if (9 == variableId) {

            this.colorPresenter = (NameStepViewModel) value;

            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            notifyPropertyChanged(9);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public boolean onChangeViewModelColorLiveData(int i) {

        if (i == 0) {

            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    public boolean onChangeViewModelIsExisting(int i) {

        if (i == 0) {

            synchronized (this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }
}
