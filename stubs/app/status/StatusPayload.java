// Stand-in for FirebaseUI's User (FirebaseUI is not served): provider id, email, phone, name, photo.
package app.status;
import android.net.Uri;

public final class StatusPayload {
    public final String providerId;
    public final String email;
    public final String phoneNumber;
    public final String displayName;
    public final Uri photoUri;

    public StatusPayload(String providerId, String email, String phoneNumber, String displayName, Uri photoUri) {
        this.providerId = providerId;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.displayName = displayName;
        this.photoUri = photoUri;
    }
}
