// Stand-in for a group of FirebaseUI's capture-free lambdas (FirebaseUI is not served); the kind
// picks the lambda.
package f3;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

public final class d_2 implements Consumer<Throwable> {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    /** 12: the error of a delayed step is only logged. */
    @Override
    public void accept(Throwable error) {
        // kind is ignored; every kind only logs.
        Log.w("AuthUI", "delayed step failed", error);
    }
}
