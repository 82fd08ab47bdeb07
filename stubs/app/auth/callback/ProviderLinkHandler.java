// Stand-in for FirebaseUI's ProviderSignInBase view model (FirebaseUI is not served).
package app.auth.callback;
import android.app.Application;

import app.viewmodel.ResultSink;

public class ProviderLinkHandler extends ResultSink {
    public ProviderLinkHandler(Application application) {
        super(application);
    }
}
