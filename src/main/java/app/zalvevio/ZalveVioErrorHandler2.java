/*
 * Posts the message of each received Throwable to the mode view model's messageEvent; both kind
 * branches do the same, and a Throwable without a message passes getMessage's null straight to
 * post.
 */
package app.zalvevio;

import io.reactivex.rxjava3.functions.Consumer;

import com.zennolia.projectx.ui.rock_light.ZalveVioModeViewModel;

public final class ZalveVioErrorHandler2 implements Consumer {
  public final int kind;

  public final ZalveVioModeViewModel owner;

  public ZalveVioErrorHandler2(ZalveVioModeViewModel owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public void accept(Object arg) {
    final ZalveVioModeViewModel tmp = owner;
    switch (kind) {
      case 0:  {
        final Throwable t = (Throwable) arg;
        tmp.messageEvent.post(t.getMessage());
        break;
      }
      default:  {
        final Throwable t = (Throwable) arg;
        tmp.messageEvent.post(t.getMessage());
        break;
      }
    }
  }
}
