package lambdas;

import io.reactivex.rxjava3.functions.Function;

/**
 * Function lambda group. Case 19 turns the idle timer's tick into "timed out" (true).
 */
public final class IndexedFunction implements Function {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 19:
                return Boolean.TRUE;
            default:
                throw new IllegalStateException("unknown IndexedFunction kind " + kind);
        }
    }
}
