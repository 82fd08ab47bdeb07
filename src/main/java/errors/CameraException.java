/*
 * A checked exception carrying an int failure code that is fixed at construction; the message is
 * optional and stays null with the one-argument constructor.
 */
package errors;

/**
 * A camera command failed; code is the 1-based kind of failure (1 = the command itself failed, the
 * message says how). The screens read the kind through p.g_2.d and pick their message by it.
 */
public class CameraException extends Exception {
    public final int code;

    public CameraException(int code) {
        this.code = code;
    }

    public CameraException(int code, String message) {
        super(message);
        this.code = code;
    }
}
