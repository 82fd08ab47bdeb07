package app.menu;

import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageViewModel;

import ya.b_2;

/**
 * Sends a Throwable's message to the view model's error event. Both variants behave the same, and
 * a null message is sent unchanged.
 */
public final class ErrorConsumer implements b_2 {
   public final int variant;
   public final MenuLowVoltageViewModel viewModel;

   public ErrorConsumer(MenuLowVoltageViewModel viewModel, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
   }

   @Override
   public void b(Object value) {
      switch (variant) {
         case 0: {
            Throwable error = (Throwable) value;
            viewModel.errorEvent.send(error.getMessage());
            return;
         }
         default: {
            Throwable error = (Throwable) value;
            viewModel.errorEvent.send(error.getMessage());
            return;
         }
      }
   }
}
