/*
 * Singleton helper that builds platform BackEvent objects and reads back their touch position,
 * progress and swipe edge. Each reader rejects a null event with a Kotlin null-check before
 * calling the matching getter.
 */
package androidx.activity;

import android.window.BackEvent;

public final class a_2 {
    /**
     * Shared single instance; the b_2 constructor reads every field of an event through it.
     */
    public static final a_2 a = new a_2();

    /**
     * Passes the four values to the BackEvent constructor in the same order they are received.
     */
    public final BackEvent a(float touchX, float touchY, float progress,
                             int swipeEdge) {
        BackEvent backEvent = new BackEvent(touchX, touchY, progress, swipeEdge);
        return backEvent;
    }

    public final float b(BackEvent backEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getProgress();
    }

    public final int c(BackEvent backEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getSwipeEdge();
    }

    public final float d(BackEvent backEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchX();
    }

    public final float e(BackEvent backEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchY();
    }
}
