// Stand-in (not served): FirebaseUI-Auth's FirebaseUiException (shrunk f3.h_2).
package f3;

public final class h_2 extends Exception {
    /** The error code (0 unknown error). */
    public final int a;

    public h_2(int code) {
        this(code, "FirebaseUI error " + code);
    }

    public h_2(int code, String message) {
        super(message);
        this.a = code;
    }
}
