// Stand-in (not served): Firebase Auth's per-provider user info (UserInfo); only the members called.
package app.auth;

public final class ProviderInfo {
    public final String providerId;

    public ProviderInfo(String providerId) {
        this.providerId = providerId;
    }

    public String getProviderId() {
        return providerId;
    }
}
