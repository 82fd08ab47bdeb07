// Stand-in for FirebaseUI's SocialProviderResponseHandler (FirebaseUI is not served).
package app.provider;
import android.app.Application;

import app.signin.AuthSink;

public class ProviderSignInHandler extends AuthSink {
    public ProviderSignInHandler(Application application) {
        super(application);
    }
}
