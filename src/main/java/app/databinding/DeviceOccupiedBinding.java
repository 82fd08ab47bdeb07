/*
 * Binds a layout made of two text views, an image, two buttons and two plain views, with no
 * variables or bound expressions. Its update cycle is a single dirty bit: the constructor sets it
 * and w() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;

public final class DeviceOccupiedBinding extends DeleteDeviceCheckBinding {
  /**
   * Maps each view id to the array slot in which the constructor finds that view. Slot 0 holds the
   * root ConstraintLayout, which needs no id.
   */
  public static final SparseIntArray sViewsWithIds;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.txt_title, 1);
    sparseIntArray.put(R.id.txt_device_occupied, 2);
    sparseIntArray.put(R.id.img_reset_keypad, 3);
    sparseIntArray.put(R.id.btn_left, 4);
    sparseIntArray.put(R.id.btn_right, 5);
    sparseIntArray.put(R.id.view, 6);
    sparseIntArray.put(R.id.view2, 7);
  }
  
  public long mDirtyFlags = -1L;
  
  public DeviceOccupiedBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    super(paramDataBindingComponent, paramView);
    // The 8 is the slot count, made up of the root plus the seven ids in sViewsWithIds.
    Object[] arrayOfObject = ViewDataBinding.D(paramView, 8, sViewsWithIds);
    Button button2 = (Button)arrayOfObject[4];
    Button button3 = (Button)arrayOfObject[5];
    AppCompatImageView appCompatImageView = (AppCompatImageView)arrayOfObject[3];
    TextView textView2 = (TextView)arrayOfObject[2];
    TextView textView1 = (TextView)arrayOfObject[1];
    View view1 = (View)arrayOfObject[6];
    View view2 = (View)arrayOfObject[7];
    ((ConstraintLayout)arrayOfObject[0]).setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    G();
  }
  
  @Override
  public final boolean A() {
    synchronized (this) {
      boolean bool;
      if (this.mDirtyFlags != 0L) {
        bool = true;
      } else {
        bool = false;
      } 
      return bool;
    } 
  }
  
  @Override
  public final boolean E(Object paramObject, int paramInt1, int paramInt2) {
    return false;
  }
  
  @Override
  public final boolean setVariable(int paramInt, Object paramObject) {
    // Every variable id is accepted and reported as handled, although nothing is stored.
    return true;
  }
  
  @Override
  public final void w() {
    // No views are updated. The pass only clears the bit set in the constructor, after which A()
    // returns false.
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }
}
