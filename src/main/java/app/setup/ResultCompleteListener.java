/*
 * Reports a finished Task to a SessionViewModel through k. On success, it passes the d_2 fixed at
 * construction, wrapped by h_2.c. On failure, it passes the task's exception, wrapped by h_2.a.
 */
package app.setup;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import g7.d_2;
import g3.h_2;

public final class ResultCompleteListener implements OnCompleteListener {

    public final SessionViewModel owner;
    public final d_2 result;

    public ResultCompleteListener(final SessionViewModel owner, final d_2 result) {
        this.owner = owner;
        this.result = result;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(final Task task) {
        SessionViewModel owner = this.owner;
        if (task.isSuccessful()) {
            owner.k(h_2.c(result));
            return;
        }
        Exception error = task.getException();
        owner.k(h_2.a(error));
    }
}
