/*
 * Turns companion-device pairing results into WifiScanViewModel events. A found device becomes an
 * IntentSenderRequest posted to intentRequestEvent. A failure calls ActionType.hide() and posts
 * the error text to messageEvent.
 */
package app.devicesetup;

import android.companion.CompanionDeviceManager;
import android.content.IntentSender;

import androidx.activity.result.IntentSenderRequest;

import actions.ActionType;

import com.zennolia.projectx.ui.home.WifiScanViewModel;

public final class CompanionDeviceCallback extends CompanionDeviceManager.Callback {
    public final WifiScanViewModel host;

    public CompanionDeviceCallback(WifiScanViewModel host) {
        this.host = host;
    }

    @Override
    public void onDeviceFound(IntentSender intentSender) {
        // The request has no fill-in intent and zero flag mask and values, so the sender is
        // launched exactly as delivered.
        IntentSenderRequest request = new IntentSenderRequest(intentSender, null, 0, 0);
        host.intentRequestEvent.post(request);
    }

    @Override
    public void onFailure(CharSequence error) {
        error.toString();
        ActionType.hide();
        host.messageEvent.post(error.toString());
    }
}
