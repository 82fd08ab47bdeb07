/*
 * Binds a layout to a ModeViewModel and tints one image with the colour value held in
 * viewModel.selectedMode. E turns a selectedMode change into bit 0x1, and K stores a new view
 * model under variable id 9 with bit 0x2. w copies and clears the bits under the lock and
 * reapplies the tint when any of them was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public final class ColorPickerBinding extends FragmentZalveVioColorBinding {
  /**
   * Layout ids fill slots 2 to 6 of the 7-entry bindings array; slots 0 and 1 are not in the map.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.zennolia.projectx.R.id.background, 2);
    sViewsWithIds.put(com.zennolia.projectx.R.id.txt_select_color, 3);
    sViewsWithIds.put(com.zennolia.projectx.R.id.colorSeekPanel, 4);
    sViewsWithIds.put(com.zennolia.projectx.R.id.btn_cancel, 5);
    sViewsWithIds.put(com.zennolia.projectx.R.id.btn_save, 6);
  }

  // flag 0x1: viewModel.selectedMode, 0x2: viewModel, 0x4: initial full bind
  public long mDirtyFlags = -1L;

  public ColorPickerBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.D(root, 7, sViewsWithIds));
  }

  private ColorPickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (Button) bindings[5],
        (Button) bindings[6],
        (AppCompatImageView) bindings[4],
        (AppCompatImageView) bindings[1]);
    AppCompatImageView background = (AppCompatImageView) bindings[2];
    TextView txtSelectColor = (TextView) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.secondImage.setTag(null);
    root.setTag(com.zennolia.projectx.R.id.dataBinding, this);
    // Narrows the all-bits start value to 0x4 so the first pass through w applies the tint.
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
   * Only slot 0, the selectedMode LiveData that w passes to L, is observed, and only fieldId 0
   * sets a bit.
   */
  @Override
  public final boolean E(Object object, int localFieldId, int fieldId) {
    boolean changed = false;
    if (localFieldId != 0) {
      return false;
    }
    LiveData<?> viewModelSelectedMode = (LiveData<?>) object;
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  /**
   * Id 9 sets the view model and bit 0x2; other ids return false and change nothing.
   */
  @Override
  public final boolean K(int variableId, Object variable) {
    boolean variableSet;
    if (9 == variableId) {
      this.viewModel = (com.zennolia.projectx.ui.rock_light.ModeViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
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

  @Override
  public final void w() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zennolia.projectx.ui.rock_light.ModeViewModel viewModel = this.viewModel;
    int viewModelSelectedModeGet = 0;
    // 0x7 covers all three bits, so a new selectedMode value, a new view model or the first pass
    // each reread selectedMode and retint.
    long bindFlags = dirtyFlags & 0x7L;
    if (bindFlags != 0) {
      LiveData<Integer> viewModelSelectedMode;
      if (viewModel != null) {
        viewModelSelectedMode = viewModel.selectedMode;
      } else {
        viewModelSelectedMode = null;
      }
      L(0, viewModelSelectedMode);
      viewModelSelectedModeGet = ViewDataBinding.H(viewModelSelectedMode != null ? viewModelSelectedMode.getValue() : null);
    }
    if (bindFlags != 0) {
      // ImageView.setColorFilter(int) tints in SRC_ATOP mode and treats the value as a colour.
      this.secondImage.setColorFilter(viewModelSelectedModeGet);
    }
  }
}
