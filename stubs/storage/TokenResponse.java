// Stand-in (not served): the Firebase Installations stored entry (PersistedInstallationEntry),
// only the members the app's code reads.
package storage;

public final class TokenResponse {
    public String token;
    public String accessToken;
    public long issuedAt;
    public long lifetime;
    public int status;

    public int getStatus() {
        return status;
    }
}
