// Stand-in for FirebaseUI's FirebaseUiException (FirebaseUI is not served): an error code and message.
package app.state;
public final class AuthError extends Exception {
    public final int code;

    public AuthError(int code, String message) {
        super(message);
        this.code = code;
    }
}
