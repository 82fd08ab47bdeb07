// Stand-in for Firebase Auth's OAuthProvider (Firebase is not served): the provider id of a sign-in.
package g7;
public class z_2 implements app.identity.AuthUser {
    public final String providerId;

    public z_2(String providerId) {
        this.providerId = providerId;
    }

    /** getProviderId */
    public String m() {
        return providerId;
    }

    @Override
    public String getProvider() {
        return providerId;
    }
}
