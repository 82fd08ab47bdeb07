// Stand-in for the provider of a FirebaseUI sign-in (OAuthProvider; Firebase is not served).
package app.identity;
public interface AuthUser {
    /** getProviderId */
    String getProvider();
}
