package app.zalvevio;

import app.rx.Consumer;

import com.zennolia.projectx.ui.rock_light.ZalveVioStatusViewModel;

/**
 * Both kind branches cast the argument to Throwable and send its message, which may be null, to
 * the owner's messageEvent.
 */
public final class ZalveVioScanErrorConsumer implements Consumer {
  public final int kind;

  public final ZalveVioStatusViewModel owner;

  public ZalveVioScanErrorConsumer(ZalveVioStatusViewModel owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public void accept(Object arg) {
    switch (kind) {
      case 0:  {
        final ZalveVioStatusViewModel tmp = owner;
        final Throwable t = (Throwable) arg;
        tmp.messageEvent.accept(t.getMessage());
        break;
      }
      default:  {
        final ZalveVioStatusViewModel tmp = owner;
        final Throwable t = (Throwable) arg;
        tmp.messageEvent.accept(t.getMessage());
        break;
      }
    }
  }
}
