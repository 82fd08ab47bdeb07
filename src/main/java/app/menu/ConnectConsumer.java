/*
 * RxJava consumer for the low-voltage menu view model whose behaviour depends on variant: variant
 * 0 casts the value to Throwable and posts its message on messageEvent, while any other variant
 * ignores the value and sets isSaving to true.
 */
package app.menu;

import io.reactivex.rxjava3.functions.Consumer;

import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageViewModel;


public final class ConnectConsumer implements Consumer {
   public final int variant;
   public final MenuLowVoltageViewModel viewModel;

   public ConnectConsumer(MenuLowVoltageViewModel viewModel, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
   }

   @Override
   public void accept(Object value) {
      switch (variant) {
         case 0: {
            Throwable error = (Throwable) value;
            viewModel.messageEvent.post(error.getMessage());
            return;
         }
         default: {
            viewModel.isSaving.setValue(Boolean.TRUE);
            return;
         }
      }
   }
}
