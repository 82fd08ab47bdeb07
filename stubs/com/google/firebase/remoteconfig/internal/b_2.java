// Stand-in for remote config's ConfigFetchHandler (Firebase is not served): nothing is fetched; a
package com.google.firebase.remoteconfig.internal;
// fetch answers with the defaults already activated (an empty response).
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public final class b_2 {
    /** BACKOFF_TIME_DURATIONS_IN_MINUTES */
    public static final int[] j = {2, 4, 8, 16, 32, 64, 128, 256};

    /** The metadata client. */
    public final c_2 g;

    public b_2(c_2 metadata) {
        this.g = metadata;
    }

    /** fetchIfCacheExpiredAndNotThrottled: there is no backend, so the response carries no configs. */
    public Task<a_2> b(long minimumFetchIntervalSeconds, Task previous, Map<String, String> headers) {
        // Ignores its arguments and answers at once with no configs; Firebase fetches unless
        // cached or throttled.
        return Tasks.forResult(new a_2(null));
    }

    /** FetchResponse */
    public static final class a_2 {
        /** The fetched configs, null when the backend had nothing new. */
        public final n8.e_2 b;

        public a_2(n8.e_2 configs) {
            this.b = configs;
        }
    }
}
