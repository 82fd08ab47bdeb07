// Stand-in for FirebaseUI's IdpResponse (FirebaseUI is not served): the signed-in user's data and the
package app.state;
// pending credential of a link flow.
import app.identity.LoginCredential;
import app.status.StatusPayload;

public final class SignInRequest {
    public final StatusPayload user;
    public final LoginCredential credential;

    SignInRequest(StatusPayload user, LoginCredential credential) {
        this.user = user;
        this.credential = credential;
    }

    /** IdpResponse.Builder */
    public static final class Builder {
        public StatusPayload user;
        public LoginCredential credential;

        public Builder() {
        }

        public Builder(StatusPayload user) {
            this.user = user;
        }

        public SignInRequest build() {
            return new SignInRequest(user, credential);
        }
    }
}
