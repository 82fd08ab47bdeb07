/*
 * Binds an engine-off timeout screen to a MenuEngineOffTimeoutViewModel held in presenter, keeping
 * a LineSeekBar and the model's initialValue LiveData in step both ways. executeBindings pushes
 * the observed value into the seek bar whenever that value or the presenter changes. It attaches
 * mProgressListener only on the first pass, and that listener writes the bar's progress back into
 * initialValue. Changes to initialValue arrive through E, which sets a dirty bit so the next pass
 * updates the bar again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.ghost_box.menu.MenuEngineOffTimeoutViewModel;
import com.zennolia.projectx.widget.LineSeekBar;

public final class EngineTimeoutBinding extends EngineOffTimeoutBinding {

    public EngineTimeoutBinding(DataBindingComponent o, View view) {

        this(o, view, D(view, 6, sViewsWithIds));
    }

    private EngineTimeoutBinding(DataBindingComponent o, View view, Object[] bindings) {

        super(o, view,
                (Button) bindings[5],
                    (Button) bindings[4],
                        (LineSeekBar) bindings[1]);

        this.mDirtyFlags = -1;

        {

            ConstraintLayout constraintLayout;
            AppCompatImageView background = (AppCompatImageView) bindings[2];
            TextView txt_engine_off_timeout = (TextView) bindings[3];

            constraintLayout = (ConstraintLayout) bindings[0];
            constraintLayout.setTag(null);

            this.seekBar.setTag(null);
        }

        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Bit 4 marks the first full pass. setVariable sets bit 2 and E sets bit 1, so 0x7
            // covers any input.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
        }
        return false;
    }

    @Override
    public void executeBindings() {

        Integer mPresenterInitialValue;
        long j;

        synchronized (this) {
            j = mDirtyFlags;
            mDirtyFlags = 0;
        }

        MenuEngineOffTimeoutViewModel mPresenterCurrent = presenter;

        // An initialValue change alone gives j = 1. Since 1 & 0x7 = 1, the progress is rebound,
        // but 1 & 0x4 = 0, so the listener is not rebound.
        if ((j & 0x7L) != 0) {

            androidx.lifecycle.LiveData<java.lang.Integer> mPresenterInitialValueLiveData = null;

            if (mPresenterCurrent != null) {

                mPresenterInitialValueLiveData = mPresenterCurrent.initialValue;
            }

            // Registering under local id 0 ties this LiveData to case 0 in E. Passing null when
            // there is no presenter drops the observer.
            updateLiveDataRegistration(0, mPresenterInitialValueLiveData);

            mPresenterInitialValue = mPresenterInitialValueLiveData != null ? mPresenterInitialValueLiveData.getValue() : null;

        } else {

            mPresenterInitialValue = null;
        }

        if ((j & 0x7L) != 0) {
            LineSeekBarBindingAdapters.bindProgress(this.seekBar, mPresenterInitialValue);
        }

        if ((j & 0x4L) != 0) {
            // Only the constructor sets bit 4, so the listener is bound on the first pass and then
            // left in place.
            LineSeekBarBindingAdapters.bindListener(this.seekBar, null, null, null, mProgressListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {

        boolean variableSet = true;

        // Only variable id 9 is taken; other ids return false without touching the presenter or
        // the flags.
        if (9 == variableId) {

            this.presenter = (MenuEngineOffTimeoutViewModel) value;

            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(9);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // Writes the seek bar progress back into the presenter's initial value
    public final InverseBindingListener mProgressListener = new InverseBindingListener() {

        // Skips the write when presenter or its initialValue is null. Because initialValue is the
        // LiveData registered under id 0, this write can come back through E and mark bit 1.
        @Override
        public final void onChange() {

            EngineOffTimeoutBinding binding = EngineTimeoutBinding.this;

            int progress = binding.seekBar.getProgress();
            MenuEngineOffTimeoutViewModel mPresenterCurrent = binding.presenter;

            boolean b = mPresenterCurrent != null ? true : false;

            if (b) {

                MutableLiveData<Integer> mPresenterInitialValue = mPresenterCurrent.initialValue;
                b = mPresenterInitialValue != null ? true : false;

                if (b){

                    mPresenterInitialValue.setValue(progress);
                }
            }
        }
    };
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Declared after the listener, but it has no initializer, so its first value is the one the
     * constructor body assigns.
     */
    public long mDirtyFlags;

    static {

        // Indexes match the casts in the constructor, where indexes 4 and 5 are passed to the
        // superclass as buttons.
        sViewsWithIds.put(R.id.background, 2);
        sViewsWithIds.put(R.id.txt_engine_off_timeout, 3);
        sViewsWithIds.put(R.id.btn_save, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
    }
}
