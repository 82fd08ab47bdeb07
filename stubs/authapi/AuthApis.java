// Stand-in for play-services-auth's Auth (not served): the credentials API; a delete succeeds at once.
package authapi;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.f_2;

public final class AuthApis {
    public static final CredentialsApi credentialsApi = new CredentialsApi();

    private AuthApis() {
    }

    /** CredentialsApi */
    public static final class CredentialsApi {
        public f_2<Status> delete(Object client, Credential credential) {
            return new f_2<Status>() {
                @Override
                public void addStatusListener(a_2 listener) {
                    // Reports success at once and deletes nothing, unlike the real credentials
                    // API.
                    listener.a(Status.RESULT_SUCCESS);
                }
            };
        }
    }
}
