// Stand-in for Firebase Auth's AuthCredential (Firebase is not served): the provider a credential is for.
package g7;

public class d_2 implements app.identity.LoginCredential {
    /** The provider id. */
    public final String a;

    public d_2(String providerId) {
        a = providerId;
    }

    /** getProvider */
    public String m() {
        return a;
    }
}
