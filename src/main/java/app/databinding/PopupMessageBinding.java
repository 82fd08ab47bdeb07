/*
 * Connects a titled message layout that has no bound expressions: the constructor unpacks five
 * view slots and sets a single pending bit, and w only clears it. E observes nothing, and K
 * reports every variable id as accepted.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class PopupMessageBinding extends DialogTitleMessageBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.zennolia.projectx.R.id.view_background, 1);
    sViewsWithIds.put(com.zennolia.projectx.R.id.txt_title, 2);
    sViewsWithIds.put(com.zennolia.projectx.R.id.txt_message, 3);
    sViewsWithIds.put(com.zennolia.projectx.R.id.img_close, 4);
  }

  /**
   * The constructor narrows the all-bits start value to 0x1, which A reports as pending until w
   * runs.
   */
  public long mDirtyFlags = -1L;

  public PopupMessageBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.D(root, 5, sViewsWithIds));
  }

  private PopupMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Only the root and the component go to the superclass; no view slot is handed up.
    super(root, bindingComponent);
    AppCompatImageView imgClose = (AppCompatImageView) bindings[4];
    TextView txtMessage = (TextView) bindings[3];
    TextView txtTitle = (TextView) bindings[2];
    View viewBackground = (View) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(com.zennolia.projectx.R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    // Any variable id yields true and changes nothing.
    return true;
  }

  @Override
  public final void w() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
