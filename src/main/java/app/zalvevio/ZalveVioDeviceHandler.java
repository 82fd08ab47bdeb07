/*
 * An RxJava consumer whose variant picks one of three callbacks on ZalveVioViewModel. Variant 0
 * forwards a Throwable to handleError. Variant 1 copies a KeyRequest into groupStates,
 * groupEnabled and selectedGroup. Any other value posts a Throwable's message to messageEvent. The
 * caller must emit the type that the chosen variant casts to.
 */
package app.zalvevio;

import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel;

import app.model.ZalveVioState;

import relation.KeyRequest;

import io.reactivex.rxjava3.functions.Consumer;

public final class ZalveVioDeviceHandler implements Consumer {
  // Selects which of the shared callbacks this instance runs.
  public final int variant;
  public final ZalveVioViewModel viewModel;

    public ZalveVioDeviceHandler(ZalveVioViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
      switch (variant) {
        case 0:
          viewModel.handleError((Throwable) o);
          return;
        case 1:
          {
            KeyRequest result = (KeyRequest) o;
            viewModel.groupStates.setValue(result);
            // Copies one autoOff flag per state, so groupEnabled needs at least as many slots as
            // zalveVioStates holds.
            for (int i = 0; i < result.zalveVioStates.size(); i++) {
                viewModel.groupEnabled[i] = result.zalveVioStates.get(i).autoOff;
            }
            viewModel.selectedGroup = result.getCurrentState().deviceId;
            return;
          }
        default:
          {
            Throwable e = (Throwable) o;
            viewModel.messageEvent.post(e.getMessage());
            return;
          }
      }
    }
}
