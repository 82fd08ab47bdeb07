// Stand-in for FirebaseUI's EmailLinkSignInHandler (FirebaseUI is not served).
package app.link;
import android.app.Application;

import app.signin.AuthSink;

public class EmailLinkHandler extends AuthSink {
    public EmailLinkHandler(Application application) {
        super(application);
    }
}
