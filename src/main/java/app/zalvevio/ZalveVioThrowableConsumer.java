/*
 * Passes each received Throwable to the camera view model's handleError; both kind branches do the
 * same thing, so kind does not alter behaviour, and a non-Throwable argument throws
 * ClassCastException.
 */
package app.zalvevio;

import io.reactivex.rxjava3.functions.Consumer;

import com.zennolia.projectx.ui.rock_light.CameraViewModel;

public final class ZalveVioThrowableConsumer implements Consumer {
  public final int kind;

  public final CameraViewModel owner;

  public ZalveVioThrowableConsumer(CameraViewModel owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public void accept(Object arg) {
    switch (kind) {
      case 0:  {
        final CameraViewModel tmp = owner;
        tmp.handleError((Throwable) arg);
        break;
      }
      default:  {
        final CameraViewModel tmp = owner;
        tmp.handleError((Throwable) arg);
        break;
      }
    }
  }
}
