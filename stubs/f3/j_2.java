// Stand-in (not served): FirebaseUI-Auth's IdpResponse (shrunk f3.j_2): the outcome of one sign-in
// flow, carried back in the result intent under "extra_idp_response".
package f3;

import android.content.Intent;

import java.io.Serializable;

public final class j_2 implements Serializable {
    /** The provider signed in with, null on failure. */
    public final String a;
    /** The signed-in email, null on failure. */
    public final String b;
    /** The error of a failed flow, null on success. */
    public final Exception l;

    public j_2(String providerId, String email, Exception error) {
        this.a = providerId;
        this.b = email;
        this.l = error;
    }

    /** The response of a result intent, null when there is none (the flow was left with back). */
    public static j_2 a(Intent resultIntent) {
        if (resultIntent == null) {
            return null;
        }
        // Read as a Serializable extra; IdpResponse is Parcelable in FirebaseUI.
        return (j_2) resultIntent.getSerializableExtra("extra_idp_response");
    }

    public Intent toIntent() {
        return new Intent().putExtra("extra_idp_response", this);
    }

    /** getEmail */
    public String d() {
        return b;
    }

    /** Builder: a successful response for a user. */
    public static final class b_2 {
        public final g3.i_2 a;
        /** Whether the sign-in created the user. */
        public boolean e;

        public b_2(g3.i_2 user) {
            this.a = user;
        }

        /** build */
        public j_2 a() {
            // The new-user flag e is dropped; IdpResponse keeps it for isNewUser.
            return new j_2(a.a, a.b, null);
        }
    }

}
