// Stand-in for play-services-base's GoogleApi (not served): the client of one API.
package com.google.android.gms.common.api;
public class d_2 {
    /** asGoogleApiClient */
    public Object asGoogleApiClient() {
        return this;
    }
}
