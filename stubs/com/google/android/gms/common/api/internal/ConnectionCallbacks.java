// Stand-in (not served): Google Play services base's connection callbacks.
package com.google.android.gms.common.api.internal;

public interface ConnectionCallbacks {
}
