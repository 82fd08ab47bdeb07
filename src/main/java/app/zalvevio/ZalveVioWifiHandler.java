/*
 * An RxJava consumer for ZalveVioViewModel. Variants 0 and 1 both pass a Throwable to handleError.
 * Any other variant reads a map holding mac, ssid and password strings. When all three are present
 * and the ssid differs from deviceModel, it stores them in the view model, starts connect with the
 * password bytes and posts the three values on the event bus under
 * ZalveVioFragment.SELECT_INDEX_KEY.
 */
package app.zalvevio;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zennolia.projectx.ui.rock_light.ZalveVioFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel;


import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;

public final class ZalveVioWifiHandler implements Consumer {
    // Selects which of the shared callbacks this instance runs.
    public final int variant;
    public final ZalveVioViewModel viewModel;

    public ZalveVioWifiHandler(ZalveVioViewModel viewModel, int variant) {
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
                viewModel.handleError((Throwable) o);
                return;
            default:
                {
                    Map r = (Map) o;
                    String mac = (String) r.get("mac");
                    String name = (String) r.get("ssid");
                    String password = (String) r.get("password");
                    // The deviceModel comparison skips a map that names the network already
                    // stored, and deviceModel must be non-null here or equals throws. A missing
                    // key leaves everything unchanged.
                    if (mac != null && name != null && password != null && !viewModel.deviceModel.equals(name)) {
                        viewModel.deviceModel = name;
                        viewModel.deviceName = mac;
                        // getBytes uses the platform default charset, which is UTF-8 on Android.
                        viewModel.initialPasswordBytes = password.getBytes();
                        viewModel.connect(name, password.getBytes());
                        // The posted array is ordered mac, ssid, password.
                        LiveEventBus.get(ZalveVioFragment.SELECT_INDEX_KEY).post(new String[]{mac, name, password});
                    }
                    return;
                }
        }
    }
}
