/*
 * Posts the message of each received Throwable to the effect view model's messageEvent; the kind 0
 * and default branches are identical, so kind has no effect, and a non-Throwable argument throws
 * ClassCastException.
 */
package app.zalvevio;

import io.reactivex.rxjava3.functions.Consumer;

import com.zennolia.projectx.ui.rock_light.ZalveVioEffectViewModel;

public final class ZalveVioScanErrorConsumer implements Consumer {
  public final int kind;

  public final ZalveVioEffectViewModel owner;

  public ZalveVioScanErrorConsumer(ZalveVioEffectViewModel owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public void accept(Object arg) {
    switch (kind) {
      case 0:  {
        final ZalveVioEffectViewModel tmp = owner;
        final Throwable t = (Throwable) arg;
        tmp.messageEvent.post(t.getMessage());
        break;
      }
      default:  {
        final ZalveVioEffectViewModel tmp = owner;
        final Throwable t = (Throwable) arg;
        tmp.messageEvent.post(t.getMessage());
        break;
      }
    }
  }
}
