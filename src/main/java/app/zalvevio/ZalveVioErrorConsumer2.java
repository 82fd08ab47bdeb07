/*
 * Routes an error to the camera view model's handleError; every kind value takes the same path, so
 * kind does not change behaviour, and a non-Throwable argument fails the cast with
 * ClassCastException.
 */
package app.zalvevio;

import io.reactivex.rxjava3.functions.Consumer;

import com.zennolia.projectx.ui.rock_light.CameraViewModel;

public final class ZalveVioErrorConsumer2 implements Consumer {
  public final int kind;

  public final CameraViewModel owner;

  public ZalveVioErrorConsumer2(CameraViewModel owner, int kind) {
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
      case 1:  {
        tmp.handleError((Throwable) arg);
        break;
      }
      default:  {
        tmp.handleError((Throwable) arg);
        break;
      }
    }
  }
}
