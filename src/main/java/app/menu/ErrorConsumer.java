/*
 * RxJava consumer that casts the received value to Throwable and posts its message on the view
 * model's messageEvent. Both variant branches do the same thing, so a value that is not a
 * Throwable fails with ClassCastException whatever the variant.
 */
package app.menu;

import io.reactivex.rxjava3.functions.Consumer;

import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageViewModel;


public final class ErrorConsumer implements Consumer {
   public final int variant;
   public final MenuLowVoltageViewModel viewModel;

   public ErrorConsumer(MenuLowVoltageViewModel viewModel, int variant) {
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
            Throwable error = (Throwable) value;
            viewModel.messageEvent.post(error.getMessage());
            return;
         }
      }
   }
}
