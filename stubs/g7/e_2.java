// Stand-in for Firebase Auth's AuthResult (Firebase is not served): the signed-in user and whether
// the sign-in created it.
package g7;

import app.auth.AuthUser;

public final class e_2 {
    public final AuthUser user;
    public final a_3 info;

    public e_2(AuthUser user, boolean newUser) {
        this.user = user;
        this.info = new a_3(newUser);
    }

    /** getAdditionalUserInfo */
    public final a_3 A() {
        return info;
    }

    /** getCredential: the credential of the provider signed in with. */
    public final d_2 getCredential() {
        // Built here from the user's last listed provider, and null when the user has none.
        return user.providers.isEmpty() ? null : new d_2(user.providers.get(user.providers.size() - 1).providerId);
    }

    /** getUser */
    public final AuthUser p() {
        return user;
    }

    /** AdditionalUserInfo */
    public static final class a_3 {
        /** isNewUser */
        public final boolean c;

        public a_3(boolean newUser) {
            c = newUser;
        }
    }
}
