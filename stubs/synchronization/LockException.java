// Stand-in for datatransport's SynchronizationException (Firebase is not served).
package synchronization;
public final class LockException extends RuntimeException {
    public LockException(String message, Throwable cause) {
        super(message, cause);
    }
}
