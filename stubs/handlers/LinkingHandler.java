// Stand-in for FirebaseUI's LinkingSocialProviderResponseHandler (FirebaseUI is not served).
package handlers;
import android.app.Application;

import authentication.AuthCredential;
import signin.SignInHandlerBase;

public class LinkingHandler extends SignInHandlerBase {
    public AuthCredential credential;

    public LinkingHandler(Application application) {
        super(application);
    }

    @Override
    public void handleCredential(AuthCredential credential) {
        this.credential = credential;
    }
}
