/*
 * Results and failures arrive through separate methods, and both use the same true-means-done
 * return.
 */
package app.auth.token;

import storage.TokenResponse;

/**
 * A waiter on the installation state: each stored entry or error is offered to it, and it returns
 * true once it is done.
 */
public interface TaskListener {
    boolean handleResult(TokenResponse response);

    boolean handleError(Exception exception);
}
