// Stand-in for FirebaseUI's FirebaseAuthAnonymousUpgradeException (FirebaseUI is not served): carries the response to merge.
package app.state;
public final class LinkFailure extends Exception {
    public final SignInRequest response;

    public LinkFailure(SignInRequest response) {
        super("Link failed");
        this.response = response;
    }
}
