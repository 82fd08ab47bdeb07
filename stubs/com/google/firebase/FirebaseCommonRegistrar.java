// Stand-in for Firebase's FirebaseCommonRegistrar (Firebase is not served): the user-agent value helper.
package com.google.firebase;
public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    /** safeValue: a user-agent safe form of the value. */
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
