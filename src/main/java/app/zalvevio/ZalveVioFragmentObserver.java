/*
 * Reacts to changes for the full-screen fragment, chosen by kind. For kind 0 it follows connection
 * status: ordinal 0 dismisses the fragment's dialog if it is showing, ordinal 2 creates a loading
 * dialog only when none is showing, and other ordinals do nothing. Any other kind shows the Wi-Fi
 * disabled dialog and ignores the value.
 */
package app.zalvevio;

import androidx.lifecycle.Observer;

import app.ui.common.LoadingDialogFactory;
import connection.ConnectionManager;
import com.zennolia.projectx.ui.rock_light.ZalveVioFullScreenFragment;

public final class ZalveVioFragmentObserver implements Observer {
  public final int kind;

  public final ZalveVioFullScreenFragment owner;

  public ZalveVioFragmentObserver(ZalveVioFullScreenFragment owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public void onChanged(Object arg) {
    final ZalveVioFullScreenFragment tmp = owner;
    switch (kind) {
      case 0:  {
        final ConnectionManager.ConnectionStatus status = (ConnectionManager.ConnectionStatus) arg;
        final int ordinal = status.ordinal();
        if (ordinal == 0) {
          if(tmp.dialog != null && tmp.dialog.isShowing()){
            tmp.dialog.dismiss();
          }
        } else if (ordinal == 2) {
          if(tmp.dialog == null || !tmp.dialog.isShowing()){
            tmp.dialog = LoadingDialogFactory.createLoadingDialog(tmp.requireContext());
          }
        }
        break;
      }
      default:  {
        tmp.showWifiDisabledDialog();
        break;
      }
    }
  }
}
