/*
 * Binds a list screen whose layout holds a background image and the rv_main recycler, with no
 * bound variables and no observed data. The constructor takes those views from slots 0 to 2 of the
 * view array, sets one dirty bit and calls G(). After that, w() only clears the flags and updates
 * no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final class MainListBinding2 extends WcSettingOptionListBinding {
   /**
    * Slot 1 of the view array holds background and slot 2 holds rv_main; slot 0 is the root
    * ConstraintLayout.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewIdMap.put(com.zennolia.projectx.R.id.background, 1);
      viewIdMap.put(com.zennolia.projectx.R.id.rv_main, 2);
   }

   public MainListBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.D(root, 3, viewIdMap));
   }

   // Receives the views mapped from the layout so they can be passed to the base binding.
   private MainListBinding2(DataBindingComponent bindingComponent, View root, Object[] views) {
      super(bindingComponent, root, (RecyclerView)views[2]);
      AppCompatImageView background = (AppCompatImageView)views[1];
      ((ConstraintLayout)views[0]).setTag(null);
      root.setTag(com.zennolia.projectx.R.id.dataBinding, this);
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.G();
   }

   @Override
   public final boolean A() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final boolean E(Object object, int localFieldId, int fieldId) {
      return false;
   }

   @Override
   public final boolean K(int variableId, Object variable) {
      // Reports every variable id as handled while storing none of the values.
      return true;
   }

   @Override
   public final void w() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }
}
