/*
 * Adapts a finished sign-out Task to an RxJava Completable. The logged-out state is recorded
 * before completion is signalled, so anything reacting to completion already sees NONE.
 */
package listeners;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.zennolia.projectx.manager.AccountManager;

import io.reactivex.rxjava3.core.CompletableEmitter;

/**
 * Completion of a sign-out task (kind 1): on success the stored login type drops to NONE and the
 * emitter completes; a failure is passed to the emitter.
 */
public final class CompletionListener implements OnCompleteListener {
    public final int kind;
    public final AccountManager manager;
    public final CompletableEmitter emitter;

    public CompletionListener(int kind, AccountManager manager, CompletableEmitter emitter) {
        this.kind = kind;
        this.manager = manager;
        this.emitter = emitter;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            // Persisted before onComplete so that downstream code reading the login type finds it
            // cleared.
            manager.persistLoginType(AccountManager.LoginType.NONE);
            emitter.onComplete();
        } else {
            Exception exception = task.getException();
            // getException may return null, and the fallback ensures onError always receives a
            // non-null error.
            emitter.onError(exception != null ? exception : new IllegalStateException("sign-out failed"));
        }
    }
}
