/*
 * Binds a device settings layout to a ChildDeviceViewModel: an enable check box, a name field, a
 * status line, and header and footer views driven by the loading flag. Changes arrive as bits in
 * mDirtyFlags. setVariable sets them when the view model is replaced, and E sets them when one of
 * the model's four LiveData fields changes. executeBindings takes and clears those bits under the
 * object lock and updates only the views they cover. The two InverseBindingListener fields carry
 * edits from the check box and name field back into the view model, so data flows both ways.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.ghost_box.ChildDeviceViewModel;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class GhostBoxSettingsBinding extends FragmentTriggerDeviceBinding {

  /**
   * Maps ids of views that have no bindings to slots 6 through 12. The two save buttons get 11 and
   * 12, the same slots the constructor casts to Button.
   */
  public static final SparseIntArray sViewIds = new SparseIntArray();

  // two-way binding: checkbox state -> viewModel.dirty
  public final InverseBindingListener checkedListener = new InverseBindingListener() {
      @Override
      public final void onChange() {
            // The checked state is read first, and if viewModel or its dirty field is null the new
            // state is dropped without error.
            boolean viewModelPowerChecked = enableCheckBox.isChecked();
            ChildDeviceViewModel viewModel = GhostBoxSettingsBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelPower = viewModel.dirty;
                if (viewModelPower != null) {
                    viewModelPower.setValue(viewModelPowerChecked);
                }
            }
      }
  };

  // two-way binding: name input text -> viewModel.stagingName
  public final InverseBindingListener textListener = new InverseBindingListener() {
      @Override
      public final void onChange() {
            // Same null rule as the check box: with no view model bound, typing changes only the
            // view.
            String nameInputandroidTextAttrChanged = TextViewBindingAdapter.getTextString(nameInput);
            ChildDeviceViewModel viewModel = GhostBoxSettingsBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelName = viewModel.stagingName;
                if (viewModelName != null) {
                    viewModelName.setValue(nameInputandroidTextAttrChanged);
                }
            }
      }
  };

  // dirty flag
  public long mDirtyFlags = -1L;
  /* flag mapping
      flag 0 (0x1L): viewModel.loading
      flag 1 (0x2L): viewModel.dirty
      flag 2 (0x4L): viewModel.status
      flag 3 (0x8L): viewModel.stagingName
      flag 5 (0x20L): viewModel
      flag 6 (0x40L): initial binding
    flag mapping end*/
  public final View mHeaderView;
  public final View mFooterView;

  static {
    sViewIds.put(com.zennolia.projectx.R.id.background, 6);
    sViewIds.put(com.zennolia.projectx.R.id.txt_title_connection_status, 7);
    sViewIds.put(com.zennolia.projectx.R.id.txt_toggle_power, 8);
    sViewIds.put(com.zennolia.projectx.R.id.txt_title_device_name, 9);
    sViewIds.put(com.zennolia.projectx.R.id.view_edit_bottom_line, 10);
    sViewIds.put(com.zennolia.projectx.R.id.btn_save_and_exit, 11);
    sViewIds.put(com.zennolia.projectx.R.id.btn_save_continue_settings, 12);
  }

  public GhostBoxSettingsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.D(root, 13, sViewIds));
  }

  private GhostBoxSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is the only CheckBox passed, slots 11 and 12 are the buttons, 3 is an
    // AppCompatEditText and 1 a TextView. A wrong index fails its cast during construction.
    super(bindingComponent, root, (Button) bindings[11], (Button) bindings[12], (CheckBox) bindings[2], (AppCompatEditText) bindings[3], (TextView) bindings[1]);
    this.enableCheckBox.setTag(null);
    this.nameInput.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mHeaderView = (View) bindings[4];
    this.mHeaderView.setTag(null);
    this.mFooterView = (View) bindings[5];
    this.mFooterView.setTag(null);
    this.statusText.setTag(null);
    // Stores this binding on the root under the dataBinding id, so code holding only the root view
    // can find the binding again.
    root.setTag(com.zennolia.projectx.R.id.dataBinding, this);
    synchronized(this) {
        // 0x40 is the initial-binding bit and every mask in executeBindings includes it, so the
        // first pass reads all four LiveData fields and attaches both listeners.
        this.mDirtyFlags = 0x40L;
    }
    // Schedules the first executeBindings rather than running it inline.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including 0x20 for a replaced view model.
        if (this.mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean E(Object localFieldObject, int localFieldId, int fieldId) {
    // localFieldId is the slot number used with updateLiveDataRegistration below: 0 loading, 1
    // dirty, 2 statusText, 3 stagingName. Only fieldId 0 sets a bit and returns true. Any other
    // fieldId or slot returns false.
    switch (localFieldId) {
        case 0 :
            if (fieldId == 0) {
                synchronized(this) {
                        this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        case 1 :
            return onChangeViewModelPower(fieldId);
        case 2 :
            return onChangeViewModelStatus(fieldId);
        case 3 :
            return onChangeViewModelName(fieldId);
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Id 2 returns true but sets no bit, so binding it never starts a pass. Any id other than 2 or
    // 9 returns false.
    if (2 == variableId) {
        // the state variable is not used by this layout
        DeviceState state = (DeviceState) variable;
    }
    else {
        if (9 != variableId) {
            return false;
        }
        this.viewModel = (ChildDeviceViewModel) variable;
        synchronized(this) {
            // 0x20 is in every LiveData mask, so a new view model makes the next pass re-register
            // and re-read all four fields. For example, flags 0x20 give nonzero results against
            // 0x61, 0x62, 0x64 and 0x68.
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }
    return true;
  }

  /**
   * Bit 0x4 is tested only by the 0x64 masks, so a status change refreshes the status text and
   * leaves the other views alone.
   */
  public final boolean onChangeViewModelStatus(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                this.mDirtyFlags |= 0x4L;
                return true;
        }
    }
    return false;
  }
  public final boolean onChangeViewModelName(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                this.mDirtyFlags |= 0x8L;
                return true;
        }
    }
    return false;
  }
  /**
   * Here power means the dirty LiveData, and its bit 0x2 drives only the check box's checked
   * state.
   */
  public final boolean onChangeViewModelPower(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                this.mDirtyFlags |= 0x2L;
                return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Because the flags are read and cleared under the lock, a change that arrives while views
        // are being updated sets a fresh bit and gets its own pass instead of being wiped by this
        // one.
        dirtyFlags = this.mDirtyFlags;
        this.mDirtyFlags = 0;
    }
    ChildDeviceViewModel viewModel = this.viewModel;
    // Starts false because it is assigned only inside the 0x62 block and read only under that same
    // mask.
    boolean safeUnboxViewModelPower = false;
    boolean safeUnboxViewModelVisibility;
    boolean safeUnboxViewModelVisibilityInverse;
    String viewModelStatusValue;
    String viewModelNameValue;

    // 0x6f is the union of the four field masks. If none applies, the else branch sets defaults,
    // but no view is touched, because every later mask is a subset of 0x6f.
    if ((dirtyFlags & 0x6fL) != 0) {
        if ((dirtyFlags & 0x61L) != 0) {
                // read viewModel.loading
                LiveData<Boolean> viewModelVisibility = viewModel != null ? viewModel.loading : null;
                // Called even when viewModel is null, passing null, so slot 0 follows whichever
                // LiveData the current view model has.
                updateLiveDataRegistration(0, viewModelVisibility);

                // read safeUnbox(viewModel.loading.getValue())
                safeUnboxViewModelVisibility = ViewDataBinding.safeUnbox(viewModelVisibility != null ? viewModelVisibility.getValue() : null);
                // read safeUnbox(!safeUnbox(viewModel.loading.getValue()))
                safeUnboxViewModelVisibilityInverse = ViewDataBinding.safeUnbox(!safeUnboxViewModelVisibility);
        } else {
                safeUnboxViewModelVisibility = false;
                safeUnboxViewModelVisibilityInverse = false;
        }
        if ((dirtyFlags & 0x62L) != 0) {
                // read viewModel.dirty
                MutableLiveData<Boolean> viewModelPower = viewModel != null ? viewModel.dirty : null;
                updateLiveDataRegistration(1, viewModelPower);

                // read safeUnbox(viewModel.dirty.getValue())
                safeUnboxViewModelPower = ViewDataBinding.safeUnbox(viewModelPower != null ? viewModelPower.getValue() : null);
        }
        if ((dirtyFlags & 0x64L) != 0) {
                // read viewModel.status
                LiveData<String> viewModelStatus = viewModel != null ? viewModel.statusText : null;
                updateLiveDataRegistration(2, viewModelStatus);

                // read viewModel.status.getValue()
                viewModelStatusValue = viewModelStatus != null ? viewModelStatus.getValue() : null;
        } else {
                viewModelStatusValue = null;
        }
        // stagingName is the LiveData that textListener writes to. After typing, setText receives
        // the text already in the field, and because TextViewBindingAdapter.setText skips
        // unchanged text, the cursor stays put and no update loop starts.
        if ((dirtyFlags & 0x68L) != 0) {
                // read viewModel.stagingName
                MutableLiveData<String> viewModelName = viewModel != null ? viewModel.stagingName : null;
                updateLiveDataRegistration(3, viewModelName);

                // read viewModel.stagingName.getValue()
                viewModelNameValue = viewModelName != null ? viewModelName.getValue() : null;
        } else {
                viewModelNameValue = null;
        }
    } else {
        safeUnboxViewModelVisibility = false;
        safeUnboxViewModelVisibilityInverse = false;
        viewModelStatusValue = null;
        viewModelNameValue = null;
    }
    if ((dirtyFlags & 0x62L) != 0) {
        // setChecked acts only when the state differs, so writing back a value that came from
        // checkedListener does not fire it again.
        CompoundButtonBindingAdapter.setChecked(this.enableCheckBox, safeUnboxViewModelPower);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        // The check box's enabled state takes the loading value itself, while the header and
        // footer take its inverse.
        BindingAdapters.setEnabled(this.enableCheckBox, safeUnboxViewModelVisibility);
        BindingAdapters.setVisible(this.mHeaderView, safeUnboxViewModelVisibilityInverse);
        BindingAdapters.setVisible(this.mFooterView, safeUnboxViewModelVisibilityInverse);
    }
    if ((dirtyFlags & 0x40L) != 0) {
        // Listeners are attached only on the initial pass, never again for a new view model. The
        // listeners read viewModel when they fire.
        CompoundButtonBindingAdapter.setListeners(this.enableCheckBox, checkedListener);
        TextViewBindingAdapter.setTextWatcher(this.nameInput, textListener);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        TextViewBindingAdapter.setText(this.nameInput, viewModelNameValue);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        // A null status, from a missing view model or an unset LiveData, clears the text.
        TextViewBindingAdapter.setText(this.statusText, viewModelStatusValue);
    }
  }
}
