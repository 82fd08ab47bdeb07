// Stand-in for FirebaseRemoteConfigException (Firebase is not served).
package m8;

public class e_2 extends Exception {
    public e_2(String message) {
        super(message);
    }

    public e_2(String message, Throwable cause) {
        super(message, cause);
    }
}
