/*
 * Saved-state provider whose saveState builds a Bundle for one of three owners, chosen by kind.
 * Kind 0 saves a ComponentActivity's result registry, kind 1 delegates to SavedStateHandle, and
 * any other kind saves a NavHostFragment's graph id. The owner is cast inside the chosen branch,
 * so pairing a kind with the wrong owner type throws ClassCastException.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;
import java.util.HashMap;

public final class f_2 implements androidx.savedstate.a_2.b_2 {
    /**
     * Selects the branch in saveState; it never changes after construction.
     */
    public final int a;
    public final Object b;

    public f_2(Object owner, int kind) {
        this.a = kind;
        this.b = owner;
    }

    public final Bundle saveState() {
        int kind = this.a;
        Object owner = this.b;
        switch (kind) {
            case 0: {
                ComponentActivity componentActivity = (ComponentActivity) owner;
                componentActivity.getClass();
                Bundle bundle = new Bundle();
                androidx.activity.result.f_2 registry = componentActivity.r;
                registry.getClass();
                HashMap hashMap = registry.b;
                // Values and keys are read from the same HashMap in the same iteration order, so
                // the i-th request code matches the i-th key as long as the map does not change
                // between the two reads.
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList(hashMap.values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList(hashMap.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList(registry.d));
                // Clones the pending-result bundle so that later changes to the registry do not
                // alter the saved copy.
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", (Bundle) registry.g.clone());
                return bundle;
            }
            case 1: {
                return SavedStateHandle.a((SavedStateHandle) owner);
            }
            default: {
                NavHostFragment fragment = (NavHostFragment) owner;
                ic.j_2.f(fragment, "this$0");
                int h0 = fragment.h0;
                Bundle bundle2;
                // A graph id of 0 counts as unset and saves Bundle.EMPTY; any other id is saved as
                // a one-entry bundle under the graphId key.
                if (h0 != 0) {
                    wb.e_2[] entries = new wb.e_2[1];
                    Integer graphId = h0;
                    entries[0] = new wb.e_2("android-support-nav:fragment:graphId", graphId);
                    bundle2 = e5.a_2.p(entries);
                } else {
                    bundle2 = Bundle.EMPTY;
                    ic.j_2.e(bundle2, "{\n                    Bu\u2026e.EMPTY\n                }");
                }
                return bundle2;
            }
        }
    }
}
