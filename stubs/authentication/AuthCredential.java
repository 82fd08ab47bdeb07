// Stand-in for Firebase Auth's AuthCredential (Firebase is not served).
package authentication;
public class AuthCredential {
    public final String providerId;

    public AuthCredential(String providerId) {
        this.providerId = providerId;
    }
}
