// Stand-in for FirebaseUI's LinkingSocialProviderResponseHandler (FirebaseUI is not served).
package app.link;
import android.app.Application;

import app.signin.AuthSink;

public class LinkSignInHandler extends AuthSink {
    public LinkSignInHandler(Application application) {
        super(application);
    }
}
