// Stand-in for FirebaseUI's IdpResponse as the Smart Lock handlers read it (FirebaseUI is not served).
package authui;
public final class SignInResponse {
    public final String providerId;
    public final String email;

    public SignInResponse(String providerId, String email) {
        this.providerId = providerId;
        this.email = email;
    }
}
