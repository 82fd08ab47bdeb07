/*
 * Handles two kinds of values for the camera view model: kind 0 passes a Throwable to handleError,
 * and any other kind formats a Long time with DATE_FORMAT into the message LiveData, whose
 * setValue must run on the main thread.
 */
package app.zalvevio;

import io.reactivex.rxjava3.functions.Consumer;

import com.zennolia.projectx.ui.rock_light.CameraViewModel;

public final class ZalveVioStateConsumer implements Consumer {
  public final int kind;

  public final CameraViewModel owner;

  public ZalveVioStateConsumer(CameraViewModel owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public void accept(Object arg) {
    final CameraViewModel tmp = owner;
    switch (kind) {
      case 0:  {
        tmp.handleError((Throwable) arg);
        break;
      }
      default:  {
        final Long time = (Long) arg;
        tmp.message.setValue(CameraViewModel.DATE_FORMAT.format(time));
        break;
      }
    }
  }
}
