/*
 * Completes a Play services task from token responses: statuses 3, 4 and 5 set the response's
 * token as the shared TaskCompletionSource's result and return true.
 */
package app.auth.token;

import com.google.android.gms.tasks.TaskCompletionSource;

import storage.TokenResponse;

public final class TokenTaskListener implements TaskListener {

    public final TaskCompletionSource<String> taskSource;

    public TokenTaskListener(TaskCompletionSource<String> taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final boolean handleResult(TokenResponse response) {
        switch (response.getStatus()) {
            case 3:
            case 4:
            case 5:
                taskSource.trySetResult(response.token);
                return true;
            // Other statuses, and every error passed to handleError, return false and leave the
            // task unset.
            default:
                return false;
        }
    }

    @Override
    public final boolean handleError(Exception exception) {
        return false;
    }
}
