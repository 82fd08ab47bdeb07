/*
 * Turns the list of sign-in methods found for an email into a failure result for the linking flow,
 * and every branch publishes a failure. An empty list yields an AuthError with code 3. A list
 * containing the current user's provider yields a LinkFailure wrapping a sign-in request that
 * carries the pending credential. Any other list yields a LinkConflict.
 */
package app.auth.callback;

import com.google.android.gms.tasks.OnSuccessListener;

import app.identity.AuthUser;
import app.identity.LoginCredential;
import app.state.AuthError;
import app.state.LinkConflict;
import app.state.LinkFailure;
import app.state.SignInRequest;
import app.result.StatusResult;
import app.viewmodel.ResultSink;

import java.util.List;

public final class LinkCredentialListener implements OnSuccessListener {

    public final ProviderLinkHandler flow;
    public final AuthUser user;
    public final LoginCredential credential;
    public final String email;

    public LinkCredentialListener(ProviderLinkHandler flow,
                                  AuthUser user,
                                  LoginCredential credential, String email) {
        this.flow = flow;
        this.user = user;
        this.credential = credential;
        this.email = email;
    }

    @Override
    public final void onSuccess(final Object registrationInfo) {
        ResultSink flow = this.flow;

            // The success value must be a list of method strings; anything else throws
            // ClassCastException here.
            List<String> signInMethods = (List<String>) registrationInfo;
            Exception error;

            if (signInMethods.isEmpty()) {
                error = new AuthError(
                        3,
                        "Unable to complete the linking"
                             + "flow - the user is using unsupported providers."
                );
            } else {
                // This branch publishes its own result and returns, so the shared publish at the
                // end runs only for the AuthError and LinkConflict cases.
                if (signInMethods.contains(user.getProvider())) {
                    SignInRequest.Builder builder = new SignInRequest.Builder();
                    builder.credential = credential;
                    SignInRequest request = builder.build();

                    StatusResult<SignInRequest> result =
                            StatusResult.forFailure(new LinkFailure(request));

                    flow.publish(result);
                    return;

                } else {
                    error = new LinkConflict(user.getProvider(), email, credential);
                }
            }
                    flow.publish(StatusResult.forFailure(error));

    }


}
