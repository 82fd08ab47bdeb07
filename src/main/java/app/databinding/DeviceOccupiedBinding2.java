/*
 * Binds a layout that holds a title, a message text, an image, two buttons and two plain views,
 * none of which take data. The constructor pulls each view out of the bindings array by a fixed
 * slot and stores this binding on the root view under a tag. It then sets one dirty bit and asks
 * for a rebind. executeBindings only clears that bit, because no view takes a value.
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

public final class DeviceOccupiedBinding2 extends DialogDeleteGhostBoxCheckBinding {
   public long dirtyFlags = -1L;

   /**
    * Maps each child view id to its slot in the bindings array. Slot 0 is the root layout and
    * these entries fill slots 1 to 7, which is why the array is requested with size 8.
    */
   public static final SparseIntArray viewIdToIndex;

   static {
      SparseIntArray viewLookup = new SparseIntArray();
      viewLookup.put(com.zennolia.projectx.R.id.txt_title, 1);
      viewLookup.put(com.zennolia.projectx.R.id.txt_device_occupied, 2);
      viewLookup.put(com.zennolia.projectx.R.id.img_reset_keypad, 3);
      viewLookup.put(com.zennolia.projectx.R.id.btn_left, 4);
      viewLookup.put(com.zennolia.projectx.R.id.btn_right, 5);
      viewLookup.put(com.zennolia.projectx.R.id.view, 6);
      viewLookup.put(com.zennolia.projectx.R.id.view2, 7);
      viewIdToIndex = viewLookup;
   }

   public DeviceOccupiedBinding2(DataBindingComponent component, View view) {
       this(component, view, ViewDataBinding.D(view, 8, viewIdToIndex));
   }

   private DeviceOccupiedBinding2(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view);
      // Each cast fixes the view class the layout must use at that slot. Changing a view's type in
      // the layout without changing the cast here throws ClassCastException.
      Button leftButton = (Button)bindings[4];
      Button rightButton = (Button)bindings[5];
      AppCompatImageView resetKeypadImage = (AppCompatImageView)bindings[3];
      TextView deviceOccupiedText = (TextView)bindings[2];
      TextView titleText = (TextView)bindings[1];
      View firstView = (View)bindings[6];
      View secondView = (View)bindings[7];
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      view.setTag(com.zennolia.projectx.R.id.dataBinding, this);
      synchronized (this) {
         // Bit 0 makes hasPendingBindings report true until the first executeBindings clears it.
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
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
   public final boolean setVariable(int variableId, Object value) {
      return true;
   }
}
