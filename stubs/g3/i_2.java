// Stand-in for FirebaseUI's User (FirebaseUI is not served).
package g3;

import android.net.Uri;

/**
 * Unlike FirebaseUI's User, this stub is not Parcelable.
 */
public final class i_2 {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final Uri e;

    public i_2(String providerId, String email, String phoneNumber, String name, Uri photoUri) {
        a = providerId;
        b = email;
        c = phoneNumber;
        d = name;
        e = photoUri;
    }
}
