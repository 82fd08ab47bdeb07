package app.zalvevio;

import app.model.LightRecord;
import app.rx.Consumer;

import com.zennolia.projectx.ui.rock_light.ZalveVioNameViewModel;

/**
 * kind 0 publishes a LightRecord's settings to nameData. Any other kind treats the argument as a
 * Throwable and sends its message to messageEvent.
 */
public final class ZalveVioStatusConsumer implements Consumer {
  public final int kind;

  public final ZalveVioNameViewModel owner;

  public ZalveVioStatusConsumer(ZalveVioNameViewModel owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public void accept(Object arg) {
    final ZalveVioNameViewModel tmp = owner;
    switch (kind) {
      case 0:  {
        final LightRecord lightRecord = (LightRecord) arg;
        tmp.nameData.setValue(lightRecord.settings);
        break;
      }
      default:  {
        final Throwable t = (Throwable) arg;
        tmp.messageEvent.accept(t.getMessage());
        break;
      }
    }
  }
}
