/*
 * Binds a Wi-Fi device list screen to a WifiScanViewModel held in the presenter field. The
 * constructor picks views from slots 0 to 7 of the view array and sets dirty bit 2, so the first
 * pass installs the click listener. K stores the view model under variable id 9 and sets bit 1.
 * w() shows firstButton and hides scanGroup when a view model is set and
 * WifiScanViewModel.SDK_SUPPORTS_COMPANION is true, and does the reverse otherwise. The single
 * click callback restarts scanning with an emptied item list.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.ui.home.WifiScanViewModel;

import java.util.Collections;

import app.callback.ClickListener;

public final class DeviceListBinding2 extends SelectWifiDeviceBinding implements ClickListener.Listener {
   /**
    * Slot indexes in the view array for views without bindings: background 4, rv_device 5,
    * txt_info 6 and btn_add 7. The constructor reads slots 0 to 3 directly.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Starts with every bit set. The constructor narrows it to 2, so the first w() pass installs
    * the listener and sets visibility even when no view model has been set yet.
    */
   public long dirtyFlags = -1L;
   public final Group scanGroup;
   public final ClickListener callback1;

   static {
      viewIdMap.put(com.zennolia.projectx.R.id.background, 4);
      viewIdMap.put(com.zennolia.projectx.R.id.rv_device, 5);
      viewIdMap.put(com.zennolia.projectx.R.id.txt_info, 6);
      viewIdMap.put(com.zennolia.projectx.R.id.btn_add, 7);
   }

   public DeviceListBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.D(root, 8, viewIdMap));
   }

   // Receives the views mapped from the layout so they can be passed to the base binding.
   private DeviceListBinding2(DataBindingComponent bindingComponent, View root, Object[] views) {
      super(bindingComponent, root, (Button)views[2], (Button)views[3], (RecyclerView)views[5]);
      AppCompatImageView background = (AppCompatImageView)views[4];
      Button btnAdd = (Button)views[7];
      TextView txtInfo = (TextView)views[6];
      this.secondButton.setTag(null);
      this.firstButton.setTag(null);
      ((ConstraintLayout)views[0]).setTag(null);
      this.scanGroup = (Group)views[1];
      this.scanGroup.setTag(null);
      // Stores this binding on the root view under the dataBinding key, so code holding only the
      // view can reach it.
      root.setTag(com.zennolia.projectx.R.id.dataBinding, this);
      // Id 1 is handed back to _internalCallbackOnClick, which ignores it because this binding has
      // only one callback.
      this.callback1 = new ClickListener(this, 1);
      synchronized(this) {
         this.dirtyFlags = 2L;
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
      boolean handled = false;
      // Any other variable id is left unhandled and reported as false.
      if (9 == variableId) {
         this.presenter = (WifiScanViewModel)variable;
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }

         this.s(9);
         this.G();
         handled = true;
      }

      return handled;
   }

   @Override
   public final void _internalCallbackOnClick(int id, View view) {
      // Runs stop, clear, start in that order, so the shown list is empty before the new scan
      // begins. A null presenter makes the tap do nothing.
      WifiScanViewModel presenter = this.presenter;
      if (presenter != null) {
         presenter.stopScan();
         presenter.wifiItems.setValue(Collections.emptyList());
         presenter.startScan();
      }
   }

   @Override
   public final void w() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      WifiScanViewModel presenter = this.presenter;
      boolean supportsCompanion = false;
      // Mask 3 covers a new view model (1) and the first pass (2). Example: the first pass with no
      // view model has flags 2, supportsCompanion stays false, so firstButton is hidden and
      // scanGroup is shown.
      long viewModelChanged = 3L & dirtyFlags;
      boolean showScanGroup;
      if (viewModelChanged != 0L) {
         if (presenter != null) {
            supportsCompanion = WifiScanViewModel.SDK_SUPPORTS_COMPANION;
         }

         showScanGroup = !supportsCompanion;
      } else {
         showScanGroup = false;
      }

      if ((dirtyFlags & 2L) != 0L) {
         this.secondButton.setOnClickListener(this.callback1);
      }

      if (viewModelChanged != 0L) {
         BindingAdapters.setVisible(this.firstButton, supportsCompanion);
         BindingAdapters.setVisible(this.scanGroup, showScanGroup);
      }
   }
}
