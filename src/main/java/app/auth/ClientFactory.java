/*
 * Builds the client object for a Google Play services Api. buildClient passes the context, looper,
 * settings and both connection listeners on to a new zzw, which becomes the connected client.
 */
package app.auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth_api_phone.zzw;

public final class ClientFactory extends Api.AbstractClientBuilder {

    @Override
    public Api.Client buildClient(
            Context context,
            Looper looper,
            ClientSettings settings,
            Object apiOptions,
            ConnectionCallbacks connectionCallbacks,
            OnConnectionFailedListener connectionFailedListener) {
        // apiOptions is not passed on, so options given for this Api do not reach the built
        // client.
        return new zzw(context, looper, settings, connectionCallbacks, connectionFailedListener);
    }
}
