/*
 * A checked exception for BLE request failures; it carries only a message and no cause.
 */
package errors;

/**
 * A BLE request that failed on the link: GATT status, lost connection, missing service or
 * characteristic, a reply of the wrong kind.
 */
public class ResponseException extends Exception {
    public ResponseException(String message) {
        super(message);
    }
}
