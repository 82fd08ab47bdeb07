/*
 * Calls navigateUp on a fragment when a save or confirm request has finished.
 */
package app.ui.support;

import app.ui.BaseFragment;

/**
 * Runnable lambda group (fragment, kind) run when a screen's save/confirm request has finished
 * (the onComplete end, through RunnableDelegate2 / RunnableAdapter): the screen goes back.
 * Kind 6 BackLightColorFragment (key backlight colour written), 7 OverCProtectionFragment
 * (over-current settings written), 11 HomeSettingFragment (re-authentication done) — as the
 * other "saved -> navigateUp" groups (androidx.activity.d_2 19-27) do.
 */
public final class ListenerNotifier implements Runnable {
    /**
     * This runnable holds the fragment strongly for as long as the runnable itself is kept.
     */
    public final BaseFragment fragment;
    public final int kind;

    public ListenerNotifier(BaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        // There is only a default branch, so kind never changes the outcome and every instance
        // navigates up.
        switch (kind) {
            default:
                fragment.navigateUp();
        }
    }
}
