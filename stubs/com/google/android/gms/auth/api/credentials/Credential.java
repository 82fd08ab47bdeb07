// Stand-in for play-services-auth's Credential (not served): a saved Smart Lock credential.
package com.google.android.gms.auth.api.credentials;
public final class Credential {
    public final String id;

    public Credential(String id) {
        this.id = id;
    }
}
