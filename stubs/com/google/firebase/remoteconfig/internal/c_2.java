// Stand-in for remote config's ConfigMetadataClient (Firebase is not served): fetch status and backoff in preferences.
package com.google.firebase.remoteconfig.internal;
import android.content.SharedPreferences;

import java.util.Date;

public final class c_2 {
    /** NO_BACKOFF_TIME */
    public static final Date f = new Date(-1L);

    /** The metadata preferences. */
    public final SharedPreferences a;
    /** The lock of the fetch-status writes. */
    public final Object b = new Object();
    /** The realtime backoff: number of failed streams and the end of the backoff. */
    public int failedStreams;
    public Date backoffEnd = f;

    public c_2(SharedPreferences preferences) {
        this.a = preferences;
    }

    /** updateLastFetchAsThrottled */
    public void g() {
        synchronized (b) {
            a.edit().putInt("last_fetch_status", 2).apply();
        }
    }

    /** updateLastFetchAsFailed */
    public void f() {
        synchronized (b) {
            a.edit().putInt("last_fetch_status", 1).apply();
        }
    }

    /** setRealtimeBackoffMetadata */
    public void e(int failed, Date end) {
        // Kept only in fields, so lost on restart; Firebase persists these in the metadata
        // preferences.
        failedStreams = failed;
        backoffEnd = end;
    }
}
