// Stand-in for Firebase Auth's FirebaseUser as a FirebaseUI handler reads it (Firebase is not served).
package app.user;
import android.net.Uri;

public final class UserData {
    public final ProviderInfo info;
    public final Uri photoUri;

    public UserData(ProviderInfo info, Uri photoUri) {
        this.info = info;
        this.photoUri = photoUri;
    }

    public Uri getPhotoUri() {
        return photoUri;
    }
}
