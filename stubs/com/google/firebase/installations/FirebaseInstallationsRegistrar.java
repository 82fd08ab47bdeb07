// Stand-in for Firebase's FirebaseInstallationsRegistrar (Firebase is not served): there is no
package com.google.firebase.installations;
// installations service, so the component is null.
public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {
    }

    /** the installations component factory */
    public static Object a(components.ComponentContainer container) {
        // Null here; Firebase builds an installations instance.
        return null;
    }
}
