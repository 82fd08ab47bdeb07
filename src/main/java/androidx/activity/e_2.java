/*
 * Kotlin Function0 adapter whose invoke calls reportFullyDrawn on the stored activity and returns
 * null as its value.
 */
package androidx.activity;

public final class e_2 implements kotlin.jvm.functions.Function0 {
    public final ComponentActivity a;

    public e_2(ComponentActivity activity) {
        this.a = activity;
    }

    public Object invoke() {
        this.a.reportFullyDrawn();
        return null;
    }
}
