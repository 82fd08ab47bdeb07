// Stand-in (not served): Google Play services base's client settings.
package com.google.android.gms.common.internal;

public final class ClientSettings {
}
