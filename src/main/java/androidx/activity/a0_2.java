/*
 * Lifecycle owner that also supplies an OnBackPressedDispatcher through b().
 */
package androidx.activity;

import androidx.lifecycle.LifecycleOwner;

public interface a0_2 extends LifecycleOwner {
    OnBackPressedDispatcher b();
}
