// Stand-in (not served): Google Play services base's connection failure listener.
package com.google.android.gms.common.api.internal;

public interface OnConnectionFailedListener {
}
