package x3;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Group of capture-free lambdas; kind selects the behaviour.
 */
public final class b_2 implements Consumer {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            // PortraitAppleLoginActivity's delayed sign-in start: a failure is dropped (what is
            // left of a log call whose arguments were stripped).
            case 18:
                return;
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
