// Stand-in for play-services-auth's Credentials.getClient (not served).
package credentials;
import android.content.Context;

import com.google.android.gms.common.api.d_2;

public final class CredentialsClientFactory {
    private CredentialsClientFactory() {
    }

    /**
     * Ignores context, unlike Credentials.getClient.
     */
    public static d_2 create(Context context) {
        return new d_2();
    }
}
