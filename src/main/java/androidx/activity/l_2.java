/*
 * Runs a screen-closing callback: whatever kind it holds, run() casts the target to BaseFragment
 * and navigates up.
 */
package androidx.activity;

import app.ui.BaseFragment;

/**
 * Runnable group: kind picks the callback. Every kind this group holds closes a screen once its
 * work is done: after a save or apply, or on back while a trigger is pending.
 */
public final class l_2 implements Runnable {
    public final int kind;
    public final Object target;

    public l_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // No case is listed, so every kind takes the default; a target that is not a BaseFragment
        // throws ClassCastException when run, not when built.
        switch (this.kind) {
            // 10 TriggerDeviceFragment (back while loading), 12 MenuLowVoltageFragment (saved),
            // 13 ZalveVioColorFragment (slot deleted), 14 ZalveVioPrismCycleFragment (mode stopped),
            // 15 ZalveVioSavePresetFragment (saved), 16 ZalveVioSelectPresetFragment (applied),
            // 17 ZalveVioEditFunctionFragment (done)
            default:
                ((BaseFragment) this.target).navigateUp();
                return;
        }
    }
}
