package u1;

import com.jeremyliao.liveeventbus.core.Observable;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Lambda group; kind selects the behaviour and what target is.
 */
public final class a_2 implements Consumer {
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
}
