package app.menu;

import io.reactivex.rxjava3.functions.Consumer;

import androidx.lifecycle.MutableLiveData;

import app.model.ZalveVioConfig;

import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageViewModel;


/**
 * Variant 0 applies a ZalveVioConfig to voltage and duration. Any other variant treats the value
 * as a Throwable and sends its message.
 */
public final class StateConsumer implements Consumer {
   public final int variant;
   public final MenuLowVoltageViewModel viewModel;

   public StateConsumer(MenuLowVoltageViewModel viewModel, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
   }

   @Override
   public void accept(Object value) {
      switch (variant) {
         case 0: {
            ZalveVioConfig config = (ZalveVioConfig) value;
            MutableLiveData<Integer> voltage = viewModel.primaryValue;
            int level = config.colorB;
            // a raw value of 0 is shown as 40, any other value is offset by 100
            if (level == 0) {
               level = 40;
            } else {
               // For example, a raw 125 is shown as 25.
               level -= 100;
            }
            voltage.setValue(level);
            // Integer division truncates, so a duration of 30 and a duration of 35 both show as 3.
            viewModel.secondaryValue.setValue(config.colorC / 6 - 2);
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
