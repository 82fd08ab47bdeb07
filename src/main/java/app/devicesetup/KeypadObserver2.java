/*
 * Routes LiveData changes to a SelectKeypadFragment: kind 0 treats the value as a list and submits
 * it to the fragment's device adapter, and any other kind ignores the value and shows the
 * Bluetooth dialog.
 */
package app.devicesetup;

import androidx.lifecycle.Observer;

import com.zennolia.projectx.ui.home.SelectKeypadFragment;

import java.util.List;

// Observer for the keypad fragment; kind selects which event is handled.
public final class KeypadObserver2 implements Observer {
   public final int kind;
   public final SelectKeypadFragment fragment;

   public KeypadObserver2(SelectKeypadFragment fragment, int kind){
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object o){
      switch(kind){
         case 0:
            {
               // A value that is not a List throws ClassCastException here.
               List list = (List)o;
               fragment.deviceAdapter.submitList(list);
               return;
            }
         default:
            {
               fragment.showBluetoothDialog();
               return;
            }
      }
   }
}
