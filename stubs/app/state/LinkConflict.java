// Stand-in for FirebaseUI's FirebaseUiUserCollisionException (FirebaseUI is not served).
package app.state;
import app.identity.LoginCredential;

public final class LinkConflict extends Exception {
    public final String providerId;
    public final String email;
    public final LoginCredential credential;

    /**
     * Fixed message, no error code, unlike FirebaseUI's.
     */
    public LinkConflict(String providerId, String email, LoginCredential credential) {
        super("Account collision");
        this.providerId = providerId;
        this.email = email;
        this.credential = credential;
    }
}
