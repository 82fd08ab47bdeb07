// Stand-in for Firebase Auth's AuthResult as a FirebaseUI handler reads it (Firebase is not served).
package app.identity;
import app.user.UserData;

public final class SignInOutcome {
    /** The provider the user signed in with (getCredential().getProvider()). */
    public final String providerId;
    public final UserData user;

    public SignInOutcome(String providerId, UserData user) {
        this.providerId = providerId;
        this.user = user;
    }

    public UserData getUser() {
        return user;
    }
}
