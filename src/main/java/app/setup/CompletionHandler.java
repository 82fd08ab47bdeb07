/*
 * Turns a finished Play services Task into a result for one of two receivers, chosen by kind. Kind
 * 0 wraps either the token string held in second or the task's exception with h_2, then passes it
 * to a StringViewModel through k. Any other kind either sets the AccountManager's login type to
 * NONE and completes an RxJava CompletableEmitter, or sends that emitter the task's exception.
 */
package app.setup;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.zennolia.projectx.manager.AccountManager;

import g3.h_2;

import io.reactivex.rxjava3.core.CompletableEmitter;

import java.util.Objects;

public final class CompletionHandler implements OnCompleteListener {

    /**
     * Chooses the branch in onComplete; first and second are cast to the types that branch
     * expects.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public CompletionHandler(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onComplete(final Task task) {
        switch (this.kind) {
            case 0:
                StringViewModel stringViewModel = (StringViewModel) first;
                String serviceToken = (String) second;
                // On success, the value sent comes from the constructor, not from the task.
                h_2<String> statusResult = task.isSuccessful()
                        ? h_2.c(serviceToken)
                        : h_2.a(task.getException());
                stringViewModel.k(statusResult);
                return;
            default:
                AccountManager accountManager = (AccountManager) first;
                CompletableEmitter subscription = (CompletableEmitter) second;
                if (task.isSuccessful()) {
                    // The login type is cleared only on success, before completion is signalled.
                    accountManager.persistLoginType(AccountManager.LoginType.NONE);
                    subscription.onComplete();
                    return;
                }
                Exception error = task.getException();
                // A failed task that reports no exception stops here with this message, before the
                // emitter is reached.
                Objects.requireNonNull(error, "exception is null");
                subscription.onError(error);
        }
    }
}
