/*
 * Binds an icon-picker layout to its view model: a title text, a search field kept in two-way sync
 * with searchText, and three labels whose selected state follows showLighting and showAccessories.
 * E turns each observed LiveData change into a dirty bit, and K stores a new view model with its
 * own bit. w takes and clears the bits under the lock and rewrites only the views they touch.
 * Label clicks reach _internalCallbackOnClick through ClickListener ids and call setFilters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AddStepBinding extends FragmentSelectIconBinding implements ClickListener.Listener {
  /**
   * Gives each layout id its slot in the 14-entry bindings array that the private constructor
   * unpacks; slots 0 to 5 are not in the map.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.zennolia.projectx.R.id.background, 6);
    sViewsWithIds.put(com.zennolia.projectx.R.id.txt_save, 7);
    sViewsWithIds.put(com.zennolia.projectx.R.id.txt_cancel, 8);
    sViewsWithIds.put(com.zennolia.projectx.R.id.txt_device_types, 9);
    sViewsWithIds.put(com.zennolia.projectx.R.id.txt_btn_icon, 10);
    sViewsWithIds.put(com.zennolia.projectx.R.id.txt_title_custom_name, 11);
    sViewsWithIds.put(com.zennolia.projectx.R.id.txt_or, 12);
    sViewsWithIds.put(com.zennolia.projectx.R.id.rv_items, 13);
  }

  // writes edits of inputText back into viewModel.searchText
  public final AddStepBinding.TitleWatcher titleWatcher = new AddStepBinding.TitleWatcher();

  /* flag 0x1: viewModel.showAccessories, 0x2: viewModel.title, 0x4: viewModel.searchText,
     0x8: viewModel.showLighting, 0x10: viewModel, 0x20: initial full bind,
     0x40..0x800: derived from viewModel.showLighting */
  public long mDirtyFlags = -1L;

  /**
   * Taken from slot 5; w writes viewModel.title into it when bit 0x2, 0x10 or 0x20 is set.
   */
  public final TextView titleText;

  /**
   * Click ids do not follow the label names: labelOne uses 1, labelTwo 2 and labelFour 3, which
   * are the values _internalCallbackOnClick branches on.
   */
  public final ClickListener labelTwoCallback;

  public final ClickListener labelOneCallback;

  public final ClickListener labelFourCallback;

  public AddStepBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.D(root, 14, sViewsWithIds));
  }

  private AddStepBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (AppCompatEditText) bindings[4],
        (RecyclerView) bindings[13],
        (TextView) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[8],
        (TextView) bindings[1],
        (TextView) bindings[7]);
    AppCompatImageView background = (AppCompatImageView) bindings[6];
    TextView txtBtnIcon = (TextView) bindings[10];
    TextView txtDeviceTypes = (TextView) bindings[9];
    TextView txtOr = (TextView) bindings[12];
    TextView txtTitleCustomName = (TextView) bindings[11];
    this.inputText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleText = (TextView) bindings[5];
    this.titleText.setTag(null);
    this.labelTwo.setTag(null);
    this.labelFour.setTag(null);
    this.labelOne.setTag(null);
    root.setTag(com.zennolia.projectx.R.id.dataBinding, this);
    this.labelTwoCallback = new ClickListener(this, 2);
    this.labelOneCallback = new ClickListener(this, 1);
    this.labelFourCallback = new ClickListener(this, 3);
    // Replaces the all-bits start value with only the full-bind bit 0x20, so the first pass
    // through w sets every view and attaches the watcher and click listeners.
    synchronized(this) {
      mDirtyFlags = 0x20L;
    }
    G();
  }

  @Override
  public final boolean A() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  /**
   * localFieldId is the slot that w passes to L with each LiveData: 0 showAccessories, 1 title, 2
   * searchText, 3 showLighting. Only fieldId 0 sets a bit; any other slot or fieldId returns
   * false.
   */
  @Override
  public final boolean E(Object object, int localFieldId, int fieldId) {
    boolean changed = false;
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        if (localFieldId != 2) {
          if (localFieldId != 3) {
            return false;
          }
          LiveData<?> viewModelShowLighting = (LiveData<?>) object;
          return onChangeViewModelShowLighting(fieldId);
        }
        MutableLiveData<?> viewModelSearchText = (MutableLiveData<?>) object;
        return onChangeViewModelSearchText(fieldId);
      }
      LiveData<?> viewModelTitle = (LiveData<?>) object;
      return onChangeViewModelTitle(fieldId);
    }
    LiveData<?> viewModelShowAccessories = (LiveData<?>) object;
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  /**
   * Only variable id 9 is taken: it replaces viewModel and sets 0x10, which makes w reread every
   * LiveData of the new model. Other ids change nothing and return false.
   */
  @Override
  public final boolean K(int variableId, Object variable) {
    boolean variableSet;
    if (9 == variableId) {
      this.viewModel = (com.zennolia.projectx.ui.ghost_box.add_step.IconPickerViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      s(9);
      G();
      variableSet = true;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public final boolean onChangeViewModelTitle(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeViewModelSearchText(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeViewModelShowLighting(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
        return true;
      }
    }
    return false;
  }

  /**
   * Each label passes the (showLighting, showAccessories) pair under which w draws it selected: id
   * 1 passes (true, false), id 2 (false, true) and id 3 (true, true). With no view model the click
   * does nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int callbackId, View view) {
    if (callbackId != 1) {
      if (callbackId != 2) {
        if (callbackId == 3) {
          com.zennolia.projectx.ui.ghost_box.add_step.IconPickerViewModel viewModel = this.viewModel;
          if (viewModel != null) {
            viewModel.setFilters(true, true);
          }
        }
      } else {
        com.zennolia.projectx.ui.ghost_box.add_step.IconPickerViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.setFilters(false, true);
        }
      }
    } else {
      com.zennolia.projectx.ui.ghost_box.add_step.IconPickerViewModel viewModel = this.viewModel;
      if (viewModel != null) {
        viewModel.setFilters(true, false);
      }
    }
  }

  @Override
  public final void w() {
    long dirtyFlags;
    // The bits are copied and zeroed in one locked step, so a change flagged while w runs stays
    // set for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zennolia.projectx.ui.ghost_box.add_step.IconPickerViewModel viewModel = this.viewModel;
    String viewModelTitleGet;
    String viewModelSearchTextGet;
    boolean viewModelShowLightingGetValue;
    boolean notViewModelShowLighting;
    // 0x3f covers every stored bit; bits from 0x40 up exist only in this local copy.
    if ((dirtyFlags & 0x3fL) != 0) {
      // 0x32 means title, view model or full bind; the LiveData goes to L under slot 1, the slot
      // that E maps back to bit 0x2.
      if ((dirtyFlags & 0x32L) != 0) {
        LiveData<String> viewModelTitle;
        if (viewModel != null) {
          viewModelTitle = viewModel.title;
        } else {
          viewModelTitle = null;
        }
        L(1, viewModelTitle);
        if (viewModelTitle != null) {
          viewModelTitleGet = viewModelTitle.getValue();
        } else {
          viewModelTitleGet = null;
        }
      } else {
        viewModelTitleGet = null;
      }
      if ((dirtyFlags & 0x34L) != 0) {
        MutableLiveData<String> viewModelSearchText;
        if (viewModel != null) {
          viewModelSearchText = viewModel.searchText;
        } else {
          viewModelSearchText = null;
        }
        L(2, viewModelSearchText);
        if (viewModelSearchText != null) {
          viewModelSearchTextGet = viewModelSearchText.getValue();
        } else {
          viewModelSearchTextGet = null;
        }
      } else {
        viewModelSearchTextGet = null;
      }
      // 0x39 means showAccessories, showLighting, view model or full bind; a showAccessories
      // change on its own also lands here, because the label states need both values.
      long lightingFlags = dirtyFlags & 0x39L;
      if (lightingFlags != 0) {
        LiveData<Boolean> viewModelShowLighting;
        if (viewModel != null) {
          viewModelShowLighting = viewModel.showLighting;
        } else {
          viewModelShowLighting = null;
        }
        L(3, viewModelShowLighting);
        viewModelShowLightingGetValue = ViewDataBinding.I(viewModelShowLighting != null ? viewModelShowLighting.getValue() : null);
        // Records the branch in the local bits: true adds 0x80 and 0x800, false adds 0x40 and
        // 0x400, and the next step adds 0x200 or 0x100. Each outcome sets a bit inside 0xa80, so
        // showAccessories is read whenever this block ran.
        if (lightingFlags != 0) {
          if (viewModelShowLightingGetValue) {
            dirtyFlags = dirtyFlags | 0x80L | 0x800L;
          } else {
            dirtyFlags = dirtyFlags | 0x40L | 0x400L;
          }
        }
        notViewModelShowLighting = !viewModelShowLightingGetValue;
        if ((dirtyFlags & 0x39L) != 0) {
          dirtyFlags |= notViewModelShowLighting ? 0x200L : 0x100L;
        }
      } else {
        viewModelShowLightingGetValue = false;
        notViewModelShowLighting = false;
      }
    } else {
      viewModelTitleGet = null;
      viewModelSearchTextGet = null;
      viewModelShowLightingGetValue = false;
      notViewModelShowLighting = false;
    }
    boolean viewModelShowAccessoriesGetValue;
    boolean labelOneSelected;
    // labelOne takes its value here only under 0x80, the lighting-true case, where it becomes the
    // inverse of showAccessories.
    if ((dirtyFlags & 0xa80L) != 0) {
      LiveData<Boolean> viewModelShowAccessories;
      if (viewModel != null) {
        viewModelShowAccessories = viewModel.showAccessories;
      } else {
        viewModelShowAccessories = null;
      }
      L(0, viewModelShowAccessories);
      viewModelShowAccessoriesGetValue = ViewDataBinding.I(viewModelShowAccessories != null ? viewModelShowAccessories.getValue() : null);
      if ((dirtyFlags & 0x80L) != 0) {
        labelOneSelected = !viewModelShowAccessoriesGetValue;
      } else {
        labelOneSelected = false;
      }
    } else {
      viewModelShowAccessoriesGetValue = false;
      labelOneSelected = false;
    }
    long bindFlags = dirtyFlags & 0x39L;
    boolean labelTwoSelected;
    boolean labelFourSelected;
    // Final states: labelOne is lighting without accessories, labelTwo is accessories without
    // lighting, and labelFour is both. Example: showLighting false and showAccessories true select
    // labelTwo only.
    if (bindFlags != 0) {
      if (!viewModelShowLightingGetValue) {
        labelOneSelected = false;
      }
      labelTwoSelected = notViewModelShowLighting ? viewModelShowAccessoriesGetValue : false;
      boolean lightingWithAccessories = false;
      if (viewModelShowLightingGetValue) {
        lightingWithAccessories = viewModelShowAccessoriesGetValue;
      }
      labelFourSelected = lightingWithAccessories;
    } else {
      labelTwoSelected = false;
      labelFourSelected = false;
      labelOneSelected = false;
    }
    // TextViewBindingAdapter.setText skips a text equal to the current one, so the refresh that
    // follows the watcher writing the same string back into searchText leaves the field alone.
    if ((dirtyFlags & 0x34L) != 0) {
      TextViewBindingAdapter.setText(this.inputText, viewModelSearchTextGet);
    }
    // Listeners are attached only on the full-bind pass. A later view model (0x10) reuses them,
    // since the click handler and the watcher read this.viewModel at each event.
    if ((dirtyFlags & 0x20L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.inputText, titleWatcher);
      this.labelTwo.setOnClickListener(labelTwoCallback);
      this.labelFour.setOnClickListener(labelFourCallback);
      this.labelOne.setOnClickListener(labelOneCallback);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
    }
    if (bindFlags != 0) {
      BindingAdapters.setSelected(this.labelTwo, labelTwoSelected);
      BindingAdapters.setSelected(this.labelFour, labelFourSelected);
      BindingAdapters.setSelected(this.labelOne, labelOneSelected);
    }
  }

  /**
   * Copies the field's current text into viewModel.searchText; if the view model or its searchText
   * is null, the edit is not stored.
   */
  public class TitleWatcher implements androidx.databinding.InverseBindingListener {

    @Override
    public final void onChange() {
      FragmentSelectIconBinding binding = AddStepBinding.this;
      String inputTextValue = TextViewBindingAdapter.getTextString(binding.inputText);
      com.zennolia.projectx.ui.ghost_box.add_step.IconPickerViewModel viewModel = binding.viewModel;
      if (viewModel != null) {
        MutableLiveData<String> viewModelSearchText = viewModel.searchText;
        if (viewModelSearchText != null) {
          viewModelSearchText.setValue(inputTextValue);
        }
      }
    }
  }
}
