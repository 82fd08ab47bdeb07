/*
 * Binds a settings-menu row to a ZalveVioSettingCategoryViewModel, so that the row's image,
 * divider and title are visible only while the view model's isEnabled LiveData holds true.
 * mDirtyFlags has three bits: 0x1 for isEnabled, 0x2 for the view model and 0x4 for the first
 * pass. setVariable and the LiveData callback set them under a lock, and executeBindings consumes
 * them. Two click callbacks reach _internalCallbackOnClick by id: the subtitle opens the setting
 * list, and the title runs a camera stop-recording step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.action.ActionIndexRunnable;
import app.callback.ClickListener;
import connection.ConnectionManager.ConnectionState;
import app.devicesetup.MultiCallback3;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.ui.rock_light.menu.ZalveVioSettingCategoryViewModel;
import zalvevio.nav.ActionZalveVioToZalveVioSettingList;
import zalvevio.nav.StopRecordingNavigation;

import java.util.Objects;

@SuppressWarnings("unchecked")
public final class ZalveVioMenuItemBinding extends ZalveVioCategoryListBinding
        implements ClickListener.Listener {

    /**
     * Places imageView3 at slot 5 and item_divider at slot 6 of the seven-slot array from
     * ViewDataBinding.D.
     */
    public static final SparseIntArray viewIndexMap;

    /**
     * Source id 1, attached to subtitleText; it leads to the setting-list navigation.
     */
    public final ClickListener clickCallback;

    /**
     * Source id 2, attached to titleText; it leads to the camera branch.
     */
    public final ClickListener toggleCallback;

    public final ImageView imageView;

    public final View itemDivider;

    /**
     * Starts at -1, but the constructor replaces it with 4, the first-pass bit.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(com.zennolia.projectx.R.id.imageView3, 5);
        viewIndexMap.put(com.zennolia.projectx.R.id.item_divider, 6);
    }

    public ZalveVioMenuItemBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.D(rootView, 7, viewIndexMap));
    }

    /**
     * Slot 0 is the root ConstraintLayout, slot 3 imageView and slot 4 itemDivider; slots 1 and 2
     * go to the superclass as TextViews.
     */
    private ZalveVioMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
        layout0.setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        this.itemDivider = (View) bindings[4];
        this.itemDivider.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(com.zennolia.projectx.R.id.dataBinding, this);
        this.clickCallback = new ClickListener(this, 1);
        this.toggleCallback = new ClickListener(this, 2);
        synchronized (this) {
            // 0x4 lies inside the 0x7 visibility mask and is the whole listener mask, so the first
            // pass does both.
            mDirtyFlags = 4L;
        }
        requestRebind();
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
    public final boolean onFieldChange(Object observable, int localFieldId, int fieldChangeFlags) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsEnabled((MutableLiveData<Boolean>) observable, fieldChangeFlags);
        }
        return false;
    }

    private boolean onChangeViewModelIsEnabled(MutableLiveData<Boolean> ViewModelIsEnabled, int fieldChangeFlags) {
        if (fieldChangeFlags == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            this.viewModel = (ZalveVioSettingCategoryViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(9);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        ZalveVioSettingCategoryViewModel viewModel;
        switch (sourceId) {
            // Builds ActionZalveVioToZalveVioSettingList from settingId and settingName and passes
            // it with the view model to b0_2.a; a tap before a view model is set does nothing.
            case 1: {
                viewModel = this.viewModel;
                boolean viewModelBoolean = viewModel != null;
                if (viewModelBoolean) {
                    androidx.activity.b0_2.a(viewModel,
                            new ActionZalveVioToZalveVioSettingList(viewModel.settingId, viewModel.settingName));
                }
                break;
            }
            // With no camera for settingValue, posts null to cameraDialogEvent; with a camera but
            // a null ConnectionState from messageSource.acquire, nothing happens.
            case 2: {
                viewModel = this.viewModel;
                boolean viewModelBoolean = viewModel != null;
                if (viewModelBoolean) {
                    CameraDevice camera = viewModel.repository.getDevice(viewModel.settingValue);
                    if (camera != null) {
                        ConnectionState state = viewModel.messageSource.acquire();
                        if (state != null) {
                            Boolean value = camera.busy.getValue();
                            // busy must already hold a value; a null throws NullPointerException
                            // before any work starts.
                            Objects.requireNonNull(value);
                            boolean active = value;
                            // If busy is true, stopRecording runs; otherwise
                            // Completable.complete() is used. doFinally runs ActionIndexRunnable
                            // with the acquired state after completion, error or disposal, in both
                            // cases.
                            io.reactivex.rxjava3.core.Completable task = (active ? camera.stopRecording() : io.reactivex.rxjava3.core.Completable.complete()).doFinally(new ActionIndexRunnable(state, 12));
                            StopRecordingNavigation navigation = new StopRecordingNavigation(viewModel, active);
                            MultiCallback3 callback = new MultiCallback3(viewModel, 7);
                            // CallbackCompletableObserver takes the error consumer first and the
                            // completion action second, so MultiCallback3 handles failures and
                            // StopRecordingNavigation, built with the active flag, runs on
                            // success.
                            io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver observer = new io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(callback, navigation);
                            task.subscribe(observer);
                            viewModel.addDisposable(observer);
                        }
                    } else {
                        viewModel.cameraDialogEvent.post(null);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ZalveVioSettingCategoryViewModel viewModel = this.viewModel;

        boolean viewModelIsEnabled = false;
        long dirtyFlagsAnd7 = dirtyFlags & 0x7L;
        if (dirtyFlagsAnd7 != 0) {
            LiveData<Boolean> viewModelIsEnabled1 = null;
            if (viewModel != null) {
                viewModelIsEnabled1 = viewModel.isEnabled;
            }
            // Passing null when no view model is set drops the previous registration for id 0.
            updateLiveDataRegistration(0, viewModelIsEnabled1);

            Boolean viewModelIsEnabledGetValue = viewModelIsEnabled1 != null ? viewModelIsEnabled1.getValue() : null;
            viewModelIsEnabled = ViewDataBinding.safeUnbox(viewModelIsEnabledGetValue);
        }

        if (dirtyFlagsAnd7 != 0) {
            BindingAdapters.setVisible(this.imageView, viewModelIsEnabled);
            BindingAdapters.setVisible(this.itemDivider, viewModelIsEnabled);
            BindingAdapters.setVisible(this.titleText, viewModelIsEnabled);
        }
        // The click listeners are attached only on the first pass, since nothing after the
        // constructor sets 0x4.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleText.setOnClickListener(this.toggleCallback);
            this.subtitleText.setOnClickListener(this.clickCallback);
        }
    }
}
