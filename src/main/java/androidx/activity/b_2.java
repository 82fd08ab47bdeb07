/*
 * Immutable snapshot of a platform BackEvent. The constructor reads touch position, progress and
 * swipe edge through the shared a_2 helper, keeps them in plain fields and toString prints them. A
 * null event is rejected before any getter runs.
 */
package androidx.activity;

import android.window.BackEvent;

public final class b_2 {
    /**
     * Fields are declared c, d, a, b, but they hold progress, swipe edge, touch x and touch y, and
     * toString prints a, b, c, d in that order.
     */
    public final float c;
    public final int d;
    public final float a;
    public final float b;

    public b_2(BackEvent backEvent) {
        float touchX;
        float touchY;
        float progress;
        int swipeEdge;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        a_2 helper = a_2.a;
        touchX = helper.d(backEvent);
        touchY = helper.e(backEvent);
        progress = helper.b(backEvent);
        swipeEdge = helper.c(backEvent);
        this.a = touchX;
        this.b = touchY;
        this.c = progress;
        this.d = swipeEdge;
    }

    public final String toString() {
        return "BackEventCompat{touchX=" + this.a + ", touchY=" + this.b + ", progress=" + this.c + ", swipeEdge=" + this.d + '}';
    }
}
