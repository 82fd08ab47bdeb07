// Stand-in for Firebase Auth's IdTokenListener/refresher (Firebase is not served): tokens never expire here.
package app.auth.token;
public final class TokenRefresher {
    public final RefreshScheduler scheduler;

    public TokenRefresher(RefreshScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
