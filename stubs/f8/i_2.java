// Stand-in for Firebase installations' InstallationTokenResult (Firebase is not served).
package f8;
public final class i_2 {
    public final String token;

    public i_2(String token) {
        this.token = token;
    }

    /** getToken */
    public String a() {
        return token;
    }
}
