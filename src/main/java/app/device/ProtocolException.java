/*
 * Checked exception with a message and, from the second constructor, an underlying cause; both
 * pass straight through to Exception.
 */
package app.device;

/**
 * A Cascade frame or reply that breaks the protocol: a non-zero error code, a bad field value,
 * a malformed or timed-out reply.
 */
public class ProtocolException extends Exception {
    public ProtocolException(String message) {
        super(message);
    }

    public ProtocolException(String message, Throwable cause) {
        super(message, cause);
    }
}
