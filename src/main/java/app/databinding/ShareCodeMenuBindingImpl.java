/*
 * Two-way binds the share-code menu to a PresetDetailViewModel. The loading LiveData sets the
 * check box's checked state and chooses its text, the title fills the message text, and toggling
 * the box writes the new state back into loading. setVariable stores the view model and marks bit
 * 0x2, and a change in the observed loading value arrives through E and marks bit 0x1.
 * executeBindings snapshots and clears the bits under the lock, re-registers the observer and
 * updates only the covered views. The constructor marks just 0x4, so the first pass attaches the
 * check box listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennolia.projectx.ui.ghost_box.menu.PresetDetailViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public final class ShareCodeMenuBindingImpl extends ShareCodeMenuBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 15 are filled by id during the lookup. The root, the check box and the
        // message text come from slots 0, 1 and 2 instead.
        sViewsWithIds.put(com.zennolia.projectx.R.id.background, 3);
        sViewsWithIds.put(com.zennolia.projectx.R.id.btn_save, 4);
        sViewsWithIds.put(com.zennolia.projectx.R.id.btn_cancel, 5);
        sViewsWithIds.put(com.zennolia.projectx.R.id.txt_title_device_address, 6);
        sViewsWithIds.put(com.zennolia.projectx.R.id.txt_title_allow_others_to_add, 7);
        sViewsWithIds.put(com.zennolia.projectx.R.id.txt_title_share_code, 8);
        sViewsWithIds.put(com.zennolia.projectx.R.id.txt_msg_share_code, 9);
        sViewsWithIds.put(com.zennolia.projectx.R.id.edt_share_code_1, 10);
        sViewsWithIds.put(com.zennolia.projectx.R.id.edt_share_code_2, 11);
        sViewsWithIds.put(com.zennolia.projectx.R.id.edt_share_code_3, 12);
        sViewsWithIds.put(com.zennolia.projectx.R.id.edt_share_code_4, 13);
        sViewsWithIds.put(com.zennolia.projectx.R.id.edt_share_code_5, 14);
        sViewsWithIds.put(com.zennolia.projectx.R.id.edt_share_code_6, 15);
    }
    // Writes the check box state back into viewModel.loading
    public final androidx.databinding.InverseBindingListener allowCheckBoxcheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            // Runs when the check box's checked state changes. A null viewModel or a null loading
            // drops the change. Otherwise setValue, which must run on the main thread, pushes the
            // state into loading, and the observer at slot 0 then marks 0x1 and schedules a
            // rebind. That rebind's CompoundButtonBindingAdapter.setChecked leaves the box alone
            // when it already has that state, so no loop follows.
            ShareCodeMenuBinding binding = ShareCodeMenuBindingImpl.this;
            final boolean localAllowCheckBoxcheckedAttrChanged = binding.allowCheckBox.isChecked();

            // viewModel
            PresetDetailViewModel viewModel = binding.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = ((viewModel) != (null));
            if (viewModelJavaLangObjectNull) {
                // viewModel.loading
                MutableLiveData<Boolean> viewModelLoading = viewModel.loading;
                if (viewModelLoading != null) {
                    // read viewModel.loading.setValue(localAllowCheckBoxcheckedAttrChanged)
                    viewModelLoading.setValue(localAllowCheckBoxcheckedAttrChanged);
                }
            }
        }
    };
    // Bits: 0x1 viewModel.loading, 0x2 viewModel, 0x4 listeners
    public long dirtyFlags = -1L;

    public ShareCodeMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.D(root, 16, sViewsWithIds));
    }
    private ShareCodeMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[5]
            , (CheckBox) bindings[1]
            , (AppCompatEditText) bindings[10]
            , (AppCompatEditText) bindings[11]
            , (AppCompatEditText) bindings[12]
            , (AppCompatEditText) bindings[13]
            , (AppCompatEditText) bindings[14]
            , (AppCompatEditText) bindings[15]
            , (TextView) bindings[2]
        );
        this.allowCheckBox.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.messageText.setTag(null);
        root.setTag(com.zennolia.projectx.R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 9 is accepted. Any other id returns false and changes nothing.
        if (9 == variableId) {
            this.viewModel = (PresetDetailViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(9);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean E(Object object, int localFieldId, int fieldId) {
        // Slot 0 is the loading LiveData registered in executeBindings. Other slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0 marks 0x1 and returns true. False tells the caller that no rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PresetDetailViewModel viewModel = this.viewModel;
        boolean viewModelLoadingValue = false;
        java.lang.String allowCheckBoxText = null;
        java.lang.String viewModelTitle = null;

        // 0x7 covers any of the three bits. Re-registering on each such pass moves the observer to
        // the current view model's loading, and a null view model passes null, which drops the old
        // observer.
        if ((dirtyFlags & 0x7L) != 0) {
                LiveData<Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                updateLiveDataRegistration(0, viewModelLoading);

                // read viewModel.loading.getValue()
                viewModelLoadingValue = ViewDataBinding.safeUnbox((viewModelLoading != null) ? viewModelLoading.getValue() : null);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoadingValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read viewModel.loading.getValue() ? msg_shared_device_created : msg_create_shared_device
                allowCheckBoxText = this.allowCheckBox.getResources().getString(viewModelLoadingValue
                        ? com.zennolia.projectx.R.string.msg_shared_device_created
                        : com.zennolia.projectx.R.string.msg_create_shared_device);

                    // The title is read only when the view model or listener bit is set. Example:
                    // a loading change alone gives 0x1, and 0x1 & 0x6 is 0, so the title stays
                    // null here and the guarded setText below is skipped rather than clearing the
                    // message.
                    if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                CompoundButtonBindingAdapter.setChecked(this.allowCheckBox, viewModelLoadingValue);
                TextViewBindingAdapter.setText(this.allowCheckBox, allowCheckBoxText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // Attached only on a listener pass, and the constructor's 0x4 makes the first pass
                // one.
                CompoundButtonBindingAdapter.setListeners(this.allowCheckBox, allowCheckBoxcheckedAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, viewModelTitle);
        }
    }
}
