// Stand-in for Firebase Auth's UserInfo (Firebase is not served): email and display name.
package app.user;
public final class ProviderInfo {
    public final String email;
    public final String displayName;

    public ProviderInfo(String email, String displayName) {
        this.email = email;
        this.displayName = displayName;
    }
}
