/*
 * Supplies two Rx source bodies, and which one runs depends on the subscribe overload called. The
 * Single path hands the stored owner and argument to BannerManager.download. The Completable path
 * signs an activity out and then records the logged-out state. owner and argument are untyped and
 * are cast differently on each path, so a caller must pair them with the subscribe it will
 * trigger.
 */
package app.tasks;

import android.app.Activity;

import com.zennolia.projectx.manager.AccountManager;
import com.zennolia.projectx.manager.BannerManager;

import java.lang.ref.WeakReference;
import java.util.Objects;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

/**
 * The app's lambda group (kind, owner, argument). Kind 11: downloads one banner target of a
 * BannerManager into its file and emits the target (BannerManager.download). Kind 10: signs the
 * account of an AccountManager out (owner AccountManager, argument a weak reference to the
 * activity); the stored login type drops to NONE, guests included.
 */
public final class IndexedTask implements SingleOnSubscribe, CompletableOnSubscribe {

    public final int kind;
    public final Object owner;
    public final Object argument;

    public IndexedTask(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // The switch has only a default branch, so every kind takes the download path.
        switch (kind) {
            default: {
                BannerManager.download((BannerManager) owner, (BannerManager.BannerTarget) argument, emitter);
            }
        }
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        AccountManager manager = (AccountManager) owner;
        // The weak reference lets the activity be collected while the sign-out is pending. get()
        // returns null once it has been collected.
        Activity activity = (Activity) ((WeakReference) argument).get();
        // If the activity is gone, this throws a NullPointerException with this message before any
        // sign-out starts.
        Objects.requireNonNull(activity, "activity ref is null");
        f3.e_2.b(x6.e_2.c()).signOut(activity).addOnCompleteListener(task -> {
            // The login type is stored only on success, and before onComplete, so subscribers
            // already see NONE. On failure the stored type stays as it was and the task's
            // exception is emitted.
            if (task.isSuccessful()) {
                manager.persistLoginType(AccountManager.LoginType.NONE);
                emitter.onComplete();
            } else {
                emitter.onError(task.getException());
            }
        });
    }
}
