package app.menu;

import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageViewModel;

import ya.b_2;

/**
 * Variant 0 sends the Throwable's message as an error. Any other variant ignores the value and
 * sets loading to true.
 */
public final class ConnectConsumer implements b_2 {
   public final int variant;
   public final MenuLowVoltageViewModel viewModel;

   public ConnectConsumer(MenuLowVoltageViewModel viewModel, int variant) {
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
            viewModel.loading.setValue(Boolean.TRUE);
            return;
         }
      }
   }
}
