/*
 * Updates the edit-preset view model by kind: kind 0 copies a LightRecord's settings into
 * nameData, and any other kind posts a Throwable's message to messageEvent. An argument of the
 * wrong type for its kind throws ClassCastException.
 */
package app.zalvevio;

import app.model.LightRecord;
import io.reactivex.rxjava3.functions.Consumer;

import com.zennolia.projectx.ui.rock_light.ZalveVioEditPresetViewModel;

public final class ZalveVioStatusConsumer implements Consumer {
  public final int kind;

  public final ZalveVioEditPresetViewModel owner;

  public ZalveVioStatusConsumer(ZalveVioEditPresetViewModel owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public void accept(Object arg) {
    final ZalveVioEditPresetViewModel tmp = owner;
    switch (kind) {
      case 0:  {
        final LightRecord lightRecord = (LightRecord) arg;
        tmp.nameData.setValue(lightRecord.settings);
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
