// Stand-in (not served): the SMS retriever API client of Google Play services auth-api-phone. There
// is no Play services process here, so the client keeps what it was built with and connects to
// nothing.
package com.google.android.gms.internal.auth_api_phone;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class zzw implements Api.Client {
    public final Context context;
    public final Looper looper;

    public zzw(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks connectionCallbacks,
            OnConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.looper = looper;
    }
}
