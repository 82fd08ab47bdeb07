/*
 * Connects a login layout that has no bound expressions: the constructor unpacks six view slots
 * for its superclass and sets one pending bit. E observes nothing, K recognises only variable id
 * 9, and w just clears the flags, so after construction this class changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class LoginSocialBinding extends FragmentLoginBinding {
  /**
   * Layout ids fill slots 1 to 5 of the 6-entry bindings array; slot 0 is the ConstraintLayout
   * whose tag the constructor clears.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.zennolia.projectx.R.id.background, 1);
    sViewsWithIds.put(com.zennolia.projectx.R.id.imageView2, 2);
    sViewsWithIds.put(com.zennolia.projectx.R.id.btn_apple, 3);
    sViewsWithIds.put(com.zennolia.projectx.R.id.btn_google, 4);
    sViewsWithIds.put(com.zennolia.projectx.R.id.txt_guest, 5);
  }

  // flag 0x2: initial full bind
  public long mDirtyFlags = -1L;

  public LoginSocialBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.D(root, 6, sViewsWithIds));
  }

  private LoginSocialBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (AppCompatImageView) bindings[3],
        (AppCompatImageView) bindings[4],
        (TextView) bindings[5]);
    AppCompatImageView background = (AppCompatImageView) bindings[1];
    AppCompatImageView imageView2 = (AppCompatImageView) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(com.zennolia.projectx.R.id.dataBinding, this);
    // Bit 0x2 makes A report pending work until w has run once.
    synchronized(this) {
      mDirtyFlags = 0x2L;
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

  @Override
  public final boolean E(Object object, int localFieldId, int fieldId) {
    return false;
  }

  @Override
  public final boolean K(int variableId, Object variable) {
    boolean variableSet;
    // Id 9 is reported as accepted; any other id returns false.
    if (9 == variableId) {
      com.zennolia.projectx.ui.login.LoginViewModel viewModel = (com.zennolia.projectx.ui.login.LoginViewModel) variable;
      variableSet = true;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void w() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
