package app.setup;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.auth.firebase.AuthCredential;
import app.auth.firebase.SignInCredential;
import app.status.StatusResult;

public final class ResultCompleteListener implements OnCompleteListener {

    public final SessionViewModel owner;
    public final AuthCredential result;

    public ResultCompleteListener(final SessionViewModel owner, final SignInCredential result) {
        this.owner = owner;
        this.result = result;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(final Task task) {
        SessionViewModel owner = this.owner;
        // On success this posts the credential given at construction, not the task's result. On
        // failure it posts the task's exception as a status.
        if (task.isSuccessful()) {
            owner.postCredential(result);
            return;
        }
        Exception error = task.getException();
        owner.postResult(StatusResult.failure(error));
    }
}
