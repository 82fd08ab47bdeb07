/*
 * Bundles three unrelated callbacks in one class: kind picks the branch that accept and subscribe
 * run and decides what target must be, an Observable for kind 28 and a Callable for kind 11. then
 * ignores both kind and the task and always hands back target. Any other kind reaching accept or
 * subscribe throws IllegalStateException, so each kind has to be paired with the interface its
 * caller uses.
 */
package u1;

import com.jeremyliao.liveeventbus.core.Observable;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.Callable;

/**
 * Lambda group; kind selects the behaviour and what target is.
 */
public final class a_2 implements Consumer, SingleOnSubscribe, com.google.android.gms.tasks.Continuation {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            // LoginViewModel: each sign-in intent goes to the event LoginFragment launches from.
            case 28: {
                ((Observable) this.target).post(value);
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }

    @Override
    public final void subscribe(SingleEmitter emitter) throws Exception {
        switch (this.kind) {
            // CameraDevice.callAsync: the callable's result is the single's value.
            case 11:
                // An exception thrown by call() leaves subscribe through its throws clause, and
                // Single.create turns it into the single's error instead of a success.
                emitter.onSuccess(((Callable) this.target).call());
                return;
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }

    /**
     * Kind 2 (FirebaseUI's sign-in handler, a stand-in path): after the pending credential is linked,
     * the sign-in's own AuthResult (target) is the continuation's result.
     */
    @Override
    public final Object then(com.google.android.gms.tasks.Task task) {
        return this.target;
    }
}
