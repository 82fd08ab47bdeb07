// Stand-in for FirebaseUI's FirebaseUiException with code ERROR_USER_DISABLED/session expiry (FirebaseUI is not served).
package app.status;
public final class SessionExpired extends Exception {
    public SessionExpired() {
        super("The sign-in session expired.");
    }
}
