/*
 * Static helpers: two navigation directions that return to the ghost box or virtual keypad screen
 * when the add-key flow ends, an empty method, and a credential builder.
 */
package e5;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zennolia.projectx.R;

/**
 * Helpers the shrinker gathered from several places: the directions that close the add-key flow,
 * and a log call whose arguments were stripped.
 */
public final class a_2 {

    /**
     * Back to the ghost box screen once a key of a keypad with ghost box is set up.
     */
    public static NavDirections d() {
        // Each call returns a new direction that carries only the action id and no arguments.
        return new ActionOnlyNavDirections(R.id.action_popup_to_ghost_box);
    }

    /**
     * Back to the virtual keypad once a key of the app-only ghost box controller is set up.
     */
    public static NavDirections g() {
        return new ActionOnlyNavDirections(R.id.action_popup_to_virtual_keypad);
    }

    /**
     * What is left of a debug log call in a release build: its arguments were removed, so it does
     * nothing.
     */
    public static void W() {
    }

    /** EmailAuthProvider.getCredential: the email/password credential (FirebaseUI's merge flow). */
    public static g7.d_2 S(String email, String password) {
        return new g7.d_2("password");
    }
}
