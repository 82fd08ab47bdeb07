// Stand-in for play-services-measurement's zznp feature flag (not served): the consent-bundle feature is off.
package com.google.android.gms.internal.measurement;
public final class zznp {
    private zznp() {
    }

    public static boolean zza() {
        return false;
    }
}
