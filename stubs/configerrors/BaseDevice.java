// Stand-in for remote config's FirebaseRemoteConfigServerException (Firebase is not served).
package configerrors;
public class BaseDevice extends Exception {
    public final int httpStatusCode;
    public final int code;

    public BaseDevice(int httpStatusCode, String message, int code) {
        super(message);
        this.httpStatusCode = httpStatusCode;
        this.code = code;
    }
}
